package ca.renbetix.cashback.presentation.stores.search.query;

/**
 * Carries one search text string as an event on the application event bus.
 */
public class SearchQuery {
    private String text;

    public SearchQuery(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
