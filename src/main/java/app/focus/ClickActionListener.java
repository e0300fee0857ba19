package app.focus;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ItemClickListener;

/**
 * Forwards a section click as onShowAllClick(type, id, title). The listener and title are
 * null-checked on each click, not at construction.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final ItemClickListener clickListener;
    public final int type;
    public final int id;
    public final String title;

    public ClickActionListener(ItemClickListener itemClickListener, int type, int id, String title) {
        this.clickListener = itemClickListener;
        this.type = type;
        this.id = id;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener itemClickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(itemClickListener, "$clickListener");
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        itemClickListener.onShowAllClick(this.type, this.id, title);
    }
}
