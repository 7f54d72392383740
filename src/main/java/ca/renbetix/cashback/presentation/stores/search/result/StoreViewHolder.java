/*
 * Binds one SearchResultItem to an inflated visited-store item layout through data binding. The
 * nested Factory inflates a fresh binding for each row and wraps it in a holder. That holder's
 * bind hands the item to the layout's store variable.
 */
package ca.renbetix.cashback.presentation.stores.search.result;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ca.renbetix.cashback.common.BaseViewHolder;
import ca.renbetix.cashback.common.ViewHolderFactory;
import ca.renbetix.cashback.databinding.ItemVisitedStoreBinding;

public class StoreViewHolder extends BaseViewHolder<SearchResultItem> {
    private ItemVisitedStoreBinding binding;

    public StoreViewHolder(ItemVisitedStoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(SearchResultItem store) {
        binding.setStore(store);
    }

    public static class Factory extends ViewHolderFactory<SearchResultItem> {
        @Override
        public BaseViewHolder<SearchResultItem> createViewHolder(ViewGroup parent) {
            ItemVisitedStoreBinding binding = ItemVisitedStoreBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new StoreViewHolder(binding);
        }
    }
}
