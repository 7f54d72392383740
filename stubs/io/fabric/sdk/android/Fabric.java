// Stand-in for the Fabric SDK (crash reporting; not served by any registry): only the members this app calls.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the kits it is started with; starts nothing else and sends nothing.
 *
 * <p>Test hooks: {@link #isInitialized()}, {@link #getKits()}.
 */
public class Fabric {

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /**
     * Starts Fabric with the given kits. A later call (for example a new Application in the next
     * Robolectric test) replaces the earlier instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        synchronized (Fabric.class) {
            List<Kit> list = new ArrayList<>(Arrays.asList(kits));
            // Replaces any earlier instance; the Fabric SDK keeps the first one and ignores later
            // calls.
            singleton = new Fabric(Collections.unmodifiableList(list));
            return singleton;
        }
    }

    /** Test hook: whether {@link #with(Context, Kit...)} has run in this process. */
    public static boolean isInitialized() {
        return singleton != null;
    }

    /** Test hook: the kits Fabric was started with (empty before {@link #with}). */
    public static List<Kit> getKits() {
        Fabric fabric = singleton;
        return fabric == null ? Collections.<Kit>emptyList() : fabric.kits;
    }
}
