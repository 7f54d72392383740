/*
 * Keeps the profile screen's views in step with a MyProfileViewModel. setViewModel and observed
 * property changes set bits in dirtyFlags, and executeBindings later takes and clears those bits
 * under the object lock. It then rereads only the getters whose mask matches and writes the
 * results into the title, subtitle, balance, pending balance and info views. Each observed
 * property owns one bit, 0x1 stands for the view model reference itself and 0x40 forces a full
 * pass, so one property change touches only its own view. With no view model set, every text is
 * cleared and the title, subtitle and info views are hidden.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.presentation.profile.MyProfileViewModel;

public class MyProfileFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views without bound expressions are found by id and placed in slots 6 to 10 of the array
     * mapBindings returns; slots 0 to 5 hold the views that have bound expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.fl_info, 9);
        sViewsWithIds.put(R.id.v_divider, 10);
    }

    public final FrameLayout flInfo;
    public final ProgressBar progressBar;
    public final ScrollView rootScroll;
    public final Toolbar toolbar;
    private final FrameLayout layoutFrame;
    private final TextView title;
    private final TextView balanceText;
    private final TextView pendingBalanceText;
    public final TextView info;
    public final View divider;
    public final TextView subtitle;

    /**
     * Observed through local field slot 0, so its property changes arrive in onFieldChange with
     * localFieldId 0.
     */
    private MyProfileViewModel viewModel;
    // bit set of the properties that still have to be bound
    private long dirtyFlags = -1L;

    public MyProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, the slot 0 that setViewModel registers
        // the view model in.
        super(bindingComponent, root, 1);
        // 11 is the array size, one more than the highest slot index, 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flInfo = (FrameLayout) bindings[9];
        this.layoutFrame = (FrameLayout) bindings[0];
        this.layoutFrame.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.balanceText = (TextView) bindings[3];
        this.balanceText.setTag(null);
        this.pendingBalanceText = (TextView) bindings[4];
        this.pendingBalanceText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.rootScroll = (ScrollView) bindings[8];
        this.toolbar = (Toolbar) bindings[7];
        this.info = (TextView) bindings[5];
        this.info.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.divider = (View) bindings[10];

        setRootTag(root);
        // Overwrites the initial -1 with the full-pass bit 0x40 and schedules the first
        // executeBindings, so the views are filled even before a view model is set.
        invalidateAll();
    }


    public static MyProfileFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws
        // before any view is looked up.
        if (!"layout/myprofile_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyProfileFragmentBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is recognised; every other id returns false and leaves the binding
        // unchanged.
        if (31 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyProfileViewModel viewModel) {
        // Replacing the registration in slot 0 before storing the new object means the previous
        // view model is no longer observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask of executeBindings, so a new view model causes all five
            // properties to be reread and all three visibilities to be recomputed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        // This only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Maps each property id to its own dirty bit: 0 (the whole object) to 0x1, 12 to 0x2, 8 to
     * 0x4, 20 to 0x8, 2 to 0x10 and 22 to 0x20. Any other id returns false and marks nothing. For
     * example, id 20 sets 0x8, which only the balance mask 0x49 contains, so only balanceText is
     * refreshed.
     */
    private boolean onChangeViewModel(MyProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MyProfileViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being written sets fresh bits and is handled in a later pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay null or 0 when the view model is null or their bit is clean; each visibility
        // is written only when its own mask is dirty, and then it has always been recomputed.
        String viewModelBalanceText = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelName = null;
        int viewModelEmailVisibility = 0;
        java.lang.String viewModelCountry = null;
        int viewModelCountryVisibility = 0;
        java.lang.String viewModelPendingBalanceText = null;
        int viewModelVisibility = 0;

        MyProfileViewModel viewModel = this.viewModel;


        // 0x7f is the union of the six property bits and 0x40, so nothing is read when no bit is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    viewModelBalanceText = viewModel.getBalanceText();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                boolean viewModelEmailNotNull = false;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }


                viewModelEmailNotNull = (viewModelEmail) != (null);
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelEmailNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // shown only when there is a subtitle
                viewModelEmailVisibility = ((viewModelEmailNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x41L) != 0) {
                boolean viewModelNotNull = false;

                // This check tests the view model reference rather than a property, so title
                // visibility depends only on bits 0x1 and 0x40 and not on the name.
                viewModelNotNull = (viewModel) != (null);
                if((dirtyFlags & 0x41L) != 0) {
                    if(viewModelNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // title is shown only while a view model is set
                viewModelVisibility = ((viewModelNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x61L) != 0) {
                boolean viewModelCountryNotNull = false;
                if (viewModel != null) {
                    viewModelCountry = viewModel.getCountry();
                }


                viewModelCountryNotNull = (viewModelCountry) != (null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelCountryNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // A null country hides the info view and leaves no space for it.
                viewModelCountryVisibility = ((viewModelCountryNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x51L) != 0) {



                if (viewModel != null) {
                    viewModelPendingBalanceText = viewModel.getPendingBalanceText();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {



                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
            }
        }
        // Each view write reuses the exact mask of the read that fed it, so a view is touched only
        // when its value was recomputed in this pass; for example, dirty bit 0x2 reaches this
        // setText but not the visibility below, since 0x2 & 0x41 is 0.
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelName);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.title.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.pendingBalanceText, viewModelPendingBalanceText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.info, viewModelCountry);
            // Text and visibility share mask 0x61 because both come from the same getCountry
            // value.
            this.info.setVisibility(viewModelCountryVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, viewModelEmail);
            this.subtitle.setVisibility(viewModelEmailVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel call or observed change until its pass runs.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits, which loses nothing because
                // 0x40 is in every mask.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
