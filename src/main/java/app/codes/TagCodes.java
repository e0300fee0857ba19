package app.codes;

/**
 * The tag's event type and consent type are held as ints (ordinal + 1); this
 * gives their names and the codes that hits carry.
 */
public final class TagCodes {
    private TagCodes() {}

    /** Event type 1: a polling hit; 2: a stream event (a state change). */
    public static String eventTypeName(int eventType) {
        return eventType == 1 ? "POLLING" : eventType == 2 ? "STREAM" : null;
    }

    /** The cmsEV value of an event type. */
    public static String eventTypeCode(int eventType) {
        return eventType == 1 ? "po" : eventType == 2 ? "st" : null;
    }

    /** The ct value of a consent type: 1 the user opted out, 2 opted in, 3 exempt. */
    public static String consentTypeCode(int consentType) {
        return consentType == 1 ? "optout" : consentType == 2 ? "optin" : consentType == 3 ? "exempt" : null;
    }
}
