/*
 * Checks that a UserSession token is saved so a new UserSession reads it back, as after a restart.
 * Clearing the token makes getToken throw TokenMissingException for every instance. On the
 * auth-change stream, only clearing a present token fires, not setting one.
 */
package ca.renbetix.cashback.model.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void theTokenIsSavedForTheNextStartAndAnEmptyOneIsMissing() throws Exception {
        UserSession session = new UserSession();
        assertThrows(TokenMissingException.class, session::getToken);

        session.setToken("token-1");
        assertEquals("token-1", session.getToken());
        // A second instance sees the token the first saved, so storage outlives the object.
        assertEquals("token-1", new UserSession().getToken());

        session.clearToken();
        assertThrows(TokenMissingException.class, session::getToken);
        assertThrows(TokenMissingException.class, new UserSession()::getToken);
    }

    @Test
    public void authChangesFireOnLogoutButNotOnLoginOrARepeatedToken() {
        UserSession session = new UserSession();
        AtomicInteger changes = new AtomicInteger();
        session.observeAuthChanges().subscribe(unused -> changes.incrementAndGet());

        session.setToken("token-1");
        session.setToken("token-1");
        // Switching to a different token is a login too and fires nothing.
        session.setToken("token-2");
        assertEquals(0, changes.get());

        session.clearToken();
        assertEquals(1, changes.get());
        // A second clear with no token left fires nothing, so the count stays at 1.
        session.clearToken();
        assertEquals(1, changes.get());
    }
}
