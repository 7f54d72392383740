package ca.renbetix.cashback.presentation.storedetail.coupons.item;

import ca.renbetix.cashback.viewmodel.BaseViewModel;

/**
 * Holds one coupon row's title and code and forwards clicks to the Runnable given at construction.
 */
public class CouponItem extends BaseViewModel {

    private String title;
    private final Runnable onClick;

    private String code;

    public CouponItem(String title, String code, Runnable onClick) {
        this.title = title;
        this.code = code;
        this.onClick = onClick;
    }

    public String getTitle() {
        return title;
    }

    public void click() {
        onClick.run();
    }

    public String getCode() {
        return code;
    }

    /**
     * Only the empty string counts as no code; a null code makes this return true.
     */
    public boolean hasCode() {
        return !"".equals(code);
    }
}
