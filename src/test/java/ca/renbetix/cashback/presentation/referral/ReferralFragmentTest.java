/*
 * Checks the Refer friends screen opened from the drawer for a logged-in user, against
 * StandInBackend. The expected referral link is built from the uid in the server's profile for the
 * registered token. Tapping the link copies it and shows a dialog. The share, email and SMS
 * buttons each start a send intent, which sentText unwraps from a chooser when needed, and the
 * Facebook button hands the link to ShareDialog. ViewModelCache and ShareDialog's last shared
 * content are cleared around each test so earlier tests leave no trace.
 */
package ca.renbetix.cashback.presentation.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.facebook.share.widget.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {

    @Before
    public void setUp() {
        ViewModelCache.clear();
        // Clearing before the test means the last shared content checked at the end can only come
        // from this test.
        ShareDialog.clearLastShared();
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        ShareDialog.clearLastShared();
        StandInBackend.stop();
    }

    /** The text of the intent a button starts, looking inside a chooser. */
    private static String sentText(MainActivity main, int buttonId) {
        main.findViewById(buttonId).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
            started = started.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, started.getAction());
        return started.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void referFriendsFromTheDrawerCopiesAndSharesTheUsersLink() {
        String token = StandInBackend.register("ada@example.com");
        // The link is the uid from the server's profile appended to the fixed referral prefix.
        String link = "https://referral.example/ref/U-"
                + StandInBackend.profile(token).get("uid").getAsString();
        TheApplication.getComponent().userSession().setToken(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.refer_friends, 0);
        View container = main.findViewById(R.id.container);
        // The link is shown only after the user's data has loaded.
        StandInBackend.waitUntil(() -> AppScreens.texts(container).contains(link));

        // Tapping the link's text view copies it to the clipboard.
        AppScreens.find(container, TextView.class, link).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        List<String> dialog = AppScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("Referral link copied to the clipboard") && dialog.contains(link));

        // The plain share button sends the link on its own.
        assertEquals(link, sentText(main, R.id.btn_share));
        // Email and SMS send some text before the link, so only the ending, a space and then the
        // link, is checked.
        assertTrue(sentText(main, R.id.btn_email).endsWith(" " + link));
        assertTrue(sentText(main, R.id.btn_sms).endsWith(" " + link));
        main.findViewById(R.id.btn_fb).performClick();
        // The Facebook button shares through ShareDialog, whose content URL must be the parsed
        // link.
        assertEquals(Uri.parse(link), ShareDialog.getLastShared().getContentUrl());
    }
}
