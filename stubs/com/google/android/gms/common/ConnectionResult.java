// Stand-in for Google Play services sign-in (sign-in service, not served by any registry): only the members this app calls.
package com.google.android.gms.common;

/**
 * Why a connection to Google Play services failed. The stand-in never fails to connect, so it never
 * hands one out; the type exists for GoogleApiClient.OnConnectionFailedListener.
 */
public final class ConnectionResult {
    private ConnectionResult() {
    }
}
