/*
 * Holds the views of the main screen layout: a DrawerLayout root with a FrameLayout container and
 * a NavigationView. setViewModel only stores the model; it does not register for changes, set a
 * bit or request a rebind. executeBindings binds no view and only clears the dirty flags.
 * hasPendingBindings is therefore true only from construction or invalidateAll until the next
 * pass.
 */
package ca.renbetix.cashback.databinding;

import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.presentation.main.MainViewModel;

public class MainActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The container and the navigation view are found by id at indices 1 and 2, so their tags
        // are not cleared; only the root is mapped through a binding tag.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.navigation_view, 2);
    }

    public final android.widget.FrameLayout container;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.NavigationView navigationView;
    // variables
    private MainViewModel mMainViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and onFieldChange handles local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.navigationView = (android.support.design.widget.NavigationView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static MainActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }

    public void setViewModel(MainViewModel viewModel) {
        // Only the reference is stored; no view is touched and no pass is scheduled.
        this.mMainViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MainViewModel mViewModel, int fieldId) {
        // Field 0 sets bit 0x1; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared, but nothing reads them, so a pass does nothing
            // beyond clearing the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidation bit; hasPendingBindings then reports true until the next
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
}
