/*
 * Holds the seven views of the highlighted-show list item so that an adapter can reach them
 * without looking them up. The constructor only stores what it is given, and getRoot returns the
 * root typed as a CardView.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of listitem_home_big_header (the highlighted show); showCardView is the root.
 */
public final class ShowItemBinding implements ViewBinding {
    /**
     * Held apart from showCardView, though the layout's root is that card, so callers may use
     * either name.
     */
    public final CardView root;
    public final ImageView showCSAImageView;
    public final CardView showCardView;
    public final TextView showCategoryTextView;
    public final ConstraintLayout showConstraintLayout;
    public final ImageView showImageView;
    public final ImageView showLogoImageView;

    public ShowItemBinding(CardView root, ImageView showCSAImageView, CardView showCardView, TextView showCategoryTextView,
            ConstraintLayout showConstraintLayout, ImageView showImageView, ImageView showLogoImageView) {
        this.root = root;
        this.showCSAImageView = showCSAImageView;
        this.showCardView = showCardView;
        this.showCategoryTextView = showCategoryTextView;
        this.showConstraintLayout = showConstraintLayout;
        this.showImageView = showImageView;
        this.showLogoImageView = showLogoImageView;
    }

    /**
     * Narrows ViewBinding's View return type to CardView, so callers need no cast.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
