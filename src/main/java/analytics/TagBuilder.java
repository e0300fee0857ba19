package analytics;

import java.util.EnumMap;
import java.util.Map;

import app.analytics.ParamKey;
import app.userinfo.UserInfo;

/**
 * Builder of a live tag: its serial, streaming type, stream name and tag parameters.
 */
public class TagBuilder {
    public final TagConfiguration configuration;
    public String serial;
    public int streamingType;
    public String streamName;
    public final Map<ParamKey, String> params = new EnumMap<>(ParamKey.class);

    public TagBuilder(TagConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The user info that the tag's hits carry; consent type 2 lets device and user ids go. */
    public UserInfo userInfo() {
        UserInfo userInfo = new UserInfo(streamingType, serial, 2, 1, streamName);
        userInfo.consents.putAll(params);
        return userInfo;
    }
}
