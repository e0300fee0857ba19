package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Show;
import fr.teltaria.network.model.Video;

/** Tells two items of a show-all list apart: the same kind with the same id is the same item. */
public final class ShowListDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.getClass() == newItem.getClass() && id(oldItem) == id(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    private static int id(Object item) {
        if (item instanceof Show) return ((Show) item).getId();
        if (item instanceof Replay) return ((Replay) item).getId();
        return ((Video) item).getId();
    }
}
