package app.showall;

import android.os.AsyncTask;

import fr.teltaria.network.model.Replay;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pagedlists.PagedListBuilder;
import sources.VideoListSource;

/**
 * The show-all screen's request callbacks, picked by kind: 0, 2 and 4 a failed request (the
 * no-connection dialog through statusData), 1 a show's replays (shown as a paged list), 3 the
 * latest replay of a show (played).
 */
public final class ShowAllLoader extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final ShowAllViewModel viewModel;

    public ShowAllLoader(int kind, ShowAllViewModel viewModel) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 1:
                PagedListBuilder<Integer, Replay> builder = new PagedListBuilder<>(new VideoListSource<>(1, (ArrayList<Replay>) value));
                builder.notifyExecutor = new MainThreadExecutor(0);
                builder.fetchExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
                viewModel.replaysData.setValue(builder.build());
                break;
            case 3:
                viewModel.replayData.setValue((Replay) value);
                break;
            default:
                viewModel.statusData.setValue(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
