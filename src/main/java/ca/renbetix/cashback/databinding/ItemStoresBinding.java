/*
 * Keeps the views of one store list row in step with a StoreItem. setStore registers the item as
 * observable local field 0, sets bit 0x1 and asks for a rebind. Later property changes reach
 * onFieldChange, which sets one dirty bit for each of four known property ids. executeBindings
 * takes and clears the bits under the lock and pushes only the values whose masks meet them: the
 * description into the image loader, the logo URL into the distance text, the name into the name
 * text and a click runner onto the root.
 */
package ca.renbetix.cashback.databinding;

import android.view.View;

import ca.renbetix.cashback.presentation.stores.item.StoreItem;

public class ItemStoresBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout root;
    public final android.widget.TextView name;
    public final android.widget.ImageView image;
    public final android.widget.TextView distance;
    /**
     * Created on the first binding pass that has an item and reused after that; each pass points
     * it at the current item.
     */
    private OnClickListenerImpl mOnClickListener;
    // variables
    private StoreItem mStoreViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemStoresBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument 1 reserves one observable slot, local field 0, which setStore fills
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Four views are mapped: root at index 0, image at 1, distance at 2 and name at 3; with no
        // include or id table, every view is located through its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.name.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.distance = (android.widget.TextView) bindings[2];
        this.distance.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even though no item is set yet and every value
        // is null.
        invalidateAll();
    }

    public static ItemStoresBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout carries this tag; any other view,
        // including one with no tag, is rejected before the constructor casts its children.
        if (!"layout/item_stores_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoresBinding(bindingComponent, view);
    }

    public void setStore(StoreItem store) {
        // Moves the change listener from the previous item to this one; a null item only drops the
        // old registration.
        updateRegistration(0, store);
        this.mStoreViewModel = store;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of this binding under the same id 31 that setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 31 is handled; any other id returns false and changes nothing.
        if (31 == variableId) {
            setStore((StoreItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStore((StoreItem) object, fieldId);
        }
        return false;
    }

    // each observed property marks its own dirty bit
    private boolean onChangeStore(StoreItem mStore, int fieldId) {
        // Returning true tells the base class that a rebind is needed. An unknown field id leaves
        // the flags alone and returns false. For example, a change to field 17 sets 0x4, which
        // later refreshes only the distance text.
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
            case 4: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelLogoUrl = null;
        ca.renbetix.cashback.presentation.stores.item.StoreItem viewModel = mStoreViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelName = null;

        // 0x1f is the union of all bits. Example: a field 16 change gives 0x2, which meets 0x13
        // but not 0x19, 0x15 or 0x11, so only the description is read and only the image is
        // reloaded.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x19L) != 0)) {

                    // With no item set, each value stays null and the views are bound to null.
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.logoUrl
                        viewModelLogoUrl = viewModel.getLogoUrl();
                    }
            }
            // The click runner depends only on the item object, so only bit 0x1 or an invalidation
            // rebuilds it.
            if (((dirtyFlags & 0x11L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::runAction
                        viewModelOnClickAndroidViewViewOnClickListener = (mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener;
                        viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        // If the item is null, the local stays null and ViewUtils.setOnClick receives null.
        if ((dirtyFlags & 0x11L) != 0) {
            ca.renbetix.cashback.common.ViewUtils.setOnClick(this.root, viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The image is loaded from the item's description string.
            ca.renbetix.cashback.presentation.common.ImageBindingAdapter.loadTrimmed(this.image, viewModelDescription);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The distance text shows the item's logo URL value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distance, viewModelLogoUrl);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x10 alone meets every mask in executeBindings, so any
            // earlier bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings consumes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Adapts the item's runAction to a Runnable for ViewUtils.setOnClick; each binding holds one
     * instance and points it at a new item on each pass.
     */
    public static class OnClickListenerImpl implements Runnable {
        private StoreItem mValue;

        public OnClickListenerImpl setValue(StoreItem value) {
            mValue = value;
            // Returns null for a null item, so callers get null instead of a runner that holds
            // null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls runAction on whichever item was set most recently.
            mValue.runAction();
        }
    }
}
