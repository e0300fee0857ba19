/*
 * Keeps the show-all screen's views in final fields that the constructor sets once, with a
 * LinearLayout as the root that the ViewBinding hands out.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of fragment_show_all, named by their ids. */
public final class ShowAllBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView allRecycler;
    public final TextView allTitle;
    public final TextView errorTextView;
    public final LinearLayout loader;
    public final LinearLayout noContent;
    public final LinearLayout titleContainer;

    /**
     * After the root, the parameters follow the alphabetical order of the field names, and several
     * share a type, so swapping loader and noContent, for example, still compiles.
     */
    public ShowAllBinding(LinearLayout root, RecyclerView allRecycler, TextView allTitle, TextView errorTextView,
            LinearLayout loader, LinearLayout noContent, LinearLayout titleContainer) {
        this.root = root;
        this.allRecycler = allRecycler;
        this.allTitle = allTitle;
        this.errorTextView = errorTextView;
        this.loader = loader;
        this.noContent = noContent;
        this.titleContainer = titleContainer;
    }

    /**
     * Returns the LinearLayout type itself, so callers need no cast, and gives the same view on
     * every call.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
