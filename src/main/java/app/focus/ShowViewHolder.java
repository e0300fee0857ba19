package app.focus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import checks.Preconditions;

import app.listeners.ItemClickListener;

import component.ComponentHolder;

import coroutine.job.AppContextHolder;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Show;

import globals.GlobalScopes;

import image.ImageLoader;
import image.ImageRequest;

import lazy.LazyImageRequests;
import lazy.LazyMode;

import recycler.ViewHolder;

import scope.ComponentScope;

import util.Exceptions;

/**
 * Show card holder whose image loader comes through DependencyProvider variant 3.
 */
public final class ShowViewHolder extends ViewHolder implements ComponentHolder {
    public static final int DEFAULT_INDEX = 0;
    public final android.support.v4.media.d_2 binding;
    public final LazyImageRequests lazyDependency = AppContextHolder.lazy(LazyMode.SYNCHRONIZED, new DependencyProvider(this, 3));

    public ShowViewHolder(android.support.v4.media.d_2 itemBinding) {
        super((CardView) itemBinding.a);
        this.binding = itemBinding;
    }

    @Override // component.ComponentHolder
    public final ComponentScope scope() {
        return GlobalScopes.globalScope();
    }

    public final void bind(Show show, int position, ItemClickListener itemClickListener, int itemCount) {
        Preconditions.checkNotNullParameter(itemClickListener, "clickListener");
        View view = this.itemView;
        Context context = view.getContext();
        boolean z = false;
        // A null or empty thumbnail URL skips the image request entirely.
        if (show.getThumbnailUrl() == null || show.getThumbnailUrl().length() == 0) {
            z = true;
        }
        LazyImageRequests lazyImageRequests = this.lazyDependency;
        android.support.v4.media.d_2 itemBinding = this.binding;
        if (!z) {
            ImageRequest load = ((ImageLoader) lazyImageRequests.getValue()).load(show.getThumbnailUrl());
            load.transition = true;
            load.centerCrop = true;
            load.placeholder(R.drawable.placeholder_program);
            load.into((ImageView) itemBinding.g);
        }
        // The channel logo loads only for a non-null, non-empty URL, with no placeholder.
        if (show.getChannelLogoUrl() != null && show.getChannelLogoUrl().length() != 0) {
            ((ImageLoader) lazyImageRequests.getValue()).load(show.getChannelLogoUrl()).into((ImageView) itemBinding.h);
        }
        // A missing category hides the label with View.GONE. setText still runs afterwards with
        // the null or empty value.
        if (show.getCategory() == null || show.getCategory().length() == 0) {
            ((TextView) itemBinding.e).setVisibility(8);
        }
        ((TextView) itemBinding.e).setText(show.getCategory());
        ImageView imageView = (ImageView) itemBinding.c;
        Preconditions.checkNotNullExpressionValue(imageView, "binding.showCSAImageView");
        Exceptions.bindCsa(imageView, show.getCsa());
        ((CardView) view).setCardElevation(0.0f);
        view.setOnFocusChangeListener(new CardFocusListener(this, context, 3));
        // Click variant 1 forwards to onShowClick. Key variant 3 matches this holder's cast in
        // ShowKeyHandler.
        view.setOnClickListener(new ShowClickHandler(itemClickListener, show, 1));
        view.setOnKeyListener(new ShowKeyHandler(itemClickListener, show, itemCount, position, this, 3));
    }
}
