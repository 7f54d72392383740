/*
 * Event carrying one favorite id; FavoritesFragment listens for it to open that item's dialog.
 */
package ca.renbetix.cashback.presentation.home.favorites.item;

public class FavoriteId {

    private final long id;

    public FavoriteId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
