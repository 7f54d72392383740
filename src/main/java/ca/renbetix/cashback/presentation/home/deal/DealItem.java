/*
 * Immutable carousel item that holds a title, a subtitle and a click action. click simply runs the
 * supplied Runnable.
 */
package ca.renbetix.cashback.presentation.home.deal;

import ca.renbetix.cashback.viewmodel.BaseViewModel;

public class DealItem extends BaseViewModel {

    private final Runnable onClick;
    private final String title;
    private final String subtitle;

    public DealItem(Runnable onClick, String title, String subtitle) {
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * A null action passed to the constructor makes this throw NullPointerException.
     */
    public void click() {
        onClick.run();
    }

    public String getTitle() {
        return title;
    }

    // The title holds the slide image url (see CashbackListMapper).
    public String getImage() {
        return title;
    }

}
