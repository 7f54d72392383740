/*
 * Gives every view model a subscription list that collects whatever subclasses register through
 * addSubscription.
 */
package ca.renbetix.cashback.viewmodel;

import rx.internal.util.SubscriptionList;
import rx.Subscription;

public abstract class BaseViewModel extends android.databinding.BaseObservable {

    private SubscriptionList subscriptions = new SubscriptionList();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
