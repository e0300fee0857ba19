package app.repository;

import app.hits.FunctionWrapper;
import app.network2.ContentRepository;

import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * The one repository under the view models: content requests unwrapped from their envelopes,
 * run on the io scheduler.
 */
public final class HomeRepository {
    public final ContentRepository remote;
    public final Picasso picasso;

    public HomeRepository(ContentRepository remote, Picasso picasso) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.remote = remote;
        this.picasso = picasso;
    }

    /** The themes, each with its videos. */
    public final Observable getVideos() {
        return remote.api.getThemes().map(new FunctionWrapper(new RepositoryFunction(this, 6), 6)).subscribeOn(Schedulers.io());
    }

    public final Observable getReplay(int id) {
        return remote.api.getReplay(id).map(new FunctionWrapper(new RepositoryFunction(this, 7), 8)).subscribeOn(Schedulers.io());
    }

    /** The replays related to a replay. */
    public final Observable getReplayVideos(int id) {
        return remote.api.getReplayReplays(id).map(new FunctionWrapper(new RepositoryFunction(this, 5), 9)).subscribeOn(Schedulers.io());
    }

    public final Observable getShowReplays(int id) {
        return getReplayVideos(id);
    }
}
