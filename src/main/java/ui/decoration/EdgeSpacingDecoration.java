package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m1.i1_2;
import m1.t0_2;

/**
 * Adds spacing to one edge of every item: bottom when useBottom is set, otherwise left. Other
 * edges keep their current values.
 */
public final class EdgeSpacingDecoration extends t0_2 {
    public final int spacing;
    public final boolean useBottom;

    public EdgeSpacingDecoration(int i, boolean z) {
        this.spacing = i;
        this.useBottom = z;
    }

    @Override // m1.t0_2
    public final void a(Rect rect, View view, RecyclerView recyclerView, i1_2 recyclerViewState) {
        v7.a_2.n(rect, "outRect");
        v7.a_2.n(view, "view");
        v7.a_2.n(recyclerView, "parent");
        v7.a_2.n(recyclerViewState, "state");
        if (this.useBottom) {
            rect.bottom = this.spacing;
        } else {
            rect.left = this.spacing;
        }
    }
}
