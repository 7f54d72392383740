/*
 * Ties BaseViewModelActivity, typed by a BaseViewModel subclass and a binding, to the default
 * callbacks and a ScreenRouter error handler. This class only fixes the VM and BINDING types; it
 * builds no view model itself.
 */
package ca.renbetix.cashback.presentation.base;

import android.databinding.ViewDataBinding;

import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.common.ErrorHandler;
import ca.renbetix.cashback.common.activity.BaseViewModelActivity;
import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.presentation.common.DefaultActivityCallbacks;
import ca.renbetix.cashback.presentation.common.ScreenRouter;

public abstract class BaseViewModelFragment<VM extends BaseViewModel, BINDING extends ViewDataBinding> extends BaseViewModelActivity<VM, BINDING> {

    @Override
    protected ActivityCallbacks createActivityCallbacks() {
        return new DefaultActivityCallbacks();
    }

    /**
     * The router is handed this instance, so errors are routed from the screen that raised them.
     */
    @Override
    protected ErrorHandler createErrorHandler() {
        return new ScreenRouter(this);
    }

}
