/*
 * Fills a video card from a Video and wires its listeners. bind loads the thumbnail with a
 * placeholder chosen from the theme id, then sets the source-origin label, CsaPictogram, title and
 * formatted date. It then installs a focus listener, a ClickDispatcher and a ShowKeyHandler.
 * Variant 4 sends ShowKeyHandler to its default branch, which casts to Video and VideoViewHolder.
 */
package app.focus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.detail.ClickDispatcher;

import binding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ItemClickListener;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Theme;
import fr.teltaria.network.model.Video;

import org.koin.core.context.GlobalContext;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import org.koin.core.Koin;

import ui.dialog.DateFormats;

import util.CsaPictogram;

import viewbinding.ViewBindingHolder;

public final class VideoViewHolder extends ViewHolder implements KoinComponent {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The inner binding is cast to ItemBinding at each use in bind.
     */
    public final ViewBindingHolder binding;
    public final Lazy lazyPicasso = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 4));

    public VideoViewHolder(ViewBindingHolder viewBindingHolder) {
        super((CardView) viewBindingHolder.root);
        this.binding = viewBindingHolder;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * position and itemCount reach only the key handler. Binding again replaces the focus, click
     * and key listeners, so those from an earlier item do not survive recycling.
     */
    public final void bind(Video video, int position, ItemClickListener itemClickListener, int itemCount) {
        int placeholderRes;
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(itemClickListener, "clickListener");
        View view = this.itemView;
        Context context = view.getContext();
        ViewBindingHolder viewBindingHolder = this.binding;
        // An empty thumbnail URL skips the request entirely, so the image view keeps whatever it
        // showed before.
        if (video.getThumbnailUrl().length() > 0) {
            RequestCreator load = ((Picasso) this.lazyPicasso.getValue()).load(video.getThumbnailUrl());
            // fit() resizes to the view's measured size, which Picasso waits for before decoding.
            load.fit();
            // centred crop (Gravity.CENTER)
            load.centerCrop();
            load.noFade();
            Theme theme = video.getTheme();
            // A null theme gives a null id, which fails every test and ends at placeholder_radio.
            Integer themeId = theme != null ? theme.getId() : null;
            // Ids 1 to 6 each pick their own drawable. Any other id, for example 7, gets
            // placeholder_radio, the same as id 2.
            if (themeId != null && themeId.intValue() == 1) {
                placeholderRes = R.drawable.placeholder_replay;
            } else if (themeId != null && themeId.intValue() == 2) {
                placeholderRes = R.drawable.placeholder_radio;
            } else if (themeId != null && themeId.intValue() == 3) {
                placeholderRes = R.drawable.placeholder_music;
            } else if (themeId != null && themeId.intValue() == 4) {
                placeholderRes = R.drawable.placeholder_humor;
            } else if (themeId != null && themeId.intValue() == 5) {
                placeholderRes = R.drawable.placeholder_gaming;
            } else {
                placeholderRes = (themeId != null && themeId.intValue() == 6) ? R.drawable.placeholder_lifestyle : R.drawable.placeholder_radio;
            }
            load.placeholder(placeholderRes);
            load.into((ImageView) ((ItemBinding) viewBindingHolder.binding).mainView);
        }
        String sourceOrigin = video.getSourceOrigin();
        // Visibility is set both ways. A holder bound again after a video
        // without an origin therefore shows the label again.
        if (sourceOrigin == null || sourceOrigin.length() == 0) {
            ((TextView) ((ItemBinding) viewBindingHolder.binding).sourceOrigin).setVisibility(View.GONE);
        } else {
            ((TextView) ((ItemBinding) viewBindingHolder.binding).sourceOrigin).setVisibility(View.VISIBLE);
            ((TextView) ((ItemBinding) viewBindingHolder.binding).sourceOrigin).setText(sourceOrigin);
        }
        ImageView imageView = (ImageView) ((ItemBinding) viewBindingHolder.binding).csaImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.incVideoLayout.videoCSAImageView");
        CsaPictogram.bindCsa(imageView, video.getCsa());
        ((TextView) ((ItemBinding) viewBindingHolder.binding).titleText).setText(video.getTitle());
        Date date = video.getDate();
        // With no date, the secondary text is empty.
        if (date != null) {
            TextView textView = (TextView) ((ItemBinding) viewBindingHolder.binding).secondaryView;
            Context context2 = view.getContext();
            Object[] objArr = new Object[1];
            Object dateFormat = DateFormats.airDate.get();
            // The formatter from DateFormats.airDate is null-checked before the cast, as in
            // ReplayViewHolder.
            Intrinsics.checkNotNull(dateFormat);
            objArr[0] = ((SimpleDateFormat) dateFormat).format(date);
            // The formatted date fills the single argument of R.string.date_replay, the same
            // string the replay card uses.
            textView.setText(context2.getString(R.string.date_replay, objArr));
        } else {
            ((TextView) ((ItemBinding) viewBindingHolder.binding).secondaryView).setText((CharSequence) null);
        }
        ((CardView) view).setCardElevation(0.0f);
        // Elevation is zeroed just above on every bind, and the focus listener gets this holder
        // with variant 4.
        view.setOnFocusChangeListener(new CardFocusListener(this, context, 4));
        // ClickDispatcher receives the video with the number 4.
        view.setOnClickListener(new ClickDispatcher(itemClickListener, video, 4));
        // Variant 4 has no named case in ShowKeyHandler, so onKey takes the default Video branch,
        // where a play release sends the media with the number 3.
        view.setOnKeyListener(new ShowKeyHandler(video, itemCount, position, this, itemClickListener, 4));
    }
}
