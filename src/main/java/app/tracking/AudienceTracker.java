package app.tracking;

import android.content.Context;

/**
 * The player's audience tracker: PlayerActivity builds a tag for each media URL from
 * tagProvider's configuration, and tells the tag PLAY / PAUSE / STOP.
 */
public final class AudienceTracker extends PlaybackTracker {
    public final c5.a_2 tagProvider;
    public String currentUrl;

    public AudienceTracker(Context context) {
        this.tagProvider = c5.a_2.get(context);
    }
}
