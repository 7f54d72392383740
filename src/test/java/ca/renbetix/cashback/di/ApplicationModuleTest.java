/*
 * Runs category loading through the application component against StandInBackend, started for each
 * test, and also checks the converter on its own. The first test waits for itemMapUseCase to emit
 * its map of root categories to their children, then clicks a child and reads the IdTitle it posts
 * on the event bus. The second parses a JSON reply by hand and converts it without any server.
 */
package ca.renbetix.cashback.di;

import static org.junit.Assert.assertEquals;

import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.api.apimethod.categories.CategoriesConverter;
import ca.renbetix.cashback.model.api.apimethod.categories.response.CategoriesResponse;
import ca.renbetix.cashback.presentation.categories.item.CategoryItem;
import ca.renbetix.cashback.presentation.value.IdTitle;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class ApplicationModuleTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    private static List<String> titles(Iterable<CategoryItem> items) {
        List<String> out = new ArrayList<>();
        for (CategoryItem item : items) {
            out.add(item.getTitle());
        }
        return out;
    }

    @Test
    public void categoriesAreGroupedUnderTheirParentInAlphabeticalSections() {
        List<Map<CategoryItem, List<CategoryItem>>> maps = new ArrayList<>();
        // The parameter is null; the first emitted map is enough, so the subscription is dropped
        // as soon as one arrives.
        Subscription s = TheApplication.getComponent().itemMapUseCase().execute(null).subscribe(maps::add);
        StandInBackend.waitUntil(() -> !maps.isEmpty());
        s.unsubscribe();
        List<IdTitle> opened = new ArrayList<>();
        // Subscribed only after loading, so the entries seen are those posted by perform below.
        TheApplication.getEventBus().ofType(IdTitle.class).subscribe(opened::add);

        Map<CategoryItem, List<CategoryItem>> sections = maps.get(0);
        assertEquals("[Electronics, Fashion, Home and garden, Travel]", titles(sections.keySet()).toString());
        // keySet and values of the same map iterate in matching order, so the first value list
        // belongs to Electronics, the first key.
        List<CategoryItem> electronics = sections.values().iterator().next();
        assertEquals("[Audio, Computers, Phones and tablets]", titles(electronics).toString());

        electronics.get(0).perform();
        assertEquals(13L, opened.get(0).getId());
        assertEquals("Audio", opened.get(0).getTitle());
    }

    @Test
    public void aCategorySentWithoutSubcategoriesIsKeptAsARoot() {
        // The category has no subcategory list at all, and the test expects the converter to
        // return it as a root item rather than drop it.
        CategoriesResponse response = new Gson().fromJson(
                "{\"response\": {\"store_categories\": [{\"category_id\": 4, \"title\": \"Travel\"}]}}",
                CategoriesResponse.class);
        assertEquals("Travel", new CategoriesConverter().convert(response).get(0).getTitle());
    }
}
