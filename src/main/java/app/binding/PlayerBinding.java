package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** The views of activity_player: errorTextView, exoPlayerView and playerError. */
public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView messageView;
    public final PlayerView playerView;
    public final ImageView posterView;

    public PlayerBinding(ConstraintLayout root, TextView messageView, PlayerView playerView, ImageView posterView) {
        this.root = root;
        this.messageView = messageView;
        this.playerView = playerView;
        this.posterView = posterView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
