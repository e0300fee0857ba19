/*
 * Holds a card item's binding as a RecyclerView view holder and resolves Picasso lazily through
 * Koin. The card view is the binding's root. getKoin returns the global Koin, so lazyPicasso looks
 * Picasso up there on its first read, using DependencyProvider variant 0.
 */
package app.focus;

import androidx.cardview.widget.CardView;

import binding.ShowItemBinding;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;

import org.koin.core.context.GlobalContext;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import org.koin.core.Koin;

public final class CardViewHolder extends ViewHolder implements KoinComponent {
    public final ShowItemBinding binding;
    public final Lazy lazyPicasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 0));

    public CardViewHolder(ShowItemBinding showItemBinding) {
        super((CardView) showItemBinding.root);
        this.binding = showItemBinding;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
