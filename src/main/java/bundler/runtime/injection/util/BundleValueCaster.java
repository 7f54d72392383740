package bundler.runtime.injection.util;

/**
 * Casts a value read back from a Bundle to the type of the field it is injected into.
 */
public class BundleValueCaster {

    /**
     * A null value gives defaultValue. A value of another type than expectedClassName fails with a
     * ClassCastException that names the field and the bundler.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(String fieldName, Object value, String expectedClassName, Object defaultValue, String bundlerName) {
        // The default value is returned without the type check below, so it must already be of the
        // expected type.
        if (value == null) {
            return (T) defaultValue;
        }
        try {
            if (!Class.forName(expectedClassName).isInstance(value)) {
                throw new ClassCastException(bundlerName + ": field " + fieldName + " expects "
                        + expectedClassName + " but the bundle holds " + value.getClass().getName());
            }
        } catch (ClassNotFoundException e) {
            // An expected class that cannot be loaded is reported as a state error, not as a
            // ClassCastException.
            throw new IllegalStateException(bundlerName + ": unknown class " + expectedClassName, e);
        }
        // The unchecked cast trusts that T matches expectedClassName. If it does not, the failure
        // surfaces at the caller.
        return (T) value;
    }
}
