package ca.renbetix.cashback.presentation.value;

/**
 * Immutable wrapper for one string, fixed when the object is constructed.
 */
public class TextValue {

    private final String value;

    public TextValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
