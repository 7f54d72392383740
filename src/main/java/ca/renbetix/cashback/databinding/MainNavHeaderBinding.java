/*
 * Binds a MainViewModel to the navigation drawer header. setViewModel registers the model as
 * observable local field 0 and requests a rebind, and onChangeViewModel turns property ids into
 * dirty bits. executeBindings takes the bits under the lock and reads only the getters whose masks
 * they meet. It then sets the subtitle from the user name, phone from the user id, userName from
 * the balance text, the login hint from a string resource and a login click runner on loginButton.
 * The hint depends on no model value, so only a full invalidation sets it.
 */
package ca.renbetix.cashback.databinding;

import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.presentation.main.MainViewModel;

/**
 * Binds MainViewModel to the navigation header. Bits: 0x1 is the model, 0x2 is field 17 (user
 * id), 0x4 is field 27 (display name), 0x8 is field 8 (user name) and 0x10 is a full
 * invalidation.
 */
public class MainNavHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Logo and userInfo are found by id at indices 6 and 7; nothing binds to them, so their
        // tags stay as they are.
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.user_info, 7);
    }

    public final android.widget.TextView subtitle;
    public final android.widget.TextView loginHint;
    public final android.widget.FrameLayout loginButton;
    public final android.widget.ImageView logo;
    private final android.widget.LinearLayout root;
    public final android.widget.TextView phone;
    public final android.widget.TextView userName;
    public final android.widget.LinearLayout userInfo;
    /**
     * Created on the first pass that has a model, then reused and pointed at the current model on
     * each pass.
     */
    private OnClickListenerImpl mOnClickListener;
    // variables
    private MainViewModel mMainViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public MainNavHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight slots: root 0, phone 1, userName 2, subtitle 3, loginButton 4, loginHint 5, logo 6
        // and userInfo 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        this.loginHint = (android.widget.TextView) bindings[5];
        this.loginHint.setTag(null);
        this.loginButton = (android.widget.FrameLayout) bindings[4];
        this.loginButton.setTag(null);
        this.logo = (android.widget.ImageView) bindings[6];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.phone = (android.widget.TextView) bindings[1];
        this.phone.setTag(null);
        this.userName = (android.widget.TextView) bindings[2];
        this.userName.setTag(null);
        this.userInfo = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static MainNavHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the matching layout, including untagged ones.
        if (!"layout/main_nav_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainNavHeaderBinding(bindingComponent, view);
    }

    public void setViewModel(MainViewModel viewModel) {
        // Moves the listener from the previous model to this one; null only unregisters.
        updateRegistration(0, viewModel);
        this.mMainViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same id 31 that setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }

    // each observed property marks its own dirty bit
    private boolean onChangeViewModel(MainViewModel mViewModel, int fieldId) {
        // Field 27 sets 0x4, which drives the balance text into the userName view; field 8 sets
        // 0x8, which drives getUserName into the subtitle. Unknown ids return false and no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so bits set by a change during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserId = null;
        java.lang.String viewModelBalanceText = null;
        ca.renbetix.cashback.presentation.main.MainViewModel viewModel = mMainViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelUserName = null;


        // Example: a field 27 change gives 0x4, which meets only 0x15, so only getBalanceText is
        // read and only the userName view is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x15L) != 0)) {

                    // A null model leaves every value null, and the views are bound to null.
                    if (viewModel != null) {
                        // read viewModel.balanceText
                        viewModelBalanceText = viewModel.getBalanceText();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
            }
            // The login runner depends only on the model object, so it is rebuilt only on bit 0x1
            // or an invalidation.
            if (((dirtyFlags & 0x11L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::requestLogin
                        viewModelOnClickAndroidViewViewOnClickListener = (mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener;
                        viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if (((dirtyFlags & 0x13L) != 0)) {

                    // The user id is shown in the phone view. Its bit is 0x2, from field 17.
                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.getUserId();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelUserName);
        }
        // Only 0x10 matters here: the hint comes from a resource string parsed as HTML, not from
        // the model, so a model change does not reset it.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginHint, android.text.Html.fromHtml(loginHint.getResources().getString(R.string.login_here)));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null model, the local stays null and ViewUtils.setOnClick receives null.
            ca.renbetix.cashback.common.ViewUtils.setOnClick(this.loginButton, viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelUserId);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelBalanceText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x10 meets every mask, including the hint's, so every
            // bound view refreshes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Adapts the model's requestLogin to a Runnable for ViewUtils.setOnClick.
     */
    public static class OnClickListenerImpl implements Runnable {
        private MainViewModel mValue;

        public OnClickListenerImpl setValue(MainViewModel value) {
            mValue = value;
            // Returns null for a null model, so no runner holding null is handed out.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls requestLogin on the model set by the latest pass.
            mValue.requestLogin();
        }
    }
}
