/*
 * Binds one category section header: a single TextView shows the item's title, and a click on it
 * runs the item's perform(). setItem, or field id 0 reported by the observed item, sets bit 0x1 in
 * dirtyFlags and asks for a rebind, and executeBindings later consumes the flags. invalidateAll
 * sets bit 0x2, and either bit causes the text and the listener to be rewritten together.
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

public class ItemCategoriesSectionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView label;
    // variables
    private CategoryItem item;
    // listeners
    private CategoriesSectionClickListener clickListener;

    /**
     * All bits are set at construction, and the invalidateAll call in the constructor overwrites
     * them with 0x2. It is accessed only inside synchronized(this).
     */
    private long dirtyFlags = -1;
    public ItemCategoriesSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The label is the only tagged view, at slot 0, and its tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static ItemCategoriesSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this section layout's marker; a view from a different layout throws
        // RuntimeException.
        if (!"layout/item_categories_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoriesSectionBinding(bindingComponent, view);
    }
    /**
     * Field ids other than 0 return false and cause no rebind.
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
     * Observation moves to the new item in slot 0 before the item is stored and marked dirty, so
     * later field changes come from the current item.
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
        // The flags are snapshotted and cleared under the lock, so bits set by another thread
        // during this pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = null;
        CategoryItem item = this.item;
        CategoriesSectionClickListener itemClickAndroidViewViewOnClickListener = null;

        // When the item is null, both the title and the listener stay null and are still applied
        // to the label.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (item != null) {
                    // read (item) != null ? new CategoriesSectionClickListener().wrap(item) : null
                    itemClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new CategoriesSectionClickListener()) : clickListener).wrap(item));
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
     * Kept in clickListener and rewrapped on each pass. wrap yields null for a null item, and run
     * dereferences the wrapped item.
     */
    public static class CategoriesSectionClickListener implements Runnable {
        private CategoryItem value;
        public CategoriesSectionClickListener wrap(CategoryItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.perform();
        }
    }
}
