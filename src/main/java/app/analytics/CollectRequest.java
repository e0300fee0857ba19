/*
 * Turns one playback event, plus user, environment and session data, into a measurement URL. The
 * constructor copies what it needs from UserInfo. buildUri then fills a private EnumMap with
 * per-event values and merges three maps key by key in a fixed order of precedence. It applies the
 * consent and timestamp rules, adds tags as numbered keys, and sorts the pairs before appending
 * them to a copy of the collect URI. buildUri writes into the request's own maps, so each call
 * overwrites the values of the last one. session must be non-null before buildUri runs, while
 * lastCollectTime is optional.
 */
package app.analytics;

import android.net.Uri;

import app.codes.TagCodes;
import app.config.TrackingConfig;
import app.sorting.KeyComparator;
import connectivity.TransmissionType;
import app.userinfo.UserInfo;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CollectRequest {
    /**
     * Every ParamKey constant, sorted once at class load. The order of the walk in buildUri does
     * not change the result, because each key writes its own distinct query name and the pairs are
     * sorted again at the end.
     */
    public static final List sortedParams;
    public final Uri collectUri;
    public final int consentType;
    public final AbstractMap environmentInfo;
    public final AbstractMap extraParams;
    public final List multiLevels;
    public final String path;
    public final AbstractMap queryParams;
    public final int rank;
    public final int duration;
    /**
     * Null until a caller sets it. When set, buildUri sends its difference from session.timestamp
     * as the timestamp value.
     */
    public Long lastCollectTime;
    public final int previousPosition;
    public final StreamingEvent streamingEvent;
    public final String streamName;

    public final TransmissionType transmissionMode;

    /**
     * buildUri reads this for the session id and for the timestamp base, so it must be non-null by
     * then.
     */
    public TrackingConfig session;

    static {
        Object[] params = ParamKey.values();
        // The argument 6 picks this comparator's ordering. With zero or one constant the array is
        // left unsorted.
        KeyComparator comparator = new KeyComparator(6);
        Intrinsics.checkNotNullParameter(params, "<this>");
        if (params.length != 0) {
            params = Arrays.copyOf(params, params.length);
            Intrinsics.checkNotNullExpressionValue(params, "copyOf(...)");
            if (params.length > 1) {
                Arrays.sort(params, comparator);
            }
        }
        sortedParams = Arrays.asList(params);
    }

    public CollectRequest(UserInfo userInfo,
                   EnumMap environmentInfos,
                   StreamingEvent streamingEvent,
                   Uri uri, int rank,
                   int previous, TrackingConfig config,
                   TransmissionType transmissionType) {
        // userInfo gets no check here and is read directly below, so it must be non-null.
        Intrinsics.checkNotNullParameter(environmentInfos, "environmentInfos");
        Intrinsics.checkNotNullParameter(streamingEvent, "streamingEvent");
        Intrinsics.checkNotNullParameter(uri, "collectUri");
        // Scalar user fields are copied now, so later changes to userInfo do not reach this
        // request. The consents map is copied, as buildUri writes into it; the tags list is kept as
        // the same object.
        String accountSerial = userInfo.getSerial();
        String streamName = userInfo.streamName;
        // If the stream name was never set on userInfo, construction ends with an
        // UninitializedPropertyAccessException.
        if (streamName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamName");
            throw null;
        }
        int position = userInfo.position;
        AbstractMap<ParamKey, String> consents = userInfo.consents;
        List<String> multiLevels = userInfo.tags;
        // Starts empty and is filled only by buildUri.
        EnumMap<ParamKey, String> params = new EnumMap<>(ParamKey.class);
        int userConsentType = userInfo.getConsentType();
        previousPosition = previous;
        this.streamingEvent = streamingEvent;
        collectUri = uri;
        this.path = accountSerial;
        this.streamName = streamName;
        duration = position;
        extraParams = new EnumMap<>(consents);
        this.multiLevels = multiLevels;
        environmentInfo = environmentInfos;
        queryParams = params;
        consentType = userConsentType;
        this.rank = rank;
        session = config;
        transmissionMode = transmissionType;
    }

    public final Uri buildUri() {
        // For example, lastCollectTime 5000 and session.timestamp 2000 give 3000, which is later
        // sent as the timestamp. A null lastCollectTime leaves this null.
        Long poolingTimer = lastCollectTime != null ? lastCollectTime - session.timestamp : null;

        StreamingEvent event = streamingEvent;

        // A fresh random int on every call, so two builds of the same request differ in this
        // value.
        queryParams.put(ParamKey.CACHE_BREAKER, String.valueOf(kotlin.random.Random.Default.nextInt()));
        queryParams.put(ParamKey.POSITION, String.valueOf(event.position));
        // The offset is optional. Without it, the key stays absent unless another map supplies it.
        if (event.offset != null) {
            queryParams.put(ParamKey.OFFSET, event.offset.toString());
        }
        queryParams.put(ParamKey.PREVIOUS_POSITION, String.valueOf(previousPosition));
        queryParams.put(ParamKey.DURATION, String.valueOf(duration));
        queryParams.put(ParamKey.EVENT_STATE, String.valueOf(event.eventState.code));
        queryParams.put(ParamKey.EVENT_TYPE, TagCodes.eventTypeCode(event.eventType));
        queryParams.put(ParamKey.SESSION_ID, session.cmsVi);
        queryParams.put(ParamKey.RANK, String.valueOf(rank));
        queryParams.put(ParamKey.STREAM_NAME, streamName);
        queryParams.put(ParamKey.CONSENT_TYPE, TagCodes.consentTypeCode(consentType));

        Uri.Builder uriBuilder = new Uri.Builder();
        // Copies the scheme, raw authority and encoded path of collectUri and drops its query and
        // fragment. The account serial is then added as a final path segment, which appendPath
        // encodes.
        uriBuilder.scheme(collectUri.getScheme())
                .encodedAuthority(collectUri.getAuthority())
                .encodedPath(collectUri.getEncodedPath())
                .appendPath(path);

        // Only a non-standard mode adds tt, into this request's copy of the consents.
        if (TransmissionType.STANDARD != transmissionMode) {
            extraParams.put(ParamKey.TRANSMISSION_TYPE, transmissionMode.value);
        }

        HashMap<String, String> querystring = new HashMap<>();
        // For each key the first non-null value wins, taken from extraParams, then
        // environmentInfo, then queryParams. For example, a POSITION held in the consents copy
        // overrides the event's own position.
        for (Object element : sortedParams) {
            ParamKey key = (ParamKey) element;
            String value = (String) extraParams.get(key);
            if (value == null) {
                value = (String) environmentInfo.get(key);
                if (value == null) {
                    value = (String) queryParams.get(key);
                }
            }
            // Null or whitespace-only values are never sent.
            Boolean valueIsEmpty = value == null || kotlin.text.StringsKt.isBlank(value);
            // device and user ids are only sent with consent type 2
            if (!valueIsEmpty && !((key == ParamKey.DEVICE_ID || key == ParamKey.USER_ID) && consentType != 2)) {
                querystring.put(key.queryKey, value);
            }
            // A positive elapsed time replaces any timestamp coming from the maps. A zero,
            // negative or null time leaves the merged value, if there is one.
            if (key == ParamKey.TIMESTAMP && poolingTimer != null && poolingTimer > 0) {
                querystring.put(key.queryKey, poolingTimer.toString());
            }

            // The player name is always sent as the literal "1", whatever the maps hold.
            if (key == ParamKey.PLAYER_NAME) {
                querystring.put(key.queryKey, "1");
            }

        }
        // Tags become ml1, ml2 and so on by list position, starting at 1. Blank tags are skipped
        // but still use up their number, so ["a", " ", "b"] gives ml1=a and ml3=b. This loop runs
        // after the key walk, so it overwrites any ml-numbered value from the maps.
        int index = 0;
        for (Object element : multiLevels) {
            int number = index + 1;
            // A negative index only happens after the int wraps, past Integer.MAX_VALUE tags.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String level = (String) element;
            if (!kotlin.text.StringsKt.isBlank(level)) {
                querystring.put("ml" + number, level);
            }
            index = number;
        }
        Collection<Map.Entry<String, String>> entries = querystring.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "querystring.entries");
        // The pairs are sorted so that the query order does not depend on HashMap iteration, which
        // is unspecified.
        KeyComparator comparator = new KeyComparator(5);
        Iterable sortedEntries;
        // Zero or one pair needs no sort.
        if (entries.size() <= 1) {
            sortedEntries = kotlin.collections.CollectionsKt.toList(entries);
        } else {
            Object[] entryArray = entries.toArray(new Object[0]);
            Intrinsics.checkNotNullParameter(entryArray, "<this>");
            if (entryArray.length > 1) {
                Arrays.sort(entryArray, comparator);
            }
            sortedEntries = Arrays.asList(entryArray);
        }
        for (Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>) sortedEntries) {
            // appendQueryParameter encodes both the key and the value.
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        Uri url = uriBuilder.build();
        Intrinsics.checkNotNullExpressionValue(url, "uriBuilder.build()");
        return url;
    }
}
