/*
 * Builds a VideoPlayer and a relay layer over it. Two relay listeners pass the player's position
 * and state events on to this manager's positionListeners and observers lists. Construction also
 * posts an update task to a Handler.
 */
package app.player;

import android.content.Context;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.UpdateRunnable;

import java.util.ArrayList;

public final class PlayerManager {
    public static PlayerManager instance;
    public final ControlsVisibilityUpdater uiListener;
    public final PlaybackStateListener stateListener;
    public final VideoPlayer videoPlayer;
    public final UpdateRunnable updateTask;
    public final Handler handler;
    public final ArrayList<StateListener> observers;
    public final ArrayList<PositionListener> positionListeners;

    public PlayerManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.uiListener = new ControlsVisibilityUpdater(1, this);
        this.stateListener = new PlaybackStateListener(1, this);
        this.videoPlayer = new VideoPlayer(context);
        this.updateTask = new UpdateRunnable(12, this);
        // The no-argument Handler binds to the Looper of the constructing thread, so the manager
        // must be built on a thread that has one.
        this.handler = new Handler();
        this.observers = new ArrayList<>();
        this.positionListeners = new ArrayList<>();
        this.handler.post(this.updateTask);
        ArrayList<PositionListener> positionListeners = this.videoPlayer.positionListeners;
        // The contains checks keep each relay registered only once on the player.
        if (!positionListeners.contains(this.uiListener)) {
            positionListeners.add(this.uiListener);
        }
        ArrayList<StateListener> stateListeners = this.videoPlayer.stateListeners;
        if (!stateListeners.contains(this.stateListener)) {
            stateListeners.add(this.stateListener);
        }
    }
}
