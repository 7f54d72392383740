/*
 * Binds a toolbar screen whose EasyRecyclerView is fed by a layout manager, an adapter and an
 * InteractorViewModel, and exposes the app bar and toolbar found by id. Setters and observed
 * view-model fields set bits in mDirtyFlags under the lock and request a rebind. executeBindings
 * takes the bits and updates only the matching parts: the empty-message text, the adapter through
 * ImageBindingAdapter, the layout manager, and the combined empty and error state. The view model
 * sits in observable slot 0 through setViewModel.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.presentation.common.ImageBindingAdapter;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ListWithToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout rootLayout;
    public final EasyRecyclerView recyclerView;
    public final Toolbar toolbar;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private InteractorViewModel viewModel;
    /**
     * Bits: 0x1 is the view model, 0x2 the layout manager, 0x4 the adapter, 0x8 to 0x20 view-model
     * fields, and 0x40 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public ListWithToolbarBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 1);
        // Four slots: root 0 and recycler 1 by tag, and app bar 2 and toolbar 3 from the id table
        // in the static block.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (EasyRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ListWithToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout marker, null included, causes a
        // RuntimeException instead of a binding.
        if (!"layout/view_list_with_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListWithToolbarBinding(bindingComponent, view);
    }
    /**
     * Field id 9 sets 0x8, matched by the 0x49 empty-message mask. Ids 24 and 26 set 0x10 and
     * 0x20, both inside the 0x71 state mask, so either one refreshes the error and empty flags
     * together.
     */
    private boolean onChangeViewModel(InteractorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only ids 15, 1 and 31 are stored; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (31 == variableId) {
            setViewModel((InteractorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutManager(RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(InteractorViewModel ViewModel) {
        // Registration comes first so observation switches to the new view model before it is
        // stored.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0 :
                return onChangeViewModel((InteractorViewModel) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps any change made during the pass
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        RecyclerView.Adapter adapter = this.adapter;
        int viewModelEmptyMessageResId = 0;
        boolean viewModelEmptyStateVisible = false;
        boolean viewModelErrorVisible = false;
        InteractorViewModel viewModel = this.viewModel;

        // 0x79 is the union of 0x71 and 0x49. With a null view model the message id stays 0 and
        // both flags stay false.
        if ((dirtyFlags & 0x79L) != 0) {

                if (((dirtyFlags & 0x71L) != 0) && (viewModel != null)) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.isErrorVisible();
                    // read viewModel.emptyStateVisible
                    viewModelEmptyStateVisible = viewModel.isEmptyStateVisible();
                }
                if (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyMessageResId
                    viewModelEmptyMessageResId = viewModel.getEmptyMessageResId();
                }
        }
        // Worked case: field id 9 alone gives dirtyFlags 0x8, which passes 0x49 here but fails
        // 0x44, 0x42 and 0x71, so only the empty text is rewritten.
        if ((dirtyFlags & 0x49L) != 0) {

            ViewUtils.setEmptyText(this.recyclerView, viewModelEmptyMessageResId);
        }
        // The adapter goes through ImageBindingAdapter rather than to the view directly, on bit
        // 0x4 or a full invalidate.
        if ((dirtyFlags & 0x44L) != 0) {

            ImageBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            ViewUtils.setState(this.recyclerView, viewModelEmptyStateVisible, viewModelErrorVisible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x40 replaces any pending bits and is in every mask below, so the next pass rewrites all
     * four bindings.
     */
    public void invalidateAll() { synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    static {
        // Slots 2 and 3 here must match the casts for appBarLayout and toolbar in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ca.renbetix.cashback.R.id.appBarLayout, 2);
        sViewsWithIds.put(ca.renbetix.cashback.R.id.toolbar, 3);
    }
}
