/*
 * Shows a cancelable alert with a title, a message and an OK button that dismisses it.
 */
package ca.renbetix.cashback.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class MessageDialog extends DialogFragment {

    /**
     * Filled from outside before the dialog is built, for instance by MessageDialogArgs.applyTo
     * from the "text" argument.
     */
    public String message;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.navigation.FragmentInjector.injectPrompt(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> dismiss())
                .create();
    }
}
