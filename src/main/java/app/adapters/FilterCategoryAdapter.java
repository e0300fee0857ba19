/*
 * Shows FilterCategory entries as focusable cards, each with a title and a thumbnail loaded
 * through Picasso. onCreateViewHolder inflates listitem_filter, checks that every required child
 * view exists and wraps them in an ItemBinding held by a LiveCardViewHolder. onBindViewHolder
 * fills that holder from the category at the given position and installs new focus, key and click
 * listeners. The public items list starts empty and nothing here notifies RecyclerView when it
 * changes.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.FilterCategory;

import java.util.ArrayList;

import binding.ItemBinding;

import android.view.ViewGroup;

import app.listeners.ItemClickListener;

import app.detail.ClickDispatcher;

import app.focus.CardFocusListener;
import app.focus.LiveCardViewHolder;
import app.focus.NavigationKeyListener;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemClickListener clickListener;
    /**
     * Raw, public and mutable list. onBindViewHolder casts each element to FilterCategory, so any
     * other element type fails with ClassCastException at bind time.
     */
    public ArrayList items;

    public FilterCategoryAdapter(ItemClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_filter, parent, false);
        // id always holds the id being looked up, so when a lookup returns null the exception at
        // the end names exactly that missing view.
        int id = R.id.backgroundV;
        View backgroundV = ViewBindings.findChildViewById(view, id);
        if (backgroundV != null) {
            id = R.id.categoryTitleTextView;
            TextView categoryTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (categoryTitleTextView != null) {
                id = R.id.genreThumbnail;
                ImageView genreThumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
                if (genreThumbnail != null) {
                    // The layout root must be a CardView. It is passed twice into the binding, and
                    // onBindViewHolder casts itemView back to CardView.
                    CardView cardView = (CardView) view;
                    id = R.id.showConstraintLayout;
                    ConstraintLayout showConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (showConstraintLayout != null) {
                        ItemBinding itemBinding = new ItemBinding(cardView, backgroundV, categoryTitleTextView, genreThumbnail, cardView, showConstraintLayout, 3);
                        return new LiveCardViewHolder(itemBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These are unchecked casts. They hold because onCreateViewHolder returns no holder other
        // than LiveCardViewHolder, and items must contain only FilterCategory objects.
        Object item = this.items.get(position);
        FilterCategory filterCategory = (FilterCategory) item;
        int itemCount = getItemCount();
        LiveCardViewHolder cardViewHolder = (LiveCardViewHolder) holder;
        Intrinsics.checkNotNullParameter(filterCategory, "genre");
        Intrinsics.checkNotNullParameter(this.clickListener, "clickListener");
        ItemBinding itemBinding = cardViewHolder.binding;
        View view = cardViewHolder.itemView;
        Context context = view.getContext();
        ((TextView) itemBinding.thirdView).setText(filterCategory.getTitle());
        String imageUrl = filterCategory.getImageUrl();
        // A null or empty URL makes no request, and the thumbnail shows the placeholder.
        boolean noImage = imageUrl == null || imageUrl.length() == 0;
        if (!noImage) {
            // Picasso comes from the holder's lazy value, which is created on first use and reused
            // for later binds of the same holder; fit() waits for the ImageView's measured size
            // and scales to it.
            RequestCreator request = ((Picasso) cardViewHolder.lazyPicasso.getValue()).load(filterCategory.getImageUrl());
            request.fit();
            // centred crop (Gravity.CENTER)
            request.centerCrop();
            request.noFade();
            request.placeholder(R.drawable.placeholder_cat);
            ImageView imageView = (ImageView) itemBinding.fourthView;
            request.into(imageView);
        } else {
            ((Picasso) cardViewHolder.lazyPicasso.getValue()).load((String) null).placeholder(R.drawable.placeholder_cat).into((ImageView) itemBinding.fourthView);
        }
        CardView cardView = (CardView) view;
        // Set on every bind, so a recycled holder never keeps an elevation left over from an
        // earlier bind.
        cardView.setCardElevation(0.0F);
        // All three listeners are new objects built at each bind, replacing whatever a recycled
        // view carried.
        CardFocusListener listener = new CardFocusListener(cardViewHolder, context, 1);
        view.setOnFocusChangeListener(listener);
        // The key listener keeps the position and itemCount seen at this bind. If items change
        // without this row being rebound, it still uses those numbers.
        view.setOnKeyListener(new NavigationKeyListener(itemCount, position, cardViewHolder));
        view.setOnClickListener(new ClickDispatcher(this.clickListener, filterCategory, 1));
    }

    @Override
    public final int getItemCount() {
        // Plain size with no extra show-all row, unlike the home, replay and video adapters.
        final var list = this.items;
        return list.size();
    }
}
