/*
 * Tests two RecyclerView adapters by laying them out in a plain list of fixed size and reading the
 * child views back. One test gives a FactoryRecyclerAdapter one header creator, one item and one
 * footer creator and expects the rows in that order. The other puts StoresSectionAdapter in a
 * two-column grid and checks that its section header fills the width while each store row takes
 * one column.
 */
package ca.renbetix.cashback.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.renbetix.cashback.common.BaseViewHolder;
import ca.renbetix.cashback.common.ViewHolderFactory;
import ca.renbetix.cashback.presentation.stores.StoresSectionAdapter;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The adapter's rows laid out in a list 400 by 800 pixels. */
    private RecyclerView laidOut(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
        // Exact 400 by 800 measure specs and a layout call make the list create and place its
        // children without a window or activity, so getChildCount counts the rows that fit.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list;
    }

    private static BaseRecyclerAdapter.ViewCreator creator(String text) {
        // Each call builds a fresh TextView with the given text, which is what the header or
        // footer row then shows; recycleView is left empty here.
        return new BaseRecyclerAdapter.ViewCreator() {
            @Override
            public View createView(ViewGroup parent) {
                TextView view = new TextView(parent.getContext());
                view.setText(text);
                return view;
            }

            @Override
            public void recycleView(View view) {
            }
        };
    }

    @Test
    public void headerAndFooterRowsShowTheViewsOfTheirCreators() {
        FactoryRecyclerAdapter<String> adapter = new FactoryRecyclerAdapter<String>(context, new ViewHolderFactory<String>() {
            @Override
            public BaseViewHolder<String> createViewHolder(ViewGroup parent) {
                return new BaseViewHolder<String>(new TextView(parent.getContext())) {
                    @Override
                    public void bind(String model) {
                        ((TextView) itemView).setText(model);
                    }
                };
            }
        }) {
            {
                // Adding to headers and footers in the anonymous subclass's initializer registers
                // the creators before setItems and the layout run.
                headers.add(creator("Header"));
                footers.add(creator("Footer"));
            }
        };
        adapter.setItems(Collections.singletonList("Deal"));
        RecyclerView list = laidOut(new LinearLayoutManager(context), adapter);
        List<String> rows = new ArrayList<>();
        // Children are read in layout order, which in a vertical LinearLayoutManager is top to
        // bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Header", "Deal", "Footer"), rows);
    }

    @Test
    public void aSectionHeaderSpansTheWholeGridAndEachStoreOneColumn() {
        StoresSectionAdapter adapter = new StoresSectionAdapter();
        adapter.setSections(Collections.singletonMap("A",
                Arrays.asList(new StoreItem("Get 5%", "", "Acme", null), new StoreItem("Get 2%", "", "Atlas", null))));
        RecyclerView list = laidOut(new GridLayoutManager(context, 2), adapter);
        // One section header plus the two stores of section A gives three rows.
        assertEquals(3, list.getChildCount());
        assertEquals(400, list.getChildAt(0).getWidth());
        // Each store takes one of the two spans, 400 / 2 = 200 pixels, while the header at index 0
        // spans both.
        assertEquals(200, list.getChildAt(1).getWidth());
        assertEquals(200, list.getChildAt(2).getWidth());
    }
}
