package app.analytics.hit;

import common.Preconditions;

import support.CodeParser;

public final class HitRequest {
    public final String authResponseType;
    public final String cmsVersion;
    public final long creationTs;
    public final Integer hitId;
    public final int rank;
    public final String serializedHit;

    public HitRequest(Integer num, String str, String str2, int i, String str3, long j) {
        Preconditions.checkNotNullParameter(str, "");
        Preconditions.checkNotNullParameter(str2, "authResponseType");
        Preconditions.checkNotNullParameter(str3, "serializedHit");
        this.hitId = num;
        this.cmsVersion = str;
        this.authResponseType = str2;
        this.rank = i;
        this.serializedHit = str3;
        this.creationTs = j;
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
        if (!Preconditions.areEqual(this.hitId, hitRequest.hitId) || !Preconditions.areEqual(this.cmsVersion, hitRequest.cmsVersion) || !Preconditions.areEqual(this.authResponseType, hitRequest.authResponseType) || this.rank != hitRequest.rank || !Preconditions.areEqual(this.serializedHit, hitRequest.serializedHit) || this.creationTs != hitRequest.creationTs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.hitId;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.cmsVersion;
        int q = CodeParser.accumulateHash(this.authResponseType, CodeParser.accumulateHash(str, hashCode, 31), 31);
        int rank2 = this.rank;
        int withRank = (q + rank2) * 31;
        int withHit = CodeParser.accumulateHash(this.serializedHit, withRank, 31);
        long j = this.creationTs;
        return withHit + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "HitRequest(id=" + this.hitId + "" + this.cmsVersion + ", authResponseType=" + this.authResponseType
                + ", rank=" + this.rank + ", serializedHit=" + this.serializedHit + ", creationTS="
                + this.creationTs + ")";
    }
}
