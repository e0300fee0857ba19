package k5;

import app.analytics.ParamKey;

/**
 * The tag parameters that PlayerActivity puts in a tag builder, under the name the optimized
 * build gave to ParamKey.
 */
public final class b_2 {
    public static final ParamKey MEDIA_PROVIDER = ParamKey.MEDIA_PROVIDER;
    public static final ParamKey STREAM_CATEGORY = ParamKey.STREAM_CATEGORY;
    public static final ParamKey MEDIA_CONTENT_ID = ParamKey.MEDIA_CONTENT_ID;
    public static final ParamKey MEDIA_DIFF_MODE = ParamKey.MEDIA_DIFF_MODE;
    public static final ParamKey MEDIA_CHANNEL = ParamKey.MEDIA_CHANNEL;
    public static final ParamKey CONSENT_STRING = ParamKey.CONSENT_STRING;

    private b_2() {}
}
