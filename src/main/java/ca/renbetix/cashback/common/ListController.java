/*
 * Ties a RecyclerView adapter to a data stream through data binding. Call initAdapter before
 * setupRecycler and subscribe, since both use the adapter field. Each emitted value is passed to
 * updateAdapter. unsubscribe throws if subscribe was never called, because the subscription is
 * still null.
 */
package ca.renbetix.cashback.common;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.Subscription;

public abstract class ListController<ADAPTER, DATA> {
    private ADAPTER adapter;
    private Subscription subscription;

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void initAdapter() {
        adapter = newAdapter();
    }

    /**
     * The two ints are generated binding variable ids. Each call makes a new layout manager, which
     * is linear unless createLayoutManager is overridden.
     */
    public void setupRecycler(ViewDataBinding binding, Context context, int layoutManagerTarget, int adapterTarget) {
        binding.setVariable(adapterTarget, adapter);
        binding.setVariable(layoutManagerTarget, createLayoutManager(context));
    }

    public void subscribe(Observable<DATA> data) {
        // Reads the adapter field at each emission, so after clearAdapter later values are passed
        // with a null adapter.
        subscription = data.subscribe(value -> updateAdapter(adapter, value));
    }

    protected abstract void updateAdapter(ADAPTER adapter, DATA data);

    public void clearAdapter() {
        adapter = null;
    }

    public void unsubscribe() {
        subscription.unsubscribe();
    }

    protected abstract ADAPTER newAdapter();
}
