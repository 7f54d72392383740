package ca.renbetix.cashback.presentation;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.presentation.main.MainActivity;
import ca.renbetix.cashback.presentation.storedetail.StoreDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test support (not a test): the app's screens as they are opened, and what a screen shows. */
public final class AppScreens {

    private AppScreens() {
    }

    /** SplashActivity as Android starts it, then the MainActivity it asks for. */
    public static MainActivity openMain() {
        // Static: a view model of an earlier test's application would outlive it in this JVM.
        ViewModelCache.clear();
        // The splash needs a full setup so its delayed step asks for MainActivity; that request's
        // intent then builds the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
    }

    /** Picks a drawer item as a tap on it does. */
    public static void select(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Runs whatever the selection posted to the main looper, so the chosen screen is in place
        // on return.
        ShadowLooper.idleMainLooper();
    }

    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so a later call sees only later
        // starts. The array holds the value because a lambda can't assign a local.
        StandInBackend.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the detail screen of a store by its id and waits until the store's name shows. */
    public static StoreDetailActivity openStore(long storeId, String name) {
        return openStore(FragmentInjector.storeDetailBuilder(storeId).createIntent(RuntimeEnvironment.getApplication()),
                name);
    }

    public static StoreDetailActivity openStore(Intent intent, String name) {
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        // The store's details load asynchronously, so the screen only counts as open once its name
        // shows.
        StandInBackend.waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(name));
        return detail;
    }

    /** The first shown view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        for (View view : shown(root)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** The first shown view of the type under root whose text, hint or content description is label, or null. */
    public static <T extends View> T find(View root, Class<T> type, String label) {
        for (View view : shown(root)) {
            if (type.isInstance(view) && labelled(view, label)) {
                return type.cast(view);
            }
        }
        return null;
    }

    private static boolean labelled(View view, String label) {
        // Content descriptions match on any view; text and hint match only on text views.
        if (label.equals(String.valueOf(view.getContentDescription()))) {
            return true;
        }
        return view instanceof TextView && (label.equals(String.valueOf(((TextView) view).getText()))
                || label.equals(String.valueOf(((TextView) view).getHint())));
    }

    /** The non-empty texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : shown(root)) {
            // Empty texts are skipped, so blank fields never appear in the list.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The texts of the rows of the first shown list. */
    public static List<String> listTexts(View root) {
        RecyclerView list = find(root, RecyclerView.class);
        // When no list is shown, this returns an empty list, never null.
        return list == null ? new ArrayList<>() : texts(list);
    }

    /** Taps the shown text view labelled label: clicks its nearest view that listens for clicks. */
    public static void click(View root, String label) {
        View view = find(root, TextView.class, label);
        assertNotNull("no view labelled " + label, view);
        // A label is often a plain text inside a clickable row, so the click goes to the nearest
        // ancestor that listens.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row (direct child of a RecyclerView) that holds view. */
    public static View rowOf(View view) {
        // view has to sit inside a RecyclerView; the walk climbs until the parent is the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The latest dialog while it shows, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays recorded after dismissal, so it only counts while it still
        // shows.
        return dialog == null || !dialog.isShowing() ? null : dialog;
    }

    /** Title, message and buttons of the latest dialog while it shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = shownDialog();
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Root and the views under it that are shown, in layout order; none if root is not shown. */
    private static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> into) {
        // isShown also needs every ancestor to be visible, so a hidden view's whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        into.add(view);
        // Depth-first and parents first, which gives layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
