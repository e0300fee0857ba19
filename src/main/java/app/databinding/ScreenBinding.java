/*
 * Keeps the home screen's views in final fields that the constructor sets once, and hands out the
 * FrameLayout root through the ViewBinding contract, so a screen reaches each list and title
 * without looking it up again.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of fragment_home (the home screen), its views in the order of their ids.
 */
public final class ScreenBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView filterTitle;
    public final RecyclerView filtersRecycler;
    public final RecyclerView headerRecycler;
    public final NestedScrollView homeContainer;
    public final RecyclerView liveRecycler;
    public final TextView liveTitle;
    public final LinearLayout loadingView;
    public final TextView replaysHeaderTitle;
    public final RecyclerView replaysRecycler;
    public final RecyclerView themeRecycler;
    public final TextView version;

    /**
     * The order is positional, and it holds twelve views: five RecyclerViews and four TextViews
     * share their types, so passing two of them in each other's place compiles and only shows up
     * at run time.
     */
    public ScreenBinding(FrameLayout root, TextView filterTitle, RecyclerView filtersRecycler, RecyclerView headerRecycler,
            NestedScrollView homeContainer, RecyclerView liveRecycler, TextView liveTitle, LinearLayout loadingView,
            TextView replaysHeaderTitle, RecyclerView replaysRecycler, RecyclerView themeRecycler, TextView version) {
        this.root = root;
        this.filterTitle = filterTitle;
        this.filtersRecycler = filtersRecycler;
        this.headerRecycler = headerRecycler;
        this.homeContainer = homeContainer;
        this.liveRecycler = liveRecycler;
        this.liveTitle = liveTitle;
        this.loadingView = loadingView;
        this.replaysHeaderTitle = replaysHeaderTitle;
        this.replaysRecycler = replaysRecycler;
        this.themeRecycler = themeRecycler;
        this.version = version;
    }

    /**
     * Returns the FrameLayout type itself, so callers need no cast, and gives the same view on
     * every call because the field is final.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
