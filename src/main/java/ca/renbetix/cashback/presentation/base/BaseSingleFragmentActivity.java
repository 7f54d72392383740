/*
 * Gives SingleFragmentActivity subclasses the same two hooks. Each call builds a fresh
 * DefaultActivityCallbacks, and error handling goes through a ScreenRouter that holds a reference
 * to this activity.
 */
package ca.renbetix.cashback.presentation.base;

import android.databinding.ViewDataBinding;

import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.common.ErrorHandler;
import ca.renbetix.cashback.common.activity.SingleFragmentActivity;
import ca.renbetix.cashback.presentation.common.DefaultActivityCallbacks;
import ca.renbetix.cashback.presentation.common.ScreenRouter;

public abstract class BaseSingleFragmentActivity<BINDING extends ViewDataBinding> extends SingleFragmentActivity<BINDING> {

    @Override
    protected ActivityCallbacks createActivityCallbacks() {
        return new DefaultActivityCallbacks();
    }

    @Override
    protected ErrorHandler createErrorHandler() {
        return new ScreenRouter(this);
    }

}
