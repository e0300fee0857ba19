/*
 * Keeps the home screen's state in eight MutableLiveData fields and fills six of them through five
 * Rx requests started by loadHome, which the constructor calls. Each request runs on an io thread.
 * A failure is posted to errorState through an even-kind or default HomeCallback and then
 * swallowed by onErrorResumeNext, while results are posted through the matching value-kind
 * HomeCallback after observeOn moves them to the main thread. selectedReplay is filled from
 * HomeFragment.onShowPlay, not from loadHome. Every subscription goes into disposables, which
 * onCleared disposes.
 */
package app.replay.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.hits.FunctionWrapper;
import app.network2.ContentRepository;
import app.repository.HomeRepository;
import app.repository.RepositoryFunction;

import fr.teltaria.network.model.APIList;
import fr.teltaria.network.model.APIObject;
import fr.teltaria.network.model.Configuration;
import fr.teltaria.network.model.Filter;
import fr.teltaria.network.model.Home;
import fr.teltaria.network.model.Live;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {
    /**
     * The source of the home, configuration, filters and lives API calls, of getVideos, and of
     * getReplay for HomeFragment.onShowPlay.
     */
    public final HomeRepository repository;

    public final MutableLiveData shows;
    public final MutableLiveData errorState;
    public final MutableLiveData configuration;
    public final MutableLiveData replays;
    public final MutableLiveData videos;
    public final MutableLiveData filters;
    public final MutableLiveData lives;
    public final MutableLiveData selectedReplay;
    public final CompositeDisposable disposables;
    /**
     * Replaced with a fresh list by HomeCallback kind 3 on each Home result. That list is what
     * shows then receives.
     */
    public ArrayList highlightedShows;

    public HomeViewModel(final HomeRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.shows = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.configuration = new MutableLiveData();
        this.replays = new MutableLiveData();
        this.videos = new MutableLiveData();
        this.filters = new MutableLiveData();
        this.lives = new MutableLiveData();
        this.selectedReplay = new MutableLiveData();
        this.highlightedShows = new ArrayList();
        // disposables must exist before loadHome runs, because loadHome adds to it straight away.
        this.disposables = new CompositeDisposable();
        this.loadHome();
    }

    public final void loadHome() {
        HomeRepository repository = this.repository;
        ContentRepository remote = repository.remote;
        remote.getClass();
        String authorization = "Bearer ".concat("");
        Observable<APIObject<Home>> homeRequest = remote.api.getHome(authorization);
        // The map step and the following doOnNext step both run on the io thread, before observeOn
        // hands each Home to the main thread.
        RepositoryFunction homeMapper = new RepositoryFunction(repository, 2);
        Observable mappedHome = homeRequest.map(new FunctionWrapper(homeMapper, 3));
        RepositoryFunction homeConsumer = new RepositoryFunction(repository, 3);
        FunctionWrapper homeConsumerWrapper = new FunctionWrapper(homeConsumer, 4);
        Observable homeWithCallbacks = mappedHome.doOnNext(homeConsumerWrapper);
        io.reactivex.Scheduler background = Schedulers.io();
        Observable homeSource = homeWithCallbacks.subscribeOn(background);
        HomeCallback onHomeError = new HomeCallback(this, 2);
        FunctionWrapper onHomeErrorWrapper = new FunctionWrapper(onHomeError, 19);
        // doOnError posts the error first. onErrorResumeNext then ends the stream empty, so the
        // onNext-only subscribe below never receives an error. The subscribeOn nearest the source
        // decides where the request runs.
        Observable homeTask = homeSource.doOnError(onHomeErrorWrapper).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(background);
        HomeCallback onHome = new HomeCallback(this, 3);
        FunctionWrapper onHomeWrapper = new FunctionWrapper(onHome, 20);
        // Kind 3 rebuilds highlightedShows and posts it to shows, and it also posts the Home's
        // replays.
        Disposable homeObserver = homeTask.subscribe(onHomeWrapper);
        CompositeDisposable disposables = this.disposables;
        disposables.add(homeObserver);

        ContentRepository configRemote = repository.remote;
        Observable<APIObject<Configuration>> configRequest = configRemote.api.getConfiguration();
        RepositoryFunction configMapper = new RepositoryFunction(repository, 0);
        Observable configSource = configRequest.map(new FunctionWrapper(configMapper, 2)).subscribeOn(background);
        HomeCallback onConfigError = new HomeCallback(this, 4);
        FunctionWrapper onConfigErrorWrapper = new FunctionWrapper(onConfigError, 21);
        // Same error handling as the home request: kind 4 posts to errorState, and kind 5 then
        // posts the Configuration.
        Observable configTask = configSource.doOnError(onConfigErrorWrapper).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(background);
        HomeCallback onConfig = new HomeCallback(this, 5);
        FunctionWrapper onConfigWrapper = new FunctionWrapper(onConfig, 22);
        Disposable configObserver = configTask.subscribe(onConfigWrapper);
        disposables.add(configObserver);

        // Videos come from the repository itself rather than from the remote API with a
        // RepositoryFunction mapper.
        Observable videosSource = repository.getVideos();
        HomeCallback onVideosError = new HomeCallback(this, 6);
        FunctionWrapper onVideosErrorWrapper = new FunctionWrapper(onVideosError, 23);
        Observable videosTask = videosSource.doOnError(onVideosErrorWrapper).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(background);
        // Kind 7 posts each emitted list to videos, so getVideos must emit ArrayList values, or
        // the cast fails.
        HomeCallback onVideos = new HomeCallback(this, 7);
        FunctionWrapper onVideosWrapper = new FunctionWrapper(onVideos, 24);
        Disposable videosObserver = videosTask.subscribe(onVideosWrapper);
        disposables.add(videosObserver);

        Observable<APIObject<Filter>> filtersRequest = configRemote.api.getFilters();
        RepositoryFunction filtersMapper = new RepositoryFunction(repository, 1);
        Observable filtersSource = filtersRequest.map(new FunctionWrapper(filtersMapper, 5)).subscribeOn(background);
        HomeCallback onFiltersError = new HomeCallback(this, 8);
        FunctionWrapper onFiltersErrorWrapper = new FunctionWrapper(onFiltersError, 25);
        Observable filtersTask = filtersSource.doOnError(onFiltersErrorWrapper).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(background);
        // Kind 9 posts only the Filter's categories.
        HomeCallback onFilters = new HomeCallback(this, 9);
        FunctionWrapper onFiltersWrapper = new FunctionWrapper(onFilters, 26);
        Disposable filtersObserver = filtersTask.subscribe(onFiltersWrapper);
        disposables.add(filtersObserver);

        Observable<APIList<Live>> livesRequest = configRemote.api.getLives();
        RepositoryFunction livesMapper = new RepositoryFunction(repository, 4);
        Observable livesSource = livesRequest.map(new FunctionWrapper(livesMapper, 7)).subscribeOn(background);
        // Kind 10 has no case of its own in HomeCallback and falls to its default error branch.
        HomeCallback onLivesError = new HomeCallback(this, 10);
        FunctionWrapper onLivesErrorWrapper = new FunctionWrapper(onLivesError, 27);
        Observable livesTask = livesSource.doOnError(onLivesErrorWrapper).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(background);
        // Kind 1 casts the mapped value to ArrayList and posts it to lives, so the lives mapper
        // must produce an ArrayList.
        HomeCallback onLives = new HomeCallback(this, 1);
        FunctionWrapper onLivesWrapper = new FunctionWrapper(onLives, 28);
        Disposable livesObserver = livesTask.subscribe(onLivesWrapper);
        disposables.add(livesObserver);
    }

    @Override
    protected final void onCleared() {
        // Cancels any request still running, including replay fetches from onShowPlay. In RxJava,
        // once a CompositeDisposable is disposed, anything added later is disposed at once, so a
        // loadHome after this starts nothing lasting.
        disposables.dispose();
    }
}
