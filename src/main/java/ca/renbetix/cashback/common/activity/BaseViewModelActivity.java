/*
 * Activity base that takes its view model from ViewModelCache, keyed by the class name by default.
 * An activity recreated within the cache window therefore reuses the same instance. The model is
 * fetched in onPostCreate and bound to the layout in onResume. onDestroy drops only this
 * activity's reference and leaves the cached copy.
 */
package ca.renbetix.cashback.common.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.viewmodel.BaseViewModel;

public abstract class BaseViewModelActivity<VM extends BaseViewModel, BINDING extends ViewDataBinding> extends BaseActivity<BINDING> {
    private VM viewModel;

    @Override
    protected abstract int getLayoutId();

    // binding variable id the view model is bound to
    protected int getVariableId() {
        return BR.viewModel;
    }

    protected abstract ViewModelFactory<VM> createViewModelFactory();

    protected String getViewModelKey() {
        return getClass().getName();
    }

    protected VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel = null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A new factory is made on each call but used only when no fresh entry exists.
        viewModel = ViewModelCache.provide(getViewModelKey(), createViewModelFactory());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPostCreate precedes onResume, so the model is already set when it is bound here.
        getBinding().setVariable(getVariableId(), viewModel);
    }
}
