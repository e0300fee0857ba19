/*
 * Forwards a click on a show card to ItemClickListener.onShowClick. Both variant branches do the
 * same thing. The listener and show are null-checked at click time, not in the constructor.
 * ShowViewHolder creates it with variant 1.
 */
package app.focus;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ItemClickListener;

import fr.teltaria.network.model.Show;

public final class ShowClickHandler implements View.OnClickListener {
    public final int variant;
    public final ItemClickListener clickListener;
    public final Show show;

    public ShowClickHandler(ItemClickListener itemClickListener, Show show, int variant) {
        this.variant = variant;
        this.clickListener = itemClickListener;
        this.show = show;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Show show = this.show;
        // Any variant other than 0 takes the default branch, which has the same checks and the
        // same call.
        switch (variant) {
            case 0:
                ItemClickListener clickListener = this.clickListener;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(show, "$show");
                clickListener.onShowClick(show);
                return;
            default:
                ItemClickListener clickListener2 = this.clickListener;
                Intrinsics.checkNotNullParameter(clickListener2, "$clickListener");
                Intrinsics.checkNotNullParameter(show, "$show");
                clickListener2.onShowClick(show);
                return;
        }
    }
}
