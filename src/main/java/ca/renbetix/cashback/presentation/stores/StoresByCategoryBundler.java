/*
 * Passes a category id and a title to StoresByCategoryActivity through intent extras. Builder puts
 * the non-null values under category_id and title and can either build the intent or start it.
 * Reader pulls the values back out, from an Intent or a Bundle, onto the activity's public fields.
 * The keys on both sides must match for the values to make the trip.
 */
package ca.renbetix.cashback.presentation.stores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StoresByCategoryBundler {

    public static StoresByCategoryBundler.Builder newBuilder() {
        return new StoresByCategoryBundler.Builder();
    }

    public static StoresByCategoryBundler.Reader newReader(final Intent intent) {
        // A null intent yields a reader over no bundle, so every has-check returns false; an
        // intent without extras gives the same result, because getExtras is then null.
        return (intent == null) ? new StoresByCategoryBundler.Reader(null) : newReader(intent.getExtras());
    }

    public static StoresByCategoryBundler.Reader newReader(final Bundle params) {
        return new StoresByCategoryBundler.Reader(params);
    }

    public static class Builder {
        private Long categoryId;
        private String title;

        private Builder() {
        }

        public StoresByCategoryBundler.Builder categoryId(Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public StoresByCategoryBundler.Builder title(String title) {
            this.title = title;
            return this;
        }

        public Intent buildIntent(final Context context) {
            final Intent intent = new Intent(context, StoresByCategoryActivity.class);
            intent.putExtras(toBundle());
            return intent;
        }

        public Bundle toBundle() {
            final Bundle bundle = new Bundle();
            if (categoryId != null) {
                bundle.putSerializable("category_id", categoryId);
            }
            // Null values are skipped, so the reader sees them as absent.
            if (title != null) {
                bundle.putString("title", title);
            }
            return bundle;
        }

        public void start(final Context context) {
            context.startActivity(buildIntent(context));
        }
    }

    public static class Reader {
        private Bundle arguments;

        private Reader(final Bundle arguments) {
            this.arguments = arguments;
        }

        /**
         * Each field is set only when its key is present; otherwise the activity keeps its current
         * value.
         */
        public void inject(final StoresByCategoryActivity activity) {
            if (hasCategoryId()) {
                activity.categoryId = getCategoryId();
            }
            if (hasTitle()) {
                activity.title = getTitle();
            }
        }

        public boolean isEmpty() {
            return arguments == null;
        }

        public boolean hasCategoryId() {
            return !isEmpty() && arguments.containsKey("category_id");
        }

        public Long getCategoryId() {
            return hasCategoryId() ? bundler.runtime.injection.util.BundleValueCaster.cast("categoryId", arguments.getSerializable("category_id"), "java.lang.Long", null, "StoresByCategoryActivityBundler") : null;
        }

        public boolean hasTitle() {
            return !isEmpty() && arguments.containsKey("title");
        }

        public String getTitle() {
            // Unlike getCategoryId, this checks only that a bundle exists; Bundle.getString
            // returns null when the key is missing.
            return isEmpty() ? null : arguments.getString("title");
        }
    }
}
