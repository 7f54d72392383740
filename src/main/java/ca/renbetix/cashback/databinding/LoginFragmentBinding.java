/*
 * Binds a login form to a LoginViewModel in both directions. setViewModel registers for the
 * model's change events, and onChangeViewModel turns each reported field id into a bit in
 * mDirtyFlags. executeBindings later takes those bits and rewrites only the views whose mask
 * overlaps them. Text typed into the email and password fields flows back through the inverse
 * listeners into the model's setters. Three small Runnable holders, cached per binding, route
 * button clicks to the model's submit, help and country-select methods.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.auth.login.LoginViewModel;

public class LoginFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the two social sign-in buttons are looked up by id, into slots 6 and 7; slots 0 to 5
     * hold the root and the bound views, which mapBindings locates without this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fb_sign_in, 6);
        sViewsWithIds.put(R.id.google_sign_in, 7);
    }

    /**
     * Passed to the base class as the count of observed objects; the view model is the only one
     * and is registered under local id 0.
     */
    private static final int REBIND_VIEW_MODEL = 1;

    /**
     * Bit map of pending work: 0x1 means the view model was replaced or changed as a whole, 0x2
     * email, 0x4 password, 0x8 country and 0x10 a full rebind. It starts as all ones so a new
     * binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public final Button loginButton;

    public final Button countryButton;

    public final EditText emailField;

    public final EditText passwordField;

    public final Button fbSignInButton;

    public final Button googleSignInButton;

    private final ScrollView rootScrollView;

    public final Button forgotPasswordButton;

    private LoginViewModel mViewModel;

    /**
     * The action holders are created once and reused; each rebind only points them at the current
     * view model.
     */
    private CountrySelectAction mCountrySelectAction;

    private SubmitAction mSubmitAction;

    private HelpAction mHelpAction;

    public LoginFragmentBinding(DataBindingComponent rootBindingComponent, View root) {
        super(rootBindingComponent, root, REBIND_VIEW_MODEL);
        final Object[] bindings = mapBindings(rootBindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[4];
        this.loginButton.setTag(null);
        this.countryButton = (Button) bindings[5];
        this.countryButton.setTag(null);
        this.emailField = (EditText) bindings[1];
        this.emailField.setTag(null);
        this.passwordField = (EditText) bindings[2];
        this.passwordField.setTag(null);
        this.fbSignInButton = (Button) bindings[6];
        this.googleSignInButton = (Button) bindings[7];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.forgotPasswordButton = (Button) bindings[3];
        this.forgotPasswordButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x10, which every mask in executeBindings
        // includes, so the first pass sets all three texts, all three click actions and both text
        // watchers.
        invalidateAll();
    }

    public static LoginFragmentBinding bind(View root, DataBindingComponent rootBindingComponent) {
        if (!"layout/auth_login_fragment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new LoginFragmentBinding(rootBindingComponent, root);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Id 31 is the only variable accepted, and it is the same id setViewModel announces
        // through notifyPropertyChanged; any other id returns false so the caller knows nothing
        // was applied.
        if (31 == variableId) {

            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        // Local id 0 makes the model's change events arrive as case 0 in onFieldChange, which
        // hands them to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every read and click mask, so a new model refreshes all three texts
            // and all three click actions; the text watchers, gated by 0x10 alone, stay as they
            // are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x10 instead of OR-ing it in, because a full pass covers everything any
            // other bit would.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(
                        (LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // A whole-object change is handled like a new view model and sets bit 0x1. Returning true
        // reports that the change concerns this binding; an unknown field id returns false and
        // leaves the flags unchanged.
        if (fieldId == ca.renbetix.cashback.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // email
        if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // password
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // country
        if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmail = null;
        SubmitAction submitAction = null;
        LoginFragmentBinding.CountrySelectAction countrySelectAction = null;
        String viewModelCountry = null;
        HelpAction helpAction = null;
        LoginViewModel viewModel = mViewModel;
        String viewModelPassword = null;
        // 0x1f covers every bit. Example: after a password-only change (0x4), only the 0x15 test
        // passes, so only getPassword is called and only passwordField is rewritten; email and
        // country are not touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x11L) != 0)) {

                // With no view model, the actions stay null and the texts below are set to null.
                if (viewModel != null) {
                    // read countrySelectAction = (((((viewModel::requestCountrySelect)).with(viewModel)));
                    if (this.mCountrySelectAction == null) {
                        countrySelectAction = new LoginFragmentBinding.CountrySelectAction();
                        this.mCountrySelectAction = countrySelectAction;
                    }
                    // For a non-null model, with returns the holder itself, so this yields the
                    // cached instance now aimed at viewModel.
                    countrySelectAction = this.mCountrySelectAction.with(viewModel);
                    // read submitAction = (((((viewModel::submit)).with(viewModel)));
                    if (this.mSubmitAction == null) {
                        submitAction = new LoginFragmentBinding.SubmitAction();
                        this.mSubmitAction = submitAction;
                    }
                    submitAction = this.mSubmitAction.with(viewModel);
                    // read helpAction = (((((viewModel::requestHelp)).with(viewModel)));
                    if (this.mHelpAction == null) {
                        helpAction = new LoginFragmentBinding.HelpAction();
                        this.mHelpAction = helpAction;
                    }
                    helpAction = this.mHelpAction.with(viewModel);
                }
            }
            if (((dirtyFlags & 0x13L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.country
                    viewModelCountry = viewModel.getCountry();
                }
            }
            if (((dirtyFlags & 0x15L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        // Click handlers change only when the model is replaced or on a full pass, because the
        // action objects depend on the model instance and not on its fields.
        if ((dirtyFlags & 0x11L) != 0) {

            ViewUtils.setOnClick(this.loginButton, submitAction);
            ViewUtils.setOnClick(this.countryButton, countrySelectAction);
            ViewUtils.setOnClick(this.forgotPasswordButton, helpAction);
        }
        // Each text update uses the same mask as its read above, so a view is rewritten only when
        // its value was fetched during this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.countryButton, viewModelCountry);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, viewModelEmail);
        }
        // The watchers are attached only on the full pass from invalidateAll; setViewModel and
        // field changes never attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordChangedListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, viewModelPassword);
        }
    }
    /**
     * Fires when emailField's text changes and copies the text into the model; this is the reverse
     * half of the setText call in executeBindings.
     */
    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String viewModelEmail = TextViewBindingAdapter.getTextString(emailField);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // An edit made while no model is set is dropped.
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) viewModelEmail));
            }
        }
    };
    /**
     * Same pattern for passwordField: the current text goes to setPassword when a model is
     * present.
     */
    private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String viewModelPassword = TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) viewModelPassword));
            }
        }
    };
    /**
     * Keeps the model from the last with call and calls its requestHelp when run. with returns
     * null for a null model and the holder otherwise, so one instance can be reused across
     * rebinds.
     */
    public static class HelpAction implements Runnable {
        private LoginViewModel value;
        public HelpAction with(LoginViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.requestHelp();
        }
    }
    /**
     * Same shape as HelpAction; run calls submit on the stored model.
     */
    public static class SubmitAction implements Runnable {
        private LoginViewModel value;
        public SubmitAction with(LoginViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.submit();
        }
    }
    /**
     * Same shape again; run calls requestCountrySelect, and executeBindings attaches it to
     * countryButton.
     */
    public static class CountrySelectAction implements Runnable {
        private LoginViewModel value;
        public CountrySelectAction with(LoginViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.requestCountrySelect();
        }
    }
}
