/*
 * Carries a title and a text to DescriptionActivity. The Builder writes each non-null value into a
 * Bundle under "title" or "text" and wraps that Bundle in an explicit Intent. The Unbundler reads
 * the same keys back and copies only the present ones into the activity's fields, so the key
 * strings on both sides must stay equal.
 */
package ca.renbetix.cashback.presentation.storedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Packs and reads the DescriptionActivity extras under fixed keys.
 */
public class DescriptionActivityBundler {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null intent gives an Unbundler over no bundle; all its has methods then return false, so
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
    private String title;
    private String text;

    private Builder() {

    }

    public Intent createIntent(final Context context) {
      Intent intent = new Intent(context, DescriptionActivity.class);
      intent.putExtras(toBundle());
      return intent;
    }

    public Bundle toBundle() {
      final Bundle bundle = new Bundle();
      // Null values are left out rather than stored, so the reader sees such a key as absent.
      if (title != null) {
        bundle.putString("title", title);
      }
      if (text != null) {
        bundle.putString("text", text);
      }
      return bundle;
    }

    public Builder setTitle(final String title) {
      this.title = title;
      return this;
    }

    public Builder setText(final String text) {
      this.text = text;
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
     * A field is overwritten only when its key exists, so an absent extra keeps the field's
     * current value.
     */
    public void inject(final DescriptionActivity activity) {
      if (hasTitle()) {
        activity.title = getTitle();
      }

      if (hasText()) {
        activity.text = getText();
      }
    }

    public boolean isBundleNull() {
      return bundle == null;
    }

    public boolean hasTitle() {
      return !isBundleNull() && bundle.containsKey("title");
    }

    /**
     * Returns null both when the bundle is missing and when the key is missing; hasTitle tells
     * these cases apart.
     */
    public String getTitle() {
      return isBundleNull() ? null : bundle.getString("title");
    }

    public boolean hasText() {
      return !isBundleNull() && bundle.containsKey("text");
    }

    public String getText() {
      return isBundleNull() ? null : bundle.getString("text");
    }
  }
}
