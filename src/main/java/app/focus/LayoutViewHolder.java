package app.focus;

import android.widget.LinearLayout;

import component.ComponentHolder;

import globals.GlobalScopes;

import layout.LayoutBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import scope.ComponentScope;

/**
 * Plain holder whose binding root must be a LinearLayout. Its scope is the global one, and it has
 * no image loader.
 */
public final class LayoutViewHolder extends ViewHolder implements ComponentHolder {
    public final LayoutBinding binding;

    public LayoutViewHolder(LayoutBinding layoutBinding) {
        super((LinearLayout) layoutBinding.root);
        this.binding = layoutBinding;
    }

    @Override // component.ComponentHolder
    public final ComponentScope scope() {
        return GlobalScopes.globalScope();
    }
}
