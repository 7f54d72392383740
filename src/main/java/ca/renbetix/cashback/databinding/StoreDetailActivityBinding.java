/*
 * Binds the store detail screen to a StoreDetailViewModel. Title and commission go into two text
 * views, image and logo URLs go to ImageBindingAdapter.loadImage, and the action button gets a
 * StoreDetailClickHandler that calls onActionClick on the current view model. Observed property
 * ids each set one dirty bit (0 to 0x1, 13 to 0x2, 3 to 0x4, 29 to 0x8, 16 to 0x10). After taking
 * and clearing those bits under the lock, executeBindings rereads and rewrites only the values
 * whose mask matches. With no view model, texts and URLs are passed as null and the button gets a
 * null handler.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.common.ImageBindingAdapter;
import ca.renbetix.cashback.presentation.storedetail.StoreDetailViewModel;

public class StoreDetailActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.coupon_list_container, 9);
    }

    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout couponContainer;
    public final NestedScrollView nestedScroll;
    public final Toolbar toolbar;
    private final CoordinatorLayout coordinator;
    private final TextView titleText;
    private final Button actionButton;
    private final ImageView image;
    private final ImageView logo;
    public final TextView subtitleText;

    private StoreDetailViewModel storeDetail;
    /**
     * Set only from executeBindings; between passes it still points at the last view model given
     * to setValue.
     */
    private StoreDetailClickHandler clickHandler;
    private long dirtyFlags = -1L;

    public StoreDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: views with bound expressions at 0 to 5 and id-mapped views at 6 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[7];
        this.couponContainer = (FrameLayout) bindings[9];
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.image = (ImageView) bindings[4];
        this.image.setTag(null);
        this.logo = (ImageView) bindings[5];
        this.logo.setTag(null);
        this.nestedScroll = (NestedScrollView) bindings[6];
        this.toolbar = (Toolbar) bindings[8];
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    public static StoreDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/storedetail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreDetailActivityBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id returns false.
        if (31 == variableId) {
            setViewModel((StoreDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreDetailViewModel storeDetail) {
        // Replacing the registration in slot 0 means the previous view model's changes no longer
        // mark bits here.
        updateRegistration(0, storeDetail);
        this.storeDetail = storeDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * For example, id 29 sets 0x8, and the only mask containing 0x8 is 0x29, so just the header
     * image is reloaded while title, logo, commission and button stay as they are.
     */
    private boolean onChangeViewModel(StoreDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StoreDetailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCommission = null;
        java.lang.String viewModelLogoUrl = null;
        java.lang.String viewModelTitle = null;
        StoreDetailClickHandler viewModelStoreDetailClickHandler = null;
        java.lang.String viewModelImage = null;

        StoreDetailViewModel storeDetail = this.storeDetail;

        // 0x3f covers the five property bits and 0x20, so a pass with no bits set reads nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                if (storeDetail != null) {
                    viewModelTitle = storeDetail.getTitle();
                }
            }


            if ((dirtyFlags & 0x31L) != 0) {
                if (storeDetail != null) {
                    viewModelLogoUrl = storeDetail.getLogoUrl();
                }
            }


            if ((dirtyFlags & 0x23L) != 0) {
                if (storeDetail != null) {
                    viewModelCommission = storeDetail.getCommission();
                }
            }


            if ((dirtyFlags & 0x29L) != 0) {
                if (storeDetail != null) {
                    viewModelImage = storeDetail.getImage();
                }
            }
        }
        // The handler depends only on the view model reference, so property changes (bits 0x2 to
        // 0x10) never retarget it; only 0x1 or 0x20 do.
        if ((dirtyFlags & 0x21L) != 0) {



                // With a null view model the local handler stays null, so the button is given null
                // rather than the old handler.
                if (storeDetail != null) {

                    // the click handler is created once and reused for every rebind
                    viewModelStoreDetailClickHandler = (((clickHandler == null) ? (clickHandler = new StoreDetailClickHandler()) : clickHandler)).setValue(storeDetail);
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ViewUtils.setOnClick(this.actionButton, viewModelStoreDetailClickHandler);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ImageBindingAdapter.loadImage(this.image, viewModelImage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ImageBindingAdapter.loadImage(this.logo, viewModelLogoUrl);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The subtitle view shows the commission value, tied to property id 13 through bit
            // 0x2.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCommission);
        }
    }

    /**
     * Adapts the view model's onActionClick to a Runnable so one instance can serve as the
     * button's action while its target changes.
     */
    public static class StoreDetailClickHandler implements Runnable {
        private StoreDetailViewModel value;
        public StoreDetailClickHandler setValue(StoreDetailViewModel value) {
            this.value = value;
            // A null target yields null, so the caller gets no handler; a non-null target returns
            // this same instance.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Precondition: the last setValue call received a non-null view model.
            value.onActionClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel call or observed change until its pass runs.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit; every mask in executeBindings includes it, forcing a
                // full rebind.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
