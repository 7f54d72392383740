/*
 * Offer list shown in the home pager's first tab, built on the raw ItemListFragment type.
 * OfferListUseCase acts as the interactor, and coupon rows come from a FactoryRecyclerAdapter that
 * uses CouponViewHolder's factory.
 */
package ca.renbetix.cashback.presentation.home.topdeals;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.adapter.FactoryRecyclerAdapter;
import ca.renbetix.cashback.fragment.ItemListFragment;
import ca.renbetix.cashback.data.offers.OfferListUseCase;
import ca.renbetix.cashback.presentation.coupons.adapter.Coupon;
import ca.renbetix.cashback.presentation.coupons.adapter.CouponViewHolder;

public class TopDealsFragment extends ItemListFragment {

    @Override
    protected UseCase createInteractor() {
        return getRepository();
    }

    @Override
    protected FactoryRecyclerAdapter<Coupon> createAdapter() {
        // Passes the application context rather than the fragment's activity.
        return new FactoryRecyclerAdapter<>(getContext().getApplicationContext(), new CouponViewHolder.CouponViewHolderFactory());
    }

    protected OfferListUseCase getRepository() {
        return TheApplication.getComponent().offerListUseCase();
    }
}
