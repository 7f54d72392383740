/*
 * Drives a FastScrollRecyclerView list, with separate error and empty overlay containers, from a
 * layout manager, an adapter and an InteractorViewModel. Setters and view-model field changes set
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings swaps the bits out and
 * touches only the views whose bits are set. The view model is watched in observable slot 0, so
 * its field notifications route through onFieldChange to onChangeViewModel. The adapter goes
 * straight to setAdapter, and no empty-message text is bound.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;

/**
 * A fast-scroll list. Visibility of errorContainer follows the error flag, and visibility of
 * emptyContainer follows the empty flag.
 */
public class FastScrollListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FastScrollRecyclerView recyclerView;
    public final CoordinatorLayout rootLayout;
    private final FrameLayout errorContainer;
    private final FrameLayout emptyContainer;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private InteractorViewModel viewModel;
    /**
     * Bits: 0x1 is the view model, 0x2 the layout manager, 0x4 the adapter, 0x8 and 0x10 two
     * view-model fields, and 0x20 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public FastScrollListBinding(DataBindingComponent dataBindingComponent, View root) {
        // One observable slot, used by setViewModel for the view model.
        super(dataBindingComponent, root, 1);
        // Four views: root 0, recyclerView 1, errorContainer 2, emptyContainer 3, all from tagged
        // views. That is why sViewsWithIds is null.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorContainer = (FrameLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[3];
        this.emptyContainer.setTag(null);
        this.recyclerView = (FastScrollRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FastScrollListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout marker, null included, with a
        // RuntimeException.
        if (!"layout/view_fast_scroll_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FastScrollListBinding(bindingComponent, view);
    }
    /**
     * Field id 24 sets 0x8, which only the 0x29 error mask sees, and 26 sets 0x10, which only the
     * 0x31 empty mask sees, so each field refreshes just its own container. Field id 0 marks the
     * whole view model.
     */
    private boolean onChangeViewModel(InteractorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recognises the same three variable ids as the other list bindings; any other id returns
     * false.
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
        // Registers the new object in slot 0 before storing it, so later field changes from it
        // reach onFieldChange.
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
        // The swap happens under the lock, so bits set during this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        boolean viewModelEmptyStateVisible = false;
        boolean viewModelErrorVisible = false;
        RecyclerView.Adapter adapter = this.adapter;
        InteractorViewModel viewModel = this.viewModel;

        // 0x39 joins the two read masks. If viewModel is null, both flags stay false and both
        // containers are passed false.
        if ((dirtyFlags & 0x39L) != 0) {

                if (((dirtyFlags & 0x29L) != 0) && (viewModel != null)) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.isErrorVisible();
                }
                if (((dirtyFlags & 0x31L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyStateVisible
                    viewModelEmptyStateVisible = viewModel.isEmptyStateVisible();
                }
        }
        // Example: after field id 24 fires, dirtyFlags is 0x8. Since 0x8 & 0x29 is nonzero, the
        // error container updates, while 0x8 & 0x31 is zero, so the empty container is left alone.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewUtils.setVisible(this.errorContainer, viewModelErrorVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewUtils.setVisible(this.emptyContainer, viewModelEmptyStateVisible);
        }
        // The adapter is reapplied only for its own bit 0x4 or a full invalidate, 0x20.
        if ((dirtyFlags & 0x24L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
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
     * 0x20 alone matches every mask in executeBindings, so the next pass reapplies everything.
     */
    public void invalidateAll() { synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
