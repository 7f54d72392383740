/*
 * Carries WebBrowserActivity's launch arguments through an Intent's extras. Builder collects the
 * link, store id, parent activity, title and auth token. It writes only the non-null ones into a
 * Bundle under fixed keys and can start the activity with them. Binder reads that Bundle back, and
 * inject copies each value present onto the activity's public fields. The key strings in toBundle
 * and in the Binder's getters must match for a value to survive the round trip.
 */
package ca.renbetix.cashback.presentation.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bundler.runtime.injection.util.BundleValueCaster;

public class WebBrowserBundler {
    /**
     * Every has and get method checks isEmpty first, so a Binder over a null bundle reports every
     * key absent and returns null for each getter.
     */
    public static class Binder {
        private Bundle bundle;

        private Binder(Bundle bundle) {
            this.bundle = bundle;
        }

        public void inject(WebBrowserActivity activity) {
            // Each field is assigned only when its key exists, so a key missing from the bundle
            // leaves the activity's field at its current value.
            if (hasLink()) {
                activity.url = getLink();
            }
            if (hasStoreId()) {
                activity.storeId = getStoreId();
            }
            if (hasParentActivity()) {
                activity.parentActivity = getParentActivity();
            }
            if (hasTitle()) {
                activity.title = getTitle();
            }
            if (hasAuthToken()) {
                activity.authToken = getAuthToken();
            }
        }

        public boolean isEmpty() {
            return bundle == null;
        }

        public boolean hasLink() {
            return !isEmpty() && bundle.containsKey("link");
        }

        public String getLink() {
            // Bundle.getString also returns null when the key is absent, so this yields null for a
            // missing link.
            return isEmpty() ? null : bundle.getString("link");
        }

        public boolean hasStoreId() {
            return !isEmpty() && bundle.containsKey("store_id");
        }

        public Long getStoreId() {
            // storeId and parentActivity travel as Serializable, so they are read with
            // getSerializable and cast through BundleValueCaster with the expected type name. The
            // other values are plain strings.
            return hasStoreId() ? BundleValueCaster.cast("storeId", bundle.getSerializable("store_id"), "java.lang.Long", null, "WebBrowserActivityBundler") : null;
        }

        public boolean hasParentActivity() {
            return !isEmpty() && bundle.containsKey("parent_activity");
        }

        public Class getParentActivity() {
            return hasParentActivity() ? BundleValueCaster.cast("parentActivity", bundle.getSerializable("parent_activity"), "java.lang.Class", null, "WebBrowserActivityBundler") : null;
        }

        public boolean hasTitle() {
            return !isEmpty() && bundle.containsKey("title");
        }

        public String getTitle() {
            return isEmpty() ? null : bundle.getString("title");
        }

        public boolean hasAuthToken() {
            return !isEmpty() && bundle.containsKey("x_auth_token");
        }

        public String getAuthToken() {
            return isEmpty() ? null : bundle.getString("x_auth_token");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Binder bind(Intent intent) {
        // A null intent, or one without extras, where getExtras returns null, yields a Binder
        // whose isEmpty is true.
        return intent == null ? new Binder(null) : bind(intent.getExtras());
    }

    public static Binder bind(Bundle bundle) {
        return new Binder(bundle);
    }

    public static class Builder {
        private String authToken;
        private Class parentActivity;
        private Long storeId;
        private String link;
        private String title;

        /**
         * Instances come only from the builder() factory.
         */
        private Builder() {
        }

        public Intent createIntent(Context context) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            // Copies the bundle's entries into the intent's extras.
            intent.putExtras(toBundle());
            return intent;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();

            // Null values are skipped rather than stored; for example, setTitle(null) leaves no
            // "title" key, so the Binder's hasTitle reads false.
            if (link != null) {
                bundle.putString("link", link);
            }
            if (storeId != null) {
                bundle.putSerializable("store_id", storeId);
            }
            if (parentActivity != null) {
                // A Class object is Serializable, which lets the parent activity travel in the
                // bundle.
                bundle.putSerializable("parent_activity", parentActivity);
            }
            if (title != null) {
                bundle.putString("title", title);
            }
            if (authToken != null) {
                bundle.putString("x_auth_token", authToken);
            }

            return bundle;
        }

        public Builder setParentActivity(Class parentActivity) {
            this.parentActivity = parentActivity;
            return this;
        }

        public Builder setStoreId(Long storeId) {
            this.storeId = storeId;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public void start(Context context) {
            // Builds a fresh intent from the builder's current values on every call.
            context.startActivity(createIntent(context));
        }

        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }
    }
}
