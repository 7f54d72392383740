/*
 * Looks up four views of the description layout: the CoordinatorLayout root, a Toolbar, a
 * ScrollView and a description TextView. It exposes the last three as fields. The binding has no
 * variables and binds no data, so its dirty flag only records whether an invalidate is pending
 * until executeBindings clears it.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class DescriptionActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Toolbar toolbar;
    public final ScrollView contentStoreInfo;
    public final TextView description;
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1;

    public DescriptionActivityBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Four slots: the root at index 0 is found by tag, and the other three by the ids listed
        // in the static block.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentStoreInfo = (ScrollView) bindings[2];
        this.description = (TextView) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static DescriptionActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/storedetail_description_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DescriptionActivityBinding(bindingComponent, view);
    }

    /**
     * Returns true for every id without storing anything, since there are no variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
        }
        return false;
    }
    /**
     * Only clears the pending flag; there are no values to push to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The single bit 0x1 just makes hasPendingBindings report true until the next pass runs.
     */
    public void invalidateAll() { synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    static {
        // Maps each view id to its slot in the bindings array; indexes 1 to 3 must match the casts
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ca.renbetix.cashback.R.id.toolbar, 1);
        sViewsWithIds.put(ca.renbetix.cashback.R.id.content_store_info, 2);
        sViewsWithIds.put(ca.renbetix.cashback.R.id.description, 3);
    }
}
