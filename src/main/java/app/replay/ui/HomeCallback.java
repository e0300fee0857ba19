/*
 * Handles one stage of HomeViewModel's Rx pipelines, chosen by the kind number fixed at
 * construction. Kinds 0, 1, 3, 5, 7 and 9 cast the incoming value to the type that stage emits and
 * post it into a LiveData field of the view model. Kinds 2, 4, 6 and 8, and any other number such
 * as 10, treat the value as a Throwable and post 1 to errorState. Each pipeline step creates its
 * own instance, so the kind must match what that step emits, or the cast throws
 * ClassCastException.
 */
package app.replay.ui;

import fr.teltaria.network.model.Configuration;
import fr.teltaria.network.model.Filter;
import fr.teltaria.network.model.Home;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.ShowList;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class HomeCallback extends Lambda implements Function1 {
    public final HomeViewModel viewModel;
    /**
     * Selects the branch in both invoke and onError. It must match the value type the subscribing
     * pipeline step delivers.
     */
    public final int kind;

    public HomeCallback(final HomeViewModel homeViewModel, final int kind) {
        // Arity 1 matches Function1, since invoke takes exactly one argument.
        super(1);
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    /**
     * Every branch does the same thing: it posts 1 to errorState whatever the kind. The error is
     * never read here, so only the fact that something failed reaches the fragment. postValue is
     * used because doOnError can run on a background thread.
     */
    public final void onError(final Throwable error) {
        // This 1 is the value the fragment's errorState observer receives for any failure.
        Integer errorFlag = 1;
        HomeViewModel vm = this.viewModel;
        switch (this.kind) {
            case 2: {
                logging.Logger.INSTANCE.getClass();
                logging.LogTrees.current();
                vm.errorState.postValue(errorFlag);
                return;
            }
            case 4: {
                logging.Logger.INSTANCE.getClass();
                logging.LogTrees.current();
                vm.errorState.postValue(errorFlag);
                return;
            }
            case 6: {
                logging.Logger.INSTANCE.getClass();
                logging.LogTrees.current();
                vm.errorState.postValue(errorFlag);
                return;
            }
            case 8: {
                logging.Logger.INSTANCE.getClass();
                logging.LogTrees.current();
                vm.errorState.postValue(errorFlag);
                return;
            }
            default: {
                logging.Logger.INSTANCE.getClass();
                logging.LogTrees.current();
                vm.errorState.postValue(errorFlag);
            }
        }
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object value) {
        HomeViewModel vm = this.viewModel;
        switch (this.kind) {
            case 0: {
                Replay replay = (Replay) value;
                vm.selectedReplay.postValue(replay);
                break;
            }
            // The inner switch re-reads kind, which is 1 here, so this case always posts to lives.
            case 1: {
                ArrayList items = (ArrayList) value;
                switch (this.kind) {
                    case 1:
                        vm.lives.postValue(items);
                        break;
                    default:
                        vm.videos.postValue(items);
                        break;
                }
                break;
            }
            case 2: {
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            }
            case 3: {
                Home home = (Home) value;
                // A new list replaces the old one, so a second Home result, for example after a
                // retry, does not append to the shows from the first.
                ArrayList showsList = new ArrayList();
                vm.highlightedShows = showsList;
                showsList.add(home.getHighlightedShow());
                // after the highlighted show: the first, third and second show lists
                if (home.getShows().getList().size() > 0) {
                    ArrayList allShows = home.getShows().getList();
                    // Example: with two show lists, the third lookup returns null and is skipped,
                    // so the result is [highlighted, list0, list1]. With four lists it is
                    // [highlighted, list0, list2, list1], and list3 is never added. With none, the
                    // size check skips all three lookups.
                    ShowList firstList = (ShowList) CollectionsKt.getOrNull(allShows, 0);
                    if (firstList != null) {
                        vm.highlightedShows.add(firstList);
                    }

                    ShowList thirdList = (ShowList) CollectionsKt.getOrNull(allShows, 2);
                    if (thirdList != null) {
                        vm.highlightedShows.add(thirdList);
                    }

                    ShowList secondList = (ShowList) CollectionsKt.getOrNull(allShows, 1);
                    if (secondList != null) {
                        vm.highlightedShows.add(secondList);
                    }
                }

                // shows receives the same list object that highlightedShows now refers to.
                vm.shows.postValue(vm.highlightedShows);
                vm.replays.postValue(home.getReplays());
                break;
            }
            case 4: {
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            }
            case 5: {
                Configuration configuration = (Configuration) value;
                vm.configuration.postValue(configuration);
                break;
            }
            case 6: {
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            }
            // The inner switch sees kind 7, so it takes the default branch and posts to videos.
            case 7: {
                ArrayList items = (ArrayList) value;
                switch (this.kind) {
                    case 1:
                        vm.lives.postValue(items);
                        break;
                    default:
                        vm.videos.postValue(items);
                        break;
                }
                break;
            }
            case 8: {
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            }
            case 9: {
                Filter filter = (Filter) value;
                // Only the categories are kept; the rest of the Filter is not stored.
                vm.filters.postValue(filter.getCategories());
                break;
            }
            // Covers kind 10, the lives error handler in HomeViewModel, as well as any number with
            // no case of its own.
            default: {
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
