/*
 * Shows the coupons of one store as a list. onCreate fills storeId from the fragment arguments,
 * and the view model, its key and the request parameter all read that field afterwards. Items come
 * from the StoreDetailListUseCase held by the application component, which serves as both the
 * repository given to the view model and the interactor. Each CouponItem is drawn by a
 * CouponViewHolder through a FactoryRecyclerAdapter, and an empty result shows the no_coupons
 * string.
 */
package ca.renbetix.cashback.presentation.storedetail.coupons;

import android.os.Bundle;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.adapter.FactoryRecyclerAdapter;
import ca.renbetix.cashback.fragment.ItemListFragment;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.data.storedetail.StoreDetailListUseCase;
import ca.renbetix.cashback.presentation.storedetail.coupons.item.CouponItem;
import ca.renbetix.cashback.presentation.storedetail.coupons.item.CouponViewHolder;

import java.util.List;

public class CouponListFragment extends ItemListFragment<CouponItem, Long, StoreDetailListUseCase> {

    public Long storeId;

    @Override
    protected ViewModelFactory<InteractorViewModel<Long, List<CouponItem>, StoreDetailListUseCase>> createViewModelFactory() {
        // The lambda reads storeId when the factory is invoked, not when it is built, so it passes
        // whatever value injection has set by then.
        return () -> new InteractorViewModel<Long, List<CouponItem>, StoreDetailListUseCase>(getRepository(), storeId) {
            @Override
            public int getEmptyMessageResId() {
                return R.string.no_coupons;
            }
        };
    }

    @Override
    protected StoreDetailListUseCase createInteractor() {
        return getRepository();
    }

    @Override
    protected Long createParameter() {
        return getStoreId();
    }

    @Override
    protected String getViewModelKey() {
        // Appending the id gives each store its own view model key, so stores 41 and 42 never
        // share one; a missing id appends the text null.
        return super.getViewModelKey() + storeId;
    }

    @Override
    protected FactoryRecyclerAdapter<CouponItem> createAdapter() {
        // getContext() returns null while the fragment is detached, so this must only run while it
        // is attached.
        return new FactoryRecyclerAdapter<>(getContext().getApplicationContext(), new CouponViewHolder.Factory());
    }

    protected StoreDetailListUseCase getRepository() {
        return TheApplication.getComponent().storeDetailListUseCase();
    }

    protected Long getStoreId() {
        return storeId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the fragment arguments into the fields
        app.navigation.FragmentInjector.injectCouponList(this);
    }
}
