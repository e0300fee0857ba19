/*
 * Shows on-air items as cards with a title, a subtitle, a CSA pictogram, a progress bar and a
 * channel image. onCreateViewHolder inflates listitem_live, checks each child view and wraps them
 * in an ItemBinding inside a LiveViewHolder. onBindViewHolder fills that holder from the Live at
 * the given position and installs focus, click and key listeners. There are no extra rows, so
 * getItemCount is the plain list size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import util.CsaPictogram;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Live;

import java.util.ArrayList;

import binding.ItemBinding;

import android.view.ViewGroup;

import app.listeners.ItemClickListener;

import app.detail.ClickDispatcher;

import app.focus.LiveFocusListener;
import app.focus.LiveViewHolder;
import app.focus.ShowKeyHandler;

import kotlin.jvm.internal.Intrinsics;

public final class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemClickListener clickListener;
    public ArrayList items;

    public LiveAdapter(ItemClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_live, parent, false);
        // Lookups run in order and stop at the first missing view. id follows along, so the
        // exception names that view.
        int id = R.id.channelImageView;
        ImageView channelImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (channelImageView != null) {
            id = R.id.channelProgressBar;
            ProgressBar channelProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (channelProgressBar != null) {
                id = R.id.csaImageView;
                ImageView csaImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (csaImageView != null) {
                    id = R.id.liveSubtitleTextView;
                    TextView liveSubtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (liveSubtitleTextView != null) {
                        id = R.id.liveTitleTextView;
                        TextView liveTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (liveTitleTextView != null) {
                            // The root is cast to CardView, so listitem_live must have a CardView
                            // root.
                            CardView cardView = (CardView) view;
                            ItemBinding itemBinding = new ItemBinding(cardView, channelImageView, channelProgressBar, csaImageView, liveSubtitleTextView, liveTitleTextView, 5);
                            return new LiveViewHolder(itemBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        int itemCount = getItemCount();
        Live live = (Live) item;
        // These are unchecked casts. Holders are always LiveViewHolder because onCreateViewHolder
        // creates no other kind, and items must hold only Live objects.
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(this.clickListener, "clickListener");
        final var binding = viewHolder.binding;
        View view = viewHolder.itemView;
        Context context = view.getContext();
        ((TextView) binding.sixthView).setText(live.getTitle());
        ((TextView) binding.fifthView).setText(live.getSubtitle());
        ImageView csaImage = (ImageView) binding.fourthView;
        Intrinsics.checkNotNullExpressionValue(csaImage, "binding.csaImageView");
        CsaPictogram.bindCsa(csaImage, live.getCsa());
        int elapsed = live.getElapsed();
        int duration = live.getDuration();
        ProgressBar channelProgressBar = (ProgressBar) binding.thirdView;
        // Progress uses a 0 to 1000 scale. For example, elapsed 30 of duration 120 gives 0.25 ×
        // 1000 = 250, and any elapsed time past the duration is capped at 1000.
        channelProgressBar.setMax(1000);
        // The division is done in float, so a zero duration does not throw. A positive elapsed
        // gives infinity, which is cast to Integer.MAX_VALUE and capped to 1000; zero elapsed
        // gives NaN, which is cast to 0.
        channelProgressBar.setProgress(Math.min((int) (((float) elapsed / ((float) duration)) * 1000.0F), 1000));
        ((CardView) view).setCardElevation(0.0F);
        ImageView channelImageView = (ImageView) binding.secondView;
        String channelName = live.getChannelName();
        int imageRes;
        // Only the exact name "nrj12" picks the nrj12 image. The else branch always sets the
        // cherie25 image, so any other name, including null, gets it.
        if (Intrinsics.areEqual(channelName, "nrj12")) {
            imageRes = R.drawable.img_live_nrj12_unfocused;
        } else {
            Intrinsics.areEqual(channelName, "cherie25");
            imageRes = R.drawable.img_live_cherie25_unfocused;
        }
        channelImageView.setImageResource(imageRes);
        // This focus listener also receives the Live itself, not only the holder and context.
        LiveFocusListener focusListener = new LiveFocusListener(viewHolder, context, live);
        view.setOnFocusChangeListener(focusListener);
        view.setOnClickListener(new ClickDispatcher(this.clickListener, live, 2));
        // The key handler keeps the position and itemCount of this bind. The Live is also the
        // click payload passed through ClickDispatcher.
        view.setOnKeyListener(new ShowKeyHandler(this.clickListener, live, itemCount, position, viewHolder, 1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
