/*
 * Holds the detail screen's views so that DetailFragment and the detail callbacks can reach them
 * without lookups. The constructor stores its twenty-six arguments under their id names, then
 * copies them into the role-named fields. Every role field is therefore the same object as one id
 * field, and nothing is created here. Renaming or removing a layout view means updating both the
 * parameter and any role names that alias it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_detail, named by their ids, in the order that DetailFragment.createView
 * passes them. The detail callbacks also reach some views under the names of their role; those
 * names stand for the same views.
 */
public final class DetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView availableUntil;
    public final ImageView blurBg;
    public final ImageView channelLogo;
    public final ImageView csaReplay;
    public final ImageView csaVideo;
    public final TextView dataCategoryTextView;
    public final RecyclerView dataRecycler;
    public final TextView dateTextView;
    public final TextView description;
    public final ConstraintLayout detailFragment;
    public final TextView duration;
    public final LinearLayout loader;
    public final CardView play;
    public final ImageView playIcon;
    public final TextView playText;
    public final LinearLayout recyclerContainer;
    public final TextView recyclerTitle;
    public final LinearLayout replayContainer;
    public final TextView replaySubtitle;
    public final TextView replayTitle;
    public final CardView resume;
    public final ImageView resumeIcon;
    public final TextView resumeText;
    public final ImageView thumbnail;
    public final TextView videotitle;

    // the play card plays the media; the resume card (a summary, not a playback position) opens it
    public final CardView playCard;
    /**
     * Same object as play and playCard, so a click listener set through any of the three names is
     * on one view.
     */
    public final CardView mediaButton;
    public final TextView playTitle;
    public final CardView resumeCard;
    /**
     * Bound to resume, not to play.
     */
    public final CardView playButton;
    public final TextView resumeTitle;
    /**
     * loader under its role name; contentView below is detailFragment.
     */
    public final LinearLayout loadingView;
    public final ConstraintLayout contentView;
    /**
     * The same LinearLayout as replayContainer; channelLogo is its own ImageView field.
     */
    public final LinearLayout channelLogoContainer;
    /**
     * Differs from videotitle only by case; both hold the same TextView.
     */
    public final TextView videoTitle;
    public final TextView expire;
    /**
     * showTitle is replayTitle while title below is replaySubtitle, so the two names are not
     * interchangeable.
     */
    public final TextView showTitle;
    public final TextView title;
    public final ImageView background;
    public final TextView category;
    public final TextView date;
    public final TextView summary;
    public final TextView sectionHeader;
    // the list block under the item: its label and its list
    public final LinearLayout itemsProgress;
    /**
     * This and itemsProgress are both recyclerContainer, the LinearLayout around the list, so
     * hiding either one hides the whole list block.
     */
    public final LinearLayout associatedReplaysLabel;
    public final RecyclerView recyclerView;
    /**
     * Same RecyclerView as recyclerView and dataRecycler, so an adapter set through one name is
     * seen through all three.
     */
    public final RecyclerView associatedReplaysList;

    public DetailBinding(LinearLayout root, TextView availableUntil, ImageView blurBg, ImageView channelLogo,
            ImageView csaReplay, ImageView csaVideo, TextView dataCategoryTextView, RecyclerView dataRecycler,
            TextView dateTextView, TextView description, ConstraintLayout detailFragment, TextView duration,
            LinearLayout loader, CardView play, ImageView playIcon, TextView playText,
            LinearLayout recyclerContainer, TextView recyclerTitle, LinearLayout replayContainer,
            TextView replaySubtitle, TextView replayTitle, CardView resume, ImageView resumeIcon,
            TextView resumeText, ImageView thumbnail, TextView videotitle) {
        // Each argument is stored as given; no view is looked up or checked for null here.
        this.root = root;
        this.availableUntil = availableUntil;
        this.blurBg = blurBg;
        this.channelLogo = channelLogo;
        this.csaReplay = csaReplay;
        this.csaVideo = csaVideo;
        this.dataCategoryTextView = dataCategoryTextView;
        this.dataRecycler = dataRecycler;
        this.dateTextView = dateTextView;
        this.description = description;
        this.detailFragment = detailFragment;
        this.duration = duration;
        this.loader = loader;
        this.play = play;
        this.playIcon = playIcon;
        this.playText = playText;
        this.recyclerContainer = recyclerContainer;
        this.recyclerTitle = recyclerTitle;
        this.replayContainer = replayContainer;
        this.replaySubtitle = replaySubtitle;
        this.replayTitle = replayTitle;
        this.resume = resume;
        this.resumeIcon = resumeIcon;
        this.resumeText = resumeText;
        this.thumbnail = thumbnail;
        this.videotitle = videotitle;
        playCard = mediaButton = play;
        playTitle = playText;
        resumeCard = playButton = resume;
        resumeTitle = resumeText;
        loadingView = loader;
        contentView = detailFragment;
        channelLogoContainer = replayContainer;
        videoTitle = videotitle;
        expire = availableUntil;
        showTitle = replayTitle;
        title = replaySubtitle;
        background = blurBg;
        // category, date and summary alias dataCategoryTextView, dateTextView and description.
        category = dataCategoryTextView;
        date = dateTextView;
        summary = description;
        sectionHeader = recyclerTitle;
        itemsProgress = associatedReplaysLabel = recyclerContainer;
        recyclerView = associatedReplaysList = dataRecycler;
    }

    /**
     * Returns the root as a LinearLayout, narrowing ViewBinding's View so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
