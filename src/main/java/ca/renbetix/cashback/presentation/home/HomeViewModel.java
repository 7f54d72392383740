/*
 * Thin view model that exposes the cashback list use case as an Observable of deal items for the
 * home carousel.
 */
package ca.renbetix.cashback.presentation.home;

import rx.Observable;

import java.util.List;

import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.data.cashbacklist.CashbackListUseCase;
import ca.renbetix.cashback.presentation.home.deal.DealItem;

public class HomeViewModel extends BaseViewModel {

    private final CashbackListUseCase repository;


    public HomeViewModel(CashbackListUseCase repository) {
        this.repository = repository;
    }

    /**
     * Passes null as the use case argument and returns the use case's Observable directly, with no
     * caching here.
     */
    public Observable<List<DealItem>> loadDeals() {
        return repository.execute(null);
    }

}
