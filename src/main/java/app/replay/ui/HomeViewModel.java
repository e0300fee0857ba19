package app.replay.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.hits.FunctionWrapper;
import app.network2.ContentRepository;
import app.repository.HomeRepository;
import app.repository.PaginationCallback;

import fr.teltaria.network.model.APIList;
import fr.teltaria.network.model.APIObject;
import fr.teltaria.network.model.Configuration;
import fr.teltaria.network.model.Filter;
import fr.teltaria.network.model.Home;
import fr.teltaria.network.model.Live;

import java.util.ArrayList;

/**
 * Holds the home screen state as LiveData fed by the five requests started in loadHome.
 * highlightedShows is the list last built from a home result.
 */
public final class HomeViewModel extends ViewModel {
    public final HomeRepository repository;

    public final MutableLiveData shows;
    public final MutableLiveData errorState;
    public final MutableLiveData configuration;
    public final MutableLiveData replays;
    public final MutableLiveData videos;
    public final MutableLiveData filters;
    public final MutableLiveData lives;
    public final MutableLiveData selectedReplay;
    public final x6.a_2 disposables;
    public ArrayList highlightedShows;

    public HomeViewModel(final HomeRepository repository) {
        super();
        v7.a_2.n(repository, "repository");
        this.repository = repository;
        MutableLiveData temp2 = new MutableLiveData();
        this.shows = temp2;
        temp2 = new MutableLiveData();
        this.errorState = temp2;
        temp2 = new MutableLiveData();
        this.configuration = temp2;
        temp2 = new MutableLiveData();
        this.replays = temp2;
        temp2 = new MutableLiveData();
        this.videos = temp2;
        temp2 = new MutableLiveData();
        this.filters = temp2;
        temp2 = new MutableLiveData();
        this.lives = temp2;
        temp2 = new MutableLiveData();
        this.selectedReplay = temp2;
        ArrayList values = new ArrayList();
        this.highlightedShows = values;
        this.disposables = new x6.a_2(0);
        // This call must stay last. The callbacks write to every LiveData, to highlightedShows and
        // to disposables, so all of them must exist before the requests start.
        this.loadHome();
    }

