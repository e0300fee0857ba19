/*
 * Immutable Room entity for one queued analytics hit: its serialized payload plus the CMS version,
 * auth response type, rank and creation timestamp stored with it. The constructor rejects null
 * strings. equals, hashCode and toString all cover the same six fields, so two rows compare equal
 * only when every field matches, including the generated id.
 */
package app.analytics.hit;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

import support.HashCodes;

@Entity
public final class HitRequest {
    @NonNull
    public final String authResponseType;
    @NonNull
    public final String cmsVersion;
    public final long creationTs;
    /**
     * Boxed so it can be null before insertion, which lets autoGenerate assign the key when Room
     * inserts the row.
     */
    @PrimaryKey(autoGenerate = true)
    public final Integer hitId;
    public final int rank;
    @NonNull
    public final String serializedHit;

    /**
     * Throws if cmsVersion, authResponseType or serializedHit is null, before any field is set;
     * hitId may be null.
     */
    public HitRequest(Integer hitId, String cmsVersion, String authResponseType, int rank, String serializedHit, long creationTs) {
        Intrinsics.checkNotNullParameter(cmsVersion, "cmsVersion");
        Intrinsics.checkNotNullParameter(authResponseType, "authResponseType");
        Intrinsics.checkNotNullParameter(serializedHit, "serializedHit");
        this.hitId = hitId;
        this.cmsVersion = cmsVersion;
        this.authResponseType = authResponseType;
        this.rank = rank;
        this.serializedHit = serializedHit;
        this.creationTs = creationTs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HitRequest)) {
            return false;
        }
        HitRequest hitRequest = (HitRequest) obj;
        // Any single differing field makes the rows unequal; hitId is compared null-safely, so two
        // unsaved rows with null ids can still be equal.
        if (!Intrinsics.areEqual(this.hitId, hitRequest.hitId) || !Intrinsics.areEqual(this.cmsVersion, hitRequest.cmsVersion) || !Intrinsics.areEqual(this.authResponseType, hitRequest.authResponseType) || this.rank != hitRequest.rank || !Intrinsics.areEqual(this.serializedHit, hitRequest.serializedHit) || this.creationTs != hitRequest.creationTs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration-independent fixed order (id, cmsVersion,
        // authResponseType, rank, serializedHit, creationTs) with multiplier 31, using 0 for a
        // null id and HashCodes.accumulateHash for the strings.
        Integer id = this.hitId;
        int withId = (id == null ? 0 : id.hashCode()) * 31;
        String version = this.cmsVersion;
        int withType = HashCodes.accumulateHash(this.authResponseType, HashCodes.accumulateHash(version, withId, 31), 31);
        int rankValue = this.rank;
        int withRank = (withType + rankValue) * 31;
        int withHit = HashCodes.accumulateHash(this.serializedHit, withRank, 31);
        long created = this.creationTs;
        // The long is folded to int by XORing its high and low halves: creationTs 0x100000002
        // gives 0x100000003, which casts to 3.
        return withHit + ((int) (created ^ (created >>> 32)));
    }

    @Override
    public final String toString() {
        return "HitRequest(id=" + this.hitId + ", cmsVersion=" + this.cmsVersion + ", authResponseType=" + this.authResponseType
                + ", rank=" + this.rank + ", serializedHit=" + this.serializedHit + ", creationTS="
                + this.creationTs + ")";
    }
}
