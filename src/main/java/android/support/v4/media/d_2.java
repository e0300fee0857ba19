package android.support.v4.media;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The name that the optimized build gave to two bindings with a root and seven views, in the order
 * of their ids (callers cast each one to its type):
 * inc_replay_layout: replayCSAImageView, replayDateTextView, replayImageView, replayLogoImageView,
 * replayProgramTitleTextView, replayTitleTextView, showCategoryTextView;
 * listitem_home_header: backgroundV, showCSAImageView, showCardView (the root), showCategoryTextView,
 * showConstraintLayout, showImageView, showLogoImageView.
 */
public final class d_2 implements ViewBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public d_2(View a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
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
        return a;
    }
}