    /**
     * Starts five separate requests: home, configuration, videos, filters and lives. Each pairs an
     * error HomeCallback with a success one: 2/3, 4/5, 6/7, 8/9 and 10/1. refresh calls this
     * again, and each call adds a new set of observers to disposables.
     */
    public final void loadHome() {
        HomeRepository repository = this.repository;
        ContentRepository remote = repository.remote;
        remote.getClass();
        String authorization = "Bearer ".concat("");
        v6.b_2<APIObject<Home>> homeRequest = remote.api.getHome(authorization);
        PaginationCallback homeMapper = new PaginationCallback(repository, 2);
        v6.b_2 mappedHome = homeRequest.a(new FunctionWrapper(homeMapper, 3));
        PaginationCallback homeConsumer = new PaginationCallback(repository, 3);
        FunctionWrapper homeConsumerWrapper = new FunctionWrapper(homeConsumer, 4);
        b7.a_2 errorAction = f9.u.m;
        v6.b_2 homeWithCallbacks = new f7.c_2(mappedHome, homeConsumerWrapper, errorAction);
        v6.g_2 background = j7.e_2.a;
        f7.s_2 homeSource = homeWithCallbacks.f(background);
        HomeCallback onHomeError = new HomeCallback(this, 2);
        FunctionWrapper onHomeErrorWrapper = new FunctionWrapper(onHomeError, 19);
        v6.b_2 homeTask = new f7.c_2(homeSource, errorAction, onHomeErrorWrapper).c().b(w6.c_2.a()).f(background);
        HomeCallback onHome = new HomeCallback(this, 3);
        FunctionWrapper onHomeWrapper = new FunctionWrapper(onHome, 20);
        d7.a_2 homeObserver = new d7.a_2(onHomeWrapper);
        homeTask.d(homeObserver);
        x6.a_2 disposables = this.disposables;
        disposables.a(homeObserver);

        ContentRepository configRemote = repository.remote;
        v6.b_2<APIObject<Configuration>> configRequest = configRemote.api.getConfiguration();
        PaginationCallback configMapper = new PaginationCallback(repository, 0);
        f7.s_2 configSource = configRequest.a(new FunctionWrapper(configMapper, 2)).f(background);
        HomeCallback onConfigError = new HomeCallback(this, 4);
        FunctionWrapper onConfigErrorWrapper = new FunctionWrapper(onConfigError, 21);
        v6.b_2 configTask = new f7.c_2(configSource, errorAction, onConfigErrorWrapper).c().b(w6.c_2.a()).f(background);
        HomeCallback onConfig = new HomeCallback(this, 5);
        FunctionWrapper onConfigWrapper = new FunctionWrapper(onConfig, 22);
        d7.a_2 configObserver = new d7.a_2(onConfigWrapper);
        configTask.d(configObserver);
        disposables.a(configObserver);

        // Videos come from the repository itself rather than from the remote API with a
        // PaginationCallback mapper.
        f7.s_2 videosSource = repository.getVideos();
        HomeCallback onVideosError = new HomeCallback(this, 6);
        FunctionWrapper onVideosErrorWrapper = new FunctionWrapper(onVideosError, 23);
        v6.b_2 videosTask = new f7.c_2(videosSource, errorAction, onVideosErrorWrapper).c().b(w6.c_2.a()).f(background);
        HomeCallback onVideos = new HomeCallback(this, 7);
        FunctionWrapper onVideosWrapper = new FunctionWrapper(onVideos, 24);
        d7.a_2 videosObserver = new d7.a_2(onVideosWrapper);
        videosTask.d(videosObserver);
        disposables.a(videosObserver);

        v6.b_2<APIObject<Filter>> filtersRequest = configRemote.api.getFilters();
        PaginationCallback filtersMapper = new PaginationCallback(repository, 1);
        f7.s_2 filtersSource = filtersRequest.a(new FunctionWrapper(filtersMapper, 5)).f(background);
        HomeCallback onFiltersError = new HomeCallback(this, 8);
        FunctionWrapper onFiltersErrorWrapper = new FunctionWrapper(onFiltersError, 25);
        v6.b_2 filtersTask = new f7.c_2(filtersSource, errorAction, onFiltersErrorWrapper).c().b(w6.c_2.a()).f(background);
        HomeCallback onFilters = new HomeCallback(this, 9);
        FunctionWrapper onFiltersWrapper = new FunctionWrapper(onFilters, 26);
        d7.a_2 filtersObserver = new d7.a_2(onFiltersWrapper);
        filtersTask.d(filtersObserver);
        disposables.a(filtersObserver);

        v6.b_2<APIList<Live>> livesRequest = configRemote.api.getLives();
        PaginationCallback livesMapper = new PaginationCallback(repository, 4);
        f7.s_2 livesSource = livesRequest.a(new FunctionWrapper(livesMapper, 7)).f(background);
        // Kind 10 has no case in HomeCallback.invoke. Lives errors therefore take the default
        // branch and are reported through onError like the others.
        HomeCallback onLivesError = new HomeCallback(this, 10);
        FunctionWrapper onLivesErrorWrapper = new FunctionWrapper(onLivesError, 27);
        v6.b_2 livesTask = new f7.c_2(livesSource, errorAction, onLivesErrorWrapper).c().b(w6.c_2.a()).f(background);
        HomeCallback onLives = new HomeCallback(this, 1);
        FunctionWrapper onLivesWrapper = new FunctionWrapper(onLives, 28);
        d7.a_2 livesObserver = new d7.a_2(onLivesWrapper);
        livesTask.d(livesObserver);
        disposables.a(livesObserver);
    }
}
