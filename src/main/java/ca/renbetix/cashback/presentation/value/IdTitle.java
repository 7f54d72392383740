/*
 * Immutable value pairing a long id with a title string. Both are set once in the constructor, and
 * the title is stored as given, even if null.
 */
package ca.renbetix.cashback.presentation.value;

/**
 * Id and title pair
 */
public class IdTitle {

    private final long id;
    private final String title;

    public IdTitle(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
