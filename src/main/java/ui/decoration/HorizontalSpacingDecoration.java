/*
 * Sets horizontal gaps for RecyclerView items based on each item's adapter position. The first
 * item gets a gap on both sides, and every other item gets one only on its right.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;


public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int endSpacing;
    public final int startSpacing;

    public HorizontalSpacingDecoration(int endSpacing, int startSpacing) {
        this.endSpacing = endSpacing;
        this.startSpacing = startSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(recyclerViewState, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        // Views without an adapter position get no offsets from this decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The first item also gets spacing on its left edge
        if (position == 0) {
            rect.left = this.startSpacing;
            rect.right = this.endSpacing;
        } else {
            rect.right = this.startSpacing;
        }
    }
}
