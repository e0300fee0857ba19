/*
 * Wraps an ExoPlayer and fans out its events to two listener lists. A PlayerEventListener sets
 * playbackState and calls notifyStateChanged, which publishes a PlayerStateData only when the
 * state or url differs from the last one. notifyPosition publishes the current position and
 * duration each time it is called.
 */
package app.player;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoPlayer {
    public final ArrayList<StateListener> stateListeners;
    public final ArrayList<PositionListener> positionListeners;
    public final ExoPlayer player;
    public int playbackState;
    public String url;
    /**
     * The last published state; null until the first publish.
     */
    public PlayerStateData lastState;

    public VideoPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.stateListeners = new ArrayList<>();
        this.positionListeners = new ArrayList<>();
        // Starts at 1. A missing lastState counts as state 0, so the first notify publishes unless
        // playbackState is 0 and url is null.
        this.playbackState = 1;
        DefaultMediaSourceFactory sourceProvider = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context), new DefaultExtractorsFactory());
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        this.player = builder.setMediaSourceFactory(sourceProvider).build();
        PlayerEventListener playerEventListener = new PlayerEventListener(this);
        this.player.addListener(playerEventListener);
    }

    public final void notifyPosition() {
        long position = this.player.getCurrentPosition();
        // getDuration returns C.TIME_UNSET while the duration is unknown, and listeners receive
        // that value as it is.
        long duration = this.player.getDuration();
        PlaybackPosition playbackPosition = new PlaybackPosition(position, duration);
        Iterator<PositionListener> positionListeners = this.positionListeners.iterator();
        while (positionListeners.hasNext()) {
            positionListeners.next().onPositionChanged(playbackPosition);
        }
    }

    public final void notifyStateChanged() {
        int state = this.playbackState;
        PlayerStateData lastState = this.lastState;
        // Example: state 4 with url A, then 4 with A again, returns early; 5 with A, or 4 with url
        // B, publishes.
        if (!(((lastState != null ? lastState.state : 0) != state) || !(Intrinsics.areEqual((lastState != null ? lastState.url : null), this.url)))) {
            return;
        }
        PlayerStateData stateData = new PlayerStateData(state, this.url);
        // lastState is set before the listeners run, so a listener that triggers another notify
        // with the same values causes no repeat.
        this.lastState = stateData;
        Iterator<StateListener> stateListeners = this.stateListeners.iterator();
        while (stateListeners.hasNext()) {
            stateListeners.next().onStateChanged(stateData);
        }
    }

    public final void prepare() {
        this.player.prepare();
    }
}
