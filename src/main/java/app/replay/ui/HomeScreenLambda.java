/*
 * Pushes data loaded for the home screen into a HomeFragment's views. invoke casts its argument by
 * kind: kinds 0 and 3 to 5 pass lists to bindList, 1 sets the live and category titles from a
 * Configuration, 2 fills the replay row, and any other kind opens a Replay's media. Every path
 * that touches a view reads screen.binding and throws an uninitialized-property exception when it
 * is null. invoke returns Unit for every kind.
 */
package app.replay.ui;

import android.view.View;

import app.adapters.FilterCategoryAdapter;
import app.adapters.HomeShowAdapter;
import app.adapters.LiveAdapter;
import app.adapters.ReplayAdapter;
import app.adapters.ThemeListAdapter;

import app.databinding.ScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import fr.teltaria.network.model.Configuration;
import fr.teltaria.network.model.Media;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.ReplaySection;
import fr.teltaria.network.model.TvSpace;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

// kind selects which part of the home screen this callback updates
public final class HomeScreenLambda extends Lambda implements Function1 {
    /**
     * Read by both invoke and bindList; invoke sends kind 5 to bindList, whose default branch then
     * fills the live list.
     */
    public final int kind;
    /**
     * The fragment whose binding field is read afresh before each view access.
     */
    public final HomeFragment screen;

    /**
     * super(1) declares an arity of one, matching Function1.
     */
    public HomeScreenLambda(HomeFragment homeFragment, int kind) {
        super(1);
        this.kind = kind;
        this.screen = homeFragment;
    }

