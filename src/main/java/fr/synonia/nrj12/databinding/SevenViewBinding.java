package fr.synonia.nrj12.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One binding class for two layouts with a root and seven views, in the order of their ids (callers cast each one to its type):
 * inc_replay_layout: replayCSAImageView, replayDateTextView, replayImageView, replayLogoImageView,
 * replayProgramTitleTextView, replayTitleTextView, showCategoryTextView;
 * listitem_home_header: backgroundV, showCSAImageView, showCardView (the root), showCategoryTextView,
 * showConstraintLayout, showImageView, showLogoImageView.
 */
public final class SevenViewBinding implements ViewBinding {
    public final View root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public SevenViewBinding(View root, View b, View c, View d, View e, View f, View g, View h) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
