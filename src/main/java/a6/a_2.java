package a6;

import java.util.EnumMap;
import java.util.Map;

import app.analytics.ParamKey;
import app.userinfo.UserInfo;
import q5.e_2;

/**
 * Builder of a live tag: c = serial, d = streaming type, e = stream name, h = tag parameters.
 */
public class a_2 {
    public final e_2 a;
    public String c;
    public int d;
    public String e;
    public final Map<ParamKey, String> h = new EnumMap<>(ParamKey.class);

    public a_2(e_2 configuration) {
        this.a = configuration;
    }

    /** The user info that the tag's hits carry; consent type 2 lets device and user ids go. */
    public UserInfo userInfo() {
        UserInfo userInfo = new UserInfo(d, c, 2, 1, e);
        userInfo.consents.putAll(h);
        return userInfo;
    }
}
