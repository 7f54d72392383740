/*
 * Checks how the app turns failures into dialogs and crash reports, against StandInBackend. A
 * request to a stopped server must show a connection dialog and report nothing. An ApiException
 * posted on the app event bus shows the exception's own title resource and message. Any other
 * exception posted there shows a generic dialog, and its message is logged through Crashlytics.
 * The logged messages are cleared before and after each test so each assertion sees only that
 * test's reports.
 */
package ca.renbetix.cashback.presentation.common;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.AppScreens.dialogTexts;
import static org.junit.Assert.assertEquals;


import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;
import ca.renbetix.cashback.result.ApiException;

import com.crashlytics.android.Crashlytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreenRouterTest {

    @Before
    public void startServer() {
        StandInBackend.start();
        // Clearing here keeps reports from earlier tests out of this test's checks.
        Crashlytics.clearLoggedMessages();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
        Crashlytics.clearLoggedMessages();
    }

    @Test
    public void aRequestToAStoppedServerShowsUnableToConnect() {
        MainActivity main = AppScreens.openMain();
        // Stopped after main has opened, so the next request has no server to connect to.
        StandInBackend.stop();

        // Selecting categories starts a request that now fails.
        AppScreens.select(main, R.id.categories);

        waitUntil(() -> !dialogTexts().isEmpty());
        assertEquals(Arrays.asList("Unable to connect", "Check your internet connection or try again later.", "OK"),
                dialogTexts());
        // Connection problems are not reported as crashes.
        assertEquals(Collections.emptyList(), Crashlytics.getLoggedMessages());
    }

    @Test
    public void anApiErrorShowsItsOwnTitleAndMessageAndAnyOtherErrorIsReported() {
        AppScreens.openMain();

        // The title is taken from the string resource given to the exception, and "ERROR" is shown
        // as the message.
        TheApplication.getEventBus().post(new ApiException(R.string.favorite_error, "ERROR"));
        waitUntil(() -> dialogTexts().contains("ERROR"));
        assertEquals(Arrays.asList("Can't change your favorites", "ERROR", "OK"), dialogTexts());
        // An API error is shown to the user but not reported.
        assertEquals(Collections.emptyList(), Crashlytics.getLoggedMessages());

        // A plain runtime exception falls to the generic path: a fixed title and message, with
        // "boom" logged as shown below.
        TheApplication.getEventBus().post(new IllegalStateException("boom"));
        waitUntil(() -> dialogTexts().contains("Something went wrong"));
        assertEquals(Arrays.asList("Something went wrong", "Please try again later.", "OK"), dialogTexts());
        assertEquals(Collections.singletonList("boom"), Crashlytics.getLoggedMessages());
    }
}
