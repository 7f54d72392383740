package ca.renbetix.cashback.common.activity;

import android.b.l;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.common.ErrorHandler;

import g.d.e.j;
import g.k;

/**
 * Binds the layout in onCreate and holds the event subscriptions only between onResume and
 * onPause.
 */
public abstract class BaseActivity<BINDING extends l> extends AppCompatActivity {
    private BINDING binding;
    private ActivityCallbacks activityCallbacks;
    private j subscriptions;

    protected abstract int getLayoutId();

    /**
     * Only valid while resumed; the set is null after onPause.
     */
    protected void addSubscription(k subscription) {
        subscriptions.a(subscription);
    }

    protected ActivityCallbacks createActivityCallbacks() {
        return new ActivityCallbacks() {

        };
    }

    /**
     * Called for each error event, so a new handler is built every time.
     */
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
        activityCallbacks.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before the callbacks are created, so subclasses can reach it
        // through getBinding.
        binding = android.b.e_2.a(this, getLayoutId());
        activityCallbacks = createActivityCallbacks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field means subscriptions added after pause throw instead of leaking.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new set each resume, because an unsubscribed set can't be reused.
        subscriptions = new j();

        // Errors reach the handler only while the activity is in the foreground.
        subscriptions.a(
                TheApplication
                        .getEventBus()
                        .ofType(Throwable.class)
                        .c(throwable -> createErrorHandler().onError(throwable))
        );

        // Lets callbacks add their subscriptions to the same set, which is released on pause.
        activityCallbacks.onSubscribe(this, subscriptions);
    }
}
