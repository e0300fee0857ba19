/*
 * Holds the player screen's views, already found elsewhere, in final fields, and gives the
 * ConstraintLayout root to anything that asks the ViewBinding for the screen's top view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** The views of activity_player: errorTextView, exoPlayerView and playerError. */
public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView errorTextView;
    public final PlayerView playerView;
    public final ImageView playerError;

    /**
     * Only stores the references it is given and does no lookup or null check.
     */
    public PlayerBinding(ConstraintLayout root, TextView errorTextView, PlayerView playerView, ImageView playerError) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.playerView = playerView;
        this.playerError = playerError;
    }

    /**
     * The return type is ConstraintLayout rather than View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
