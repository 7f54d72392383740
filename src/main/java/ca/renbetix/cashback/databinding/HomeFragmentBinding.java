/*
 * Connects the views of a home screen layout to typed public fields, and the layout has no
 * variables to bind. A static id table tells mapBindings which child views to collect. The
 * constructor casts each slot into a field and then schedules one rebind. The dirty-flag methods
 * follow the binding base class protocol, but executeBindings only clears the flags because
 * nothing here depends on data.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import ca.renbetix.cashback.R;

import com.synnapps.carouselview.CarouselView;

public class HomeFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root view, so the six ids fill slots 1 through 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.carouselView, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings; invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public final AppBarLayout appBar;

    public final CarouselView carouselView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinatorLayout;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    public HomeFragmentBinding(DataBindingComponent rootBindingComponent, View root) {
        super(rootBindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids from sViewsWithIds.
        final Object[] bindings = mapBindings(rootBindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.carouselView = (CarouselView) bindings[3];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag on the root after bind has checked it and mapping has used it;
        // setRootTag then stores this binding on the root.
        this.coordinatorLayout.setTag(null);
        this.tabs = (TabLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static HomeFragmentBinding bind(View root, DataBindingComponent rootBindingComponent) {
        // Rejects any view whose tag does not match this layout, so the casts in the constructor
        // never run over the wrong view tree.
        if (!"layout/home_fragment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HomeFragmentBinding(rootBindingComponent, root);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any variable id as set, and no field receives the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock marks the pending rebind as done; with no
        // bound expressions, nothing else runs.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
