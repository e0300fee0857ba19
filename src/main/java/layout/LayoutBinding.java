package layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of listitem_theme_group (a theme row): the header picture, the row's videos, the
 * theme's title and type, under the names its callers give them.
 */
public final class LayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView r;
    public final RecyclerView s;
    public final TextView t;
    public final TextView u;

    public LayoutBinding(LinearLayout root, ImageView replaysHeaderTitle, RecyclerView themeRecycler, TextView themeTitle, TextView themeType) {
        this.root = root;
        this.r = replaysHeaderTitle;
        this.s = themeRecycler;
        this.t = themeTitle;
        this.u = themeType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
