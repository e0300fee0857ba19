package app.focus;

import androidx.cardview.widget.CardView;

import binding.ShowItemBinding;

import component.ComponentHolder;

import kotlin.Lazy;

import globals.GlobalScopes;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import scope.ComponentScope;

/**
 * Show card holder whose binding root must be a CardView. Its image loader comes from the global
 * scope through DependencyProvider variant 0.
 */
public final class CardViewHolder extends ViewHolder implements ComponentHolder {
    public final ShowItemBinding binding;
    public final Lazy lazyPicasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 0));

    public CardViewHolder(ShowItemBinding showItemBinding) {
        super((CardView) showItemBinding.root);
        this.binding = showItemBinding;
    }

    @Override // component.ComponentHolder
    public final ComponentScope scope() {
        return GlobalScopes.globalScope();
    }
}
