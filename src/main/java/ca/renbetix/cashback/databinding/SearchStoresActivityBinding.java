/*
 * Binds the store search layout, exposing its toolbar, search view, header, label and container
 * views. It accepts a layout manager, an adapter and an InteractorViewModel as variables. The
 * setters only keep references: none marks a dirty bit or schedules a pass.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Binding for the store search screen; the variables are stored but executeBindings writes
 * nothing to the views.
 */
public class SearchStoresActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.header_search, 4);
        sViewsWithIds.put(R.id.most_visited_stores_text, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    public final FrameLayout container;
    public final LinearLayout headerSearch;
    public final TextView mostVisitedStoresText;
    public final MaterialSearchView searchView;
    public final Toolbar toolbar;
    public final FrameLayout toolbarContainer;
    private final LinearLayout rootLayout;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private InteractorViewModel viewModel;
    private long dirtyFlags = -1L;

    public SearchStoresActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, matching the slot 0 case in onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: the root layout at 0 and the six id-mapped views at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[6];
        this.headerSearch = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mostVisitedStoresText = (TextView) bindings[5];
        this.searchView = (MaterialSearchView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarContainer = (FrameLayout) bindings[1];

        setRootTag(root);
        invalidateAll();
    }


    public static SearchStoresActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's, including a null tag, is rejected with an
        // exception.
        if (!"layout/search_stores_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchStoresActivityBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15, 1 and 31 select the layout manager, adapter and view model in that order; any
        // other id returns false.
        if (15 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (31 == variableId) {
            setViewModel((InteractorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Kept without marking a dirty bit or requesting a rebind.
        this.layoutManager = layoutManager;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setViewModel(InteractorViewModel viewModel) {
        // Unlike the other screens' bindings, this setter does not register the object in slot 0.
        this.viewModel = viewModel;
    }

    private boolean onChangeViewModel(InteractorViewModel ViewModel, int fieldId) {
        // Property id 0, the whole object, marks bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is routed; changes from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InteractorViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is all the pass does; it is what lets
            // hasPendingBindings report false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits, so this value matters only for being nonzero,
                // which keeps hasPendingBindings true until the next pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
