/*
 * Default activity-level reactions to application events. onSubscribe registers handlers on the
 * event bus that open a category store list, a store detail screen or a cashback web page, copy a
 * coupon code to the clipboard, and show error messages as dialogs. A cashback page needs a
 * session token; without one, the auth screen is started for a result, and onActivityResult
 * reopens the same page after a successful login. Every subscription goes into the caller's list.
 */
package ca.renbetix.cashback.presentation.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.CrashReporter;
import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.model.session.TokenMissingException;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.value.CashbackOpenEvent;
import ca.renbetix.cashback.presentation.value.ErrorMessageEvent;
import ca.renbetix.cashback.presentation.value.IdTitle;
import ca.renbetix.cashback.presentation.value.LongValue;
import ca.renbetix.cashback.presentation.value.StringValue;

import app.navigation.FragmentInjector;

import rx.internal.util.SubscriptionList;

public class DefaultActivityCallbacks extends ActivityCallbacks {

    /**
     * Static and never reassigned here, so every auth launch from this class uses request code 0,
     * and onActivityResult reacts to any OK result carrying that code.
     */
    private static int authRequestCode = 0;

    /**
     * FragmentInjector's builder takes the message first and the title second.
     */
    private void showDialog(AppCompatActivity activity, String title, String message) {
        FragmentInjector.messageDialogBuilder(message, title)
                .build()
                .show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == authRequestCode && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra(AuthActivity.EXTRA_URL);
            String urlTitle = data.getStringExtra(AuthActivity.EXTRA_URL_TITLE);
            // A missing store id extra becomes 0.
            Long storeId = data.getLongExtra(AuthActivity.EXTRA_STORE_ID, 0);
            // Without a URL there is no page to resume, so the result is ignored.
            if (url != null) {
                try {
                    FragmentInjector.webBrowserBuilder(url, storeId, activity.getClass())
                            .setTitle(urlTitle)
                            .setAuthToken(TheApplication.getComponent().userSession().getToken())
                            .start(activity);
                } catch (TokenMissingException e) {
                    // Reaching here means login returned OK but no token is stored; the page is
                    // not opened and the error is only logged.
                    CrashReporter.logError(e);
                }
            }
        }
    }

    @Override
    public void onSubscribe(AppCompatActivity activity, SubscriptionList subscriptions) {
        EventBus eventBus = TheApplication.getEventBus();

        // IdTitle, LongValue and StringValue are generic value types, so posting one of them
        // anywhere on the bus triggers the matching action here.
        subscriptions.add(eventBus.ofType(IdTitle.class).subscribe(idTitle -> {
            FragmentInjector.storesByCategoryBuilder(idTitle.getId(), idTitle.getTitle())
                    .start(activity);
        }));

        subscriptions.add(eventBus.ofType(CashbackOpenEvent.class).subscribe(cashbackOpen -> {
            String url = cashbackOpen.getUrl();
            String urlTitle = cashbackOpen.getUrlTitle();
            try {
                FragmentInjector.webBrowserBuilder(url, cashbackOpen.getStoreId(), activity.getClass())
                        .setTitle(urlTitle)
                        .setAuthToken(TheApplication.getComponent().userSession().getToken())
                        .start(activity);
            } catch (TokenMissingException e) {
                // With no token, login is started carrying the URL, title and store id, so
                // onActivityResult can open the page when login returns.
                activity.startActivityForResult(
                        FragmentInjector.authBuilder(cashbackOpen.getStoreId())
                                .setParentActivity(activity.getClass())
                                .setUrl(url)
                                .setUrlTitle(urlTitle)
                                .createIntent(activity),
                        authRequestCode
                );
            }
        }));

        subscriptions.add(eventBus.ofType(LongValue.class).subscribe(storeId -> {
            FragmentInjector.storeDetailBuilder(storeId.getValue())
                    .setParentActivity(activity.getClass())
                    .start(activity);
        }));

        subscriptions.add(eventBus.ofType(StringValue.class).subscribe(couponCode -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(activity.getString(R.string.coupon_code), couponCode.getValue());
            clipboard.setPrimaryClip(clip);

            // The confirmation goes back onto the bus as an ErrorMessageEvent, so the handler
            // below shows it as a dialog with the copied code.
            eventBus.post(new ErrorMessageEvent(activity.getString(R.string.code_copied_to_clipboard), couponCode.getValue()));
        }));

        subscriptions.add(eventBus.ofType(ErrorMessageEvent.class).subscribe(message -> {
            showDialog(activity, message.getTitle(), message.getMessage());
        }));

    }
}
