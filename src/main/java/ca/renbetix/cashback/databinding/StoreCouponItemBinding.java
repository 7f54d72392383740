/*
 * Binds one CouponItem to a card view: its HTML title, its code text, a click handler and the
 * visibility of the details block. setViewModel registers the item in observable slot 0, so its
 * field notifications set per-field bits in mDirtyFlags. executeBindings reads only the getters
 * whose bits are set before writing the views. Clicks route through a reusable CouponRunnable that
 * calls the item's click method. The inflate overloads create the layout through DataBindingUtil,
 * and bind accepts an already inflated view carrying the right tag.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.storedetail.coupons.item.CouponItem;

/**
 * Binds one coupon card: title into titleText, code into codeText, the card click to the item,
 * and detailsLayout visibility to hasCode.
 */
public class StoreCouponItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView titleText;
    public final TextView codeText;
    private final CardView cardView;
    private final LinearLayout detailsLayout;
    public final ImageView storeExpireClock;
    private CouponItem viewModel;
    /**
     * Created lazily on the first bind with an item, then reused and re-pointed at each new item.
     */
    private CouponRunnable couponRunnable;
    /**
     * Bits: 0x1 is the whole item, 0x2, 0x4 and 0x8 single item fields, and 0x10 a full
     * invalidate.
     */
    private long mDirtyFlags = -1;

    public StoreCouponItemBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 1);
        // Five slots: card root 0, title 1, details 2 and code 3 by tag, and the clock image 4
        // from the id table.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.codeText = (TextView) bindings[3];
        this.codeText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        this.storeExpireClock = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static StoreCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StoreCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the coupon layout and returns its binding, which the cast takes
        // to be this class.
        return (StoreCouponItemBinding)DataBindingUtil.inflate(inflater, ca.renbetix.cashback.R.layout.storedetail_coupon_item, root, attachToRoot, bindingComponent);
    }
    public static StoreCouponItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/storedetail_coupon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreCouponItemBinding(bindingComponent, view);
    }
    /**
     * Field id 7 sets 0x2 (title), 25 sets 0x4 (details visibility) and 10 sets 0x8 (code). Each
     * bit appears only in the mask of the view it feeds, so one field change redraws one view.
     */
    private boolean onChangeViewModel(CouponItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 31 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((CouponItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CouponItem ViewModel) {
        // Registering in slot 0 before storing makes later field notifications from this item
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0 :
                return onChangeViewModel((CouponItem) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so bits raised during this pass
        // survive for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String code = null;
        boolean hasCode = false;
        Spanned titleString = null;
        CouponRunnable CouponRunnableViewModelClick = null;
        CouponItem ViewModel = viewModel;

        // 0x1f joins every read mask, so no getter runs when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (((dirtyFlags & 0x19L) != 0) && (ViewModel != null)) {
                    // read viewModel.code
                    code = ViewModel.getCode();
                }
                if (((dirtyFlags & 0x15L) != 0) && (ViewModel != null)) {
                    // read viewModel.hasCode
                    hasCode = ViewModel.hasCode();
                }
                // The click handler is built only for a non-null item. With a null item it stays
                // null, and the card gets a null handler.
                if (((dirtyFlags & 0x11L) != 0) && (ViewModel != null)) {
                    // read viewModel.clickListener
                    CouponRunnableViewModelClick = (((couponRunnable) == null) ? (couponRunnable = new CouponRunnable()) : couponRunnable).withViewModel(ViewModel);
                }
                // Unlike the other reads, this one also runs with a null item, passing null to
                // Html.fromHtml.
                if ((dirtyFlags & 0x13L) != 0) {
                    // read viewModel.getTitle()
                    titleString = Html.fromHtml(((ViewModel != null) ? ViewModel.getTitle() : null));
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.titleText.setText(titleString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.codeText.setText(code);
        }
        // Example: invalidateAll leaves 0x10, which passes 0x13, 0x19, 0x11 and 0x15, so the first
        // pass writes the title, code, click handler and visibility.
        if ((dirtyFlags & 0x11L) != 0) {

            ViewUtils.setOnClick(this.cardView, CouponRunnableViewModelClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewUtils.setVisible(this.detailsLayout, hasCode);
        }
    }
    /**
     * Holds the item for the card click; run calls click on the stored item, so it may only be
     * invoked after withViewModel has set a non-null one.
     */
    public static class CouponRunnable implements Runnable {
        private CouponItem value;
        @Override
        public void run() {value.click();
        }
        public CouponRunnable withViewModel(CouponItem value) {
            this.value = value;
            // Returning null for a null item lets callers pass the result straight on as no click
            // handler.
            return value == null ? null : this;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 replaces the pending bits and matches every write mask, so all four views are rebound
     * next pass.
     */
    public void invalidateAll() { synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    static {
        // Only the clock image is found by id; slot 4 must match its cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ca.renbetix.cashback.R.id.store_expire_clock, 4);
    }
}
