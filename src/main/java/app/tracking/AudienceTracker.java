package app.tracking;

import android.content.Context;

/**
 * The player's audience tracker: PlayerActivity builds a tag for each media URL from
 * tagProvider's configuration, and tells the tag PLAY / PAUSE / STOP.
 */
public final class AudienceTracker extends PlaybackTracker {
    public final analytics.TagProvider tagProvider;
    public String currentUrl;

    public AudienceTracker(Context context) {
        this.tagProvider = analytics.TagProvider.get(context);
    }
}
