package app.player;

import android.content.Context;

import app.checks.Preconditions;
import app.extractor.ExtractorSet;
import app.media.MediaPlayerImpl;
import app.media.PlayerBuilder;
import app.media.ValueSupplier;
import app.mediautil.Checks;
import app.source.MediaSourceProvider;
import app.upstream.ContextDataSourceFactory;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wraps the media player and fans state and position changes out to its listener lists.
 */
public final class VideoPlayer {
    public final ArrayList<StateListener> stateListeners;
    public final ArrayList<PositionListener> positionListeners;
    public final MediaPlayerImpl player;
    public int playbackState;
    public String url;
    public PlayerStateData lastState;

    public VideoPlayer(Context context) {
        Preconditions.checkNotNullParameter(context, "context");
        this.stateListeners = new ArrayList<>();
        this.positionListeners = new ArrayList<>();
        // An absent lastState counts as 0, so with this start value of 1 the first
        // notifyStateChanged always notifies.
        this.playbackState = 1;
        MediaSourceProvider sourceProvider = new MediaSourceProvider(new ContextDataSourceFactory(context), new ExtractorSet());
        PlayerBuilder builder = new PlayerBuilder(context);
        // built must still be false here. It is set to true only after the source factory is in
        // place.
        Checks.checkState(!builder.built);
        builder.mediaSourceFactory = new ValueSupplier(0, sourceProvider);
        Checks.checkState(!builder.built);
        builder.built = true;
        this.player = new MediaPlayerImpl(builder);
        PlayerEventListener playerEventListener = new PlayerEventListener(this);
        this.player.listeners.add(playerEventListener);
    }

    public final void notifyPosition() {
        long position = this.player.currentPosition();
        long duration = this.player.duration();
        // All listeners share one snapshot of position and duration.
        PlaybackPosition playbackPosition = new PlaybackPosition(position, duration);
        Iterator<PositionListener> positionListeners = this.positionListeners.iterator();
        while (positionListeners.hasNext()) {
            positionListeners.next().onPositionChanged(playbackPosition);
        }
    }

    public final void notifyStateChanged() {
        int i = this.playbackState;
        PlayerStateData lastState = this.lastState;
        // Returns early only when both state and url match the last data sent. For example, 4 then
        // 4 with the same url sends once, while a url change alone sends again.
        if (!(((lastState != null ? lastState.state : 0) != i) || !(Preconditions.areEqual((lastState != null ? lastState.url : null), this.url)))) {
            return;
        }
        PlayerStateData stateData = new PlayerStateData(i, this.url);
        this.lastState = stateData;
        Iterator<StateListener> stateListeners = this.stateListeners.iterator();
        while (stateListeners.hasNext()) {
            stateListeners.next().onStateChanged(stateData);
        }
    }

}
