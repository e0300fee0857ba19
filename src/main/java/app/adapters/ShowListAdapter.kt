package app.adapters

import androidx.recyclerview.widget.RecyclerView

import app.core.ViewFactory

import app.focus.ReplayViewHolder
import app.focus.ShowViewHolder
import app.focus.VideoViewHolder

import app.listeners.ItemClickListener

import b1.y0_2

import fr.teltaria.network.model.Replay
import fr.teltaria.network.model.Show
import fr.teltaria.network.model.Video

import j1.b_2
import j1.n_2
import j1.o_2
import j1.v_2

import m1.m1_2
import m1.n0_2

import network.retrofit.adapter.DiffConfig

import java.util.concurrent.Executor

/**
 * The view holder type comes from the first item, so every list submitted must hold a single item
 * type.
 */
class ShowListAdapter(val listener: ItemClickListener) : n0_2() {

    var focusRequested = false

    val differ: b_2 = b_2(this, DiffConfig())

    init {
        differ.c.add(o_2(this))
    }

    /**
     * The live list is counted first, then the frozen snapshot while a diff runs, and 0 when
     * neither exists.
     */
    override fun a(): Int = differ.e?.size ?: differ.f?.size ?: 0

    override fun d(holder: m1_2, position: Int) {

        when {
            holder is ShowViewHolder -> {
                (holder as ShowViewHolder).bind(getItem(position) as Show, position, listener, a())
            }
            holder is ReplayViewHolder -> {
                (holder as ReplayViewHolder).bind(getItem(position) as Replay, position, listener, a())
            }
            holder is VideoViewHolder -> {
                (holder as VideoViewHolder).bind(getItem(position) as Video, position, listener, a())
            }
        }
        // Focus is requested once, on the first bind of position 0. The flag is never reset, so
        // later rebinds don't move focus.
        if (!focusRequested && position == 0) {
            focusRequested = true
            holder.a.requestFocus()
        }
    }

    override fun e(parent: RecyclerView, viewType: Int): m1_2 {

        // viewType is ignored and item 0 decides the holder. An empty adapter makes getItem throw,
        // and an unknown item type throws RuntimeException.
        when (getItem(0)) {
            is Show -> return ViewFactory.createHomeHeaderViewHolder(parent)
            is Replay -> return ViewFactory.createReplayViewHolder(parent)
            is Video -> return ViewFactory.createVideoViewHolder(parent)
            else -> {
                throw (RuntimeException("Type not supported"))
            }
        }

    }

    fun getItem(index: Int): Any? {
        if (differ.e == null) {
            // With neither a live list nor a snapshot there are no items, so any index throws.
            val snapshot: n_2 = differ.f ?: throw IndexOutOfBoundsException("Item count is zero, getItem() call is invalid")

                return snapshot[index]

        }

        differ.e.k(index)
        return differ.e[index]
    }

    fun submitList(pagedList: n_2?) {
        if (pagedList != null) {
            // The first list fixes the h() value, and a later list with a different value is
            // rejected.
            if (differ.e == null && differ.f == null) {
                differ.d = pagedList.h()
            } else if (pagedList.h() != differ.d) {
                throw IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.")
            }
        }
        // The generation grows on every call, including the early return for the same list.
        val generation = ++differ.g
        val previous = differ.e
        if (pagedList === previous) {
            return
        }
        val previousSnapshot = differ.f
        val updateCallback = differ.a
        val pagedListCallback = differ.h
        if (pagedList == null) {
            // The removed count comes from whichever of the live list or the snapshot exists.
            val removedCount = previous?.size ?: previousSnapshot?.size ?: 0
            val current = differ.e
            if (current != null) {
                current.p(pagedListCallback)
                differ.e = null
            } else if (differ.f != null) {
                differ.f = null
            }
            updateCallback.a(0, removedCount)
        } else {
            if (previous != null || previousSnapshot != null) {
                // The live list is detached and frozen (wrapped in v_2 when j() is false) so the
                // diff reads a stable copy.
                if (previous != null) {
                    // Freeze the current list into a snapshot before diffing
                    previous.p(pagedListCallback)
                    val current = differ.e
                    differ.f = if (!current.j()) v_2(current) else current
                    differ.e = null
                }
                val snapshot = differ.f
                if (snapshot == null || differ.e != null) {
                    throw IllegalStateException("must be in snapshot state to diff")
                }
                val newSnapshot = if (pagedList.j()) pagedList else v_2(pagedList)
                (differ.b.c as Executor).execute(y0_2(differ, snapshot, newSnapshot, generation, pagedList))
                return
            }
            // With no previous list, the new one is installed directly and reported as a full
            // insert.
            differ.e = pagedList
            pagedList.c(null, pagedListCallback)
            updateCallback.b(0, pagedList.size)
        }
        differ.a(null)
    }

}
