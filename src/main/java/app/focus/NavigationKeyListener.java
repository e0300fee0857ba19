package app.focus;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the same end-of-list rule as ShowKeyHandler, without play keys. DOWN of right at the
 * last position, or of left at position 0, refocuses the holder's view and consumes the key.
 */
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
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        LiveCardViewHolder liveCardViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(liveCardViewHolder, "this$0");
        int position = this.position;
        if ((keyEvent.getAction() == 0 && this.itemCount == position + 1 && i == 22) || (keyEvent.getAction() == 0 && position == 0 && i == 21)) {
            liveCardViewHolder.itemView.requestFocus();
            return true;
        }
        return false;
    }
}
