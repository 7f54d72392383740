/*
 * Lists the stores of one category in sectioned form. onCreate copies categoryId from the
 * arguments. The InteractorViewModel then loads through the component's LongKeyStoreListLoader
 * using that id, and StoresSectionBinder groups the result into a StoresSectionAdapter. The id is
 * also part of the view model key.
 */
package ca.renbetix.cashback.presentation.stores;

import android.os.Bundle;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.databinding.SectionedListBinding;
import ca.renbetix.cashback.fragment.AdaptedFragment;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.mapper.stores.LongKeyStoreListLoader;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;

import java.util.List;

public class StoresByCategoryFragment extends AdaptedFragment<SectionedListBinding, StoresSectionAdapter, List<StoreItem>, Long, LongKeyStoreListLoader> {

    public Long categoryId;



    @Override
    protected ViewModelFactory<InteractorViewModel<Long, List<StoreItem>, LongKeyStoreListLoader>> createViewModelFactory() {
        // The lambda reads categoryId when it is invoked, so it uses the injected value only if
        // injection has run first.
        return () -> new InteractorViewModel<>(getRepository(), categoryId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sectioned_list;
    }

    @Override
    protected ListController<StoresSectionAdapter, List<StoreItem>> createAdapterHolder() {
        return new StoresSectionBinder();
    }


    @Override
    protected LongKeyStoreListLoader createInteractor() {
        return getRepository();
    }

    @Override
    protected String getViewModelKey() {
        // Keeps view models apart per category: ids 3 and 4 yield two different keys, and a
        // missing id appends the text null.
        return super.getViewModelKey() + categoryId;
    }



    protected LongKeyStoreListLoader getRepository() {
        return TheApplication.getComponent().longKeyStoreListLoader();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the fragment arguments into the fields
        app.navigation.FragmentInjector.injectStoresByCategoryFragment(this);
        setHasOptionsMenu(true);
    }
}
