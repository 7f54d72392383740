/*
 * Turns errors into message dialogs on the given activity: network failures get a connectivity
 * message, API and resource-auth errors show their own text, and anything else gets a generic
 * message. Only that last case is sent to the crash reporter.
 */
package ca.renbetix.cashback.presentation.common;

import android.support.v7.app.AppCompatActivity;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.CrashReporter;
import ca.renbetix.cashback.common.ErrorHandler;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.result.ResourceAuthError;

import app.navigation.FragmentInjector;

import java.net.SocketException;
import java.net.UnknownHostException;

public class ScreenRouter implements ErrorHandler {

    private final AppCompatActivity activity;

    public ScreenRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    protected void showDialog(int title, int message) {
        showDialog(activity.getString(title), activity.getString(message));
    }

    protected void showDialog(String title, String message) {
        // The builder takes the message first and the title second.
        FragmentInjector.messageDialogBuilder(message, title)
                .build()
                .show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onError(Throwable error) {
        // UnknownHostException and SocketException are treated alike as connectivity problems.
        if (error instanceof UnknownHostException || error instanceof SocketException) {
            showDialog(R.string.unable_to_connect, R.string.check_internet_connection_or_try_again_later);
        } else if (error instanceof ApiException) {
            // The API error code is used as a string resource id for the title, with the
            // exception's message as the body.
            int code = ((ApiException)error).getCode();
            showDialog(activity.getString(code), error.getMessage());
        } else if (error instanceof ResourceAuthError) {
            showDialog(
                    ((ResourceAuthError)error).getTitle(),
                    ((ResourceAuthError)error).getDetail()
            );
        } else {
            showDialog(R.string.something_went_wrong, R.string.try_later);
            CrashReporter.logError(error);
        }
    }
}
