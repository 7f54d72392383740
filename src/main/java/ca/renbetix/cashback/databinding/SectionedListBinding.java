/*
 * Binds the sectioned-list layout to an adapter, a layout manager and an InteractorViewModel, and
 * shows the error and empty containers from the view model's two flags. Each setter stores its
 * value, ORs one bit into dirtyFlags and requests a rebind. View model property changes reach
 * onFieldChange through the registration made in setViewModel. executeBindings takes and clears
 * the flags under the lock, then updates only the views whose bits are set. The bits are 0x1 view
 * model, 0x2 layout manager, 0x4 adapter, 0x8 errorVisible, 0x10 emptyStateVisible and 0x20 full
 * refresh.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class SectionedListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views; the four slots filled by mapBindings are the root, the list and the two
     * containers.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CoordinatorLayout coordinatorLayout;
    public final FastScrollRecyclerView recyclerView;
    private final FrameLayout errorContainer;
    private final FrameLayout emptyContainer;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private InteractorViewModel viewModel;
    private long dirtyFlags = -1L;

    public SectionedListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setViewModel uses as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        this.errorContainer = ((FrameLayout) bindings[2]);
        this.errorContainer.setTag(null);
        this.emptyContainer = ((FrameLayout) bindings[3]);
        this.emptyContainer.setTag(null);
        this.recyclerView = (FastScrollRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit 0x20 and schedules the first pass.
        invalidateAll();
    }

    public static SectionedListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, throws rather than being bound as this layout.
        if (!"layout/view_sectioned_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionedListBinding(bindingComponent, view);
    }

    // field ids: 0 = whole view model, 24 = errorVisible, 26 = emptyStateVisible
    private boolean onChangeViewModel(InteractorViewModel viewModel, int fieldId) {
        // A whole-object change dirties everything derived from the view model, and each specific
        // id dirties only its own bit. Any other id returns false, which leaves the binding clean.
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
        // Moves the property listener to this view model under local id 0, so its notifications
        // arrive in onFieldChange.
        this.updateRegistration(0, viewModel);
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
                // Local id 0 is the view model slot registered in setViewModel.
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
        // 0x39 covers every bit that can change a visibility flag: full refresh, view model,
        // errorVisible and emptyStateVisible. With a null view model both flags stay false, and
        // both containers are passed false.
        if ((dirtyFlags & 0x39L) != 0) {
            // 0x29 is full refresh, view model or errorVisible. Example: a lone errorVisible
            // change sets 0x8, which passes 0x29 but not 0x31, so only the error container is
            // updated.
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
            ViewUtils.setShown(this.errorContainer, viewModelErrorVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewUtils.setShown(this.emptyContainer, viewModelEmptyStateVisible);
        }
        // 0x24 is the adapter bit or full refresh, and 0x22 below does the same for the layout
        // manager. A full refresh therefore reapplies both, even while they are still null.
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
            // Sets only 0x20, which every mask in executeBindings includes, so the next pass
            // reapplies every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
