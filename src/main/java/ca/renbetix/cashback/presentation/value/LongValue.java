package ca.renbetix.cashback.presentation.value;

/**
 * Immutable holder for a single long, set once in the constructor.
 */
public class LongValue {

    private final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
