/*
 * Holds an ItemBinding whose root is a card view as a RecyclerView view holder. getKoin returns
 * the global Koin instance, and unlike the other card holders it has no Picasso property.
 */
package app.focus;

import androidx.cardview.widget.CardView;

import binding.ItemBinding;

import org.koin.core.component.KoinComponent;

import org.koin.core.context.GlobalContext;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import org.koin.core.Koin;

public final class LiveViewHolder extends ViewHolder implements KoinComponent {
    public static final int DEFAULT_POSITION = 0;
    public final ItemBinding binding;

    public LiveViewHolder(ItemBinding itemBinding) {
        super((CardView) itemBinding.root);
        this.binding = itemBinding;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
