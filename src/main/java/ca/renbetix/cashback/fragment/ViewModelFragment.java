/*
 * Inflates a data-bound layout, obtains its view model from ViewModelCache under getViewModelKey,
 * and sets it on the binding variable named by getVariableId. Subscriptions added through
 * addSubscription last only until the next onPause, which unsubscribes and drops them; a later add
 * starts a new list.
 */
package ca.renbetix.cashback.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.viewmodel.BaseViewModel;

import rx.internal.util.SubscriptionList;
import rx.Subscription;

public abstract class ViewModelFragment<VM extends BaseViewModel, BINDING extends ViewDataBinding>
        extends Fragment {

    private SubscriptionList subscriptions;
    private BINDING binding;
    private VM viewModel;

    protected abstract ViewModelFactory<VM> createViewModelFactory();

    protected void addSubscription(Subscription subscription) {
        // Created lazily because onPause discards the list.
        if (subscriptions == null) {
            subscriptions = new SubscriptionList();
        }
        subscriptions.add(subscription);
    }

    protected abstract int getLayoutId();

    protected VM obtainViewModel() {
        // The cast is unchecked, so fragments sharing a key must expect the same view model type.
        return (VM) ViewModelCache.provide(getViewModelKey(), createViewModelFactory());
    }

    protected String getViewModelKey() {
        // Every instance of one fragment class uses the same key.
        return getClass().getName();
    }

    protected int getVariableId() {
        return BR.viewModel;
    }

    protected BINDING getBinding() {
        return binding;
    }

    protected VM getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), container,
                false);
        viewModel = obtainViewModel();
        // setVariable returns false for an id the layout does not declare, and the view model is
        // then left unbound.
        getBinding().setVariable(getVariableId(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops only this fragment's reference to the view model.
        viewModel = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
