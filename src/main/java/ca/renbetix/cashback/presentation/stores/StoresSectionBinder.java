/*
 * Turns a flat store list into alphabetic sections for a StoresSectionAdapter. updateAdapter sorts
 * the list, groups the stores by the uppercased first character of getLogoUrl with digits
 * collapsed into #, and hands the resulting map to the adapter. newAdapter supplies an adapter
 * that uses the store item layout and the section header layout.
 */
package ca.renbetix.cashback.presentation.stores;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoresSectionBinder extends ListController<StoresSectionAdapter, List<StoreItem>> {

    @Override
    protected void updateAdapter(StoresSectionAdapter adapter, List<StoreItem> stores) {
        final com.google.gson.internal.LinkedTreeMap<String, List<StoreItem>> sections = new com.google.gson.internal.LinkedTreeMap<>();
        // Sorts the caller's list in place. Gson's LinkedTreeMap iterates in insertion order, so
        // the sections follow this sort: 7eleven, apple, Bolt gives # first, then A, then B.
        Collections.sort(stores, (first, second) -> first.getLogoUrl().compareToIgnoreCase(second.getLogoUrl()));
        for (final StoreItem store : stores) {
            // Every value must be non-empty, because substring(0, 1) throws on an empty string.
            String firstLetterCapitalized = store.getLogoUrl().substring(0, 1).toUpperCase();
            // entries starting with a digit are grouped under "#"
            final Matcher digitMatcher = Pattern.compile("([0-9])").matcher(firstLetterCapitalized);
            if (digitMatcher.matches()) {
                firstLetterCapitalized = "#";
            }
            // A group is created the first time its key is seen; any other symbol, such as &,
            // becomes a section key of its own.
            List<StoreItem> group = sections.get(firstLetterCapitalized);
            if (group == null) {
                group = new LinkedList<>();
                sections.put(firstLetterCapitalized, group);
            }
            group.add(store);
        }
        adapter.setSections(sections);
    }

    @Override
    protected StoresSectionAdapter newAdapter() {
        return createAdapter();
    }

    protected StoresSectionAdapter createAdapter() {
        return new StoresSectionAdapter() {
            @Override
            protected int getBindingVariable() {
                return 31;
            }

            @Override
            protected int getItemLayoutRes() {
                return R.layout.item_stores;
            }

            @Override
            protected int getHeaderLayoutRes() {
                return R.layout.item_stores_section;
            }
        };
    }

}
