/*
 * Wraps a possibly null Bundle in a Binder obtained through bind; isEmpty is true only when that
 * bundle is null, not when it holds no keys.
 */
package ca.renbetix.cashback.presentation.stores.search;

import android.os.Bundle;

public class SearchStoreBundler {
    public static Binder bind(Bundle bundle) {
        return new Binder(bundle);
    }

    public static class Binder {
        private Bundle bundle;

        private Binder(Bundle bundle) {
            this.bundle = bundle;
        }

        public void inject(SearchResultsFragment fragment) {
        }

        public boolean isEmpty() {
            return bundle == null;
        }
    }
}
