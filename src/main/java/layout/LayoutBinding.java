package layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of listitem_theme_group (a theme row): the header picture, the row's videos, the
 * theme's title and type, named by their ids.
 */
public final class LayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView replaysHeaderTitle;
    public final RecyclerView themeRecycler;
    public final TextView themeTitle;
    public final TextView themeType;

    public LayoutBinding(LinearLayout root, ImageView replaysHeaderTitle, RecyclerView themeRecycler, TextView themeTitle, TextView themeType) {
        this.root = root;
        this.replaysHeaderTitle = replaysHeaderTitle;
        this.themeRecycler = themeRecycler;
        this.themeTitle = themeTitle;
        this.themeType = themeType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
