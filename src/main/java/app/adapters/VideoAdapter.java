/*
 * Shows a row of Video items bound by VideoViewHolder. When exactly ten videos are present, an
 * eleventh all-videos row follows, and unlike ReplayAdapter no flag is needed for it.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Theme;
import fr.teltaria.network.model.Video;

import java.util.ArrayList;

import android.view.ViewGroup;

import app.listeners.ItemClickListener;

import app.core.ViewFactory;
import app.focus.SectionViewHolder;
import app.focus.VideoViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemClickListener clickListener;
    public final String sectionTitle;
    public ArrayList items;
    
    public VideoAdapter(ItemClickListener clickListener, String sectionTitle) {
        this.clickListener = clickListener;
        this.sectionTitle = sectionTitle;
        this.items = new ArrayList();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Position 10 exists only in the ten-item case, where getItemCount returns 11.
        return position == 10 ? 0 : 1;
    }
    
    @Override
    public int getItemCount() {
        if (items.size() == 10) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            Video video = (Video)items.get(position);
            int itemCount = getItemCount();
            ((VideoViewHolder)holder).bind(video, position, clickListener, itemCount);
        } else if (holder instanceof SectionViewHolder) {
            // The all-videos row reads its category id from the first video's theme. A theme with
            // id 7 passes 7, and a null theme passes null. The row exists only with ten items, so
            // items is not empty here.
            Theme theme = ((Video)items.get(0)).getTheme();
            int id = R.string.all_videos;
            Integer categoryId = theme != null ? Integer.valueOf(theme.getId()) : null;
            int uniqueId = 4444;
            ((SectionViewHolder)holder).bind(id, uniqueId, categoryId, sectionTitle, clickListener);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (viewTypeId == 1) {
            // Type 1 gets a video card from ViewFactory; every other type, only 0 here, gets the
            // show-all holder.
            viewHolder = ViewFactory.createVideoViewHolder(parent);
        } else {
            viewHolder = ViewFactory.createShowAllViewHolder(parent);
        }
        
        return viewHolder;
    }
}
