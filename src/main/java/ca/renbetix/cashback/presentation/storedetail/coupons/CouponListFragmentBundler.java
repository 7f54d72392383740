/*
 * Carries a store id into a CouponListFragment through its arguments Bundle. Builder stores the id
 * under the key store_id and attaches the bundle to a new fragment, and Reader later copies it
 * back onto the fragment's public storeId field. Both sides must use the same key for the value to
 * make the round trip.
 */
package ca.renbetix.cashback.presentation.storedetail.coupons;

import android.os.Bundle;

public class CouponListFragmentBundler {

    public static CouponListFragmentBundler.Builder newBuilder() {
        return new CouponListFragmentBundler.Builder();
    }

    public static CouponListFragmentBundler.Reader newReader(final Bundle params) {
        return new CouponListFragmentBundler.Reader(params);
    }

    public static class Builder {
        private Long storeId;

        private Builder() {
        }

        public CouponListFragmentBundler.Builder storeId(Long storeId) {
            this.storeId = storeId;
            return this;
        }

        public Bundle toBundle() {
            final Bundle bundle = new Bundle();
            // A null id is left out of the bundle entirely, so the reader later reports it as
            // absent rather than as null.
            if (storeId != null) {
                bundle.putSerializable("store_id", storeId);
            }
            return bundle;
        }

        public CouponListFragment build() {
            final CouponListFragment fragment = new CouponListFragment();
            fragment.setArguments(toBundle());
            return fragment;
        }
    }

    public static class Reader {
        private Bundle arguments;

        private Reader(final Bundle arguments) {
            this.arguments = arguments;
        }

        /**
         * Assigns only when the key exists, so without it the fragment keeps its current storeId.
         */
        public void inject(final CouponListFragment fragment) {
            if (hasStoreId()) {
                fragment.storeId = getStoreId();
            }
        }

        public boolean isEmpty() {
            return arguments == null;
        }

        public boolean hasStoreId() {
            return !isEmpty() && arguments.containsKey("store_id");
        }

        public Long getStoreId() {
            // Returns null when the bundle or the key is missing; otherwise the stored value goes
            // through BundleValueCaster.cast together with the field name and the expected type
            // name java.lang.Long.
            return hasStoreId() ? bundler.runtime.injection.util.BundleValueCaster.cast("storeId", arguments.getSerializable("store_id"), "java.lang.Long", null, "CouponListFragmentBundler") : null;
        }
    }
}
