/*
 * Fills a replay card from a Replay and wires its listeners. bind loads the thumbnail and channel
 * logo through the lazily resolved Picasso. It then sets the show title, category, replay title,
 * formatted air date and CsaPictogram, and installs focus, click and key listeners. The key
 * listener is ShowKeyHandler variant 2, which casts its holder back to ReplayViewHolder and uses
 * the position and itemCount passed to bind.
 */
package app.focus;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.detail.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ItemClickListener;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;

import fr.synonia.nrj12.R;
import fr.synonia.nrj12.databinding.SevenViewBinding;
import fr.teltaria.network.model.Replay;

import org.koin.core.context.GlobalContext;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import org.koin.core.Koin;

import ui.dialog.DateFormats;

import util.CsaPictogram;

import viewbinding.ViewBindingHolder;

import java.text.SimpleDateFormat;

public final class ReplayViewHolder extends ViewHolder implements KoinComponent {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The inner binding is cast to SevenViewBinding at each use in bind.
     */
    public final ViewBindingHolder binding;
    public final Lazy lazyPicasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 2));

    public ReplayViewHolder(ViewBindingHolder viewBindingHolder) {
        super((CardView) viewBindingHolder.root);
        this.binding = viewBindingHolder;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * position and itemCount reach only the key handler, so its edge checks use the values from
     * this bind. Binding again replaces all three listeners.
     */
    public final void bind(Replay replay, int position, ItemClickListener itemClickListener, int itemCount) {
        Intrinsics.checkNotNullParameter(itemClickListener, "clickListener");
        View view = this.itemView;
        Context context = view.getContext();
        boolean hasThumbnail = true;
        // An empty thumbnail URL makes no request and leaves the image view as it was.
        if (replay.getThumbnailUrl().length() <= 0) {
            hasThumbnail = false;
        }
        Lazy lazyPicasso = this.lazyPicasso;
        ViewBindingHolder viewBindingHolder = this.binding;
        if (hasThumbnail) {
            RequestCreator load = ((Picasso) lazyPicasso.getValue()).load(replay.getThumbnailUrl());
            // The placeholder shows until the download completes.
            load.placeholder(R.drawable.placeholder_replay);
            load.into((ImageView) ((SevenViewBinding) viewBindingHolder.binding).d);
        }
        // The logo loads only for a non-empty URL, and without a placeholder.
        if (replay.getChannelLogoUrl().length() > 0) {
            ((Picasso) lazyPicasso.getValue()).load(replay.getChannelLogoUrl()).into((ImageView) ((SevenViewBinding) viewBindingHolder.binding).e);
        }
        ((TextView) ((SevenViewBinding) viewBindingHolder.binding).f).setText(replay.getShow().getTitle());
        // getCategory is read here for the visibility test and read again for each setText.
        String category = replay.getShow().getCategory();
        // A null or empty category hides the label, any other shows it again in a
        // recycled card. The text is still set afterwards.
        if (category == null || category.length() == 0) {
            ((TextView) ((SevenViewBinding) viewBindingHolder.binding).h).setVisibility(View.GONE);
        } else {
            ((TextView) ((SevenViewBinding) viewBindingHolder.binding).h).setVisibility(View.VISIBLE);
        }
        ((TextView) ((SevenViewBinding) viewBindingHolder.binding).h).setText(replay.getShow().getCategory());
        ((TextView) ((SevenViewBinding) viewBindingHolder.binding).h).setText(replay.getShow().getCategory());
        ((TextView) ((SevenViewBinding) viewBindingHolder.binding).g).setText(replay.getTitle());
        TextView textView = (TextView) ((SevenViewBinding) viewBindingHolder.binding).c;
        Resources resources = view.getContext().getResources();
        Object[] objArr = new Object[1];
        // The date formatter comes from DateFormats.airDate, and is checked for null before it is
        // cast and used.
        Object dateFormat = DateFormats.airDate.get();
        Intrinsics.checkNotNull(dateFormat);
        objArr[0] = ((SimpleDateFormat) dateFormat).format(replay.getDate());
        // The formatted date fills the single format argument of R.string.date_replay.
        textView.setText(resources.getString(R.string.date_replay, objArr));
        ImageView imageView = (ImageView) ((SevenViewBinding) viewBindingHolder.binding).b;
        // The check throws if the CSA image view is null, naming the binding path in its message.
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.incReplayLayout.replayCSAImageView");
        CsaPictogram.bindCsa(imageView, replay.getCsa());
        ((CardView) view).setCardElevation(0.0f);
        // Elevation is zeroed just above on every bind. The focus listener gets this holder and
        // context with variant 2.
        view.setOnFocusChangeListener(new CardFocusListener(this, context, 2));
        view.setOnClickListener(new ClickDispatcher(itemClickListener, replay, 3));
        // Variant 2 selects the replay branch of ShowKeyHandler, where a play key on a replay with
        // null media falls through to the edge checks.
        view.setOnKeyListener(new ShowKeyHandler(replay, itemCount, position, this, itemClickListener, 2));
    }
}
