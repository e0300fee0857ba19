/*
 * Holds the detail screen's state as LiveData and runs the requests that fill it. loadReplay and
 * loadVideo each build an RxJava chain that subscribes on the io scheduler, delivers on the main
 * thread, and keeps its subscription in disposables until onCleared disposes them all. Errors go
 * to a ThemeFetchLambda error kind and are then replaced by an empty stream, so a failure never
 * reaches the success callback. The success callbacks publish their result and start a follow-up
 * request for related videos.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.hits.FunctionWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.repository.HomeRepository;
import app.repository.RepositoryFunction;
import fr.teltaria.network.model.APIObject;
import fr.teltaria.network.model.Video;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DetailViewModel extends ViewModel {
    public final HomeRepository repository;
    public final MutableLiveData replays;
    public final MutableLiveData themes;
    public final MutableLiveData videos;
    public final MutableLiveData events;
    /**
     * Every error callback posts 1 here with postValue, which may be called from a background
     * thread.
     */
    public final MutableLiveData loading;
    public final CompositeDisposable disposables;

    public DetailViewModel(HomeRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.replays = new MutableLiveData();
        this.themes = new MutableLiveData();
        this.videos = new MutableLiveData();
        this.events = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    public final void loadReplay(int id) {
        Observable source = repository.getReplay(id);
        ThemeFetchLambda errorCallback = new ThemeFetchLambda(this, 0);
        FunctionWrapper onError = new FunctionWrapper(errorCallback, 13);
        // doOnError runs the error callback, then onErrorResumeNext(empty) completes without
        // emitting an item, so subscribe needs no error consumer. subscribeOn moves the request to
        // io, and observeOn delivers the result on the main thread.
        Observable pipeline = source.doOnError(onError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        // The replay id is captured so the callback can request that same id's videos once the
        // replay arrives.
        ReplayLoadLambda replayCallback = new ReplayLoadLambda(this, id);
        FunctionWrapper onSuccess = new FunctionWrapper(replayCallback, 14);
        Disposable observer = pipeline.subscribe(onSuccess);
        disposables.add(observer);
    }

    public final void loadVideo(int id) {
        HomeRepository repository = this.repository;
        Observable<APIObject<Video>> request = repository.remote.api.getVideo(id);
        RepositoryFunction repositoryFunction = new RepositoryFunction(repository, 8);
        // Unlike loadReplay, this maps the raw API response through a repository function before
        // the error handling.
        Observable mapped = request.map(new FunctionWrapper(repositoryFunction, 1));
        Scheduler io = Schedulers.io();
        Observable source = mapped.subscribeOn(io);
        ThemeFetchLambda errorCallback = new ThemeFetchLambda(this, 2);
        FunctionWrapper onError = new FunctionWrapper(errorCallback, 11);
        // In RxJava the subscribeOn nearest the source picks the subscription thread, so both
        // calls here resolve to io.
        Observable pipeline = source.doOnError(onError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io);
        ThemeFetchLambda videoCallback = new ThemeFetchLambda(this, 4);
        FunctionWrapper onSuccess = new FunctionWrapper(videoCallback, 12);
        Disposable observer = pipeline.subscribe(onSuccess);
        this.disposables.add(observer);
    }

    @Override
    protected final void onCleared() {
        // Disposing cancels every chain still running, so no callback sets LiveData after the view
        // model is cleared. A CompositeDisposable also disposes anything added after this point at
        // once.
        disposables.dispose();
    }
}
