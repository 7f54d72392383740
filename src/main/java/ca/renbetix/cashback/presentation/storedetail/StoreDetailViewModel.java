package ca.renbetix.cashback.presentation.storedetail;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.data.favorites.FavoriteToggler;
import ca.renbetix.cashback.data.storedetail.StoreDetailUseCase;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.presentation.storedetail.state.StoreDetailState;
import ca.renbetix.cashback.presentation.value.CashbackOpenEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import java.util.Locale;

/**
 * Store detail state: title, logo, banner, cashback rate and favorite flag, filled from the store
 * detail use case for one store id.
 */
public class StoreDetailViewModel extends InteractorViewModel<Long, StoreDetailState, StoreDetailUseCase> {

    private final FavoriteToggler favoriteToggler;
    /**
     * Seeded with false so isFavorite() has a value before the first data arrives.
     */
    private final BehaviorSubject<Boolean> favoriteSubject = BehaviorSubject.create(false);
    private Store store;
    private String title;
    private String logoUrl;
    private String commission;
    private String image;
    private String description;

    public StoreDetailViewModel(StoreDetailUseCase storeDetailUseCase, FavoriteToggler favoriteToggler, Long storeId) {
        super(storeDetailUseCase, storeId);
        this.favoriteToggler = favoriteToggler;
        // Store getters are crossed (see the store mappers): getLogoUrl() holds the name,
        // getName() the logo URL, getPostalCode() the banner, getProvince() the description,
        // getPhone() the cashback type and getLatitude() the percent.
        addSubscription(getData().subscribe(data -> {
            store = data.store;
            setTitle(store.getLogoUrl());
            setLogoUrl(store.getName());
            setImage(store.getPostalCode());
            description = store.getProvince();
            // "%.0f" rounds to a whole percent: a value of 4.6 prints "5", giving "Up to 5%" for
            // the "upto" type and "Get 5%" for any other.
            String cashbackFormatted = String.format(Locale.getDefault(), "%.0f", store.getLatitude());
            setCommission(("upto".equals(store.getPhone()) ? "Up to" : "Get") + " " + cashbackFormatted + "%");
            // The flag goes through the subject so getFavoriteObservable() subscribers see both
            // the loaded value and every later toggle.
            favoriteSubject.onNext(data.favorite);
        }));
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(3);
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        notifyPropertyChanged(BR.logoUrl);
    }

    public void setCommission(String commission) {
        this.commission = commission;
        notifyPropertyChanged(BR.commission);
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(BR.storeImage);
    }

    public String getTitle() {
        return title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCommission() {
        return commission;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public Store getStore() {
        return store;
    }

    public boolean isFavorite() {
        return favoriteSubject.getValue();
    }

    public Observable<Boolean> getFavoriteObservable() {
        return favoriteSubject;
    }

    /**
     * Adds the store to the favorites on the server when it is not one, removes it otherwise. The
     * toggler emits the state that applies afterwards; only its first answer is taken, so later
     * token changes do not repeat the request.
     */
    public void toggleFavorite() {
        // Until the first data arrives store is null and a click does nothing.
        if (store != null) {
            addSubscription(favoriteToggler.toggleFavorite(!isFavorite(), store).take(1)
                    .subscribe(favoriteSubject::onNext));
        }
    }

    /**
     * Opens the store's cashback link; the activity callbacks ask for a log-in first if needed.
     */
    public void onActionClick() {
        // Does nothing before the store has loaded.
        if (store != null) {
            TheApplication.getEventBus().post(new CashbackOpenEvent(store.getAddress(), store.getId()));
        }
    }
}
