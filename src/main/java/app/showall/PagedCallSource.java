package app.showall;

import androidx.paging.PageKeyedDataSource;

import fr.teltaria.network.model.APIPagedList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A paged list read from the content API, page by page from page 0: the next page is asked for
 * while (page+1)*count < total_items. Pages are read on the paging fetch thread, the first one
 * before the list is handed to the screen, which shows "no content" for an empty first list. A
 * failed page is told to the screen through statusData (the no-connection dialog).
 */
public abstract class PagedCallSource<T> extends PageKeyedDataSource<Integer, T> {
    public final ShowAllViewModel viewModel;

    protected PagedCallSource(ShowAllViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The call for one page of count items. */
    protected abstract Call<APIPagedList<T>> request(int page, int count);

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, T> callback) {
        APIPagedList<T> page = fetch(0, params.requestedLoadSize);
        if (page != null) {
            callback.onResult(items(page), null, next(0, params.requestedLoadSize, page));
        }
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        // the list starts at page 0: there is nothing before it
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        APIPagedList<T> page = fetch(params.key, params.requestedLoadSize);
        if (page != null) {
            callback.onResult(items(page), next(params.key, params.requestedLoadSize, page));
        }
    }

    private APIPagedList<T> fetch(int page, int count) {
        try {
            Response<APIPagedList<T>> response = request(page, count).execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
        } catch (IOException e) {
            // no connection: told below
        }
        viewModel.statusData.postValue(1);
        return null;
    }

    private static <T> List<T> items(APIPagedList<T> page) {
        return page.getList() == null ? new ArrayList<>() : page.getList();
    }

    private static Integer next(int page, int count, APIPagedList<?> result) {
        return (page + 1) * count < result.getTotal_items() ? page + 1 : null;
    }
}
