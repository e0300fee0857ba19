package app.repository;

import fr.teltaria.network.model.APIList;
import fr.teltaria.network.model.APIObject;
import fr.teltaria.network.model.Home;
import fr.teltaria.network.model.ShowDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The repository's mappers: kinds 4, 5 and 6 take the list out of an APIList, kind 3 warms the
 * image cache with the highlighted show, every other kind takes the object out of an APIObject.
 */
public final class RepositoryFunction extends Lambda implements Function1 {
    public final HomeRepository repository;
    public final int kind;

    public RepositoryFunction(HomeRepository repository, int kind) {
        super(1);
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 3: {
                ShowDetail show = ((Home) value).getHighlightedShow();
                if (show.getImageUrl() != null) {
                    repository.picasso.load(show.getImageUrl()).fetch();
                }
                return Unit.INSTANCE;
            }
            case 4:
            case 5:
            case 6:
                return ((APIList) value).getList();
            default:
                return ((APIObject) value).getData();
        }
    }
}
