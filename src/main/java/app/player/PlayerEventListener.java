package app.player;

import app.checks.Preconditions;
import app.media.CommandSet;
import app.media.EventFlags;
import app.media.MediaDetails;
import app.media.MediaEntry;
import app.media.OutputDeviceInfo;
import app.media.PlaybackError;
import app.media.PlaybackParams;
import app.media.PlayerEventCallbacks;
import app.media.PositionSnapshot;
import app.media.TrackGroupsInfo;
import app.metadata.TimedMetadata;
import app.subtitles.SubtitleCues;
import app.trackselection.TrackSelectionSettings;

import java.util.List;

/**
 * Turns player callbacks into VideoPlayer state changes. Only state changes and errors act; every
 * other callback does nothing.
 */
public final class PlayerEventListener implements PlayerEventCallbacks {
    public final VideoPlayer owner;

    @Override
    public void onTracksChanged(TrackGroupsInfo tracks) {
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
    public void onSeekProcessed() {
    }

    @Override
    public void onSessionReset() {
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onMediaItemTransition(MediaEntry mediaEntry, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionSettings settings) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParams params) {
    }

    @Override
    public void onMediaMetadataChanged(MediaDetails details) {
    }

    /**
     * Player states 2, 3 and 4 map to 3, to 4 or 5 depending on playWhenReady, and to 8. Any other
     * state keeps the previous value. notifyStateChanged still runs and sends nothing if state and
     * url are unchanged.
     */
    @Override
    public void onPlayerStateChanged(int state, boolean playWhenReady) {
        if (state == 2) {
            this.owner.playbackState = 3;
        } else if (state == 3) {
            this.owner.playbackState = playWhenReady ? 4 : 5;
        } else if (state == 4) {
            this.owner.playbackState = 8;
        }
        this.owner.notifyStateChanged();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onAvailableCommandsChanged(CommandSet commands) {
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
    public void onPositionDiscontinuity(int reason, PositionSnapshot oldPosition, PositionSnapshot newPosition) {
    }

    @Override
    public void onAudioSessionIdChanged(int sessionId) {
    }

    @Override
    public void onCues(List list) {
    }

    @Override
    public void onCueGroup(SubtitleCues cues) {
    }

    @Override
    public void onDeviceInfoChanged(OutputDeviceInfo deviceInfo) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackError error) {
    }

    /**
     * Error code 2004 maps to 7 and every other code to 6. A null error throws before the state is
     * touched.
     */
    @Override
    public void onPlayerError(PlaybackError error) {
        Preconditions.checkNotNullParameter(error, "error");
        int state = error.errorCode == 2004 ? 7 : 6;
        this.owner.playbackState = state;
        this.owner.notifyStateChanged();
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public void onEvents(EventFlags events) {
    }

    @Override
    public void onMetadata(TimedMetadata metadata) {
    }
}
