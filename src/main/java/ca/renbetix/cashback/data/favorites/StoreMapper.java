/*
 * Builds a FavoriteItem row from a Favorite, giving it callbacks that post events carrying the
 * favorite's id, plus the shared FavoriteToggler.
 */
package ca.renbetix.cashback.data.favorites;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteId;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteItem;
import ca.renbetix.cashback.presentation.value.LongValue;

public class StoreMapper extends Mapper<Favorite, FavoriteItem> {

    private final EventBus eventBus;

    private final FavoriteToggler favoriteToggler;

    public StoreMapper(EventBus eventBus,
                       FavoriteToggler favoriteToggler) {
        this.eventBus = eventBus;
        this.favoriteToggler = favoriteToggler;
    }

    @Override
    public FavoriteItem map(final Favorite source) {
        String title = source.getName();
        // Both callbacks post the same id in different wrapper types, LongValue for info and
        // FavoriteId for removal, so bus listeners tell the actions apart by event type.
        Runnable showInfo = () -> eventBus.post(new LongValue(source.getId()));
        Runnable removeFromFavorites = () -> eventBus.post(new FavoriteId(source.getId()));
        return new FavoriteItem(source.getId(), title, source.getCategory(),
                source.getCode(), showInfo, removeFromFavorites,
                favoriteToggler, source.getCashback());
    }

}
