/*
 * Creates a StoreDetailItemFragment whose item id is stored in its argument Bundle and later
 * copies that id back into the fragment. build attaches the arguments to a new fragment, and the
 * Reader's inject sets itemId only when "item_id" is present.
 */
package ca.renbetix.cashback.presentation.storedetail;

import android.os.Bundle;

/**
 * Moves itemId between a StoreDetailItemFragment and its argument Bundle under the key "item_id".
 */
public class StoreDetailItemBundler {

    public static StoreDetailItemBundler.Builder builder() {
        return new StoreDetailItemBundler.Builder();
    }

    public static StoreDetailItemBundler.Reader newReader(final Bundle params) {
        return new StoreDetailItemBundler.Reader(params);
    }

    public static class Builder {
        /**
         * The id is boxed so that a builder with no id set leaves the key out. setItemId takes a
         * primitive, so once it has been called the id is never null.
         */
        private Long itemId;

        private Builder() {
        }

        public StoreDetailItemBundler.Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Bundle toBundle() {
            final Bundle bundle = new Bundle();
            if (itemId != null) {
                bundle.putLong("item_id", itemId);
            }
            return bundle;
        }

        public StoreDetailItemFragment build() {
            final StoreDetailItemFragment fragment = new StoreDetailItemFragment();
            // Values set as fragment arguments are kept when Android recreates the fragment,
            // unlike values passed to a constructor.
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
         * Only overwrites the field when the key is present.
         */
        public void inject(final StoreDetailItemFragment fragment) {
            if (hasItemId()) {
                fragment.itemId = getItemId();
            }
        }

        public boolean isEmpty() {
            return arguments == null;
        }

        public boolean hasItemId() {
            return !isEmpty() && arguments.containsKey("item_id");
        }

        /**
         * Returns 0 when the key or the bundle is missing, so hasItemId is the only way to tell an
         * absent id from an id of 0.
         */
        public long getItemId() {
            return hasItemId() ? arguments.getLong("item_id") : 0L;
        }
    }
}
