package app.showall;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ShowListAdapter;
import app.binding.ShowItemBinding;

import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;

import j1.n_2;

import m1.n0_2;

import w7.l_2;

import x7.j_2;

/**
 * type selects the behaviour. Types 0 to 3 take an item list. Any other type takes a Replay and
 * opens its media.
 */
public final class ShowAllObserver extends j_2 implements l_2 {

    public void dispatchItems(n_2 showArgumentList) {
        // Types 0 and 1 and the default case show the empty state for an empty list. Type 2 always
        // shows the list area, even when the list is empty.
        switch (this.type) {

            case 0 -> {
                if (showArgumentList.size() == 0) {
                    ShowAllFragment.showEmptyState(this.fragment);
                } else {
                    ShowAllFragment.showContent(this.fragment);
                    ShowItemBinding binding = this.fragment.binding;
                    // The binding is set in onCreateView. An observer firing before that throws
                    // here.
                    if (binding == null) {
                        v7.a_2.E0("binding");
                        throw null;
                    }
                    n0_2 adapter = ((RecyclerView) binding.allRecycler).getAdapter();
                    // If the recycler holds no ShowListAdapter, the list is dropped silently.
                    ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                    if (showAdapter != null) {
                        showAdapter.submitList(showArgumentList);
                    }
                }
            }

            case 1 -> {
                if (showArgumentList.size() == 0) {
                    ShowAllFragment.showEmptyState(this.fragment);
                } else {
                    ShowAllFragment.showContent(this.fragment);
                    ShowItemBinding binding = this.fragment.binding;
                    if (binding == null) {
                        v7.a_2.E0("binding");
                        throw null;
                    }
                    n0_2 adapter = ((RecyclerView) binding.allRecycler).getAdapter();
                    ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                    if (showAdapter != null) {
                        showAdapter.submitList(showArgumentList);
                    }
                }
            }

            case 2 -> {
                ShowAllFragment.showContent(this.fragment);
                ShowItemBinding binding = this.fragment.binding;
                if (binding == null) {
                    v7.a_2.E0("binding");
                    throw null;
                }
                n0_2 adapter = ((RecyclerView) binding.allRecycler).getAdapter();
                ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                if (showAdapter != null) {
                    showAdapter.submitList(showArgumentList);
                }
            }

            default -> {
                if (showArgumentList.isEmpty()) {
                    ShowAllFragment.showEmptyState(this.fragment);
                } else {
                    ShowAllFragment.showContent(this.fragment);
                    ShowItemBinding binding = this.fragment.binding;
                    if (binding == null) {
                        v7.a_2.E0("binding");
                        throw null;
                    }
                    n0_2 adapter = ((RecyclerView) binding.allRecycler).getAdapter();
                    ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                    if (showAdapter != null) {
                        showAdapter.submitList(showArgumentList);
                    }
                }
            }
        }
    }

    @Override
    public Object c(Object args) {
        l7.n_2 unitValue = l7.n_2.a;
        // The argument must match the type. Types 0 to 3 expect n_2 and the others expect a
        // Replay, and a mismatch throws ClassCastException.
        switch (this.type) {

            case 0 -> {
                dispatchItems((n_2) args);
                return unitValue;
            }

            case 1 -> {
                dispatchItems((n_2) args);
                return unitValue;
            }

            case 2 -> {
                dispatchItems((n_2) args);
                return unitValue;
            }

            case 3 -> {
                dispatchItems((n_2) args);
                return unitValue;
            }

            default -> {
                Replay replay = (Replay) args;
                Media media = replay.getMedia();
                // A replay without media is ignored. Otherwise the media is opened with type 2.
                if (media != null) {
                    this.fragment.onMediaClick(media, 2);
                }
                return unitValue;
            }
        }
    }

    public ShowAllObserver(ShowAllFragment fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    public final ShowAllFragment fragment;
    public final int type;
}
