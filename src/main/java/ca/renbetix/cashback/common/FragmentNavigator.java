/*
 * Swaps fragments in one container and remembers each fragment class it has shown, so returning to
 * that class reuses the earlier instance. show compares the class names of the current and target
 * fragments. For a different class it saves the current fragment into the bundle and replaces it,
 * preferring a saved instance of the target class. Showing the class already on screen does
 * nothing unless setPending was called first.
 */
package ca.renbetix.cashback.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

public class FragmentNavigator {

    /**
     * Maps fragment class names to fragment references through putFragment and getFragment.
     */
    private final Bundle state;
    private final FragmentManager fragmentManager;
    private final int containerId;
    /**
     * When set, the next show commits the replace even if the target is already shown; every show
     * clears the flag.
     */
    private  boolean pending;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.state = new Bundle();
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        pending = false;
    }

    public void setPending() {
        pending = true;
    }

    public void show(Fragment target) {
        Fragment currentFragment = fragmentManager.findFragmentById(containerId);
        String currentTag = currentFragment != null ? currentFragment.getClass().getName() : null;
        String targetTag = target.getClass().getName();

        Log.d("showFragment", targetTag);

        if (!targetTag.equalsIgnoreCase(currentTag)) {
            if (currentFragment != null) {
                fragmentManager.putFragment(state, currentTag, currentFragment);
            }

            // If this class was shown before, its earlier instance is used and the passed one is
            // ignored.
            Fragment newFragment = fragmentManager.getFragment(state, targetTag);

            if (newFragment != null) {
                target = newFragment;
            }

            // Each swap joins the back stack. commitAllowingStateLoss lets it run after the
            // activity state is saved, but the change can then be lost on restore.
            fragmentManager.beginTransaction().replace(containerId, target).addToBackStack(null).commitAllowingStateLoss();
        } else if (pending) {
            // Forced refresh of the same class, using the passed instance rather than a saved one.
            fragmentManager.beginTransaction().replace(containerId, target).addToBackStack(null).commitAllowingStateLoss();
        }
        pending = false;
    }

}
