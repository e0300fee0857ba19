/*
 * Lays out one home row of Show items. The first show goes in a large card that is inflated and
 * filled here, the others go in holders from ViewFactory, and when exactly four shows are present
 * a fifth row leads to all programs. getItemViewType maps positions to types 2, 1 and 0, and
 * onCreateViewHolder builds a holder per type. onBindViewHolder then dispatches on the holder's
 * class rather than on the type. sectionKey is only passed on to the all-programs row.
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

import util.CsaPictogram;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Show;

import java.util.ArrayList;

import binding.ShowItemBinding;

import android.view.ViewGroup;

import app.listeners.ItemClickListener;

import app.focus.CardFocusListener;
import app.focus.CardViewHolder;
import app.focus.ShowClickHandler;
import app.focus.ShowKeyHandler;
import app.focus.ShowViewHolder;
import app.focus.SectionViewHolder;

import app.core.ViewFactory;

import kotlin.jvm.internal.Intrinsics;

public final class HomeShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String sectionKey;
    public final ItemClickListener clickListener;
    /**
     * Public raw list filled by the caller. Its elements are cast to Show when bound.
     */
    public ArrayList items;
    public HomeShowAdapter(final ItemClickListener listener, final String sectionKey) {
        super();
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        this.clickListener = listener;
        this.sectionKey = sectionKey;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // The extra row appears only at exactly four items. With 4 items the count is 5 and
        // position 4 is the all-programs row; 3 or 5 items give 3 or 5 rows and no such row.
        if (this.items.size() == 4) {
            return this.items.size() + 1;
        }
        return this.items.size();
    }
    
    
    @Override
    public int getItemViewType(int position) {
        // Checked before position 0, so the last-plus-one slot wins. With 4 items, positions 0 to
        // 4 give types 2, 1, 1, 1, 0. With an empty list getItemCount is 0, so no position is
        // asked.
        if (position == this.items.size()) {
            return 0;
        } 
        if (position == 0) {
            return 2;
        }
        return 1;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Type 1 comes from createHomeHeaderViewHolder and type 2 is inflated below. Any other
        // type, which in practice is 0, gets the show-all holder.
        if (viewTypeId != 1) {
            if (viewTypeId == 2) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Inflated with a null root, unlike the other adapters that pass parent, so the
                // root's own layout_width and layout_height attributes are not applied at
                // inflation.
                View view = inflater.inflate(R.layout.listitem_home_big_header, null, false);
                // missingId tracks the last looked-up id, so the exception names the missing view.
                int missingId = R.id.showCSAImageView;
                ImageView showCSAImageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (showCSAImageView != null) {
                    // The root must be a CardView. It also serves as the binding's card view and
                    // is cast back to CardView when bound.
                    CardView cardView = (CardView) view;
                    missingId = R.id.showCategoryTextView;
                    TextView showCategoryTextView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (showCategoryTextView != null) {
                        missingId = R.id.showConstraintLayout;
                        ConstraintLayout showConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                        if (showConstraintLayout != null) {
                            missingId = R.id.showImageView;
                            ImageView showImageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                            if (showImageView != null) {
                                missingId = R.id.showLogoImageView;
                                ImageView showLogoImageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                if (showLogoImageView != null) {
                                    ShowItemBinding binding = new ShowItemBinding(cardView, showCSAImageView, cardView, showCategoryTextView, showConstraintLayout, showImageView, showLogoImageView);
                                    return new CardViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            viewHolder = ViewFactory.createShowAllViewHolder(parent);
        } else {
            viewHolder = ViewFactory.createHomeHeaderViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so each factory must return the holder class its bind
        // branch expects. A holder matching none of the three classes is left unbound.
        if (holder instanceof ShowViewHolder) {
            Object obj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
            ((ShowViewHolder) holder).bind((Show) obj, position, this.clickListener, getItemCount());
        } else if (holder instanceof CardViewHolder) {
            CardViewHolder cardHolder = (CardViewHolder) holder;
            Object obj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
            Show item = (Show) obj;
            final var clickListener = this.clickListener;
            int itemCount = getItemCount();
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            View itemView = cardHolder.itemView;
            Context context = itemView.getContext();
            String thumbnailUrl = item.getThumbnailUrl();
            // A null or empty thumbnail skips the load and shows the placeholder.
            boolean noThumbnail = thumbnailUrl == null || thumbnailUrl.length() == 0;
            final var binding = cardHolder.binding;
            // noFade skips Picasso's fade-in, and the placeholder shows until the image arrives.
            if (!noThumbnail) {
                final var lazyRequest = cardHolder.lazyPicasso;
                final var request = ((Picasso) lazyRequest.getValue()).load(item.getThumbnailUrl());
                request.fit();
                // centred crop (Gravity.CENTER)
                request.centerCrop();
                request.noFade();
                request.placeholder(R.drawable.placeholder_program);
                ImageView showImageView = (ImageView) binding.showImageView;
                request.into(showImageView);
            } else {
                ((Picasso) cardHolder.lazyPicasso.getValue()).load((String) null).placeholder(R.drawable.placeholder_program).into((ImageView) binding.showImageView);
            }

            String channelLogoUrl = item.getChannelLogoUrl();
            boolean noChannelLogo = channelLogoUrl == null || channelLogoUrl.length() == 0;
            // Without a logo URL no request is made and the logo view is not touched, so it keeps
            // whatever image it already had.
            if (!noChannelLogo) {
                final var lazyRequest = cardHolder.lazyPicasso;
                ((Picasso) lazyRequest.getValue()).load(item.getChannelLogoUrl()).into((ImageView) binding.showLogoImageView);
            }
            
            String category = item.getCategory();
            boolean noCategory = category == null || category.length() == 0;
            // A card bound again shows the label again; the text is still assigned.
            if (noCategory) {
                binding.showCategoryTextView.setVisibility(View.GONE);
            } else {
                binding.showCategoryTextView.setVisibility(View.VISIBLE);
            }
            
            // A null category sets empty text on the hidden label, so it does not carry an earlier
            // show's text.
            binding.showCategoryTextView.setText(item.getCategory());
            
            ImageView csaImage = (ImageView) binding.showCSAImageView;
            Intrinsics.checkNotNullExpressionValue(csaImage, "binding.showCSAImageView");
            CsaPictogram.bindCsa(csaImage, item.getCsa());
            
            ((CardView) itemView).setCardElevation(10.0F);
            itemView.setOnFocusChangeListener(new CardFocusListener(cardHolder, context, 0));
            // Focus is requested every time this card binds, so the large card pulls focus when
            // first shown and again whenever it is rebound.
            itemView.requestFocus();
            itemView.setOnClickListener(new ShowClickHandler(clickListener, item, 0));
            // Both the click and key handlers get the show and clickListener. The key handler also
            // keeps itemCount and position as they were at this bind.
            itemView.setOnKeyListener(new ShowKeyHandler(clickListener, item, itemCount, position, cardHolder, 0));
            
        } else if (holder instanceof SectionViewHolder) {
            // The all-programs row passes the label string, the fixed id 1111, a zero in the slot
            // where ReplayAdapter passes categoryId, and sectionKey.
            final var id = R.string.all_programs;
            final var uniqueId = 1111;
            ((SectionViewHolder) holder).bind(id, uniqueId, 0, this.sectionKey, this.clickListener);
        }
    }
}
