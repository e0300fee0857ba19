/*
 * Holds an ItemBinding whose root is a card as a RecyclerView view holder with a lazily resolved
 * Picasso. lazyPicasso uses DependencyProvider variant 1 and is resolved through the global Koin
 * from getKoin on its first read. SYNCHRONIZED mode makes concurrent first reads share one lookup.
 */
package app.focus;

import androidx.cardview.widget.CardView;

import binding.ItemBinding;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;

import org.koin.core.context.GlobalContext;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import org.koin.core.Koin;

public final class LiveCardViewHolder extends ViewHolder implements KoinComponent {
    public static final int DEFAULT_INDEX = 0;
    public final ItemBinding binding;
    public final Lazy lazyPicasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 1));

    public LiveCardViewHolder(ItemBinding itemBinding) {
        super((CardView) itemBinding.root);
        this.binding = itemBinding;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
