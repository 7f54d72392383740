package ca.renbetix.cashback.presentation.home;

import g.d_2;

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
     * Calls the use case with a null argument.
     */
    public d_2<List<DealItem>> loadDeals() {
        return repository.execute(null);
    }

}
