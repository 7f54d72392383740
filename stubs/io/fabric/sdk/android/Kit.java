// Stand-in for the Fabric SDK (crash reporting; not served by any registry): only the members this app calls.
package io.fabric.sdk.android;

/** A component that Fabric starts (here: only Crashlytics and its core). */
public abstract class Kit {
}
