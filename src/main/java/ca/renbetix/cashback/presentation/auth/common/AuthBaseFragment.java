/*
 * Drives a LoadToast progress indicator for the login and registration screens from the view
 * model's request-state stream. The generic bound requires every view model to also be a
 * RequestStateSource. onResume subscribes to that stream on the main thread and maps each state to
 * show, success or error. onStop hides the toast and drops it, so the next resume builds a fresh
 * one. Subclasses read getProgressDelayMillis to time their success navigation.
 */
package ca.renbetix.cashback.presentation.auth.common;

import android.databinding.ViewDataBinding;
import android.graphics.Color;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.fragment.ViewModelFragment;
import ca.renbetix.cashback.viewmodel.BaseViewModel;

public abstract class AuthBaseFragment<VIEWMODEL extends BaseViewModel & RequestStateSource, BINDING extends ViewDataBinding>
        extends ViewModelFragment<VIEWMODEL, BINDING> {

    private net.steamcrafted.loadtoast.LoadToast progressDialog;

    /**
     * Builds the toast on first use, with white text and spinner on the accent colour. After
     * onStop clears the field, the next state emitted after a resume creates a new toast.
     */
    private net.steamcrafted.loadtoast.LoadToast getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new net.steamcrafted.loadtoast.LoadToast(getContext());
            progressDialog.setTextColor(Color.WHITE).setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorAccent)).setProgressColor(Color.WHITE);
        }

        return progressDialog;
    }

    /**
     * Subclasses wait this long after a successful request before posting AuthResultEvent.
     * Override it to change that wait for one screen.
     */
    protected long getProgressDelayMillis() {
        return 700;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The progress dialog follows the request state of the view model
        addSubscription(getViewModel().getRequestState().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(state -> {
            // SUCCESS and FAIL end the toast with its success or error look. PROGRESS reaches the
            // last branch and shows it.
            if (state == RequestState.SUCCESS) {
                getProgressDialog().success();
            } else if (state == RequestState.FAIL) {
                getProgressDialog().error();
            } else {
                getProgressDialog().show();
            }
        }));

    }

    @Override
    public void onStop() {
        super.onStop();

        // The dialog is hidden before it is dropped; onResume shows a new one for the current state.
        if (progressDialog != null) {
            progressDialog.hide();
        }
        progressDialog = null;
    }
}
