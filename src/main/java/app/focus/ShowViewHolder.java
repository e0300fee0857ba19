/*
 * Fills a show card from a Show and wires its listeners. bind loads the thumbnail (or only a
 * placeholder) and the channel logo through the lazily resolved Picasso, then sets the category
 * label and CsaPictogram. It then installs a focus listener, a ShowClickHandler, and a
 * ShowKeyHandler with variant 3, which casts its holder back to ShowViewHolder.
 */
package app.focus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ItemClickListener;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;

import fr.synonia.nrj12.R;
import fr.synonia.nrj12.databinding.SevenViewBinding;
import fr.teltaria.network.model.Show;

import org.koin.core.context.GlobalContext;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import org.koin.core.Koin;

import util.CsaPictogram;

public final class ShowViewHolder extends ViewHolder implements KoinComponent {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Unlike the replay and video holders, this holds the SevenViewBinding itself, so the binding
     * needs no cast.
     */
    public final SevenViewBinding binding;
    public final Lazy lazyPicasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 3));

    public ShowViewHolder(SevenViewBinding itemBinding) {
        super((CardView) itemBinding.root);
        this.binding = itemBinding;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final void bind(Show show, int position, ItemClickListener itemClickListener, int itemCount) {
        Intrinsics.checkNotNullParameter(itemClickListener, "clickListener");
        View view = this.itemView;
        Context context = view.getContext();
        boolean noThumbnail = false;
        // A null or empty thumbnail URL skips the image request, and the placeholder shows.
        if (show.getThumbnailUrl() == null || show.getThumbnailUrl().length() == 0) {
            noThumbnail = true;
        }
        Lazy lazyPicasso = this.lazyPicasso;
        SevenViewBinding itemBinding = this.binding;
        if (!noThumbnail) {
            RequestCreator load = ((Picasso) lazyPicasso.getValue()).load(show.getThumbnailUrl());
            // fit() waits until the image view is measured and resizes the image to it. noFade
            // shows the image without a fade-in.
            load.fit();
            load.noFade();
            load.placeholder(R.drawable.placeholder_program);
            load.into((ImageView) itemBinding.g);
        } else {
            ((Picasso) lazyPicasso.getValue()).load((String) null).placeholder(R.drawable.placeholder_program).into((ImageView) itemBinding.g);
        }
        // With no logo URL, no request is made and the logo view keeps its previous content.
        if (show.getChannelLogoUrl() != null && show.getChannelLogoUrl().length() != 0) {
            ((Picasso) lazyPicasso.getValue()).load(show.getChannelLogoUrl()).into((ImageView) itemBinding.h);
        }
        // A missing category hides the label with View.GONE, any other shows it again in a recycled
        // card. setText still runs afterwards with the null or empty value.
        if (show.getCategory() == null || show.getCategory().length() == 0) {
            ((TextView) itemBinding.e).setVisibility(View.GONE);
        } else {
            ((TextView) itemBinding.e).setVisibility(View.VISIBLE);
        }
        ((TextView) itemBinding.e).setText(show.getCategory());
        ImageView imageView = (ImageView) itemBinding.c;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.showCSAImageView");
        // bindCsa receives the show's CSA value, and the check above throws if the view is null.
        CsaPictogram.bindCsa(imageView, show.getCsa());
        ((CardView) view).setCardElevation(0.0f);
        // Elevation is zeroed just above on every bind, and the focus listener gets variant 3.
        view.setOnFocusChangeListener(new CardFocusListener(this, context, 3));
        // Variant 1 takes ShowClickHandler's default branch, which calls onShowClick.
        view.setOnClickListener(new ShowClickHandler(itemClickListener, show, 1));
        view.setOnKeyListener(new ShowKeyHandler(itemClickListener, show, itemCount, position, this, 3));
    }
}
