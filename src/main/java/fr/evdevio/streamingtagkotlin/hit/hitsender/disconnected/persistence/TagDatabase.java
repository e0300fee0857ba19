/*
 * Declares the Room database that stores HitRequest rows while disconnected, at schema version 1
 * with schema export off, kept in a volatile singleton field and exposing one DAO for hits.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.analytics.hit.HitRequest;

import app.tagdb.TagDatabaseProvider;

/**
 * Disconnected mode Room instance
 */
@Database(entities = HitRequest.class, version = 1, exportSchema = false)
public abstract class TagDatabase extends RoomDatabase {

	public static final TagDatabaseProvider provider = new TagDatabaseProvider(27, 0);

	/**
	 * Singleton instance
	 */
	public static volatile TagDatabase instance;

	/**
	 * DAO for hits
	 */
	public abstract HitRequestDao hitDao();

}
