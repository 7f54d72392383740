package ca.renbetix.cashback.common;

import android.b.l;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import g.d_2;
import g.k;

/**
 * Owns one adapter and one subscription; initAdapter must run before setupRecycler or subscribe.
 */
public abstract class ListController<ADAPTER, DATA> {
    private ADAPTER adapter;
    private k subscription;

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void initAdapter() {
        adapter = newAdapter();
    }

    /**
     * Target ids are data binding variable ids the adapter and layout manager are assigned to.
     */
    public void setupRecycler(l binding, Context context, int layoutManagerTarget, int adapterTarget) {
        binding.a(adapterTarget, adapter);
        binding.a(layoutManagerTarget, createLayoutManager(context));
    }

    public void subscribe(d_2<DATA> data) {
        // Replaces any earlier subscription reference without unsubscribing it.
        subscription = data.c(value -> updateAdapter(adapter, value));
    }

    protected abstract void updateAdapter(ADAPTER adapter, DATA data);

    public void clearAdapter() {
        adapter = null;
    }

    public void unsubscribe() {
        // Throws if subscribe was never called.
        subscription.unsubscribe();
    }

    protected abstract ADAPTER newAdapter();
}
