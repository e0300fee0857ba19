package a6;

import app.userinfo.UserInfo;
import kotlin.jvm.functions.Function0;
import q5.e_2;

/**
 * Builder of a VOD tag: also i = the player position in seconds, j = the media length.
 */
public final class b_2 extends a_2 {
    public Function0<Integer> i;
    public int j;

    public b_2(e_2 configuration) {
        super(configuration);
    }

    @Override
    public UserInfo userInfo() {
        UserInfo userInfo = super.userInfo();
        userInfo.primaryCue = i;
        userInfo.position = j;
        return userInfo;
    }
}
