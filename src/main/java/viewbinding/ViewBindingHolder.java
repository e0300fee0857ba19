package viewbinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The bindings of listitem_replay and listitem_theme_video: a card whose content is an included
 * layout (inc_replay_layout, inc_video_layout), bound on its own. The last two arguments tell
 * nothing the bindings need.
 */
public final class ViewBindingHolder implements ViewBinding {
    public final CardView root;
    /** The included layout's binding; content is the same. */
    public final ViewBinding binding;
    public final ViewBinding content;

    public ViewBindingHolder(CardView root, ViewBinding binding, CardView cardView, int layout, int flags) {
        this.root = root;
        this.binding = binding;
        this.content = binding;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
