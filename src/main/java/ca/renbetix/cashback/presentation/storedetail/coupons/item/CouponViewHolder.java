package ca.renbetix.cashback.presentation.storedetail.coupons.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ca.renbetix.cashback.common.BaseViewHolder;
import ca.renbetix.cashback.common.ViewHolderFactory;
import ca.renbetix.cashback.databinding.StoreCouponItemBinding;

/**
 * Shows one CouponItem in a row inflated from StoreCouponItemBinding. The nested Factory inflates
 * the binding against the parent without attaching it, and bind hands the item to the layout as
 * its viewModel variable, from which the layout reads the item's fields. Rebinding a recycled
 * holder only swaps that variable.
 */
public class CouponViewHolder extends BaseViewHolder<CouponItem> {

    private StoreCouponItemBinding binding;

    public CouponViewHolder(StoreCouponItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    @Override
    public void bind(CouponItem item) {
        binding.setViewModel(item);
    }


    public static class Factory extends ViewHolderFactory<CouponItem> {
        @Override
        public BaseViewHolder<CouponItem> createViewHolder(ViewGroup parent) {
            StoreCouponItemBinding binding = StoreCouponItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CouponViewHolder(binding);
        }
    }
}
