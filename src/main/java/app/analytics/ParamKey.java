/*
 * Lists every parameter a collect request can carry, each tied to the literal name used in the
 * query string. CollectRequest looks values up by these constants and writes them under queryKey.
 * It orders the constants with its own comparator, not by declaration order.
 */
package app.analytics;

public enum ParamKey {
    STREAM_NAME("cmsSN"),
    STREAM_CATEGORY("cmsGR"),
    PLAYER_NAME("cmsPL"),
    MEDIA_PROVIDER("dom"),
    LEVEL1("cmsS3"),
    LEVEL2("cmsS2"),
    LEVEL3("cmsS1"),
    LEVEL4("cmsS4"),
    LEVEL5("cmsS5"),
    MULTI_LEVEL1("ml1"),
    MULTI_LEVEL2("ml2"),
    MULTI_LEVEL3("ml3"),
    MULTI_LEVEL4("ml4"),
    MULTI_LEVEL5("ml5"),
    MULTI_LEVEL6("ml6"),
    MULTI_LEVEL7("ml7"),
    MULTI_LEVEL8("ml8"),
    MULTI_LEVEL9("ml9"),
    MULTI_LEVEL10("ml10"),
    MULTI_LEVEL11("ml11"),
    MULTI_LEVELS("ml"),
    MEDIA_CONTENT_ID("msCid"),
    MEDIA_DIFF_MODE("msDm"),
    MEDIA_CHANNEL("msCh"),
    NET_MEASUREMENT("miCh"),
    TAG_NAME("tn"),
    REACHABILITY("m_ntwk"),
    SCREEN_HEIGHT("sch"),
    SCREEN_WIDTH("scw"),
    SCREEN_DEPTH("scp"),
    CACHE_BREAKER("n"),
    PREVIOUS_POSITION("cmsOP"),
    POSITION("cmsPO"),
    DURATION("cmsDU"),
    EVENT_STATE("cmsPS"),
    EVENT_TYPE("cmsEV"),
    SESSION_ID("cmsVI"),
    RANK("cmsRK"),
    TRANSMISSION_TYPE("tt"),
    IS_CASTING("cs"),
    USER_ID("uid"),
    DEVICE_ID("did"),
    TAG_VERSION("v"),
    CONSENT_TYPE("ct"),
    CONSENT_STRING("cstr"),
    OFFSET("oft"),
    TIMESTAMP("ts");

    /**
     * The name written into the URL. Each constant has a distinct one, so no two keys overwrite
     * each other in the query map.
     */
    public final String queryKey;

    ParamKey(String queryKey) {
        this.queryKey = queryKey;
    }
}
