package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence;

import app.replays.w_2;

import n5.b_2;

import app.tagdb.g_2;

/**
 * Disconnected mode Room instance
 */
public abstract class TagDatabase extends w_2 {

	/**
	 * Static and final: built once and shared by every instance.
	 */
	public static final g_2 k = new g_2(27, 0);

	/**
	 * Singleton instance
	 */
	public static volatile TagDatabase l;

	/**
	 * DAO for hits
	 */
	public abstract b_2 n();

}
