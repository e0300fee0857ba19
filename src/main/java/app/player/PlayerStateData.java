/*
 * Holds a player state and the url it applies to, immutable and compared by value; VideoPlayer
 * uses it to publish states and to skip repeats.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;
import app.enums.EnumNames;
import app.enums.StateMapper;
import app.checks.EnumChecks;

public final class PlayerStateData {
    public final int state;
    public final String url;

    public PlayerStateData(int state, String url) {
        EnumChecks.requireState(state, "state");
        this.state = state;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerStateData)) {
            return false;
        }
        PlayerStateData playerStateData = (PlayerStateData) obj;
        return this.state == playerStateData.state && Intrinsics.areEqual(this.url, playerStateData.url);
    }

    @Override
    public final int hashCode() {
        // Hashes the StateMapper value instead of the raw state. Equal states give equal values,
        // so the equals contract holds. A null url adds 0.
        int value = StateMapper.toValue(this.state) * 31;
        String url = this.url;
        return value + (url == null ? 0 : url.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoPlayerStateData(state=");
        sb.append(EnumNames.stateName(this.state));
        sb.append(", url=");
        sb.append((Object) this.url);
        sb.append(')');
        return sb.toString();
    }
}
