// Stand-in for the app's backend, used for local runs and tests (not part of the app).
// Catalogue: the read-only shop data (categories, stores, offers, slides) loaded from
// the classpath resource /server/catalogue.json, and its JSON views as the client reads them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalogue {

    static final String RESOURCE = "/server/catalogue.json";

    static final class Category {
        long id;
        String title;
        Long parentId;                      // null for a top-level category
        final List<Category> children = new ArrayList<Category>();
    }

    static final class Store {
        long id;
        String name, description, logoUrl, topBannerUrl, deepLink, cashbackType;
        float cashbackPercent;
        final Set<Long> categoryIds = new LinkedHashSet<Long>();
    }

    static final class Offer {
        long id, storeId;
        String description, couponCode, deepLink, endDate;   // endDate may be null
        boolean featured;
    }

    static final class Slide {
        String url, link;
    }

    final List<Category> topCategories = new ArrayList<Category>();
    final Map<Long, Category> categoriesById = new LinkedHashMap<Long, Category>();
    final Map<Long, Store> storesById = new LinkedHashMap<Long, Store>();
    final List<Offer> offers = new ArrayList<Offer>();
    final List<Slide> slides = new ArrayList<Slide>();

    static Catalogue loadResource() {
        InputStream in = Catalogue.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("classpath resource " + RESOURCE + " not found");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return parse(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }

    static Catalogue parse(JsonObject root) {
        Catalogue c = new Catalogue();
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Category top = c.addCategory(o, null);
            if (o.has("subcategories")) {
                for (JsonElement s : o.getAsJsonArray("subcategories")) {
                    top.children.add(c.addCategory(s.getAsJsonObject(), top.id));
                }
            }
            c.topCategories.add(top);
        }
        for (JsonElement e : root.getAsJsonArray("stores")) {
            JsonObject o = e.getAsJsonObject();
            Store s = new Store();
            s.id = o.get("id").getAsLong();
            s.name = o.get("name").getAsString().trim();
            s.description = str(o, "description");
            s.logoUrl = str(o, "logo_url");
            s.topBannerUrl = str(o, "top_banner_url");
            s.deepLink = str(o, "deep_link");
            JsonObject cb = o.getAsJsonObject("cashback");
            s.cashbackType = str(cb, "type");
            s.cashbackPercent = cb.get("percent").getAsFloat();
            if (o.has("category_ids")) {
                for (JsonElement id : o.getAsJsonArray("category_ids")) {
                    s.categoryIds.add(id.getAsLong());
                }
            }
            if (s.name.isEmpty() || c.storesById.put(s.id, s) != null) {
                throw new IllegalStateException("store with empty name or duplicate id " + s.id);
            }
        }
        Set<Long> offerIds = new LinkedHashSet<Long>();
        for (JsonElement e : root.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            Offer f = new Offer();
            f.id = o.get("id").getAsLong();
            f.storeId = o.get("store_id").getAsLong();
            f.description = str(o, "description");
            f.couponCode = str(o, "coupon_code");
            f.deepLink = str(o, "deep_link");
            f.endDate = o.has("end_date") && !o.get("end_date").isJsonNull() ? o.get("end_date").getAsString() : null;
            f.featured = o.has("featured") && o.get("featured").getAsBoolean();
            if (!offerIds.add(f.id) || !c.storesById.containsKey(f.storeId)) {
                throw new IllegalStateException("offer " + f.id + ": duplicate id or unknown store");
            }
            c.offers.add(f);
        }
        for (JsonElement e : root.getAsJsonArray("slides")) {
            JsonObject o = e.getAsJsonObject();
            Slide s = new Slide();
            s.url = str(o, "url");
            s.link = str(o, "link");
            c.slides.add(s);
        }
        return c;
    }

    private Category addCategory(JsonObject o, Long parentId) {
        Category cat = new Category();
        cat.id = o.get("id").getAsLong();
        cat.title = o.get("title").getAsString().trim();
        cat.parentId = parentId;
        if (cat.id <= 0 || cat.title.isEmpty() || categoriesById.put(cat.id, cat) != null) {
            throw new IllegalStateException("category ids must be unique and > 0, titles non-empty: " + cat.id);
        }
        return cat;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- queries -----------------------------------------------------------------------------

    List<Store> allStores() {
        return new ArrayList<Store>(storesById.values());
    }

    /** Stores of a category; for a top-level id also those of its subcategories. Unknown id: empty. */
    List<Store> storesOfCategory(long categoryId) {
        Set<Long> wanted = new LinkedHashSet<Long>();
        Category cat = categoriesById.get(categoryId);
        if (cat != null) {
            wanted.add(cat.id);
            for (Category child : cat.children) {
                wanted.add(child.id);
            }
        }
        List<Store> result = new ArrayList<Store>();
        for (Store s : storesById.values()) {
            for (Long id : s.categoryIds) {
                if (wanted.contains(id)) {
                    result.add(s);
                    break;
                }
            }
        }
        return result;
    }

    /** Case-insensitive substring match on the store name. */
    List<Store> search(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        List<Store> result = new ArrayList<Store>();
        for (Store s : storesById.values()) {
            if (s.name.toLowerCase(Locale.ROOT).contains(q)) {
                result.add(s);
            }
        }
        return result;
    }

    /** The offers of one store, or (storeId == null) the featured offers of all stores, past their end date too. */
    List<Offer> offersOf(Long storeId) {
        List<Offer> result = new ArrayList<Offer>();
        for (Offer f : offers) {
            if (storeId == null ? f.featured : f.storeId == storeId) {
                result.add(f);
            }
        }
        return result;
    }

    // ---- JSON views (field names as the client's DTOs declare them) -----------------------------

    static JsonObject storeJson(Store s) {
        JsonObject cashback = new JsonObject();
        cashback.addProperty("type", s.cashbackType);
        cashback.addProperty("percent", s.cashbackPercent);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.id));
        o.addProperty("name", s.name);
        o.addProperty("description", s.description);
        o.addProperty("logo_url", s.logoUrl);
        o.addProperty("deep_link", s.deepLink);
        o.addProperty("top_banner_url", s.topBannerUrl);
        o.add("cashback", cashback);
        return o;
    }

    static JsonArray storesJson(List<Store> stores) {
        JsonArray a = new JsonArray();
        for (Store s : stores) {
            a.add(storeJson(s));
        }
        return a;
    }

    /** An offer; with the store embedded when withStore is true (deals, offers?children=1). */
    JsonObject offerJson(Offer f, boolean withStore) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("store_id", f.storeId);
        o.addProperty("description", f.description);
        o.addProperty("coupon_code", f.couponCode);
        o.addProperty("deep_link", f.deepLink);
        o.addProperty("end_date", f.endDate);                  // null is written as JSON null
        if (withStore) {
            o.add("store", storeJson(storesById.get(f.storeId)));
        }
        return o;
    }

    JsonArray offersJson(List<Offer> list, boolean withStore) {
        JsonArray a = new JsonArray();
        for (Offer f : list) {
            a.add(offerJson(f, withStore));
        }
        return a;
    }

    JsonArray categoriesJson() {
        JsonArray a = new JsonArray();
        for (Category top : topCategories) {
            JsonArray subs = new JsonArray();
            for (Category child : top.children) {
                JsonObject s = new JsonObject();
                s.addProperty("category_id", child.id);
                s.addProperty("title", child.title);
                subs.add(s);
            }
            JsonObject o = new JsonObject();
            o.addProperty("category_id", top.id);
            o.addProperty("title", top.title);
            o.add("store_sub_categories", subs);
            a.add(o);
        }
        return a;
    }

    JsonArray slidesJson() {
        JsonArray a = new JsonArray();
        for (Slide s : slides) {
            JsonObject o = new JsonObject();
            o.addProperty("url", s.url);
            o.addProperty("link", s.link);
            a.add(o);
        }
        return a;
    }
}
