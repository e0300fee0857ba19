/*
 * Supplies the paging library with data sources for the full show list. Each create() builds a new
 * PagedCallSource whose request asks the repository's fetchShows for one page, with null for both
 * filters, so every page follows the source's shared paging and error reporting.
 */
package app.showall;

import androidx.paging.DataSource;

import app.network2.ShowListRepository;

import fr.teltaria.network.model.APIPagedList;
import fr.teltaria.network.model.ShowList;

import retrofit2.Call;

/** All the programs (show-all 1111), of every channel and category, page by page. */
public final class AllProgramsDataSourceFactory extends DataSource.Factory<Integer, ShowList> {
    public final ShowAllViewModel viewModel;
    public final ShowListRepository service;

    public AllProgramsDataSourceFactory(ShowAllViewModel viewModel, ShowListRepository service) {
        this.viewModel = viewModel;
        this.service = service;
    }

    @Override
    public DataSource<Integer, ShowList> create() {
        return new PagedCallSource<ShowList>(viewModel) {
            @Override
            @SuppressWarnings("unchecked")
            protected Call<APIPagedList<ShowList>> request(int page, int count) {
                // page starts at 0 in PagedCallSource, and count is the requested load size.
                return service.fetchShows(null, null, page, count);
            }
        };
    }
}
