package ca.renbetix.cashback.presentation.auth.common;

import android.b.l;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.fragment.ViewModelFragment;
import ca.renbetix.cashback.viewmodel.BaseViewModel;

public abstract class AuthBaseFragment<VIEWMODEL extends BaseViewModel & RequestStateSource, BINDING extends l>
        extends ViewModelFragment<VIEWMODEL, BINDING> {

    private d.a.a.a_2 progressDialog;

    private d.a.a.a_2 getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new d.a.a.a_2(getContext());
            progressDialog.a(-1).b(android.support.v4.a.b_2.getColor(getContext(), R.color.colorAccent)).c(-1);
        }

        return progressDialog;
    }

    /**
     * Subclasses delay the success event by this much, so the success state of the dialog stays
     * visible before leaving the screen.
     */
    protected long getProgressDelayMillis() {
        return 700;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The progress dialog follows the request state of the view model
        addSubscription(getViewModel().getRequestState().a(g.a.b.a_2.a()).c(state -> {
            if (state == RequestState.SUCCESS) {
                getProgressDialog().b();
            } else if (state == RequestState.FAIL) {
                getProgressDialog().c();
            } else {
                getProgressDialog().a();
            }
        }));

    }

    @Override
    public void onStop() {
        super.onStop();

        progressDialog = null;
    }
}
