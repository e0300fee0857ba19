/*
 * Turns ExoPlayer callbacks into the integer playbackState of its VideoPlayer and asks that player
 * to publish it. Only the combined player-state callback and the error callback act; every other
 * override is empty. Each of the two writes playbackState first and then calls notifyStateChanged,
 * which drops the call when both state and url match the last published ones.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.List;

public final class PlayerEventListener implements Player.Listener {
    /**
     * The player whose playbackState is written; it is set once and never replaced.
     */
    public final VideoPlayer owner;

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    public PlayerEventListener(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaEntry, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters settings) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata details) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // STATE_IDLE matches no branch, so playbackState keeps its old value and the notify call
        // below finds nothing new unless the url changed.
        if (state == Player.STATE_BUFFERING) {
            this.owner.playbackState = 3;
        } else if (state == Player.STATE_READY) {
            // Example: pausing while ready keeps STATE_READY but clears playWhenReady, so 4
            // becomes 5 and the listeners hear about the change.
            this.owner.playbackState = playWhenReady ? 4 : 5;
        } else if (state == Player.STATE_ENDED) {
            this.owner.playbackState = 8;
        }
        this.owner.notifyStateChanged();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int mode) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onAudioSessionIdChanged(int sessionId) {
    }

    @Override
    public void onCues(List list) {
    }

    @Override
    public void onCues(CueGroup cues) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A bad HTTP status error gives 7; every other playback error gives 6.
        int state = error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ? 7 : 6;
        this.owner.playbackState = state;
        // Errors pass through the same duplicate check, so a second error of the same kind for the
        // same url is reported once.
        this.owner.notifyStateChanged();
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }
}
