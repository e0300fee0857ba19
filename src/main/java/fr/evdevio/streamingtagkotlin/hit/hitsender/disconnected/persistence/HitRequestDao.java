package fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.analytics.hit.HitRequest;

/**
 * The DAO of the hits stored while the collector was unreachable; a read gives at most one batch
 * of 50, oldest first.
 */
@Dao
public interface HitRequestDao {
    @Query("SELECT * FROM HitRequest ORDER BY creationTs, rank LIMIT 50")
    List<HitRequest> getHits();

    @Insert
    void insertHit(HitRequest hit);

    @Delete
    void deleteHit(HitRequest hit);

    @Delete
    void deleteHits(List<HitRequest> hits);
}
