package sources;

import androidx.paging.PositionalDataSource;

import java.util.Collections;
import java.util.List;

/**
 * A paged source over a list that is already whole in memory (a theme's videos, a show's
 * replays): each range is a slice of it. kind tells the uses apart and changes nothing.
 */
public final class VideoListSource<T> extends PositionalDataSource<T> {
    public final int kind;
    public final List<T> items;

    public VideoListSource(int kind, List<T> items) {
        this.kind = kind;
        this.items = items == null ? Collections.<T>emptyList() : items;
    }

    @Override
    public void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback) {
        int total = items.size();
        int position = computeInitialLoadPosition(params, total);
        int size = computeInitialLoadSize(params, position, total);
        callback.onResult(items.subList(position, position + size), position, total);
    }

    @Override
    public void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback) {
        int end = Math.min(items.size(), params.startPosition + params.loadSize);
        callback.onResult(items.subList(params.startPosition, end));
    }
}
