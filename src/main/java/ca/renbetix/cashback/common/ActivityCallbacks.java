/*
 * Hooks BaseActivity calls on activity results and on resume with its subscription list; both do
 * nothing unless overridden.
 */
package ca.renbetix.cashback.common;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import rx.internal.util.SubscriptionList;

public abstract class ActivityCallbacks {
    public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {

    }

    public void onSubscribe(AppCompatActivity activity, SubscriptionList subscriptions) {

    }
}
