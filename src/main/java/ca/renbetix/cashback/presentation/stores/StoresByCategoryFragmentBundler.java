/*
 * Moves a category id into the arguments of a StoresByCategoryFragment and back out again. Builder
 * stores a non-null id under category_id and attaches the bundle to a new fragment, and Reader
 * copies the id onto the fragment's public categoryId field.
 */
package ca.renbetix.cashback.presentation.stores;

import android.os.Bundle;

public class StoresByCategoryFragmentBundler {

        public static StoresByCategoryFragmentBundler.Builder newBuilder() {
            return new StoresByCategoryFragmentBundler.Builder();
        }

        public static StoresByCategoryFragmentBundler.Reader newReader(final Bundle params) {
            return new StoresByCategoryFragmentBundler.Reader(params);
        }

        public static class Builder {
            private Long categoryId;

            private Builder() {
            }

            public StoresByCategoryFragmentBundler.Builder categoryId(Long categoryId) {
                this.categoryId = categoryId;
                return this;
            }

            public Bundle toBundle() {
                final Bundle bundle = new Bundle();
                // A null id leaves the bundle empty, and the reader then treats the id as missing
                // rather than as null.
                if (categoryId != null) {
                    bundle.putSerializable("category_id", categoryId);
                }
                return bundle;
            }

            public StoresByCategoryFragment build() {
                final StoresByCategoryFragment fragment = new StoresByCategoryFragment();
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
             * Without the key, the fragment's categoryId stays as it was.
             */
            public void inject(final StoresByCategoryFragment fragment) {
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
                // Returns null when the bundle or the key is missing; otherwise the value passes
                // through BundleValueCaster with the expected type name java.lang.Long.
                return hasCategoryId() ? bundler.runtime.injection.util.BundleValueCaster.cast("categoryId", arguments.getSerializable("category_id"), "java.lang.Long", null, "StoresByCategoryFragmentBundler") : null;
            }
        }
    }
