/*
 * Serves as the error and success callbacks for the detail view model's request chains. The error
 * kinds post a loading value. The success kind publishes a loaded video and chains a request for
 * the other videos of its theme. Each instance writes only to the DetailViewModel it was built
 * with, and any chain it starts goes into that model's disposables, so onCleared cancels it.
 */
package app.detail;

import app.hits.FunctionWrapper;
import app.replays.ActionLambda;
import app.repository.HomeRepository;
import app.repository.RepositoryFunction;
import fr.teltaria.network.model.APIList;
import fr.teltaria.network.model.Theme;
import fr.teltaria.network.model.Video;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.LogTrees;
import logging.Logger;
import kotlin.Unit;

/**
 * One class serves several callbacks, selected by kind. Kinds 0 to 3 handle errors from loadReplay,
 * replay videos, loadVideo and theme videos. Any other kind (4 is used) handles a loaded Video.
 */
public final class ThemeFetchLambda extends Lambda implements Function1 {
    public final int kind;
    public final DetailViewModel viewModel;

    public ThemeFetchLambda(DetailViewModel detailViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = detailViewModel;
    }

    // Request failure: resets the loading state and logs.
    public final void onError(Throwable e) {
        // Every kind passes the same value 1 to loading. The branches differ only in where the
        // log lookup happens, which does not change loading.
        Integer integer = 1;
        // Kinds 0 and 3 post loading before the logging lookup, while kinds 1 and 2 post it after.
        int kind = this.kind;
        DetailViewModel detailViewModel = this.viewModel;
        switch (kind) {
            case 0:
                detailViewModel.loading.postValue(integer);
                Logger.INSTANCE.getClass();
                LogTrees.current();
                return;
            case 1:
                Logger.INSTANCE.getClass();
                LogTrees.current();
                detailViewModel.loading.postValue(integer);
                return;
            case 2:
                Logger.INSTANCE.getClass();
                LogTrees.current();
                detailViewModel.loading.postValue(integer);
                return;
            default:
                detailViewModel.loading.postValue(integer);
                Logger.INSTANCE.getClass();
                LogTrees.current();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        // The argument is cast without a type check: a non-Throwable for kinds 0 to 3, or a
        // non-Video for any other kind, throws ClassCastException.
        switch (this.kind) {
            case 0:
                onError((Throwable) obj);
                return unitValue;
            case 1:
                onError((Throwable) obj);
                return unitValue;
            case 2:
                onError((Throwable) obj);
                return unitValue;
            case 3:
                onError((Throwable) obj);
                return unitValue;
            default:
                // A video was loaded: publish it, then load the other videos of its theme.
                Video video = (Video) obj;
                DetailViewModel detailViewModel = this.viewModel;
                // postValue queues the update to the main thread, so observers may see the video
                // after the theme request below has started.
                detailViewModel.videos.postValue(video);
                Theme theme = video.getTheme();
                // A video without a theme publishes only itself and starts no further request.
                if (theme != null) {
                    int id = theme.getId();
                    HomeRepository repository = detailViewModel.repository;
                    // The trailing arguments 0 and 11 are fixed, so the same request goes out for
                    // every video of a given theme.
                    Observable<APIList<Video>> request = repository.remote.api.getThemeVideos(id, 0, 11);
                    RepositoryFunction repositoryFunction = new RepositoryFunction(repository, 5);
                    Observable mapped = request.map(new FunctionWrapper(repositoryFunction, 10));
                    Scheduler io = Schedulers.io();
                    Observable source = mapped.subscribeOn(io);
                    // Uses error kind 3, so a failure of this follow-up posts loading the same way
                    // a failure of loadVideo does.
                    ThemeFetchLambda errorCallback = new ThemeFetchLambda(detailViewModel, 3);
                    FunctionWrapper onError = new FunctionWrapper(errorCallback, 17);
                    Observable pipeline = source.doOnError(onError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io);
                    // The binder receives the view model, its own index 5 and the loaded video.
                    ActionLambda videoBinder = new ActionLambda(detailViewModel, 5, video);
                    FunctionWrapper onSuccess = new FunctionWrapper(videoBinder, 18);
                    Disposable observer = pipeline.subscribe(onSuccess);
                    // Added to the view model's disposables, so onCleared cancels this follow-up
                    // as well.
                    detailViewModel.disposables.add(observer);
                }
                return unitValue;
        }
    }
}
