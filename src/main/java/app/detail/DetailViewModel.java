package app.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.hits.FunctionWrapper;
import checks.Preconditions;
import data.Repository;
import data.RepositoryFunction;
import disposables.DisposableGroup;
import fr.teltaria.network.model.APIObject;
import fr.teltaria.network.model.Video;
import handlers.ErrorHandler;
import helpers.Exceptions;
import mainthread.MainSchedulers;
import rx.observers.ConsumerObserver;
import rx.operators.Source;
import rx.operators.SubscribeOperator;
import schedulers.IoSchedulers;

/**
 * One LiveData per stream, fed by the callbacks of each request. Every failure passes 1 to loading
 * through ThemeFetchLambda.
 */
public final class DetailViewModel extends ViewModel {
    public final Repository repository;
    public final MutableLiveData replays;
    public final MutableLiveData themes;
    public final MutableLiveData videos;
    public final MutableLiveData events;
    public final MutableLiveData loading;
    public final DisposableGroup disposables;

    public DetailViewModel(Repository repository) {
        Preconditions.checkParameterNotNull(repository, "repository");
        this.repository = repository;
        this.replays = new MutableLiveData();
        this.themes = new MutableLiveData();
        this.videos = new MutableLiveData();
        this.events = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.disposables = new DisposableGroup(0);
    }

    public final void loadShow(int id) {
        // The replay is fetched first. Its videos are requested only from the success callback,
        // using the same id.
        Source source = repository.getReplay(id);
        ThemeFetchLambda errorCallback = new ThemeFetchLambda(this, 0);
        FunctionWrapper onError = new FunctionWrapper(errorCallback, 13);
        ErrorHandler emptyAction = Exceptions.EMPTY_ACTION;
        // Both loads build the same pipeline. An empty action plus an error callback are attached,
        // then the result is delivered to a ConsumerObserver that is kept in disposables.
        v6.b_2 pipeline = new SubscribeOperator(source, emptyAction, onError).c().b(MainSchedulers.mainThread()).f(IoSchedulers.IO);
        ReplayLoadLambda replayCallback = new ReplayLoadLambda(this, id);
        FunctionWrapper onSuccess = new FunctionWrapper(replayCallback, 14);
        ConsumerObserver observer = new ConsumerObserver(onSuccess);
        pipeline.d(observer);
        disposables.add(observer);
    }

    public final void loadVideo(int i9) {
        Repository repository = this.repository;
        // The raw response is mapped by RepositoryFunction variant 8 before subscribing. Success
        // goes to ThemeFetchLambda kind 4, which publishes the video and then requests its theme's
        // videos.
        v6.b_2<APIObject<Video>> request = repository.api.service.getVideo(i9);
        RepositoryFunction repositoryFunction = new RepositoryFunction(repository, 8);
        v6.b_2 mapped = request.a(new FunctionWrapper(repositoryFunction, 1));
        v6.g_2 io = IoSchedulers.IO;
        Source source = mapped.f(io);
        ThemeFetchLambda errorCallback = new ThemeFetchLambda(this, 2);
        FunctionWrapper onError = new FunctionWrapper(errorCallback, 11);
        ErrorHandler emptyAction = Exceptions.EMPTY_ACTION;
        v6.b_2 pipeline = new SubscribeOperator(source, emptyAction, onError).c().b(MainSchedulers.mainThread()).f(io);
        ThemeFetchLambda videoCallback = new ThemeFetchLambda(this, 4);
        FunctionWrapper onSuccess = new FunctionWrapper(videoCallback, 12);
        ConsumerObserver observer = new ConsumerObserver(onSuccess);
        pipeline.d(observer);
        this.disposables.add(observer);
    }
}
