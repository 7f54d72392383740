/*
 * Reads a category id out of a Bundle and copies it onto the public categoryId field of
 * AllStoresFragment. Only reading is offered here, and the value is expected under the key
 * category_id.
 */
package ca.renbetix.cashback.presentation.stores;

import android.os.Bundle;

public class AllStoresBundler {

    public static AllStoresBundler.Reader newReader(final Bundle params) {
        return new AllStoresBundler.Reader(params);
    }

    public static class Reader {
        private Bundle arguments;

        private Reader(final Bundle arguments) {
            this.arguments = arguments;
        }

        /**
         * Leaves categoryId untouched when the key is absent or the bundle is null.
         */
        public void inject(final AllStoresFragment fragment) {
            if (hasCategoryId()) {
                fragment.categoryId = getCategoryId();
            }
        }

        public boolean isEmpty() {
            return arguments == null;
        }

        public boolean hasCategoryId() {
            return !isEmpty() && arguments.containsKey("category_id");
        }

        public Long getCategoryId() {
            // Returns null without the key; otherwise the value is cast through BundleValueCaster
            // with the expected type name java.lang.Long.
            return hasCategoryId() ? bundler.runtime.injection.util.BundleValueCaster.cast("categoryId", arguments.getSerializable("category_id"), "java.lang.Long", null, "StoresFragmentBundler") : null;
        }
    }
}
