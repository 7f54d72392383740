/*
 * Shows a single-choice list of region names. Choosing one closes the dialog and posts a NameValue
 * with that name on the application's event bus, while OK closes it without posting.
 */
package ca.renbetix.cashback.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.value.NameValue;

public class RegionPickerDialog extends DialogFragment {

    /**
     * Set from outside before onCreateDialog runs, as RegionPickerArgs.applyTo does from the
     * fragment arguments.
     */
    public String[] regions;
    public int titleResId;
    public String checkedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.navigation.FragmentInjector.injectDialog(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(titleResId)
                .setSingleChoiceItems(regions, regions[0].equals( checkedItem ) ? 0 : 1, (DialogInterface dialog, int which) -> {
                    dismiss();
                    // which is the index of the tapped row, so regions[which] is the name shown
                    // there.
                    TheApplication.getEventBus().post(new NameValue(regions[which]));
                })
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> dismiss())
                .create();
    }
}
