package pagedlists;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * PagedList.Builder as the optimized build wrote it: callback is the notify executor (where the
 * list reports its changes) and executor the fetch executor (where pages are read).
 */
public final class ItemBinding<K, T> {
    public static final int PAGE_SIZE = 20;
    public final DataSource<K, T> source;
    public Executor callback;
    public Executor executor;

    public ItemBinding(DataSource<K, T> source) {
        this.source = source;
    }

    public PagedList<T> build() {
        return new PagedList.Builder<>(source, PAGE_SIZE).setNotifyExecutor(callback).setFetchExecutor(executor).build();
    }
}
