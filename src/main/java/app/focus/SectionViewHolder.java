/*
 * Binds a section header row. It sets the title from a string resource and installs focus, key and
 * click listeners on the secondary card. A click reaches the ItemClickListener, through
 * ClickActionListener, only when an id is given.
 */
package app.focus;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.player.PlayerKeyListener;

import binding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SectionViewHolder extends ViewHolder {
    public static final int DEFAULT_POSITION = 0;
    public final ItemBinding binding;

    public SectionViewHolder(ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.binding = itemBinding;
    }

    /**
     * title must be non-null even when id is null, because the check throws before any view is
     * touched.
     */
    public final void bind(int titleRes, int type, Integer id, String title, ItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(itemClickListener, "clickListener");
        Context context = this.itemView.getContext();
        ItemBinding itemBinding = this.binding;
        ((CardView) itemBinding.secondaryView).setCardElevation(0.0f);
        ((TextView) itemBinding.mainView).setText(context.getResources().getString(titleRes));
        ((CardView) itemBinding.secondaryView).setOnFocusChangeListener(new CardFocusListener(this, context, 5));
        ((CardView) itemBinding.secondaryView).setOnKeyListener(new PlayerKeyListener(6, this));
        // With a null id, the click does nothing, so title is never used.
        if (id != null) {
            ((CardView) itemBinding.secondaryView).setOnClickListener(new ClickActionListener(itemClickListener, type, id.intValue(), title));
        } else {
            ((CardView) itemBinding.secondaryView).setOnClickListener(null);
        }
    }
}
