package recycler;

import android.view.View;

/**
 * RecyclerView.ViewHolder as the card holders name it.
 */
public abstract class ViewHolder extends BaseViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
