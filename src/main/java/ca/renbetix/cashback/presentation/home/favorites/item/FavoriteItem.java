/*
 * Row model for one favorite store. It holds the display strings, the store id, click and remove
 * actions, and a FavoriteToggler used to drop the favorite. click and remove run their Runnables
 * directly.
 */
package ca.renbetix.cashback.presentation.home.favorites.item;

import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.data.favorites.FavoriteToggler;

public class FavoriteItem extends BaseViewModel {

    /**
     * These empty defaults are always replaced by whatever the constructor receives, including
     * null.
     */
    private String name = "";
    private String category = "";
    private String code = "";
    private String percent = "";

    private final long id;
    private final Runnable onClick;
    private final Runnable onRemove;

    private final FavoriteToggler repository;

    public FavoriteItem(long id, String code, String name, String category,
                        Runnable onClick, Runnable onRemove, FavoriteToggler repository, String percent) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.code = code;
        this.onClick = onClick;
        this.onRemove = onRemove;
        this.repository = repository;
        this.percent = percent;
    }

    public void click() {
        onClick.run();
    }

    public void remove() {
        onRemove.run();
    }

    public void toggleFavorite() {
        // The returned call is invoked right away for the current token only, and its result is
        // not checked here.
        repository.removeFavorite(getId()).take(1).subscribe();
    }

    /**
     * Returns the part of code before the first dot; for example "shop.ca" gives "shop". A code
     * with no dot comes back whole. A code made only of dots splits into an empty array, so
     * tokens[0] throws.
     */
    public String getStoreName() {
        String[] tokens = code.split("\\.");
        return tokens[0];
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The logo url; StoreMapper passes it in the name slot.
     */
    public String getImage() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public long getId() {
        return id;
    }

}
