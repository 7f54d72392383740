/*
 * Shows stores as an alphabetic sectioned list under a toolbar titled all_stores, optionally
 * narrowed by a categoryId that onCreate reads from the arguments. Data comes from the component's
 * LongKeyStoreListLoader, which serves both as the repository for the InteractorViewModel and as
 * the interactor, with categoryId as the request key. StoresSectionBinder turns the loaded list
 * into sections for a StoresSectionAdapter. The view model key includes categoryId, so different
 * categories do not share one view model.
 */
package ca.renbetix.cashback.presentation.stores;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.databinding.SectionedListToolbarBinding;
import ca.renbetix.cashback.mapper.stores.LongKeyStoreListLoader;
import ca.renbetix.cashback.presentation.common.BaseListActivity;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;

import java.util.List;

public class AllStoresFragment extends BaseListActivity {

    public Long categoryId;

    @Override
    protected ViewModelFactory<InteractorViewModel<Long, List<StoreItem>, LongKeyStoreListLoader>> createViewModelFactory() {
        // categoryId is read when the factory runs, and a null id is passed on as it is if no
        // argument was injected.
        return () -> new InteractorViewModel<>(getRepository(), categoryId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_sectioned_list_with_toolbar;
    }

    @Override
    protected ListController<StoresSectionAdapter, List<StoreItem>> createAdapterHolder() {
        return new StoresSectionBinder();
    }


    @Override
    protected UseCase createInteractor() {
        return getRepository();
    }

    @Override
    protected String getViewModelKey() {
        return super.getViewModelKey() + categoryId;
    }

    protected LongKeyStoreListLoader getRepository() {
        return TheApplication.getComponent().longKeyStoreListLoader();
    }

    @Override
    protected Toolbar getToolbar() {
        // The cast requires the binding to be a SectionedListToolbarBinding; a binding of any
        // other type throws ClassCastException.
        return ((SectionedListToolbarBinding) getBinding()).toolbar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the fragment arguments into the fields
        app.navigation.FragmentInjector.injectStoresList(this);
        setHasOptionsMenu(true);
    }


    @Override
    protected int getTitleResId() {
        return R.string.all_stores;
    }
}
