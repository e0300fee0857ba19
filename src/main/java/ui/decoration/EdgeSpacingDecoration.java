/*
 * Adds a fixed gap to one side of every RecyclerView item: below it when useBottom is true, and on
 * its left otherwise.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;


public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean useBottom;

    public EdgeSpacingDecoration(int spacing, boolean useBottom) {
        this.spacing = spacing;
        this.useBottom = useBottom;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
        // Each null argument throws at once, before any offset is written.
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(recyclerViewState, "state");
        // Only one side of outRect is written; the other three sides are not touched here.
        if (this.useBottom) {
            rect.bottom = this.spacing;
        } else {
            rect.left = this.spacing;
        }
    }
}
