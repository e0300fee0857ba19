package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The bindings of four layouts with a root and five views, told apart by layout (the views in the
 * order of their ids; callers cast each one to its type):
 * 2 inc_video_layout: videoCSAImageView, videoChannelTextView, videoDateTextView, videoImageView, videoTitleTextView;
 * 3 listitem_filter: backgroundV, categoryTitleTextView, genreThumbnail, showCardView (the root), showConstraintLayout;
 * 4 listitem_home_header_show_all: backgroundV, iconPlus, showCardView, showCategoryTextView, showConstraintLayout;
 * 5 listitem_live: channelImageView, channelProgressBar, csaImageView, liveSubtitleTextView, liveTitleTextView.
 * Each view has the names its callers give it.
 */
public final class ItemBinding implements ViewBinding {
    public final int layout;
    public final View root;
    public final View secondView, accentView, csaImage;
    public final View thirdView, iconView, sourceOrigin;
    public final View fourthView, secondaryView, cardView;
    public final View fifthView, mainView, labelView;
    public final View sixthView, titleView, titleText;

    public ItemBinding(View root, View first, View second, View third, View fourth, View fifth, int layout) {
        this.layout = layout;
        this.root = root;
        this.secondView = this.accentView = this.csaImage = first;
        this.thirdView = this.iconView = this.sourceOrigin = second;
        this.fourthView = this.secondaryView = this.cardView = third;
        this.fifthView = this.mainView = this.labelView = fourth;
        this.sixthView = this.titleView = this.titleText = fifth;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
