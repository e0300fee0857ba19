/*
 * Supplies the paging library with data sources for replays limited to a list of category ids.
 * Each create() returns a PagedCallSource whose request calls getReplays on the service's api,
 * passing null first, then the stored categories, then the page and count that the source works
 * out.
 */
package app.showall;

import androidx.paging.DataSource;

import app.network2.ShowListRepository;

import fr.teltaria.network.model.APIPagedList;
import fr.teltaria.network.model.Replay;

import java.util.List;

import retrofit2.Call;

/** The replays of the given categories (show-all 3333), of every channel, page by page. */
public final class ReplaysByCategoryDataSourceFactory extends DataSource.Factory<Integer, Replay> {
    public final ShowAllViewModel viewModel;
    public final ShowListRepository service;
    /**
     * Every page request gets this same list object, so changes that its owner makes to it show in
     * later pages.
     */
    public final List<Integer> categories;

    public ReplaysByCategoryDataSourceFactory(ShowAllViewModel viewModel, ShowListRepository service, List<Integer> categories) {
        this.viewModel = viewModel;
        this.service = service;
        this.categories = categories;
    }

    @Override
    public DataSource<Integer, Replay> create() {
        return new PagedCallSource<Replay>(viewModel) {
            @Override
            protected Call<APIPagedList<Replay>> request(int page, int count) {
                // This goes straight to service.api rather than through a repository method.
                return service.api.getReplays(null, categories, page, count);
            }
        };
    }
}
