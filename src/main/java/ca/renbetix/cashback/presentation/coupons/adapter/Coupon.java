package ca.renbetix.cashback.presentation.coupons.adapter;

import ca.renbetix.cashback.viewmodel.BaseViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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

    /**
     * onCardClick and onButtonClick run their Runnables directly, so both must be non-null when
     * those clicks can happen.
     */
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

    /**
     * The call-to-action text is the coupon code itself.
     */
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
     * The subtitle holds the end date as OfferMapper formats it; the coupon is expired once that
     * day is over. An empty or unreadable date is not expired.
     */
    public boolean isExpired() {
        try {
            // The parsed date is midnight of day D, and adding one day gives midnight of D+1. From
            // that instant on, the coupon counts as expired.
            Calendar dayAfter = Calendar.getInstance();
            // Parsing uses the device's default locale, so the subtitle must be in that locale's
            // MEDIUM date style.
            dayAfter.setTime(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).parse(subtitle));
            dayAfter.add(Calendar.DAY_OF_MONTH, 1);
            return !dayAfter.getTime().after(new Date());
        } catch (ParseException e) {
            return false;
        }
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
