package app.grid;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The spans of the home header's two-row grid: the highlighted show (position 0) takes both rows,
 * every other card itemSpan.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int itemSpan;

    public GridSpanLookup(int itemSpan) {
        this.itemSpan = itemSpan;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : itemSpan;
    }
}
