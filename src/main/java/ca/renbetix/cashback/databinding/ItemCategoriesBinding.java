/*
 * Binds one category item to a single TextView that shows the item's title and runs its perform()
 * when clicked. setItem, or a field id 0 change from the observed item, sets bit 0x1 in
 * dirtyFlags, and invalidateAll sets 0x2. executeBindings clears the flags and, when either bit is
 * set, rewrites both the text and the click listener together.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.categories.item.CategoryItem;

public class ItemCategoriesBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView label;
    // variables
    private CategoryItem item;
    // listeners
    private CategoriesClickListener clickListener;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2. It is
     * guarded by synchronized(this).
     */
    private long dirtyFlags = -1;
    public ItemCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There is one tagged view, the label itself, in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemCategoriesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoriesBinding(bindingComponent, view);
    }
    /**
     * Only field id 0 triggers a rebind. Any other field change from the item returns false, so
     * the label keeps its current text.
     */
    private boolean onChangeItem(CategoryItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the item in observed slot 0, replacing any earlier one, then marks 0x1 and
     * schedules executeBindings.
     */
    public void setItem(CategoryItem Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 31 is accepted. A value of another type makes the cast throw
        // ClassCastException.
        switch(variableId) {
            case 31:
              setItem((CategoryItem) variable);
              return true;
            default:
              return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
              return onChangeItem((CategoryItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so changes that arrive mid-pass start a
        // new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = null;
        CategoryItem item = this.item;
        CategoriesClickListener itemClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits, so any pass refreshes text and listener together. With a null
        // item, the title and the listener stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (item != null) {
                    // read (item) != null ? new CategoriesClickListener().wrap(item) : null
                    itemClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new CategoriesClickListener()) : clickListener).wrap(item));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.label, itemTitle);
            ViewUtils.setOnClick(this.label, itemClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Reused across rebinds through clickListener. wrap returns null for a null item, and run
     * requires a non-null wrapped item.
     */
    public static class CategoriesClickListener implements Runnable {
        private CategoryItem value;
        public CategoriesClickListener wrap(CategoryItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.perform();
        }
    }
}
