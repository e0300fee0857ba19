/*
 * Reacts to player state changes according to its type. Type 0 treats the target as a
 * PlayerActivity. The value StateMapper gives for the state decides which of the error and player
 * views show, what the activity's PlaybackTracker records and reports, or whether a new video
 * token is fetched. Any other type treats the target as a PlayerManager and forwards each state to
 * the manager's observers, so PlayerManager can relay VideoPlayer states onward. The tracker is
 * written and notified only when its state actually changes.
 */
package app.player;

import android.view.View;

import app.binding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.TrackerListener;
import app.network2.VideoTokenApi;
import app.playback.PlaybackState;
import app.enums.StateMapper;
import app.replays.NewTokenCallback;
import app.trackers.LiveTrackerListener;
import app.trackers.StateTrackerListener;
import app.tracking.PlaybackTracker;

import coroutine.job.AppContextHolder;

import fr.synonia.play.ui.player.PlayerActivity;

import java.util.Iterator;

public final class PlaybackStateListener implements StateListener {
    /**
     * Selects the branch in onStateChanged: 0 for an activity target, anything else for a manager
     * target. The target's class must fit, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public PlaybackStateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(PlayerStateData playerStateData) {
        switch (this.type) {
            case 0:
                // Values 3, 4, 5, 6 and 7 are handled; any other value returns with nothing done.
                int value = StateMapper.toValue(playerStateData.state);
                if (value == 3) {
                    PlayerBinding playerBinding = ((PlayerActivity) this.target).binding;
                    // The binding is read again before each view. If it is null at any read, a
                    // Kotlin UninitializedPropertyAccessException for "binding" is thrown and the
                    // remaining views stay as they were.
                    if (playerBinding != null) {
                        playerBinding.playerError.setVisibility(View.GONE);
                        PlayerBinding playerBinding2 = ((PlayerActivity) this.target).binding;
                        if (playerBinding2 != null) {
                            playerBinding2.playerView.setVisibility(View.VISIBLE);
                            PlayerBinding playerBinding3 = ((PlayerActivity) this.target).binding;
                            if (playerBinding3 != null) {
                                playerBinding3.errorTextView.setVisibility(View.GONE);
                                PlaybackTracker playbackTracker = ((PlayerActivity) this.target).playbackTracker;
                                // With no tracker, or with one already in PLAY, nothing is
                                // recorded or sent; two value-3 states in a row notify the
                                // listener once.
                                if (playbackTracker != null && playbackTracker.state != PlaybackState.PLAY) {
                                    playbackTracker.state = PlaybackState.PLAY;
                                    TrackerListener trackerListener = playbackTracker.listener;
                                    // A tracker without a listener still switches to PLAY,
                                    // silently.
                                    if (trackerListener != null) {
                                        ((StateTrackerListener) trackerListener).notifyState(PlaybackState.PLAY);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (value == 4) {
                    PlayerBinding playerBinding4 = ((PlayerActivity) this.target).binding;
                    if (playerBinding4 != null) {
                        playerBinding4.playerError.setVisibility(View.GONE);
                        PlayerBinding playerBinding5 = ((PlayerActivity) this.target).binding;
                        if (playerBinding5 != null) {
                            playerBinding5.playerView.setVisibility(View.VISIBLE);
                            PlayerBinding playerBinding6 = ((PlayerActivity) this.target).binding;
                            if (playerBinding6 != null) {
                                playerBinding6.errorTextView.setVisibility(View.GONE);
                                PlaybackTracker playbackTracker2 = ((PlayerActivity) this.target).playbackTracker;
                                if (playbackTracker2 != null) {
                                    // Whether the stream is live is judged from the listener's
                                    // class, so a tracker whose listener is null records PAUSE.
                                    TrackerListener trackerListener2 = playbackTracker2.listener;
                                    // A live stream reports a stop instead of a pause
                                    PlaybackState playbackState = trackerListener2 instanceof LiveTrackerListener ? PlaybackState.STOP : PlaybackState.PAUSE;
                                    // Example: a non-live tracker already in PAUSE gets no second
                                    // PAUSE notification.
                                    if (playbackTracker2.state != playbackState) {
                                        playbackTracker2.state = playbackState;
                                        // The cast requires the listener to be a
                                        // StateTrackerListener; any other TrackerListener throws
                                        // ClassCastException here.
                                        if (trackerListener2 != null) {
                                            ((StateTrackerListener) trackerListener2).notifyState(playbackState);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (value == 5) {
                    PlayerBinding playerBinding7 = ((PlayerActivity) this.target).binding;
                    if (playerBinding7 != null) {
                        playerBinding7.playerError.setVisibility(View.VISIBLE);
                        PlayerBinding playerBinding8 = ((PlayerActivity) this.target).binding;
                        if (playerBinding8 != null) {
                            playerBinding8.playerView.setVisibility(View.GONE);
                            PlayerBinding playerBinding9 = ((PlayerActivity) this.target).binding;
                            if (playerBinding9 != null) {
                                playerBinding9.errorTextView.setVisibility(View.VISIBLE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (value != 6) {
                    // Stops the tracker without any view change, once per actual transition.
                    if (value == 7) {
                        PlaybackTracker playbackTracker3 = ((PlayerActivity) this.target).playbackTracker;
                        if (!(playbackTracker3 == null || playbackTracker3.state == PlaybackState.STOP)) {
                            playbackTracker3.state = PlaybackState.STOP;
                            TrackerListener trackerListener3 = playbackTracker3.listener;
                            if (trackerListener3 != null) {
                                ((StateTrackerListener) trackerListener3).notifyState(PlaybackState.STOP);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // Value 6 starts a token request through AppContextHolder with two callbacks:
                    // a NewTokenCallback for the activity and a PlayerActionCallback of type 1,
                    // which finishes the activity when invoked. Views and tracker stay unchanged
                    // here.
                    PlayerActivity playerActivity = (PlayerActivity) this.target;
                    VideoTokenApi videoTokenApi = (VideoTokenApi) playerActivity.tokenApi.getValue();
                    NewTokenCallback consumer = new NewTokenCallback(3, playerActivity);
                    AppContextHolder.requestToken(playerActivity, videoTokenApi, consumer, new PlayerActionCallback(playerActivity, 1));
                    return;
                }
            default:
                PlayerManager manager = (PlayerManager) this.target;
                // Throws NullPointerException when the target is null; each observer is then
                // called in list order with the same PlayerStateData.
                manager.getClass();
                Iterator<StateListener> observers = manager.observers.iterator();
                while (observers.hasNext()) {
                    observers.next().onStateChanged(playerStateData);
                }
                return;
        }
    }
}
