/*
 * Wraps a LayoutBinding whose root is a LinearLayout as a RecyclerView view holder. It exposes the
 * binding and returns the global Koin from getKoin, but resolves nothing itself.
 */
package app.focus;

import android.widget.LinearLayout;

import org.koin.core.component.KoinComponent;

import org.koin.core.context.GlobalContext;

import layout.LayoutBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import org.koin.core.Koin;

public final class LayoutViewHolder extends ViewHolder implements KoinComponent {
    public final LayoutBinding binding;

    public LayoutViewHolder(LayoutBinding layoutBinding) {
        super((LinearLayout) layoutBinding.root);
        this.binding = layoutBinding;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
