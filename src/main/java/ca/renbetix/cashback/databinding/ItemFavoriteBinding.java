/*
 * Binds one favorite store to a card with a logo loaded from the item's image and the item's
 * category, rendered from HTML, in the title view. It also shows a cashback line built from the
 * percent and a string resource, and wires a card click that runs click() and a remove icon that
 * runs remove(). The observed item reports field ids that set bits in dirtyFlags under the object
 * lock, and executeBindings rebuilds only the views tied to set bits. Bit 0x1 marks a new item or
 * field id 0, and 0x10 marks a full invalidation; both refresh everything.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.common.ImageBindingAdapter;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteItem;

public class ItemFavoriteBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView card;
    public final TextView cashbackText;
    public final ImageView removeIcon;
    public final TextView title;
    public final ImageView logo;
    // variables
    private FavoriteItem item;
    // listeners
    private FavoriteFirstClickListener cardClickListener;
    private FavoriteSecondClickListener removeClickListener;

    /**
     * All bits stay set until the constructor's invalidateAll writes 0x10. The field is only read
     * or written inside synchronized(this).
     */
    private long dirtyFlags = -1;
    public ItemFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: card 0, removeIcon 1, logo 2, title 3, cashbackText 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cashbackText = (TextView) bindings[4];
        this.cashbackText.setTag(null);
        this.removeIcon = (ImageView) bindings[1];
        this.removeIcon.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.logo = (ImageView) bindings[2];
        this.logo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ItemFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil with the item_favorite layout, and the returned
     * binding is cast to this type.
     */
    public static ItemFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFavoriteBinding)DataBindingUtil.inflate(inflater, R.layout.item_favorite, root, attachToRoot, bindingComponent);
    }
    /**
     * Throws a RuntimeException when the view's tag differs from this layout's marker, such as a
     * root inflated from a different layout.
     */
    public static ItemFavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavoriteBinding(bindingComponent, view);
    }
    /**
     * Field id 16 sets 0x2 for the logo, 17 sets 0x4 for the category text, and 4 sets 0x8 for the
     * cashback text. Field id 0 sets 0x1, and any other id returns false without a rebind.
     */
    private boolean onChangeItem(FavoriteItem Item, int fieldId) {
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
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the new item in observed slot 0, replacing the old one, and sets 0x1 so every
     * block runs on the next pass.
     */
    public void setItem(FavoriteItem Item) {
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
        // Variable id 31 is the only one handled; others return false.
        switch(variableId) {
            case 31:
              setItem((FavoriteItem) variable);
              return true;
            default:
              return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
              return onChangeItem((FavoriteItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step; a change that lands during the pass
        // sets new bits and is applied on the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spanned androidTextHtmlFromHtmlItemNullItemCategory = null;
        String percentText = null;
        String itemImage = null;
        FavoriteItem item = this.item;
        FavoriteSecondClickListener itemRemoveAndroidViewViewOnClickListener = null;
        FavoriteFirstClickListener itemClickAndroidViewViewOnClickListener = null;

        // 0x1f covers every bit. Each block tests 0x11 plus its own field bit. For example, a
        // change to field 4 gives 0x8, which matches only 0x19 and rebuilds the cashback text.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    // read (item.percent) + "% " + (cashbackText.getResources().getString(R.string.cashbackUpper))
                    String percentPrefix = (item != null ? item.getPercent() : null) + "% ";
                    // Example: a percent of 5 gives "5% " followed by the cashbackUpper string,
                    // which is looked up through the cashbackText view's resources.
                    percentText = percentPrefix + cashbackText.getResources().getString(R.string.cashbackUpper);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.image
                        itemImage = item.getImage();
                    }
            }
            // The category is parsed as HTML here and later shown in the title view. A null item
            // passes null to Html.fromHtml.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read item.category
                    androidTextHtmlFromHtmlItemNullItemCategory = Html.fromHtml(item != null ? item.getCategory() : null);
            }
            // The two listeners are rebuilt only for a new item or a full invalidation. With a
            // null item both stay null, and null is set on both views.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read (item) != null ? new FavoriteSecondClickListener().wrap(item) : null
                        itemRemoveAndroidViewViewOnClickListener = (((removeClickListener == null) ? (removeClickListener = new FavoriteSecondClickListener()) : removeClickListener).wrap(item));
                        // read (item) != null ? new FavoriteFirstClickListener().wrap(item) : null
                        itemClickAndroidViewViewOnClickListener = (((cardClickListener == null) ? (cardClickListener = new FavoriteFirstClickListener()) : cardClickListener).wrap(item));
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.cashbackText, percentText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The remove icon gets the listener that calls remove(), and the whole card gets the
            // one that calls click().
            ViewUtils.setOnClick(this.removeIcon, itemRemoveAndroidViewViewOnClickListener);
            ViewUtils.setOnClick(this.card, itemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.title.setText(androidTextHtmlFromHtmlItemNullItemCategory);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The value read from the image property is loaded into the logo view.
            ImageBindingAdapter.loadImage(this.logo, itemImage);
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
     * Overwrites the flags with 0x10, which every mask in executeBindings includes.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Card listener, kept in cardClickListener and rewrapped on each pass. wrap returns null for a
     * null item, and run calls click() on the wrapped item, which must be non-null.
     */
    public static class FavoriteFirstClickListener implements Runnable {
        private FavoriteItem value;
        public FavoriteFirstClickListener wrap(FavoriteItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.click();
        }
    }
    /**
     * Remove listener with the same wrap contract; run calls remove() on the wrapped item.
     */
    public static class FavoriteSecondClickListener implements Runnable {
        private FavoriteItem value;
        public FavoriteSecondClickListener wrap(FavoriteItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.remove();
        }
    }
}
