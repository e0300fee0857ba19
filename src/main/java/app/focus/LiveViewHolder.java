package app.focus;

import androidx.cardview.widget.CardView;

import binding.ItemBinding;

import component.ComponentHolder;

import globals.GlobalScopes;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import scope.ComponentScope;

/**
 * Live item holder with no image loader. The ItemBinding root must be a CardView, or the
 * constructor cast throws.
 */
public final class LiveViewHolder extends ViewHolder implements ComponentHolder {
    public static final int DEFAULT_POSITION = 0;
    public final ItemBinding binding;

    public LiveViewHolder(ItemBinding itemBinding) {
        super((CardView) itemBinding.root);
        this.binding = itemBinding;
    }

    @Override // component.ComponentHolder
    public final ComponentScope scope() {
        return GlobalScopes.globalScope();
    }
}
