/*
 * Binds the sectioned-list layout with an app bar and toolbar to an adapter, a layout manager and
 * an InteractorViewModel. The view model's two flags drive the error and empty containers. Setters
 * store a value, OR a bit into dirtyFlags and request a rebind, and view model notifications
 * arrive through onFieldChange once setViewModel has registered it. executeBindings swaps the
 * flags to zero under the lock and applies only what the set bits cover. The bits are 0x1 view
 * model, 0x2 layout manager, 0x4 adapter, 0x8 errorVisible, 0x10 emptyStateVisible and 0x20 full
 * refresh.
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
import android.widget.FrameLayout;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class SectionedListToolbarBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the app bar and toolbar are found by id, in slots 4 and 5; slots 0 to 3 hold the root,
     * the list and the two containers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FastScrollRecyclerView recyclerView;
    public final Toolbar toolbar;
    private final FrameLayout errorContainer;
    private final FrameLayout emptyContainer;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private InteractorViewModel viewModel;
    private long dirtyFlags = -1L;

    public SectionedListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the view model as local field id 0.
        super(bindingComponent, root, 1);
        // 6 slots: four bound views plus the two id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        this.errorContainer = ((FrameLayout) bindings[2]);
        this.errorContainer.setTag(null);
        this.emptyContainer = ((FrameLayout) bindings[3]);
        this.emptyContainer.setTag(null);
        this.recyclerView = (FastScrollRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Overwrites the initial -1 with 0x20 and schedules the first pass.
        invalidateAll();
    }

    public static SectionedListToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws instead of binding a different layout.
        if (!"layout/view_sectioned_list_with_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionedListToolbarBinding(bindingComponent, view);
    }

    // field ids: 0 = whole view model, 24 = errorVisible, 26 = emptyStateVisible
    private boolean onChangeViewModel(InteractorViewModel viewModel, int fieldId) {
        // Id 0 means the whole view model changed and dirties both flags; ids 24 and 26 dirty only
        // their own bit. An unknown id returns false, which asks for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(InteractorViewModel viewModel) {
        // Registers this view model under local id 0 in place of any previous one, so its property
        // changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        // Stored after the registration so executeBindings reads the same object the listener
        // watches.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    // variable ids: 15 = layoutManager, 1 = adapter, 31 = viewModel
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (31 == variableId) {
            setViewModel((InteractorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InteractorViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelErrorVisible = false;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        boolean viewModelEmptyStateVisible = false;
        RecyclerView.Adapter adapter = this.adapter;
        InteractorViewModel viewModel = this.viewModel;
        // 0x39 groups every bit that can change either flag. When the view model is null, both
        // flags stay false and both containers are passed false.
        if ((dirtyFlags & 0x39L) != 0) {
            // Example: a lone emptyStateVisible change sets 0x10, which fails 0x29 and passes
            // 0x31, so only the empty container is updated.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelErrorVisible = viewModel.isErrorVisible();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyStateVisible = viewModel.isEmptyStateVisible();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewUtils.setVisible(this.errorContainer, viewModelErrorVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewUtils.setVisible(this.emptyContainer, viewModelEmptyStateVisible);
        }
        // 0x24 and 0x22 pair the adapter and layout manager bits with full refresh, so
        // invalidateAll reapplies both to the list.
        if ((dirtyFlags & 0x24L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in every mask above, so the next pass updates all bound views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
