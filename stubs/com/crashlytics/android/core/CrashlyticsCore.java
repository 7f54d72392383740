// Stand-in for the Crashlytics SDK (crash reporting; not served by any registry): only the members this app calls.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/** The reporting core; when disabled, Crashlytics drops what it is given. */
public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /** Test hook (also read by Crashlytics): whether this core was built disabled. */
    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
