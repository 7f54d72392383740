/*
 * Specializes AdaptedFragment for plain lists: the layout is view_base_list, and the controller
 * hands each loaded list to a FactoryRecyclerAdapter built by createAdapter. Subclasses supply
 * that adapter and the interactor that loads a List<ITEM_VIEWMODEL>.
 */
package ca.renbetix.cashback.fragment;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.adapter.FactoryRecyclerAdapter;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.databinding.BaseListBinding;

import java.util.List;

public abstract class ItemListFragment<ITEM_VIEWMODEL, PARAMETER, INTERACTOR extends UseCase<List<ITEM_VIEWMODEL>, PARAMETER>>
        extends AdaptedFragment<BaseListBinding,
        FactoryRecyclerAdapter<ITEM_VIEWMODEL>, List<ITEM_VIEWMODEL>, PARAMETER, INTERACTOR> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_base_list;
    }

    @Override
    protected ListController<FactoryRecyclerAdapter<ITEM_VIEWMODEL>, List<ITEM_VIEWMODEL>> createAdapterHolder() {
        return new ListController<FactoryRecyclerAdapter<ITEM_VIEWMODEL>, List<ITEM_VIEWMODEL>>() {
            @Override
            protected void updateAdapter(FactoryRecyclerAdapter<ITEM_VIEWMODEL> adapter,
                                         List<ITEM_VIEWMODEL> items) {
                // Each emission replaces the adapter's items with the newly loaded list.
                adapter.setItems(items);
            }

            @Override
            protected FactoryRecyclerAdapter<ITEM_VIEWMODEL> newAdapter() {
                // Delegates to the subclass hook whenever the controller builds its adapter.
                return createAdapter();
            }
        };
    }

    protected abstract FactoryRecyclerAdapter<ITEM_VIEWMODEL> createAdapter();

    @Override
    protected abstract INTERACTOR createInteractor();
}
