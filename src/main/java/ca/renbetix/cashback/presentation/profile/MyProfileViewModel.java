/*
 * Turns the cashback detail use case's data into bindable profile fields. The base class gets the
 * use case and a null argument. Each CashbackDetail from getData() runs through the setters, and
 * each setter stores its value and notifies data binding under its BR id. The balance getters
 * format the amounts for display.
 */
package ca.renbetix.cashback.presentation.profile;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.data.cashback.CashbackDetailUseCase;

import java.util.Locale;

public class MyProfileViewModel extends InteractorViewModel<Void, CashbackDetail, CashbackDetailUseCase> {

    private String country;
    private String name;
    private float balance;
    private float pendingBalance;
    private String email;

    public MyProfileViewModel(CashbackDetailUseCase cashbackDetailUseCase) {
        super(cashbackDetailUseCase, null);
        addSubscription(getData().subscribe(data -> {
            setEmail(data.email);
            setName(data.name);
            setPendingBalance(data.pendingBalance);
            setBalance(data.balance);
            setCountry(data.country);
        }));
    }

    /**
     * Notifies BR.balance; the formatted text comes from getBalanceText when it is read.
     */
    public void setBalance(float balance) {
        this.balance = balance;
        notifyPropertyChanged(BR.balance);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public void setPendingBalance(float pendingBalance) {
        this.pendingBalance = pendingBalance;
        notifyPropertyChanged(BR.pendingBalance);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(BR.country);
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * A balance of 3.456f formats as "$ 3.46": two decimals, rounded, with the default locale's
     * decimal mark.
     */
    public String getBalanceText() {
        return String.format(Locale.getDefault(), "$ %.2f", balance);
    }

    public String getPendingBalanceText() {
        return String.format(Locale.getDefault(), "$ %.2f", pendingBalance);
    }

    public String getCountry() {
        return country;
    }
}
