package ca.renbetix.cashback.presentation.main;

/**
 * Header values of the main screen, built by HomeUseCase from the profile and balance.
 */
public class HomeState {
    public final String userId;
    public final String userName;
    public final float balance;
    public final boolean loggedIn;

    /**
     * Immutable holder. Values are taken as given, and nothing checks that loggedIn agrees with
     * userId.
     */
    public HomeState(String userId, String userName, float balance, boolean loggedIn) {
        this.userId = userId;
        this.userName = userName;
        this.balance = balance;
        this.loggedIn = loggedIn;
    }
}
