package pagedlists;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * PagedList.Builder with its executors as fields: notifyExecutor is where the list reports its
 * changes and fetchExecutor where pages are read. Pages of PAGE_SIZE items are appended as the
 * list is read, with no placeholders for the rest.
 */
public final class PagedListBuilder<K, T> {
    public static final int PAGE_SIZE = 20;
    public final DataSource<K, T> source;
    public Executor notifyExecutor;
    public Executor fetchExecutor;

    public PagedListBuilder(DataSource<K, T> source) {
        this.source = source;
    }

    public PagedList<T> build() {
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build();
        return new PagedList.Builder<>(source, config).setNotifyExecutor(notifyExecutor).setFetchExecutor(fetchExecutor).build();
    }
}
