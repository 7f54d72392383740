/*
 * Abstract activity base with data binding that fills the two factory hooks of BaseActivity.
 * Activity callbacks come from DefaultActivityCallbacks, and errors go to a ScreenRouter that is
 * given this instance. Subclasses only choose the BINDING type.
 */
package ca.renbetix.cashback.presentation.base;

import android.databinding.ViewDataBinding;

import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.common.ErrorHandler;
import ca.renbetix.cashback.common.activity.BaseActivity;
import ca.renbetix.cashback.presentation.common.DefaultActivityCallbacks;
import ca.renbetix.cashback.presentation.common.ScreenRouter;

public abstract class BaseFragment<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> {

    /**
     * A new callbacks object is built on each call; BaseActivity decides when and how often that
     * happens.
     */
    @Override
    protected ActivityCallbacks createActivityCallbacks() {
        return new DefaultActivityCallbacks();
    }

    @Override
    protected ErrorHandler createErrorHandler() {
        return new ScreenRouter(this);
    }

}
