package app.focus;

import androidx.cardview.widget.CardView;

import binding.ItemBinding;

import component.ComponentHolder;

import kotlin.Lazy;

import globals.GlobalScopes;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import scope.ComponentScope;

/**
 * Live card holder whose binding root must be a CardView. Its image loader comes from the global
 * scope through DependencyProvider variant 1, inside a synchronized lazy.
 */
public final class LiveCardViewHolder extends ViewHolder implements ComponentHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ItemBinding binding;
    public final Lazy lazyPicasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 1));

    public LiveCardViewHolder(ItemBinding itemBinding) {
        super((CardView) itemBinding.root);
        this.binding = itemBinding;
    }

    @Override // component.ComponentHolder
    public final ComponentScope scope() {
        return GlobalScopes.globalScope();
    }
}
