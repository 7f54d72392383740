/*
 * Binds the auth screen layout to fixed view fields and has no variables or expressions, so the
 * rebind cycle only sets and clears a dirty flag. The constructor has mapBindings collect five
 * views, with the root in slot 0 and the four id-mapped views in slots 1 to 4. It then tags the
 * root and calls invalidateAll to schedule a first pass.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ca.renbetix.cashback.R;

public class AuthActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; these slot numbers must
     * match the indexes cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }

    public final ImageView logoImage;
    public final ViewPager pager;
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    private long dirtyFlags = -1L;

    public AuthActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: the root in slot 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.pager = (ViewPager) bindings[4];
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static AuthActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; any other tag, null included,
        // throws instead of binding a different layout.
        if (!"layout/auth_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthActivityBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as set without anything being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The binding registers no observables, so no field change ever asks for a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the one bit this binding uses; executeBindings clears
            // it without touching any view.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
