package ca.renbetix.cashback;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the stand-in backend on a free loopback port, the app from SplashActivity
 * as Android starts it, and a print of the screen it reaches. Kept out of the normal test run
 * (its name is not a test's); run with {@code mvn -B test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class Launcher {

    /**
     * The w400dp-h1600dp qualifier gives a tall window, so more list rows are laid out and
     * printed.
     */
    @Test
    public void start() {
        StandInBackend.start();
        try {
            MainActivity main = AppScreens.openMain();
            // Waits for both list text and carousel children, since the print below reads both.
            StandInBackend.waitUntil(() -> !listTexts(main.getWindow().getDecorView()).isEmpty()
                    && carousel(main.getWindow().getDecorView()).getChildCount() > 0);

            View root = main.getWindow().getDecorView();
            System.out.println("Screen: " + main.getClass().getSimpleName() + " \"" + main.getTitle() + "\"");
            Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
            List<String> items = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                items.add(menu.getItem(i).getTitle().toString());
            }
            System.out.println("Drawer: " + items);
            // Takes the carousel's first child as its ViewPager.
            ViewPager slides = (ViewPager) carousel(root).getChildAt(0);
            System.out.println("Carousel slides: " + slides.getAdapter().getCount());
            System.out.println("List:");
            for (String text : listTexts(root)) {
                System.out.println("  " + text);
            }
        } finally {
            StandInBackend.stop();
        }
    }

    private static CarouselView carousel(View root) {
        return AppScreens.find(root, CarouselView.class);
    }

    /** The texts shown in the rows of the visible lists. */
    private static List<String> listTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, false, texts);
        return texts;
    }

    private static void collect(View view, boolean inList, List<String> texts) {
        // isShown() is false for a view that is hidden or under a hidden parent; that whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty TextViews below a RecyclerView count; line breaks become spaces so each
        // row prints on one line.
        if (inList && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Once inside a RecyclerView, every deeper view counts as a list view.
                collect(((ViewGroup) view).getChildAt(i), inList || view instanceof RecyclerView, texts);
            }
        }
    }
}
