/*
 * Concrete Room database for the disconnected hit store. It builds the hit DAO lazily and at most
 * once through double-checked locking on a volatile field. It also supplies Room's framework
 * hooks: the open helper, invalidation tracking over the HitRequest table alone, and empty
 * migration sets.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k0.h_2;

import app.replays.m_2;
import app.replays.y_2;

import r1.e_2;

import s1.g_2;

import androidx.room.migration.Migration;

public final class TagDatabase_Impl extends TagDatabase {

	public volatile HitRequestDao _hitDao;

	@Override
	public final HitRequestDao hitDao() {
		// The unlocked read lets calls after the first skip synchronization, and the second check
		// inside the lock stops two racing threads from each creating a DAO.
		if (_hitDao != null) {
			return _hitDao;
		} else {
			synchronized (this) {
				if (_hitDao == null) {
					_hitDao = new HitRequestDao_Impl(this);
				}
				return _hitDao;
			}
		}
	}

	@Override
	public final e_2 createOpenHelper(n1.e_2 configuration) {
		y_2 _openCallback = new y_2(configuration, new h_2(this));
		Context context = configuration.a;
		String name = configuration.b;
		return new g_2(context, name, _openCallback, false, false);
	}

	@Override
	public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
		// No auto-migrations are declared, which fits a database still at version 1.
		return Arrays.asList(new Migration[0]);
	}

	@Override
	public final m_2 createInvalidationTracker() {
		HashMap _shadowTablesMap = new HashMap(0);
		HashMap _viewTables = new HashMap(0);
		// Only the HitRequest table is tracked, with no shadow tables or views, so change
		// notifications cover that one table.
		return new m_2(this, _shadowTablesMap, _viewTables, "HitRequest");
	}

	@Override
	public final Set getRequiredAutoMigrationSpecs() {
		return new HashSet();
	}

	@Override
	public final Map getRequiredTypeConverters() {
		final HashMap _typeConvertersMap = new HashMap();
		_typeConvertersMap.put(b_2.class, Collections.emptyList());
		return _typeConvertersMap;
	}
}
