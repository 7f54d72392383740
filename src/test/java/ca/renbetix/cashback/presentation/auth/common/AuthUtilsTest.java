/*
 * Pins the AuthUtils rules: which emails pass validation, how a region name or saved base URL maps
 * to the Canada or Morocco API host and back, and how appendLine joins text.
 */
package ca.renbetix.cashback.presentation.auth.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ca.renbetix.cashback.presentation.auth.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthUtilsTest {

    private static final String CANADA = "https://cashback.ca.example/api/v1/";
    private static final String MOROCCO = "https://cashback.ma.example/api/v1/";

    @Test
    public void emailRules() {
        assertTrue(AuthUtils.isValidEmail("ann.lee+shop@mail.example.com"));
        assertTrue(AuthUtils.isValidEmail("ANN@EXAMPLE.CA"));
        // An empty string, a domain with no dot, a space in the local part and an empty local part
        // are all rejected. Upper-case addresses are accepted.
        assertFalse(AuthUtils.isValidEmail(""));
        assertFalse(AuthUtils.isValidEmail("ann@example"));
        assertFalse(AuthUtils.isValidEmail("ann example@mail.com"));
        assertFalse(AuthUtils.isValidEmail("@example.com"));
    }

    @Test
    public void regionNamesAndSavedUrlsMapToTheirHost() {
        // null and the empty string fall back to the Canada URL, as REGIONS[0] does. A URL already
        // pointing at Morocco maps to itself.
        assertEquals(CANADA, AuthUtils.getApiBaseUrl(null));
        assertEquals(CANADA, AuthUtils.getApiBaseUrl(""));
        assertEquals(CANADA, AuthUtils.getApiBaseUrl(AuthActivity.REGIONS[0]));
        assertEquals(MOROCCO, AuthUtils.getApiBaseUrl(AuthActivity.REGIONS[1]));
        assertEquals(MOROCCO, AuthUtils.getApiBaseUrl(MOROCCO));

        // The reverse mapping also treats null as the first region.
        assertEquals(AuthActivity.REGIONS[0], AuthUtils.getCountryDomain(null));
        assertEquals(AuthActivity.REGIONS[0], AuthUtils.getCountryDomain(CANADA));
        assertEquals(AuthActivity.REGIONS[1], AuthUtils.getCountryDomain(MOROCCO));
    }

    @Test
    public void linesAreJoinedOnlyAfterContent() {
        // An empty start gets no leading newline; a newline is added only between two lines.
        assertEquals("A", AuthUtils.appendLine("", "A"));
        assertEquals("A\nB", AuthUtils.appendLine("A", "B"));
    }
}