    /**
     * Hands a list to the adapter of the RecyclerView picked by kind. A null list changes no
     * adapter, and a RecyclerView whose adapter is missing or of another type is skipped without
     * error.
     */
    public final void bindList(ArrayList arrayList) {
        int kind = this.kind;
        HomeFragment screen = this.screen;
        ThemeListAdapter themeListAdapter = null;
        HomeShowAdapter homeShowAdapter = null;
        FilterCategoryAdapter filterCategoryAdapter = null;
        LiveAdapter liveAdapter = null;
        // Kind 3 fills themes, kind 4 filters, and every kind other than 0, 3 and 4 the live list.
        switch (kind) {
            case 0:
                // Kind 0 hides the loading view (GONE) and shows the content (VISIBLE) even when
                // the list is null.
                ScreenBinding loadingBinding = screen.binding;
                if (loadingBinding == null) {
                    // Raises Kotlin's UninitializedPropertyAccessException naming binding; the
                    // throw null after it is never reached and only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loadingBinding.loadingView.setVisibility(View.GONE);
                ScreenBinding contentBinding = screen.binding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding.homeContainer.setVisibility(View.VISIBLE);
                if (arrayList != null) {
                    ScreenBinding showsBinding = screen.binding;
                    if (showsBinding != null) {
                        // getAdapter() may return null; instanceof is false for null too, so a
                        // missing adapter falls through to the quiet return below.
                        RecyclerView.Adapter showsAdapter = showsBinding.headerRecycler.getAdapter();
                        if (showsAdapter instanceof HomeShowAdapter) {
                            homeShowAdapter = (HomeShowAdapter) showsAdapter;
                        }
                        if (homeShowAdapter != null) {
                            // The adapter keeps this same list object rather than a copy, and
                            // notifyDataSetChanged then rebinds every row.
                            homeShowAdapter.items = arrayList;
                            homeShowAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 3:
                if (arrayList != null) {
                    ScreenBinding themesBinding = screen.binding;
                    if (themesBinding != null) {
                        RecyclerView.Adapter themesAdapter = themesBinding.themeRecycler.getAdapter();
                        if (themesAdapter instanceof ThemeListAdapter) {
                            themeListAdapter = (ThemeListAdapter) themesAdapter;
                        }
                        if (themeListAdapter != null) {
                            themeListAdapter.themes = arrayList;
                            themeListAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 4:
                if (arrayList != null) {
                    ScreenBinding filtersBinding = screen.binding;
                    if (filtersBinding != null) {
                        RecyclerView.Adapter filtersAdapter = filtersBinding.filtersRecycler.getAdapter();
                        if (filtersAdapter instanceof FilterCategoryAdapter) {
                            filterCategoryAdapter = (FilterCategoryAdapter) filtersAdapter;
                        }
                        if (filterCategoryAdapter != null) {
                            filterCategoryAdapter.items = arrayList;
                            filterCategoryAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                if (arrayList != null) {
                    ScreenBinding liveBinding = screen.binding;
                    if (liveBinding != null) {
                        RecyclerView.Adapter liveListAdapter = liveBinding.liveRecycler.getAdapter();
                        if (liveListAdapter instanceof LiveAdapter) {
                            liveAdapter = (LiveAdapter) liveListAdapter;
                        }
                        if (liveAdapter != null) {
                            liveAdapter.items = arrayList;
                            liveAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        int kind = this.kind;
        HomeFragment homeFragment = this.screen;
        switch (kind) {
            case 0:
                bindList((ArrayList) obj);
                break;
            case 1:
                Configuration configuration = (Configuration) obj;
                ScreenBinding liveTitleBinding = homeFragment.binding;
                if (liveTitleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TvSpace tvSpace;
                String liveTitle = null;
                String categoryTitle = null;
                // A null configuration, or one without a TvSpace, leaves each title null, which
                // the TextView shows as empty text.
                if (configuration != null && (tvSpace = configuration.getTvSpace()) != null) {
                    liveTitle = tvSpace.getSectionLiveTitle();
                }
                liveTitleBinding.liveTitle.setText(liveTitle);
                ScreenBinding categoryBinding = homeFragment.binding;
                if (categoryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (configuration != null) {
                    TvSpace categoryTvSpace = configuration.getTvSpace();
                    if (categoryTvSpace != null) {
                        categoryTitle = categoryTvSpace.getSectionCategoryTitle();
                    }
                }
                categoryBinding.filterTitle.setText(categoryTitle);
                break;
            case 2:
                ReplaySection replaySection = (ReplaySection) obj;
                // A null section leaves the replay row and its title unchanged.
                if (replaySection != null) {
                    ScreenBinding replayBinding = homeFragment.binding;
                    if (replayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = replayBinding.replaysRecycler.getAdapter();
                    ReplayAdapter replayAdapter = adapter instanceof ReplayAdapter ? (ReplayAdapter) adapter : null;
                    if (replayAdapter != null) {
                        // Caps the row at ten items: a 25-item section shows its first 10, a
                        // 7-item section all 7.
                        int size = replaySection.getList().size();
                        if (replaySection.getList().size() > 9) {
                            size = 10;
                        }
                        // The sublist is copied into a new ArrayList so the adapter does not hold
                        // a view backed by the section's own list.
                        replayAdapter.items = new ArrayList(replaySection.getList().subList(0, size));
                        replayAdapter.notifyDataSetChanged();
                        ScreenBinding titleBinding = homeFragment.binding;
                        if (titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The header title is set only when a ReplayAdapter was found.
                        titleBinding.replaysHeaderTitle.setText(replaySection.getTitle());
                        break;
                    }
                }
                break;
            // These kinds only forward to bindList, which picks their target row.
            case 3:
            case 4:
            case 5:
                bindList((ArrayList) obj);
                break;
            default:
                // Any kind not listed above treats the argument as a clicked Replay.
                Replay replay = (Replay) obj;
                if (replay != null) {
                    Media media = replay.getMedia();
                    if (media != null) {
                        // Opens the replay's media through the fragment; nothing happens when the
                        // replay or its media is null.
                        homeFragment.onMediaClick(media, 2);
                        break;
                    }
                }
                break;
        }
        // Unit is returned whatever the kind, so this works as a Kotlin callback of type (Object)
        // -> Unit.
        return Unit.INSTANCE;
    }
}
