/*
 * Ties a list controller to the lifecycle of a fragment whose view model is an InteractorViewModel
 * built from createInteractor and createParameter. The controller is created and given its adapter
 * in onCreate, and wired to the binding's layout-manager and adapter variables in onViewCreated.
 * It is subscribed to the view model's data in onResume, unsubscribed in onPause and cleared in
 * onDestroy.
 */
package ca.renbetix.cashback.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;

public abstract class AdaptedFragment<BINDING extends ViewDataBinding, ADAPTER, DATA, PARAMETER, INTERACTOR
        extends UseCase<DATA, PARAMETER>>
        extends ViewModelFragment<InteractorViewModel<PARAMETER, DATA, INTERACTOR>, BINDING> {

    private ListController<ADAPTER, DATA> adapterHolder;

    @Override
    protected ViewModelFactory<InteractorViewModel<PARAMETER, DATA, INTERACTOR>> createViewModelFactory() {
        // The two-argument constructor always pushes the parameter from createParameter, null by
        // default, so the first load starts as soon as the view model is built.
        return () -> new InteractorViewModel<>(createInteractor(), createParameter());
    }

    @Override
    protected abstract int getLayoutId();

    protected abstract ListController<ADAPTER, DATA> createAdapterHolder();

    /**
     * Binding variable id of the layout manager, handed to setupRecycler.
     */
    protected int getLayoutManagerVariableId() {
        return BR.layoutManager;
    }

    protected int getAdapterVariableId() {
        return BR.adapter;
    }

    protected abstract INTERACTOR createInteractor();

    protected PARAMETER createParameter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapterHolder = createAdapterHolder();
        adapterHolder.initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapterHolder.clearAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapterHolder.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data stream replays its latest value, so resuming shows the last loaded data without
        // a new load. The view model comes from onCreateView, which runs before onResume.
        adapterHolder.subscribe(getViewModel().getData());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapterHolder.setupRecycler(getBinding(), getContext(), getLayoutManagerVariableId(), getAdapterVariableId());
        // Applies the variables set by setupRecycler now rather than on the next frame, so the
        // list has its adapter and layout manager as soon as the view exists.
        getBinding().executePendingBindings();
    }
}
