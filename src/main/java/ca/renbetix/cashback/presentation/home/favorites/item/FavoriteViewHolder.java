/*
 * Connects a FavoriteItem to the item_favorite data binding. The nested factory inflates the
 * binding for the recycler adapter, and bind passes the item to the layout as its item variable.
 */
package ca.renbetix.cashback.presentation.home.favorites.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ca.renbetix.cashback.common.BaseViewHolder;
import ca.renbetix.cashback.common.ViewHolderFactory;
import ca.renbetix.cashback.databinding.ItemFavoriteBinding;

public class FavoriteViewHolder extends BaseViewHolder<FavoriteItem> {

    private ItemFavoriteBinding binding;

    public FavoriteViewHolder(ItemFavoriteBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(FavoriteItem viewModel) {
        binding.setItem(viewModel);
    }

    public static class FavoriteViewHolderFactory extends ViewHolderFactory<FavoriteItem> {

        @Override
        public BaseViewHolder<FavoriteItem> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the recycler view adds the row itself. Inflating
            // against the parent still applies its layout params.
            ItemFavoriteBinding binding = ItemFavoriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FavoriteViewHolder(binding);
        }
    }
}
