package pagedlists;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * PagedList.Builder as the optimized build wrote it: callback is the notify executor (where the
 * list reports its changes) and executor the fetch executor (where pages are read). Pages of
 * PAGE_SIZE items are appended as the list is read, with no placeholders for the rest.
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
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build();
        return new PagedList.Builder<>(source, config).setNotifyExecutor(callback).setFetchExecutor(executor).build();
    }
}
