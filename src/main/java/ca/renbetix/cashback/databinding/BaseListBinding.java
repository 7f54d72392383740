/*
 * Binds a single EasyRecyclerView layout to three variables: a layout manager, an adapter and an
 * InteractorViewModel. Setters and view-model field changes OR bits into mDirtyFlags under the
 * object lock, then request a rebind. executeBindings later takes and clears those bits in one
 * step and pushes only the affected values onto the list. The view model is observed through
 * registration slot 0, so its property changes arrive through onFieldChange and onChangeViewModel.
 * The constructor calls invalidateAll, so the first pass applies every value.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;

import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.presentation.common.ImageBindingAdapter;

public class BaseListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EasyRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private InteractorViewModel viewModel;
    /**
     * Bit 0x1 is the view model itself, 0x2 the layout manager, 0x4 the adapter, 0x8 to 0x20
     * single view-model fields, and 0x40 a full invalidate. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public BaseListBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 1 is the count of observable slots; slot 0 holds the view model registered in
        // setViewModel.
        super(dataBindingComponent, root, 1);
        final Object[] bindings = mapBindings(dataBindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root view itself is entry 0 of the mapped views, and it is the list.
        this.recyclerView = (EasyRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BaseListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted; any other tag, null
        // included, throws a RuntimeException.
        if (!"layout/view_base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseListBinding(bindingComponent, view);
    }
    /**
     * Maps a view-model field id to its own dirty bit and returns true so a rebind follows. For
     * example, field id 24 sets 0x10, which falls inside the 0x59 mask that reads the error and
     * empty flags, and field id 9 sets 0x20, which only the 0x61 empty-message mask sees. Unknown
     * ids return false and mark nothing.
     */
    private boolean onChangeViewModel(InteractorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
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
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the three known variable ids; any other id returns false and leaves
     * state untouched.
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
        // Registering before storing moves observation to the new view model, so changes from a
        // previous one no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Only slot 0, the view model, is observed; any other slot returns false.
     */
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
        // Taking and clearing the flags inside one lock means a change made while this pass runs
        // sets fresh bits for the next pass instead of being lost.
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

        // 0x79 is the union of the two read masks below, so the view model is queried only when a
        // view-model bit or the invalidate bit is set. With a null view model the defaults stay 0,
        // false and false.
        if ((dirtyFlags & 0x79L) != 0) {

                if (((dirtyFlags & 0x59L) != 0) && (viewModel != null)) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.isErrorVisible();
                    // read viewModel.emptyStateVisible
                    viewModelEmptyStateVisible = viewModel.isEmptyStateVisible();
                }
                if (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyMessageResId
                    viewModelEmptyMessageResId = viewModel.getEmptyMessageResId();
                }
        }
        // 0x44 is the adapter bit 0x4 plus the invalidate bit, so a view-model change alone never
        // resets the adapter.
        if ((dirtyFlags & 0x44L) != 0) {

            ImageBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewUtils.setEmptyText(this.recyclerView, viewModelEmptyMessageResId);
        }
        // The error and empty flags go out together, so a change to either field refreshes both.
        if ((dirtyFlags & 0x59L) != 0) {

            ViewUtils.setState(this.recyclerView, viewModelEmptyStateVisible, viewModelErrorVisible);
        }
    }
    /**
     * Reads the flags under the same lock the setters use; any nonzero bit counts as pending.
     */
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
     * Setting 0x40 replaces the pending bits rather than adding to them. That single bit is in
     * every mask in executeBindings, so the next pass rewrites all bindings.
     */
    public void invalidateAll() { synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
