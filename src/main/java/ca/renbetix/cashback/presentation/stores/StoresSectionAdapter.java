package ca.renbetix.cashback.presentation.stores;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.adapter.MapSectionedAdapter;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Sectioned store list whose section names feed the fast-scroll indicator.
 */
public class StoresSectionAdapter extends MapSectionedAdapter<String, StoreItem> implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * Walks the sections in map order and adds up the rows. For example, with sections A(2) and
     * B(3), positions 0–2 return "A" and 3–6 return "B". Past the end it returns "#".
     */
    @Override
    public String getSectionName(int position) {
        int sectionPosition = 0;
        for (final Map.Entry<String, List<StoreItem>> section : sections.entrySet()) {
            // each section takes one header row plus its items
            sectionPosition += section.getValue().size() + 1;
            if (position < sectionPosition) {
                return section.getKey();
            }
        }
        return "#";
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_stores;
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.item_stores_section;
    }
}
