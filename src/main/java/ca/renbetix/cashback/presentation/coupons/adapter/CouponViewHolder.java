/*
 * Shows a Coupon in a list row: the nested factory inflates the row's binding for a parent and
 * wraps it in a holder, and bind hands each coupon to the layout's deal variable.
 */
package ca.renbetix.cashback.presentation.coupons.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ca.renbetix.cashback.common.BaseViewHolder;
import ca.renbetix.cashback.common.ViewHolderFactory;
import ca.renbetix.cashback.databinding.ItemDealBinding;

public class CouponViewHolder extends BaseViewHolder<Coupon> {

    private final ItemDealBinding binding;

    public CouponViewHolder(ItemDealBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static class CouponViewHolderFactory extends ViewHolderFactory<Coupon>{

        @Override
        public BaseViewHolder<Coupon> createViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // False leaves the row unattached; the parent only supplies layout params for the
            // inflated root.
            ItemDealBinding dealBinding = ItemDealBinding.inflate(inflater, parent, false);
            return new CouponViewHolder(dealBinding);
        }
    }

    @Override
    public void bind(Coupon coupon) {
        binding.setDeal(coupon);
    }
}
