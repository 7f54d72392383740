/*
 * Binds one coupon deal to a card: description rendered from HTML, title, subtitle, call-to-action
 * button, image, expired banner, and two click targets, the card and the button. Each property of
 * the observed deal has its own dirty bit, set when the deal reports that field id.
 * executeBindings reads and applies a property only when its own bit is set, or bit 0x1 (a new
 * deal or field id 0), or bit 0x100 (from invalidateAll). The caption and expire-clock views are
 * found by id only and receive no bound values.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.common.ImageBindingAdapter;
import ca.renbetix.cashback.presentation.coupons.adapter.Coupon;

public class ItemDealBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expressions, and they take slots 7 and 8 after the seven
     * tagged slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.store_expire_clock, 8);
    }
    // views
    private final CardView card;
    public final TextView description;
    public final ImageView image;
    public final TextView caption;
    private final LinearLayout expiredBanner;
    public final ImageView storeExpireClock;
    public final TextView subtitle;
    private final Button button;
    public final TextView title;
    // variables
    private Coupon deal;
    // listeners
    private DealFirstClickListener cardClickListener;
    /**
     * Two listener objects are kept so that the card and the button each call a different method
     * on the deal.
     */
    private DealSecondClickListener buttonClickListener;

    /**
     * All bits are set at first, and the invalidateAll call in the constructor overwrites them
     * with 0x100. Every access is inside synchronized(this).
     */
    private long dirtyFlags = -1;
    public ItemDealBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are nine slots in all: 0 card, 1 image, 2 description, 3 button, 4 expired banner,
        // 5 title, 6 subtitle, 7 caption, 8 expire clock.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        this.expiredBanner = (LinearLayout) bindings[4];
        this.expiredBanner.setTag(null);
        this.subtitle = (TextView) bindings[6];
        this.subtitle.setTag(null);
        // storeExpireClock and caption come from the id-only slots and carry no binding tag, so
        // their tags are not cleared.
        this.storeExpireClock = (ImageView) bindings[8];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.caption = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    public static ItemDealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the item_deal layout through DataBindingUtil and casts the returned binding to this
     * type.
     */
    public static ItemDealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDealBinding)DataBindingUtil.inflate(inflater, R.layout.item_deal, root, attachToRoot, bindingComponent);
    }
    /**
     * Throws if the root's tag is not this layout's marker.
     */
    public static ItemDealBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDealBinding(bindingComponent, view);
    }
    /**
     * Maps each deal field id to one bit: 16 to 0x2 image, 7 to 0x4 description, 5 to 0x8 cta, 23
     * to 0x10 live state, 25 to 0x20 expired state, 10 to 0x40 title, 3 to 0x80 subtitle. Field id
     * 0 sets 0x1, which every block tests, and unknown ids return false.
     */
    private boolean onChangeDeal(Coupon Deal, int fieldId) {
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
        else if (fieldId == 7) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the slot-0 observation to the new deal and sets 0x1, which matches every block below,
     * so the whole card is redrawn.
     */
    public void setDeal(Coupon Deal) {
        updateRegistration(0, Deal);
        this.deal = Deal;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 31 is handled, and its value must be a Coupon or the cast throws.
        switch(variableId) {
            case 31:
              setDeal((Coupon) variable);
              return true;
            default:
              return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
              return onChangeDeal((Coupon) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step keeps a concurrent change from being
        // dropped: its bit lands in the cleared field and brings another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dealCta = null;
        String dealSubtitle = null;
        String dealImage = null;
        String dealTitle = null;
        boolean dealIsExpired = false;
        boolean dealIsLive = false;
        DealFirstClickListener dealOnCardClickAndroidViewViewOnClickListener = null;
        Coupon deal = this.deal;
        DealSecondClickListener dealOnButtonClickAndroidViewViewOnClickListener = null;
        Spanned androidTextHtmlFromHtmlDealDescriptionJavaLangObjectNullDealDescription = null;

        // Each block tests 0x101 plus the bit of its own field. Example: the deal reports field id
        // 25, so the flags are 0x20. Only 0x121 matches, so only isExpired is read and only the
        // expired banner is updated.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The listeners are rebuilt only for a new deal or a full invalidation, and with a
            // null deal both stay null.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (deal != null) {
                        // read (deal) != null ? new DealSecondClickListener().wrap(deal) : null
                        dealOnButtonClickAndroidViewViewOnClickListener = (((buttonClickListener == null) ? (buttonClickListener = new DealSecondClickListener()) : buttonClickListener).wrap(deal));
                        // read (deal) != null ? new DealFirstClickListener().wrap(deal) : null
                        dealOnCardClickAndroidViewViewOnClickListener = (((cardClickListener == null) ? (cardClickListener = new DealFirstClickListener()) : cardClickListener).wrap(deal));
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (deal != null) {
                        // read deal.cta
                        dealCta = deal.getCta();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (deal != null) {
                        // read deal.subtitle
                        dealSubtitle = deal.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (deal != null) {
                        // read deal.image
                        dealImage = deal.getImage();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (deal != null) {
                        // read deal.title
                        dealTitle = deal.getTitle();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (deal != null) {
                        // read deal.isExpired()
                        dealIsExpired = deal.isExpired();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (deal != null) {
                        // read deal.isLive()
                        dealIsLive = deal.isLive();
                    }
            }
            // The description is parsed as HTML so its markup shows as styled text. With a null
            // deal, null is passed to Html.fromHtml.
            if ((dirtyFlags & 0x105L) != 0) {

                androidTextHtmlFromHtmlDealDescriptionJavaLangObjectNullDealDescription = Html.fromHtml(deal != null ? deal.getDescription() : null);
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.description.setText(androidTextHtmlFromHtmlDealDescriptionJavaLangObjectNullDealDescription);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.title.setText(dealTitle);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            ViewUtils.setOnClick(this.card, dealOnCardClickAndroidViewViewOnClickListener);
            ViewUtils.setOnClick(this.button, dealOnButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.button.setText(dealCta);
        }
        // isLive is passed to ViewUtils.setVisible for the button, and isExpired for the banner.
        // For a null deal both are false.
        if ((dirtyFlags & 0x111L) != 0) {

            ViewUtils.setVisible(this.button, dealIsLive);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            ViewUtils.setVisible(this.expiredBanner, dealIsExpired);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.subtitle.setText(dealSubtitle);
        }
        // A field id 16 change alone, 0x2, reaches only this block.
        if ((dirtyFlags & 0x103L) != 0) {

            ImageBindingAdapter.loadImage(this.image, dealImage);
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
     * Overwrites rather than ORs; 0x100 is part of every mask, so the next pass refreshes every
     * bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    /**
     * Card listener: run calls onCardClick on the wrapped deal. wrap returns null for a null deal,
     * and run needs a non-null wrapped deal.
     */
    public static class DealFirstClickListener implements Runnable {
        private Coupon value;
        public DealFirstClickListener wrap(Coupon value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onCardClick();
        }
    }
    /**
     * Button listener with the same contract as the card one, except that run calls onButtonClick.
     */
    public static class DealSecondClickListener implements Runnable {
        private Coupon value;
        public DealSecondClickListener wrap(Coupon value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onButtonClick();
        }
    }
}
