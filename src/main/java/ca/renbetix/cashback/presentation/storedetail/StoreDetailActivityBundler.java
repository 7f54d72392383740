/*
 * Passes a store id and an Up target class to StoreDetailActivity. The Builder stores each
 * non-null value as a Serializable under "store_id" or "parent_activity" and wraps the Bundle in
 * an explicit Intent. The Unbundler reads these keys back and hands each raw value to
 * BundleValueCaster together with the field name, the expected type name and this class's name.
 */
package ca.renbetix.cashback.presentation.storedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bundler.runtime.injection.util.BundleValueCaster;

/**
 * Packs and reads the StoreDetailActivity extras under fixed keys.
 */
public class StoreDetailActivityBundler {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null intent yields an Unbundler whose has methods all return false.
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

    private Builder() {

    }

    public Intent createIntent(final Context context) {
      Intent intent = new Intent(context, StoreDetailActivity.class);
      intent.putExtras(toBundle());
      return intent;
    }

    public Bundle toBundle() {
      final Bundle bundle = new Bundle();
      if (storeId != null) {
        // The boxed Long goes in through putSerializable, so the reader gets it back through
        // getSerializable.
        bundle.putSerializable("store_id", storeId);
      }
      if (parentActivity != null) {
        // Class implements Serializable, so the parent activity class itself travels in the
        // extras.
        bundle.putSerializable("parent_activity", parentActivity);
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
     * Only keys present in the bundle overwrite fields, so StoreDetailActivity keeps MainActivity
     * as parent when none is given.
     */
    public void inject(final StoreDetailActivity activity) {
      // Without a "store_id" key, storeId keeps whatever value it had, which is null for a new
      // activity.
      if (hasStoreId()) {
        activity.storeId = getStoreId();
      }

      if (hasParentActivity()) {
        activity.parentActivity = getParentActivity();
      }
    }

    public boolean isBundleNull() {
      return bundle == null;
    }

    public boolean hasStoreId() {
      return !isBundleNull() && bundle.containsKey("store_id");
    }

    public Long getStoreId() {
      // Returns null when the key is absent; otherwise the raw value is cast to the Long type
      // named here.
      return hasStoreId() ? BundleValueCaster.cast("storeId", bundle.getSerializable("store_id"), "java.lang.Long", null, "StoreDetailActivityBundler") : null;
    }

    public boolean hasParentActivity() {
      return !isBundleNull() && bundle.containsKey("parent_activity");
    }

    public Class getParentActivity() {
      // Follows the same pattern as getStoreId, with java.lang.Class as the expected type.
      return hasParentActivity() ? BundleValueCaster.cast("parentActivity", bundle.getSerializable("parent_activity"), "java.lang.Class", null, "StoreDetailActivityBundler") : null;
    }
  }
}
