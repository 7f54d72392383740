package ca.renbetix.cashback.presentation.value;

/**
 * Immutable wrapper for one string; the constructor stores the value as is.
 */
public class StringValue {

    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
