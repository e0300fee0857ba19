/*
 * Serves as the one-argument callback that LiveDataObserver wraps for ShowAllFragment, and type
 * picks its behavior. Types 0 to 3 receive a PagedList and push it into the grid's
 * ShowListAdapter, while any other type receives a Replay and plays its media. dispatchItems picks
 * between the fragment's empty and content states before submitting the list.
 */
package app.showall;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ShowListAdapter;
import app.binding.ShowAllBinding;

import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;

import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAllObserver extends Lambda implements Function1 {

    /**
     * Types 0 and 1 test size() == 0 and type 3 falls to default, which tests isEmpty(); for these
     * an empty list shows the empty state and nothing is submitted. Type 2 always shows content
     * and submits, even an empty list.
     */
    public void dispatchItems(PagedList pagedList) {
        switch (this.type) {

            case 0 -> {
                if (pagedList.size() == 0) {
                    ShowAllFragment.showEmptyState(this.fragment);
                } else {
                    ShowAllFragment.showContent(this.fragment);
                    ShowAllBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.allRecycler.getAdapter();
                    // If initData attached no ShowListAdapter, as happens for an unknown
                    // EXTRA_TYPE, the list is dropped without error.
                    ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                    if (showAdapter != null) {
                        showAdapter.submitList(pagedList);
                    }
                }
            }

            case 1 -> {
                if (pagedList.size() == 0) {
                    ShowAllFragment.showEmptyState(this.fragment);
                } else {
                    ShowAllFragment.showContent(this.fragment);
                    ShowAllBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.allRecycler.getAdapter();
                    ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                    if (showAdapter != null) {
                        showAdapter.submitList(pagedList);
                    }
                }
            }

            case 2 -> {
                ShowAllFragment.showContent(this.fragment);
                ShowAllBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.allRecycler.getAdapter();
                ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                if (showAdapter != null) {
                    showAdapter.submitList(pagedList);
                }
            }

            default -> {
                if (pagedList.isEmpty()) {
                    ShowAllFragment.showEmptyState(this.fragment);
                } else {
                    ShowAllFragment.showContent(this.fragment);
                    ShowAllBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.allRecycler.getAdapter();
                    ShowListAdapter showAdapter = adapter instanceof ShowListAdapter ? (ShowListAdapter) adapter : null;
                    if (showAdapter != null) {
                        showAdapter.submitList(pagedList);
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object args) {
        // The argument must match the type. Types 0 to 3 expect a PagedList and the others expect a
        // Replay, and a mismatch throws ClassCastException.
        switch (this.type) {

            case 0 -> {
                dispatchItems((PagedList) args);
                return Unit.INSTANCE;
            }

            case 1 -> {
                dispatchItems((PagedList) args);
                return Unit.INSTANCE;
            }

            case 2 -> {
                dispatchItems((PagedList) args);
                return Unit.INSTANCE;
            }

            case 3 -> {
                dispatchItems((PagedList) args);
                return Unit.INSTANCE;
            }

            default -> {
                // ShowAllFragment.initData attaches type 4 to replayData; a replay with null media
                // is ignored, and otherwise its media plays with media type 2.
                Replay replay = (Replay) args;
                Media media = replay.getMedia();
                if (media != null) {
                    this.fragment.onMediaClick(media, 2);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ShowAllObserver(ShowAllFragment fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Its binding must already be set, because the observer reads it directly and throws if it is
     * null.
     */
    public final ShowAllFragment fragment;
    /**
     * Fixed at construction; ShowAllFragment uses 0 for all programs, 1 for show replays, 2 for
     * videos, 3 for category replays and 4 for the single replay.
     */
    public final int type;
}
