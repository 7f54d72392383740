/*
 * Static helpers for the auth view models. They build multi-line validation messages, check an
 * email's shape, and convert between an AuthActivity.REGIONS entry and the API base URL that is
 * stored for it.
 */
package ca.renbetix.cashback.presentation.auth.common;

import ca.renbetix.cashback.presentation.auth.AuthActivity;

import java.util.regex.Pattern;

public class AuthUtils {

    /**
     * Adds a newline only when text already has content. appendLine("", "A") gives "A", and
     * appendLine("A", "B") then gives A, a newline, then B.
     */
    public static String appendLine(String text, String line) {
        if (!text.isEmpty()) {
            text = text.concat("\n");
        }

        return text.concat(line);
    }

    public static boolean isValidEmail(String email) {
        if (email.isEmpty()) {
            return false;
        }

        Pattern pattern = Pattern.compile(
                "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE
        );

        return pattern.matcher(email).find();
    }

    public static String getApiBaseUrl(String country) {

        // A null or empty value gets the first region's URL.
        if (country == null || country.isEmpty()) {
            return "https://cashback.ca.example/api/v1/";
        }

        // The second region is recognised either by its REGIONS entry or by a stored URL that
        // contains its host. This is why a saved URL fed back in still maps to the right base URL.
        if (country.equals(AuthActivity.REGIONS[1]) || country.contains("cashback.ma.example")) {
            return "https://cashback.ma.example/api/v1/";
        }

        return "https://cashback.ca.example/api/v1/";
    }

    /**
     * Reverses getApiBaseUrl for a stored URL.
     */
    public static String getCountryDomain(String country) {

        if (country == null || country.isEmpty()) {
            return AuthActivity.REGIONS[0];
        }

        // Only the second region's host selects REGIONS[1]. Any other text gives REGIONS[0].
        if (country.contains("cashback.ma.example")) {
            return AuthActivity.REGIONS[1];
        }

        return AuthActivity.REGIONS[0];
    }

}
