/*
 * Shows a row of Replay items, bound by ReplayViewHolder. When hasMore is set and exactly ten
 * replays are present, an extra all-videos row follows, built by the shared show-all holder and
 * tied to categoryId and sectionTitle.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Replay;

import java.util.ArrayList;

import android.view.ViewGroup;

import app.listeners.ItemClickListener;

import app.core.ViewFactory;
import app.focus.ReplayViewHolder;
import app.focus.SectionViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemClickListener clickListener;
    public final int categoryId;
    public final String sectionTitle;
    /**
     * Turns on the extra row. Without it, a ten-item list shows just ten rows.
     */
    public final boolean hasMore;
    public ArrayList items;
    
    public ReplayAdapter(final ItemClickListener listener, final int categoryId, final String sectionTitle, final boolean hasMore) {
        super();
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        this.clickListener = listener;
        this.categoryId = categoryId;
        this.sectionTitle = sectionTitle;
        this.hasMore = hasMore;
        this.items = new ArrayList();
    }
    
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class. The section row carries the all-videos label, the
        // fixed id 2222, categoryId and sectionTitle.
        if (holder instanceof ReplayViewHolder) {
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            Replay replay = (Replay) item;
            int itemCount = getItemCount();
            ((ReplayViewHolder) holder).bind(replay, position, this.clickListener, itemCount);
        } else if (holder instanceof SectionViewHolder) {
            int id = R.string.all_videos;
            int uniqueId = 2222;
            ((SectionViewHolder) holder).bind(id, uniqueId, this.categoryId, this.sectionTitle, this.clickListener);
        }
    }
    
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Type 1 gets a replay card from ViewFactory; type 0 gets the show-all holder.
        if (viewType == 1) {
            viewHolder = ViewFactory.createReplayViewHolder(parent);
        } else {
            viewHolder = ViewFactory.createShowAllViewHolder(parent);
        }
        return viewHolder;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Position 10 is the eleventh row, which exists only when getItemCount adds it. With
        // hasMore and 10 items, positions 0 to 9 are type 1 and position 10 is type 0.
        return position == 10 ? 0 : 1;
    }
    
    @Override
    public int getItemCount() {
        if (this.hasMore) {
            if (this.items.size() == 10) {
                return this.items.size() + 1;
            }
        }
        return this.items.size();
    }
}
