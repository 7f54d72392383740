/*
 * Shows a cancelable confirmation dialog for one store. onCreate copies itemId from the fragment
 * arguments. The OK button dismisses the dialog and posts a ToggleFavoriteEvent for that id on the
 * application's event bus, while Cancel only dismisses it.
 */
package ca.renbetix.cashback.presentation.storedetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;

/**
 * Asks whether to remove a favorite store; confirming posts a ToggleFavoriteEvent for itemId,
 * which the favorites list turns into the removal.
 */
public class StoreDetailItemFragment extends DialogFragment {

    /**
     * Stays 0 when the arguments carry no id, and OK then posts the event for 0.
     */
    public long itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.navigation.FragmentInjector.injectStoreDetailItem(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.remove_favorite)
                .setMessage(R.string.remove_favorite_question)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> {
                    dismiss();
                    // Reads itemId when OK is pressed, so the value injected in onCreate is the
                    // one that is sent.
                    TheApplication.getEventBus().post(new ToggleFavoriteEvent(itemId));
                })
                .setNegativeButton(android.R.string.cancel, (DialogInterface dialog, int which) -> dismiss())
                .create();
    }
}
