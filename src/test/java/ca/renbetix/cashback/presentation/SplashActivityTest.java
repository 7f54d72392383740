package ca.renbetix.cashback.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startServer() {
        StandInBackend.start();
        // apiUrl is static and outlives each test in this JVM, so it is reset here.
        TheApplication.apiUrl = "https://shop.example/api/v1/";   // as a new process has it
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void loadsAndStoresTheBaseUrlThenOpensMainOnceAfter700MsAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppScreens.nextStarted(splash);

        // The delay runs on real time, so at least 700 ms have passed.
        assertTrue(System.currentTimeMillis() - start >= 700);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The delayed step runs off the main thread: it finishes the splash just after starting main.
        StandInBackend.waitUntil(splash::isFinishing);
        // Nothing was cached, so the base URL came from the network: main still opens only once.
        Thread.sleep(900);   // past the 700 ms delay of any later value, which runs on real time
        // Runs anything posted to the main thread, so a second start would be recorded by now.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The server's baseurl reply only selects the region: any address but Morocco's is Canada.
        String canada = "https://cashback.ca.example/api/v1/";
        assertEquals(canada, TheApplication.apiUrl);
        assertEquals(canada, TheApplication.getComponent().storedValueUseCase().getValue());
    }

    @Test
    public void aRegionChosenByTheUserIsKeptAndAPausedSplashWaitsUntilItResumes() throws Exception {
        String morocco = "https://cashback.ma.example/api/v1/";
        // A region the user already stored is used, and the server's reply doesn't replace it.
        TheApplication.getComponent().storedValueUseCase().saveValue(morocco, true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();

        // The pause comes before the 700 ms delay ends.
        controller.pause();
        Thread.sleep(900);   // past the 700 ms delay, which runs on real time
        ShadowLooper.idleMainLooper();
        // No start happens while the splash is paused.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        // Resuming lets the pending start go through.
        AppScreens.nextStarted(controller.get());
        assertEquals(morocco, TheApplication.apiUrl);
    }
}
