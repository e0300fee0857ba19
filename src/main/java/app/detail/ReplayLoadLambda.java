/*
 * Acts as the success callback for two different loads, chosen by kind. Kind 0 comes from the
 * DetailViewModel constructor: it publishes a loaded replay and chains a request for that replay's
 * videos. Kind 1 comes from the ShowAllViewModel constructor: it picks one theme out of a loaded
 * list and publishes that theme's videos as a paged list. The constructor fixes both kind and the
 * owner's type, and invoke casts owner to match, so the two must stay paired.
 */
package app.detail;

import android.os.AsyncTask;

import androidx.lifecycle.ViewModel;

import app.hits.FunctionWrapper;
import app.showall.MainThreadExecutor;
import app.showall.ShowAllViewModel;
import androidx.paging.PagedList;

import app.replays.ActionLambda;
import kotlin.jvm.internal.Intrinsics;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Theme;
import fr.teltaria.network.model.Video;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pagedlists.PagedListBuilder;
import sources.VideoListSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReplayLoadLambda extends Lambda implements Function1 {
    /**
     * Set only by the constructors: 0 with a DetailViewModel owner, 1 with a ShowAllViewModel
     * owner. invoke treats any non-zero kind as the theme case.
     */
    public final int kind;
    public final ViewModel owner;
    /**
     * For kind 1, this holds the theme id searched for in the loaded list.
     */
    public final int id;

    /**
     * For kind 0, id holds the id given to loadReplay, which is then reused to request the
     * replay videos.
     */
    public ReplayLoadLambda(DetailViewModel detailViewModel, int replayId) {
        super(1);
        this.kind = 0;
        this.owner = detailViewModel;
        this.id = replayId;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        ViewModel viewModel = this.owner;
        int id = this.id;
        switch (kind) {
            case 0:
                // A replay was loaded: publish it, then load its videos.
                Replay replay = (Replay) obj;
                DetailViewModel detailViewModel = (DetailViewModel) viewModel;
                // setValue must run on the main thread, which holds here because loadReplay's
                // chain observes on the main thread.
                detailViewModel.replays.setValue(replay);
                Observable source = detailViewModel.repository.getReplayVideos(id);
                ThemeFetchLambda errorCallback = new ThemeFetchLambda(detailViewModel, 1);
                FunctionWrapper onError = new FunctionWrapper(errorCallback, 15);
                // If this request fails, error kind 1 runs and the chain ends empty, so the replay
                // stays published without its videos.
                Observable pipeline = source.doOnError(onError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                ActionLambda videoBinder = new ActionLambda(detailViewModel, 4, replay);
                FunctionWrapper onSuccess = new FunctionWrapper(videoBinder, 16);
                Disposable observer = pipeline.subscribe(onSuccess);
                // Added to the same disposables as loadReplay's chain, so onCleared cancels this
                // follow-up request as well.
                detailViewModel.disposables.add(observer);
                return unitValue;
            default:
                // Themes were loaded: page the videos of the theme with the wanted id.
                Iterable iterable = (ArrayList) obj;
                // A null list throws. The loop keeps the first theme whose id equals id, or
                // null if none does.
                Intrinsics.checkNotNullExpressionValue(iterable, "themes");
                Iterator iterator = iterable.iterator();
                Object match;
                // Example: with theme ids 3, 7, 7 and id 7, the second theme is kept and the third
                // is never examined.
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    if (((Theme) match).getId() == id) {
                        break;
                    }
                }
                Theme theme = (Theme) match;
                // With no matching theme nothing is published, and videosData keeps its previous
                // value.
                if (theme != null) {
                    ShowAllViewModel showAllViewModel = (ShowAllViewModel) viewModel;
                    List<Video> videos = theme.getVideos();
                    PagedListBuilder builder = new PagedListBuilder(new VideoListSource(1, videos));
                    // Both executors are assigned before build: a MainThreadExecutor for
                    // notifyExecutor and the shared AsyncTask pool for fetchExecutor.
                    builder.notifyExecutor = new MainThreadExecutor(0);
                    builder.fetchExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
                    PagedList pagedList = builder.build();
                    // setValue needs the main thread, unlike the postValue calls in
                    // ThemeFetchLambda.
                    showAllViewModel.videosData.setValue(pagedList);
                }
                return unitValue;
        }
    }

    /**
     * Takes the theme id first and the owner second, the reverse of the kind 0 constructor's
     * order.
     */
    public ReplayLoadLambda(int themeId, ShowAllViewModel showAllViewModel) {
        super(1);
        this.kind = 1;
        this.id = themeId;
        this.owner = showAllViewModel;
    }
}
