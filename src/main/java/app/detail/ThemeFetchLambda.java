package app.detail;

import app.hits.FunctionWrapper;
import callbacks.VideoBinder;
import data.Repository;
import data.RepositoryFunction;
import fr.teltaria.network.model.APIList;
import fr.teltaria.network.model.Theme;
import fr.teltaria.network.model.Video;
import functions.LambdaBase;
import handlers.ErrorHandler;
import helpers.Exceptions;
import lambdas.CallbackFunction;
import logging.LogTrees;
import logging.Logger;
import mainthread.MainSchedulers;
import runtime.UnitValue;
import rx.observers.ConsumerObserver;
import rx.operators.Source;
import rx.operators.SubscribeOperator;
import schedulers.IoSchedulers;

/**
 * One class serves several callbacks, selected by kind. Kinds 0 to 3 handle errors from loadShow,
 * replay videos, loadVideo and theme videos. Any other kind (4 is used) handles a loaded Video.
 */
public final class ThemeFetchLambda extends LambdaBase implements CallbackFunction {
    public final int kind;
    public final DetailViewModel viewModel;

    public ThemeFetchLambda(DetailViewModel detailViewModel, int i9) {
        super(1);
        this.kind = i9;
        this.viewModel = detailViewModel;
    }

    // Request failure: resets the loading state and logs.
    public final void onError(Throwable e) {
        // Every kind passes the same value 1 to loading.g. The branches differ only in where the
        // log lookup happens, which does not change loading.
        Integer integer = 1;
        int i9 = this.kind;
        DetailViewModel detailViewModel = this.viewModel;
        switch (i9) {
            case 0:
                detailViewModel.loading.g(integer);
                Logger.INSTANCE.getClass();
                LogTrees.current();
                return;
            case 1:
                Logger.INSTANCE.getClass();
                LogTrees.current();
                detailViewModel.loading.g(integer);
                return;
            case 2:
                Logger.INSTANCE.getClass();
                LogTrees.current();
                detailViewModel.loading.g(integer);
                return;
            default:
                detailViewModel.loading.g(integer);
                Logger.INSTANCE.getClass();
                LogTrees.current();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        // Kinds 0 to 3 cast obj to Throwable, so a Video reaching them throws ClassCastException.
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
                detailViewModel.videos.g(video);
                Theme theme = video.getTheme();
                // A video without a theme publishes only itself and makes no second request.
                if (theme != null) {
                    int id = theme.getId();
                    Repository repository = detailViewModel.repository;
                    // The theme id comes from the loaded video. The arguments 0 and 11 are passed
                    // as given.
                    v6.b_2<APIList<Video>> request = repository.api.service.getThemeVideos(id, 0, 11);
                    RepositoryFunction repositoryFunction = new RepositoryFunction(repository, 5);
                    v6.b_2 mapped = request.a(new FunctionWrapper(repositoryFunction, 10));
                    v6.g_2 io = IoSchedulers.IO;
                    Source source = mapped.f(io);
                    ThemeFetchLambda errorCallback = new ThemeFetchLambda(detailViewModel, 3);
                    FunctionWrapper onError = new FunctionWrapper(errorCallback, 17);
                    ErrorHandler emptyAction = Exceptions.EMPTY_ACTION;
                    // Errors go to kind 3, which passes 1 to loading. Success goes to VideoBinder
                    // variant 5 together with the original video.
                    v6.b_2 pipeline = new SubscribeOperator(source, emptyAction, onError).c().b(MainSchedulers.mainThread()).f(io);
                    VideoBinder videoBinder = new VideoBinder(detailViewModel, 5, video);
                    FunctionWrapper onSuccess = new FunctionWrapper(videoBinder, 18);
                    ConsumerObserver observer = new ConsumerObserver(onSuccess);
                    pipeline.d(observer);
                    // The subscription is kept in the view model's disposables along with its
                    // other requests.
                    detailViewModel.disposables.add(observer);
                }
                return unitValue;
        }
    }
}
