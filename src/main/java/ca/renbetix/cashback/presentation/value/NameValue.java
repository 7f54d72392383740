package ca.renbetix.cashback.presentation.value;

/**
 * Immutable wrapper for one string, set at construction and stored as given.
 */
public class NameValue {
    private final String value;

    public NameValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
