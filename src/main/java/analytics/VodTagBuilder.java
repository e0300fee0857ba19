package analytics;

import app.userinfo.UserInfo;
import kotlin.jvm.functions.Function0;

/**
 * Builder of a VOD tag: also the player position in seconds and the media length.
 */
public final class VodTagBuilder extends TagBuilder {
    public Function0<Integer> playerPosition;
    public int mediaLength;

    public VodTagBuilder(TagConfiguration configuration) {
        super(configuration);
    }

    @Override
    public UserInfo userInfo() {
        UserInfo userInfo = super.userInfo();
        userInfo.primaryCue = playerPosition;
        userInfo.position = mediaLength;
        return userInfo;
    }
}
