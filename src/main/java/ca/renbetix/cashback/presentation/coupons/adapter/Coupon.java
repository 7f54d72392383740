package ca.renbetix.cashback.presentation.coupons.adapter;

import ca.renbetix.cashback.viewmodel.BaseViewModel;

/**
 * Coupon card model. OfferMapper fills it from a Deal, whose title holds the store logo url and
 * whose terms hold the cashback text ("Get 5%"); they are shown as the card's image and title.
 */
public class Coupon extends BaseViewModel {

    private final Runnable onCardClick;
    private final String description;
    private final String image;
    private final String subtitle;
    private final String title;
    private final String code;
    private final Runnable onButtonClick;

    public Coupon(Runnable onCardClick, String description, String image, String subtitle,
                  String title, String code, Runnable onButtonClick) {
        this.onCardClick = onCardClick;
        this.description = description;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
        this.code = code;
        this.onButtonClick = onButtonClick;
    }

    public String getCta() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The expiry date reaches the coupon only as formatted text, so a coupon is never shown as
     * expired.
     */
    public boolean isExpired() {
        return false;
    }

    /**
     * The code button is shown only when there is a code to copy.
     */
    public boolean isLive() {
        return code != null && !code.isEmpty();
    }

    public String getDescription() {
        return description;
    }

    public void onCardClick() {
        onCardClick.run();
    }

    public void onButtonClick() {
        onButtonClick.run();
    }
}
