/*
 * Keeps D-pad focus on a row's end cards. A right press on the last card or a left press on the
 * first consumes the key and requests focus again on the holder's own view.
 */
package app.focus;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationKeyListener implements View.OnKeyListener {
    public final int itemCount;
    public final int position;
    public final LiveCardViewHolder holder;

    public NavigationKeyListener(int itemCount, int position, LiveCardViewHolder liveCardViewHolder) {
        this.itemCount = itemCount;
        this.position = position;
        this.holder = liveCardViewHolder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        LiveCardViewHolder liveCardViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(liveCardViewHolder, "this$0");
        int position = this.position;
        // Only key-down counts. With itemCount 5, position 4 gives 5 == 4 + 1, so DPAD_RIGHT is
        // caught, and position 0 catches DPAD_LEFT. Other keys return false and pass on.
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN && this.itemCount == position + 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) || (keyEvent.getAction() == KeyEvent.ACTION_DOWN && position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            liveCardViewHolder.itemView.requestFocus();
            return true;
        }
        return false;
    }
}
