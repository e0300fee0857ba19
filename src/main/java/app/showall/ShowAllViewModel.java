package app.showall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.network2.ShowListRepository;
import app.repository.HomeRepository;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "show all" screen's state (also named ShowListViewModel): the repository for the lists that
 * come whole, the show-list service for the paged ones.
 */
public final class ShowAllViewModel extends ViewModel {
    public final HomeRepository repository;
    public final ShowListRepository service;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData replayData = new MutableLiveData();
    public final MutableLiveData replaysData = new MutableLiveData();
    public final MutableLiveData videosData = new MutableLiveData();
    public final MutableLiveData statusData = new MutableLiveData();
    public LiveData allProgramsData;
    public LiveData replaysByCategoryData;

    public ShowAllViewModel(HomeRepository repository, ShowListRepository service) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(service, "service");
        this.repository = repository;
        this.service = service;
    }

    /** The paged lists' pages: 20 items each, the first read at once, no placeholders. */
    public final PagedList.Config getConfig() {
        return new PagedList.Config.Builder().setPageSize(20).setInitialLoadSizeHint(20).setEnablePlaceholders(false).build();
    }

    @Override
    protected final void onCleared() {
        disposables.dispose();
    }
}
