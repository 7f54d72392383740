/*
 * Tells the user the recovery email was sent; confirming the dialog ends the recovery flow.
 */
package ca.renbetix.cashback.presentation.auth.recovery;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.EventBus;

public class RecoveryEmailSentDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.recovery_email_is_sent)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                    dismiss();
                    EventBus eventBus = TheApplication.getEventBus();
                    // RecoveryActivity listens for this event and finishes.
                    eventBus.post(new RecoveryCompletedEvent());
                }).create();

    }
}
