/*
 * Holds one playback event: a position, an optional offset, a playback state and an int event-type
 * code, plus optional user info, previous position and rank. CollectRequest reads the position,
 * offset, state code and type code when it builds a URL. Equality and hashing are by value, and
 * toString shows the event type by name rather than by code.
 */
package app.analytics;

import app.codes.TagCodes;
import app.playback.PlaybackState;
import app.checks.EnumChecks;
import app.userinfo.UserInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * equals and hashCode cover all seven fields, including the mutable userInfo,
 * previousPosition and rank. Changing any of these after the event is stored in a hash-based
 * collection breaks lookup.
 */
public final class StreamingEvent {
    public final int position;
    /**
     * Nullable. CollectRequest sends it only when it is non-null.
     */
    public final Integer offset;
    /**
     * An int code checked by EnumChecks.checkParameter. TagCodes maps it to a query value and to a
     * display name.
     */
    public final int eventType;
    public UserInfo userInfo;
    public final PlaybackState eventState;
    public Integer previousPosition;
    public Integer rank;

    /**
     * Leaves userInfo, previousPosition and rank null.
     */
    public StreamingEvent(int position, Integer offset, PlaybackState eventState, int eventType) {
        this(position, offset, eventState, eventType, null, null, null);
    }

    public StreamingEvent(int position, Integer offset, PlaybackState eventState, int eventType, UserInfo userInfo, Integer previousPosition, Integer rank) {
        // eventState must be non-null, because hashCode calls its hashCode without a null guard.
        Intrinsics.checkNotNullParameter(eventState, "eventState");
        EnumChecks.checkParameter(eventType, "eventType");
        this.position = position;
        this.offset = offset;
        this.eventState = eventState;
        this.eventType = eventType;
        this.userInfo = userInfo;
        this.previousPosition = previousPosition;
        this.rank = rank;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamingEvent)) {
            return false;
        }
        StreamingEvent other = (StreamingEvent) obj;
        // eventState is compared by reference; the offset, userInfo, previousPosition and rank use
        // null-safe equals.
        return this.position == other.position && Intrinsics.areEqual(this.offset, other.offset) && this.eventState == other.eventState && this.eventType == other.eventType && Intrinsics.areEqual(this.userInfo, other.userInfo) && Intrinsics.areEqual(this.previousPosition, other.previousPosition) && Intrinsics.areEqual(this.rank, other.rank);
    }

    @Override
    public final int hashCode() {
        // Fields are combined with a multiplier of 31, in declaration order, and null fields count
        // as 0. The event type goes through Integer.hashCode, which matches equals comparing the
        // int code with ==.
        int positionHash = this.position * 31;
        Integer offsetValue = this.offset;
        // For example, position 1 and a null offset give 31, then (0 + 31) × 31 = 961 before the
        // state hash is added.
        int offsetHash = ((offsetValue == null ? 0 : offsetValue.hashCode()) + positionHash) * 31;
        PlaybackState state = this.eventState;
        int stateHash = state.hashCode() + offsetHash;
        int type = this.eventType;
        int typeHash = (Integer.hashCode(type) + (stateHash * 31)) * 31;
        UserInfo userInfo = this.userInfo;
        // userInfo is hashed with computeHashCode rather than hashCode, so that method must agree
        // with UserInfo.equals for the equals and hashCode contract to hold.
        int userInfoHash = (typeHash + (userInfo == null ? 0 : userInfo.computeHashCode())) * 31;
        Integer previous = this.previousPosition;
        int previousHash = (userInfoHash + (previous == null ? 0 : previous.hashCode())) * 31;
        Integer rankValue = this.rank;
        return previousHash + (rankValue != null ? rankValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int position = this.position;
        Integer offsetValue = this.offset;
        PlaybackState state = this.eventState;
        int type = this.eventType;
        // The type is shown by its name from TagCodes, not as the raw code.
        String typeName = TagCodes.eventTypeName(type);
        UserInfo userInfo = this.userInfo;
        Integer previous = this.previousPosition;
        Integer rankValue = this.rank;
        StringBuilder sb = new StringBuilder("StreamingEvent(position=");
        sb.append(position);
        sb.append(", offset=");
        sb.append(offsetValue);
        sb.append(", eventState=");
        sb.append(state);
        sb.append(", eventType=");
        sb.append(typeName);
        sb.append(", userInfo=");
        sb.append(userInfo);
        sb.append(", previousPosition=");
        sb.append(previous);
        sb.append(", rank=");
        sb.append(rankValue);
        sb.append(")");
        return sb.toString();
    }
}
