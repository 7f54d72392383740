/*
 * Holds one fixed snapshot of a user's id, name, e-mail, country, pending balance and balance.
 * Every field is public final and set once by the constructor, so showing a change needs a new
 * instance.
 */
package ca.renbetix.cashback.presentation.profile;

/**
 * Profile and balance values of the profile and referral screens, built by CashbackDetailUseCase.
 */
public class CashbackDetail {
    public final String userId;
    public final String name;
    public final float pendingBalance;
    public final float balance;
    public final String email;
    public final String country;

    public CashbackDetail(String userId, String name, float pendingBalance, float balance,
                          String email, String country) {
        this.userId = userId;
        this.name = name;
        this.pendingBalance = pendingBalance;
        this.balance = balance;
        this.email = email;
        this.country = country;
    }
}
