/*
 * Binds one carousel deal to a FrameLayout holding an ImageView: the image view loads the item's
 * image value and a container click runs the item's click(). setItem and change callbacks from the
 * observed item only set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose mask matches.
 * Bit 0x1 marks a new item or field id 0, 0x2 marks field id 16, and 0x4 marks a full
 * invalidation.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.common.ImageBindingAdapter;
import ca.renbetix.cashback.presentation.home.deal.DealItem;

public class ItemCarouselBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout container;
    private final ImageView image;
    // variables
    private DealItem item;
    // listeners
    private CarouselClickListener clickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass runs. Every read and write happens under synchronized(this).
     */
    private long dirtyFlags = -1;
    public ItemCarouselBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed slots, and the item uses slot 0.
        super(bindingComponent, root, 1);
        // There are two tagged views: slot 0 is the container and slot 1 is the image. Their
        // binding tags are cleared once they are read.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ItemCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarouselBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_carousel, null, false), bindingComponent);
    }
    public static ItemCarouselBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_carousel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarouselBinding(bindingComponent, view);
    }
    /**
     * Field id 16 sets only 0x2, which reloads the image but leaves the click listener as it is.
     * Any field id other than 0 or 16 returns false and causes no rebind.
     */
    private boolean onChangeItem(DealItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the slot-0 observation to the new item and marks 0x1 so that both image and listener
     * are rebuilt, then schedules executeBindings.
     */
    public void setItem(DealItem Item) {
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
              setItem((DealItem) variable);
              return true;
            default:
              return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
              return onChangeItem((DealItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DealItem item = this.item;
        String itemImage = null;
        CarouselClickListener itemClickAndroidViewViewOnClickListener = null;

        // Example: a field id 16 change leaves the flags at 0x2. Because 0x2 & 0x7 is nonzero the
        // image is reloaded, but 0x2 & 0x5 is zero, so the container's listener is not touched.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read (item) != null ? new CarouselClickListener().wrap(item) : null
                        itemClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new CarouselClickListener()) : clickListener).wrap(item));
                    }
            }
        }
        // When the item is null the listener stays null, and null is what ViewUtils.setOnClick
        // receives for the container.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.setOnClick(this.container, itemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapter.loadImage(this.image, itemImage);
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
    /**
     * Overwrites the flags with 0x4, which both masks 0x7 and 0x5 include, so the next pass
     * refreshes the image and the listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * One instance is kept in clickListener and rewrapped on each rebind. wrap returns null for a
     * null item, and run needs a prior wrap with a non-null item.
     */
    public static class CarouselClickListener implements Runnable {
        private DealItem value;
        public CarouselClickListener wrap(DealItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.click();
        }
    }
}
