/*
 * Keeps one visited-store row in step with a SearchResultItem. setStore registers the item as
 * observable local field 0 and sets bit 0x1; property changes map field 16 to bit 0x2 and field 17
 * to bit 0x4, and invalidateAll sets 0x8. executeBindings takes and clears the bits under the
 * lock. It then loads the image from the URL, sets the name text and attaches a click runner to
 * the root, each only when its mask meets the taken bits. The inflate overloads build a binding
 * from the item_visited_store layout.
 */
package ca.renbetix.cashback.databinding;

import android.view.View;

import ca.renbetix.cashback.presentation.stores.search.result.SearchResultItem;

public class ItemVisitedStoreBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout root;
    public final android.widget.ImageView image;
    private final android.widget.TextView name;
    /**
     * Created on the first pass that has an item, then reused and pointed at the current item on
     * each pass.
     */
    private OnClickListenerImpl mOnClickListener;
    // variables
    private SearchResultItem mStore;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemVisitedStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field 0, which setStore fills.
        super(bindingComponent, root, 1);
        // Three views are mapped by tag: root at 0, image at 1 and name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemVisitedStoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemVisitedStoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding generated for this layout.
        return (ItemVisitedStoreBinding)android.databinding.DataBindingUtil.inflate(inflater, ca.renbetix.cashback.R.layout.item_visited_store, root, attachToRoot, bindingComponent);
    }
    public static ItemVisitedStoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the matching layout, including untagged ones.
        if (!"layout/item_visited_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVisitedStoreBinding(bindingComponent, view);
    }

    public void setStore(SearchResultItem store) {
        // Unregisters from the previous item and registers on the new one; passing null only
        // unregisters.
        updateRegistration(0, store);
        this.mStore = store;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 31 is accepted; other ids return false and leave the state untouched.
        if (31 == variableId) {
            setStore((SearchResultItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStore((SearchResultItem) object, fieldId);
        }
        return false;
    }

    // each observed property marks its own dirty bit
    private boolean onChangeStore(SearchResultItem mStore, int fieldId) {
        // Field 16 sets 0x2 and refreshes the image, field 17 sets 0x4 and refreshes the name, and
        // field 0 sets 0x1 just as a new item does. Any other id returns false and no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            case 16: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means changes made during this pass set new bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeUrl = null;
        java.lang.String storeName = null;
        ca.renbetix.cashback.presentation.stores.search.result.SearchResultItem store = mStore;
        OnClickListenerImpl storeRunActionAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits. Example: a field 17 change gives 0x4, which meets 0xd but not
        // 0xb or 0x9, so only the name is read and set.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xbL) != 0)) {

                    // A null store leaves the URL, the name and the listener null, and they are
                    // bound as null.
                    if (store != null) {
                        // read store.url
                        storeUrl = store.getUrl();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (store != null) {
                        // read store.name
                        storeName = store.getName();
                    }
            }
            // The click runner depends only on the item object, so it is rebuilt only on bit 0x1
            // or an invalidation.
            if (((dirtyFlags & 0x9L) != 0)) {

                    if (store != null) {
                        // read store::runAction
                        storeRunActionAndroidViewViewOnClickListener = (mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener;
                        storeRunActionAndroidViewViewOnClickListener = storeRunActionAndroidViewViewOnClickListener.setValue(store);
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ca.renbetix.cashback.presentation.common.ImageBindingAdapter.loadTrimmed(this.image, storeUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ca.renbetix.cashback.common.ViewUtils.setOnClick(this.root, storeRunActionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, storeName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 alone meets every mask in executeBindings.
            mDirtyFlags = 0x8L;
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
    /**
     * Wraps the item's runAction in a Runnable for ViewUtils.setOnClick.
     */
    public static class OnClickListenerImpl implements Runnable {
        private SearchResultItem mValue;

        public OnClickListenerImpl setValue(SearchResultItem value) {
            mValue = value;
            // Returns null for a null item, so the caller never keeps a runner around a null
            // target.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Acts on the item set by the most recent binding pass.
            mValue.runAction();
        }
    }
}
