/*
 * Binds the recovery form to a RecoveryViewModel built from the application's lookup use case and
 * turns its outcomes into UI. A success opens RecoveryEmailSentDialog, and an error is posted on
 * the event bus as an ErrorMessageEvent, which the activity's default callbacks show as a dialog.
 */
package ca.renbetix.cashback.presentation.auth.recovery;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.databinding.RecoveryFragmentBinding;
import ca.renbetix.cashback.presentation.auth.common.AuthBaseFragment;
import ca.renbetix.cashback.presentation.value.ErrorMessageEvent;

public class RecoveryFragment extends AuthBaseFragment<RecoveryViewModel, RecoveryFragmentBinding> {

    @Override
    protected ViewModelFactory<RecoveryViewModel> createViewModelFactory() {
        return () -> new RecoveryViewModel(TheApplication.getComponent().lookupUseCase());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auth_recovery_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this subscribes in onResume, each resume adds a fresh pair of subscriptions
        // through addSubscription.
        addSubscription(getViewModel().getSuccess().subscribe(dummy -> {
            new RecoveryEmailSentDialog().show(getActivity().getSupportFragmentManager(), null);
        }));
        addSubscription(getViewModel().getError().subscribe(error -> {
            TheApplication.getEventBus().post(new ErrorMessageEvent(
                    getString(R.string.cant_recover_password),
                    error
            ));
        }));
    }
}
