/*
 * Holds the main screen's state as Rx subjects and bindable properties. The constructor subscribes
 * to the home use case. Each HomeState it emits sets the user fields and the formatted balance,
 * publishes the login state and the matching drawer menu resource, and resets the selected item to
 * top_coupons. The BehaviorSubjects replay their latest value to late subscribers such as
 * MainActivity on resume. The PublishSubjects carry one-off login and search requests, which reach
 * only current subscribers.
 */
package ca.renbetix.cashback.presentation.main;

import android.util.Log;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.R;
import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.data.home.HomeUseCase;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import java.util.Locale;

public class MainViewModel extends BaseViewModel {

    /**
     * Package-private so MainActivity reads it directly; it carries a drawer menu resource id, not
     * an item id.
     */
    final BehaviorSubject<Integer> menuIdSubject;
    final BehaviorSubject<Boolean> loggedInSubject;
    private final PublishSubject<Void> loginRequestSubject;
    private final BehaviorSubject<Integer> selectedMenuId;
    private final PublishSubject<Void> searchSubject;
    private String balanceText;
    private String userName;
    private String userId;
    /**
     * Starts false, so isSearchEnabled never reads a null value.
     */
    private BehaviorSubject<Boolean> searchEnabled;

    public MainViewModel(HomeUseCase useCase) {
        balanceText = "";
        userName = "";
        menuIdSubject = BehaviorSubject.create();
        loggedInSubject = BehaviorSubject.create();
        loginRequestSubject = PublishSubject.create();
        selectedMenuId = BehaviorSubject.create(R.id.top_coupons);
        searchSubject = PublishSubject.create();
        userId = "";
        searchEnabled = BehaviorSubject.create(false);
        addSubscription(
                useCase.execute(null)
                        .subscribe(
                                data -> {
                                    renderData(data);
                                }
                        )
        );
    }

    private void renderData(HomeState data) {
        setUserId(data.userId);
        setUserName(data.userName);

        // A balance of 12.5 gives "$ 12.50"; the default locale chooses the decimal mark, so a
        // comma locale gives "$ 12,50".
        setBalanceText(String.format(Locale.getDefault(), "$ %.2f", data.balance));
        Log.d("renderData", "" + data.loggedIn);
        loggedInSubject.onNext(data.loggedIn);
        menuIdSubject.onNext(data.loggedIn ? R.menu.activity_main_drawer_logged : R.menu.activity_main_drawer_not_logged);
        // Every home data emission sends the selection back to top_coupons.
        selectedMenuId.onNext(R.id.top_coupons);
    }

    public void requestLogin() {
        // Emits on the login request stream, which MainActivity reacts to.
        loginRequestSubject.onNext(null);
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
        notifyPropertyChanged(BR.balanceText);
    }

    public String getBalanceText() {
        return balanceText;
    }

    public void selectMenuItem(int id) {
        // Only all_stores enables search, and the flag is emitted before the selected id.
        boolean searchEnabled = id == R.id.all_stores;
        this.searchEnabled.onNext(searchEnabled);
        selectedMenuId.onNext(id);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }

    public String getUserId() {
        return userId;
    }

    public Observable<Integer> getSelectedMenuObservable() {
        return selectedMenuId;
    }

    public Observable<Void> getLoginRequestSubject() {
        return loginRequestSubject;
    }

    public BehaviorSubject<Boolean> getSearchEnabledSubject() {
        return searchEnabled;
    }

    public boolean isSearchEnabled() {
        return searchEnabled.getValue();
    }

    public void openSearch() {
        searchSubject.onNext(null);
    }

    public PublishSubject<Void> getSearchSubject() {
        return searchSubject;
    }
}
