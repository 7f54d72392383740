/*
 * Drives registration and login through the component's use cases against StandInBackend, started
 * for each test, and collects every Throwable the event bus carries into errors. A successful call
 * emits true and a refused one emits false; the second test reads each refusal's dialog title and
 * detail from the errors it posted.
 */
package ca.renbetix.cashback.model.api.apimethod.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.di.ApplicationComponent;
import ca.renbetix.cashback.lookup.store.StoreCredentialsLookupUseCase.LookupCredentials;
import ca.renbetix.cashback.lookup.sync.SyncCredentialsLookupUseCase.SyncRequest;
import ca.renbetix.cashback.model.session.TokenMissingException;
import ca.renbetix.cashback.presentation.profile.CashbackDetail;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.result.ResourceAuthError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/** E-mail registration and login through the component's use cases, and how refusals come back. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepliesTest {

    private ApplicationComponent component;
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void startServer() {
        StandInBackend.start();
        component = TheApplication.getComponent();
        // Subscribed before any call so every error posted during a test is caught, kept in
        // posting order.
        component.eventBus().ofType(Throwable.class).subscribe(errors::add);
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    /**
     * Subscribes, waits through StandInBackend.waitUntil until one item arrives or ten seconds
     * pass, then unsubscribes and returns that first item; a use case that never emits fails the
     * test with a timeout.
     */
    private static <T> T first(Observable<T> items) {
        List<T> got = new ArrayList<>();
        Subscription s = items.subscribe(got::add);
        StandInBackend.waitUntil(() -> !got.isEmpty());
        s.unsubscribe();
        return got.get(0);
    }

    private boolean register(String first, String last, String email, String password) {
        // The form builds the request as (e-mail, password, first name, last name).
        return first(component.syncCredentialsLookupUseCase().execute(new SyncRequest(email, password, first, last)));
    }

    private boolean login(String email, String password) {
        return first(component.storeCredentialsLookupUseCase().execute(new LookupCredentials(email, password)));
    }

    @Test
    public void registrationSendsNamesEmailAndPasswordEachInItsOwnField() {
        assertTrue(register("Ann", "Lee", "ann@example.com", "secret1"));
        // Clearing the token logs the new user out, so the login that follows has to succeed on
        // its own.
        component.userSession().clearToken();

        assertTrue(login("ann@example.com", "secret1"));
        CashbackDetail profile = first(component.cashbackDetailUseCase().execute(null)
                .filter(detail -> !detail.name.isEmpty()));
        assertEquals("Ann Lee", profile.name);
        assertEquals("ann@example.com", profile.email);
    }

    @Test
    public void refusedRegistrationsAndLoginsBecomeDialogErrorsAndLeaveTheUserLoggedOut() {
        assertTrue(register("Ann", "Lee", "ann@example.com", "secret1"));
        component.userSession().clearToken();
        // Drops anything posted by the successful registration so indexes 0 to 3 match the four
        // refusals below.
        errors.clear();

        // The test expects an e-mail that differs only in letter case to count as the same user,
        // giving user_already_exists.
        assertFalse(register("Ann", "Lee", "ANN@example.com", "other1"));
        assertFalse(register("", "Lee", "bob@example.com", "secret1"));
        assertFalse(login("nobody@example.com", "secret1"));
        assertFalse(login("ann@example.com", "wrong"));

        assertEquals(4, errors.size());
        // Three refusals arrive as ResourceAuthError with title and detail as string resources;
        // the wrong password instead comes back as an ApiException whose code holds the title
        // resource and whose message is the server's text.
        int[] details = {R.string.user_already_exists, R.string.invalid_authentication_data, R.string.user_must_be_sign_up};
        for (int i = 0; i < details.length; i++) {
            ResourceAuthError error = (ResourceAuthError) errors.get(i);
            assertEquals(R.string.authentication_error, error.getTitle());
            assertEquals(details[i], error.getDetail());
        }
        ApiException refused = (ApiException) errors.get(3);
        assertEquals(R.string.authentication_error, refused.getCode());
        assertEquals("Invalid email or password", refused.getMessage());
        assertThrows(TokenMissingException.class, component.userSession()::getToken);
    }
}
