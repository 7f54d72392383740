/*
 * Binds a section header row, which shows one title string in titleView. setTitle stores the
 * title, sets bit 0x1 and requests a rebind; executeBindings writes the title when that bit or the
 * invalidation bit 0x2 is set. The title is a plain String that nothing observes, so onFieldChange
 * never triggers work.
 */
package ca.renbetix.cashback.databinding;

import android.view.View;

import ca.renbetix.cashback.R;

public class ItemStoresSectionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The image view is found by its id and mapped to index 2; nothing binds to it, and its
        // tag is left as it is.
        sViewsWithIds.put(R.id.imageView, 2);
    }

    private final android.widget.LinearLayout root;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView imageView;
    private String title;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemStoresSectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because the only variable is a String, which cannot report
        // changes.
        super(bindingComponent, root, 0);
        // Three slots: root at 0, titleView at 1 and imageView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemStoresSectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_stores_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoresSectionBinding(bindingComponent, view);
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 31, the same id that setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = this.title;

        // 0x3 covers a new title (0x1) and a full invalidation (0x2); before any setTitle call,
        // the first pass binds null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x2 alone is enough to rebind the text.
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
