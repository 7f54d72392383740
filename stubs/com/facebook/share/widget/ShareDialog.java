// Stand-in for the Facebook Android SDK (login and share; sign-in service, not served by any registry): only the members this app calls.
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/**
 * Sharing without Facebook: nothing opens and nothing is sent; {@link #show(ShareContent)} records
 * the content. Link content can always be shown (the real dialog falls back to the web).
 *
 * <p>Test hooks: {@link #getLastShared()}, {@link #clearLastShared()}.
 */
public class ShareDialog {

    private static volatile ShareContent lastShared;

    private final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        this.fragment = fragment;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareContent content) {
        if (content == null || !canShow(content.getClass())) {
            throw new IllegalArgumentException("Cannot show content: " + content);
        }
        lastShared = content;
    }

    /** Test hook: the content most recently passed to show(), or null. */
    public static ShareContent getLastShared() {
        return lastShared;
    }

    /** Test hook: forgets the recorded content. */
    public static void clearLastShared() {
        lastShared = null;
    }
}
