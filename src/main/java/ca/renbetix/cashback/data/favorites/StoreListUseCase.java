/*
 * Configures RowMappingUseCase to fetch a FetchResult-wrapped list of Favorite records, with no
 * argument since the parameter type is Void, and turn the list into FavoriteItem rows through the
 * supplied list mapper.
 */
package ca.renbetix.cashback.data.favorites;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteItem;

import java.util.List;

public class StoreListUseCase extends RowMappingUseCase<List<FavoriteItem>, List<Favorite>, FetchResult<List<Favorite>>, Void> {

    /**
     * The mapper works on whole lists, while StoreMapper converts single entries.
     */
    public StoreListUseCase(EventBus eventBus,
                            SchedulerProvider schedulers,
                            FetchUseCase<FetchResult<List<Favorite>>, Void> repository,
                            Mapper<List<Favorite>, List<FavoriteItem>> mapper) {
        super(eventBus, schedulers, repository, mapper);
    }

}
