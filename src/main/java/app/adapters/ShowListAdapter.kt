/*
 * Shows a paged list of `Show`, `Replay` or `Video` items. The kind of view holder is chosen from
 * the first item, so the list is expected to hold one kind only. Binding dispatches on the
 * holder's type, and the first bind of position 0 moves focus to that row.
 */
package app.adapters

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.core.ViewFactory

import app.focus.ReplayViewHolder
import app.focus.ShowViewHolder
import app.focus.VideoViewHolder

import app.listeners.ItemClickListener

import fr.teltaria.network.model.Replay
import fr.teltaria.network.model.Show
import fr.teltaria.network.model.Video

class ShowListAdapter(val listener: ItemClickListener) : PagedListAdapter<Any, RecyclerView.ViewHolder>(ShowListDiffCallback()) {

    /**
     * Once set, later rebinds of position 0, for example after scrolling back, no longer pull
     * focus.
     */
    var focusRequested = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A holder of any other type is left unbound. Casting the item fails if it is null or of a
        // different kind than the holder.
        when {
            holder is ShowViewHolder -> {
                holder.bind(getItem(position) as Show, position, listener, itemCount)
            }
            holder is ReplayViewHolder -> {
                holder.bind(getItem(position) as Replay, position, listener, itemCount)
            }
            holder is VideoViewHolder -> {
                holder.bind(getItem(position) as Video, position, listener, itemCount)
            }
        }
        if (!focusRequested && position == 0) {
            focusRequested = true
            holder.itemView.requestFocus()
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parent = group as RecyclerView

        // The holder kind comes from item 0 and `viewType` is ignored. A null item 0 hits the else
        // branch and throws.
        when (getItem(0)) {
            is Show -> return ViewFactory.createHomeHeaderViewHolder(parent)
            is Replay -> return ViewFactory.createReplayViewHolder(parent)
            is Video -> return ViewFactory.createVideoViewHolder(parent)
            else -> {
                throw (RuntimeException("Type not supported"))
            }
        }

    }
}
