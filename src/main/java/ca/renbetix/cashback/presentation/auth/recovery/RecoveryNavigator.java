package ca.renbetix.cashback.presentation.auth.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point for opening the recovery screen. The screen takes no arguments, so the extras are
 * always empty.
 */
public class RecoveryNavigator {

    /**
     * Creates a builder for the recovery screen intent
     */
    public static RecoveryNavigator.Builder builder() {
        return new RecoveryNavigator.Builder();
    }


    /*
     * Helper to build an Intent and Extras
     */
    public static class Builder {

        /**
         * Private so that instances come only from builder().
         */
        private Builder() {}

        public Intent buildIntent(Context context) {
            final Intent intent = new Intent(context, RecoveryActivity.class);
            intent.putExtras(buildExtras());
            return intent;
        }

        /**
         * Always returns an empty bundle, because the screen reads no extras.
         */
        public Bundle buildExtras() {
            return new Bundle();
        }

        public void start(Context context) {
            context.startActivity(buildIntent(context));
        }
    }
}
