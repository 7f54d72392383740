// Stand-in for the Facebook Android SDK (login and share; sign-in service, not served by any registry): only the members this app calls.
package com.facebook.share.model;

import android.net.Uri;

/** Content that a ShareDialog can share. */
public abstract class ShareContent {

    private final Uri contentUrl;

    protected ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    /** The shared link (read by tests through ShareDialog.getLastShared()). */
    public Uri getContentUrl() {
        return contentUrl;
    }
}
