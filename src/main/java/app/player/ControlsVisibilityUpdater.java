/*
 * Receives playback position updates and acts according to its type. Type 0 expects a
 * PlayerActivity as target and toggles that activity's time and progress views. Any other type
 * expects a PlayerManager and relays each position to the manager's own listeners, which is how
 * PlayerManager passes VideoPlayer updates on to its subscribers.
 */
package app.player;

import android.view.View;

import fr.synonia.nrj12.R;
import fr.synonia.play.ui.player.PlayerActivity;

import java.util.Iterator;

public final class ControlsVisibilityUpdater implements PositionListener {
    public final int type;
    /**
     * Its class must match type, or the first update throws ClassCastException.
     */
    public final Object target;

    public ControlsVisibilityUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPositionChanged(PlaybackPosition playbackPosition) {
        switch (this.type) {
            case 0: {
                PlayerActivity activity = (PlayerActivity) this.target;
                // Runs on every position update. For videoType 1 the time and progress views
                // become INVISIBLE and keep their layout space. Other types show them.
                if (activity.videoType != 1) {
                    activity.findBindingView(R.id.exo_duration).setVisibility(View.VISIBLE);
                    activity.findBindingView(R.id.exo_position).setVisibility(View.VISIBLE);
                    activity.findBindingView(R.id.exo_progress).setVisibility(View.VISIBLE);
                } else {
                    activity.findBindingView(R.id.exo_duration).setVisibility(View.INVISIBLE);
                    activity.findBindingView(R.id.exo_position).setVisibility(View.INVISIBLE);
                    activity.findBindingView(R.id.exo_progress).setVisibility(View.INVISIBLE);
                }
                return;
            }
            default: {
                PlayerManager manager = (PlayerManager) this.target;
                // Throws NullPointerException when the target is null; the listeners then run in
                // list order on the calling thread.
                manager.getClass();
                Iterator<PositionListener> positionListeners = manager.positionListeners.iterator();
                while (positionListeners.hasNext()) {
                    positionListeners.next().onPositionChanged(playbackPosition);
                }
                return;
            }
        }
    }
}
