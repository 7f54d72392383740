/*
 * Binds the single-fragment activity layout and exposes its toolbar and container views; it holds
 * no variables, so its dirty flags only record whether a binding pass is still pending.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ca.renbetix.cashback.R;

public class OneFragmentActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public final FrameLayout container;
    public final Toolbar toolbar;
    private final CoordinatorLayout coordinator;

    private long dirtyFlags = -1L;

    public OneFragmentActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange is never given a change to handle.
        super(bindingComponent, root, 0);
        // Three slots: the root coordinator at 0 and the id-mapped toolbar and container at 1 and
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.toolbar = (Toolbar) bindings[1];

        setRootTag(root);
        invalidateAll();
    }


    public static OneFragmentActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's, including a null tag, is rejected with an
        // exception.
        if (!"layout/one_fragment_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneFragmentActivityBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the pass's only effect, and it is what makes hasPendingBindings
        // turn false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll call and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only marks the binding dirty; executeBindings has nothing to write.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
