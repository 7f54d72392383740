package ca.renbetix.cashback.viewmodel;

import g.d.e.j;
import g.k;

/**
 * Base view model whose subscriptions are collected for its whole life. Nothing shown here ever
 * unsubscribes them.
 */
public abstract class BaseViewModel extends android.b.a_2 {

    private j subscriptions = new j();

    protected void addSubscription(k subscription) {
        subscriptions.a(subscription);
    }
}
