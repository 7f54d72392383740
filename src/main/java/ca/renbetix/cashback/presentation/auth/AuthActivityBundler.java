/*
 * Packs AuthActivity's launch arguments into an Intent and reads them back. The Builder collects
 * the store id, parent activity, success URL and its title. It writes only the non-null ones under
 * fixed bundle keys, then either returns the Intent or starts the activity. Unbundler reads the
 * same keys, and inject copies each one that is present onto the activity's public fields, leaving
 * the rest at their defaults.
 */
package ca.renbetix.cashback.presentation.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bundler.runtime.injection.util.BundleValueCaster;

public class AuthActivityBundler {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null intent yields an Unbundler over a null bundle, whose has-methods all return false, so
   * inject changes nothing.
   */
  public static Unbundler unbundle(final Intent intent) {
    if (intent == null) {
      return new Unbundler(null);
    }

    return unbundle(intent.getExtras());
  }

  public static Unbundler unbundle(final Bundle bundle) {
    return new Unbundler(bundle);
  }

  public static class Builder {
    private Long storeId;
    private Class parentActivity;
    private String url;
    private String urlTitle;

    private Builder() {

    }

    public Intent createIntent(final Context context) {
      Intent intent = new Intent(context, AuthActivity.class);
      intent.putExtras(toBundle());
      return intent;
    }

    /**
     * Null fields are left out rather than stored, so the has-methods report them absent and
     * inject keeps the activity's defaults, such as MainActivity as parent.
     */
    public Bundle toBundle() {
      final Bundle bundle = new Bundle();
      if (storeId != null) {
        bundle.putSerializable("store_id", storeId);
      }
      if (parentActivity != null) {
        bundle.putSerializable("parent_activity", parentActivity);
      }
      if (url != null) {
        bundle.putString("url_to_open_on_success", url);
      }
      if (urlTitle != null) {
        bundle.putString("url_title_to_open_on_success", urlTitle);
      }
      return bundle;
    }

    public Builder setParentActivity(final Class parentActivity) {
      this.parentActivity = parentActivity;
      return this;
    }

    public Builder setStoreId(final Long storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder setUrl(final String url) {
      this.url = url;
      return this;
    }

    public Builder setUrlTitle(final String urlTitle) {
      this.urlTitle = urlTitle;
      return this;
    }

    public void start(final Context context) {
      context.startActivity(createIntent(context));
    }
  }

  public static class Unbundler {
    private Bundle bundle;

    private Unbundler(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Only keys present in the bundle are copied, so an absent value never overwrites what the
     * activity's constructor set.
     */
    public void inject(final AuthActivity activity) {
      if (hasStoreId()) {
        activity.storeId = getStoreId();
      }

      if (hasParentActivity()) {
        activity.parentActivity = getParentActivity();
      }

      if (hasUrl()) {
        activity.urlToOpenOnSuccess = getUrl();
      }

      if (hasUrlTitle()) {
        activity.urlTitleToOpenOnSuccess = getUrlTitle();
      }
    }

    public boolean isBundleNull() {
      return bundle == null;
    }

    public boolean hasStoreId() {
      return !isBundleNull() && bundle.containsKey("store_id");
    }

    public Long getStoreId() {
      // The stored Serializable is passed to BundleValueCaster with the target type name, and an
      // absent key gives null without calling it.
      return hasStoreId() ? BundleValueCaster.cast("storeId", bundle.getSerializable("store_id"), "java.lang.Long", null, "AuthActivityBundler") : null;
    }

    public boolean hasParentActivity() {
      return !isBundleNull() && bundle.containsKey("parent_activity");
    }

    public Class getParentActivity() {
      return hasParentActivity() ? BundleValueCaster.cast("parentActivity", bundle.getSerializable("parent_activity"), "java.lang.Class", null, "AuthActivityBundler") : null;
    }

    public boolean hasUrl() {
      return !isBundleNull() && bundle.containsKey("url_to_open_on_success");
    }

    public String getUrl() {
      // Unlike the typed getters, this checks only for a null bundle, and Bundle.getString returns
      // null for a missing key.
      return isBundleNull() ? null : bundle.getString("url_to_open_on_success");
    }

    public boolean hasUrlTitle() {
      return !isBundleNull() && bundle.containsKey("url_title_to_open_on_success");
    }

    public String getUrlTitle() {
      return isBundleNull() ? null : bundle.getString("url_title_to_open_on_success");
    }
  }
}
