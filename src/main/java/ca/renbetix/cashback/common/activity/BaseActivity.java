/*
 * Base activity that inflates its layout with data binding and, while resumed, passes event-bus
 * throwables to an ErrorHandler. onCreate sets the binding and creates the ActivityCallbacks.
 * onResume opens a new subscription list, subscribes to errors and lets the callbacks add their
 * own subscriptions. onPause ends all of them. addSubscription only works between onResume and
 * onPause, because outside that span the list is null.
 */
package ca.renbetix.cashback.common.activity;

import android.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.common.ErrorHandler;

import rx.internal.util.SubscriptionList;
import rx.Subscription;

public abstract class BaseActivity<BINDING extends ViewDataBinding> extends AppCompatActivity {
    private BINDING binding;
    private ActivityCallbacks activityCallbacks;
    /**
     * Created in onResume and set to null in onPause.
     */
    private SubscriptionList subscriptions;

    protected abstract int getLayoutId();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected ActivityCallbacks createActivityCallbacks() {
        return new ActivityCallbacks() {

        };
    }

    protected ErrorHandler createErrorHandler() {
        return throwable -> {
            // empty handler by default
        };
    }

    protected BINDING getBinding() {
        return binding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the framework has handled the result.
        activityCallbacks.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, getLayoutId());
        activityCallbacks = createActivityCallbacks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribing ends every subscription in the list, and the list is not reused; onResume
        // makes a new one.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        subscriptions = new SubscriptionList();

        // createErrorHandler is called again for each throwable, so an override supplies a new
        // handler per error.
        subscriptions.add(
                TheApplication
                        .getEventBus()
                        .ofType(Throwable.class)
                        .subscribe(throwable -> createErrorHandler().onError(throwable))
        );

        // Runs after the error subscription is added, so whatever the callbacks add is also ended
        // in onPause.
        activityCallbacks.onSubscribe(this, subscriptions);
    }
}
