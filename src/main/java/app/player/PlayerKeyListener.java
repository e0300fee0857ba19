/*
 * Handles key events on views according to its type. Types 0 to 5 expect a PlayerActivity target.
 * For any key they focus the player view and show the playback controls without consuming the
 * event. Any other type expects a SectionViewHolder target and consumes only a right-arrow key
 * press, moving focus to the holder's secondary card; all other events pass on.
 */
package app.player;

import android.view.KeyEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.focus.SectionViewHolder;

import fr.synonia.play.ui.player.PlayerActivity;

public final class PlayerKeyListener implements View.OnKeyListener {
    public final int type;
    /**
     * Its class must match type, or the cast in onKey throws ClassCastException. Types 0 to 5
     * behave identically, so type only separates activity targets from holder targets.
     */
    public final Object target;

    public PlayerKeyListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Any type outside 0 to 5 falls to the holder branch.
        switch (this.type) {
            // Runs for every key, on both down and up events. Focus moves to the player view, then
            // showController() is called on it. Returning false leaves the event unconsumed, so
            // normal key handling still follows.
            case 0: {
                PlayerActivity activity = (PlayerActivity) this.target;
                // Fails at once if the target is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerBinding binding = activity.binding;
                // If the binding is not yet set, the handler throws a Kotlin
                // UninitializedPropertyAccessException for "binding" instead of ignoring the key.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The result of requestFocus is not checked, so showController is called even when
                // the view takes no focus, for example when it is not focusable.
                binding.playerView.requestFocus();
                // The binding is read again, so it must still be set after the focus request.
                PlayerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.playerView.showController();
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Same steps as type 0: focus the player view, show the controller and leave the event
            // unconsumed.
            case 1: {
                PlayerActivity activity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.playerView.requestFocus();
                PlayerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.playerView.showController();
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Identical to type 0.
            case 2: {
                PlayerActivity activity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.playerView.requestFocus();
                PlayerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.playerView.showController();
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Identical to type 0.
            case 3: {
                PlayerActivity activity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.playerView.requestFocus();
                PlayerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.playerView.showController();
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Identical to type 0.
            case 4: {
                PlayerActivity activity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.playerView.requestFocus();
                PlayerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.playerView.showController();
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Identical to type 0.
            case 5: {
                PlayerActivity activity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.playerView.requestFocus();
                PlayerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.playerView.showController();
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                SectionViewHolder holder = (SectionViewHolder) this.target;
                // Fails at once if the holder is null.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Right key on key down moves the focus to the card
                if (!(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                    // Key-up events and all other keys, including the up half of the right key,
                    // are left to normal handling.
                    return false;
                }
                // The secondary view of the holder's binding must be a CardView, or this cast
                // throws ClassCastException.
                CardView cardView = (CardView) holder.binding.secondaryView;
                cardView.requestFocus();
                // Returning true consumes the key down, so the view's own key handling and the
                // default focus search do not see it.
                return true;
            }
        }
    }
}
