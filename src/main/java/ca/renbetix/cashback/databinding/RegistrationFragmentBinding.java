/*
 * Binds a registration form of five text fields, a country button and a sign-up button to a
 * RegisterViewModel. Registering for the model's change events lets onChangeViewModel turn each
 * known field id into its own bit in mDirtyFlags. executeBindings then refreshes only the views
 * whose mask shares a bit with the pending ones. Five inverse listeners copy typed text back into
 * the matching setters, so every text field is linked both ways. Two cached Runnable holders route
 * clicks on the country and sign-up buttons to requestCountrySelect and submit.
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
import ca.renbetix.cashback.presentation.auth.register.RegisterViewModel;

public class RegistrationFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fb_sign_in, 8);
        // Only the social sign-in buttons are found by id, in slots 8 and 9; slot 0 is the root
        // scroll view and slots 1 to 7 are the bound fields and buttons.
        sViewsWithIds.put(R.id.google_sign_in, 9);
    }

    /**
     * Count of observed objects given to the base class; the view model, under local id 0, is the
     * only one.
     */
    private static final int REBIND_VIEW_MODEL = 1;

    /**
     * Bits: 0x1 means the view model was replaced or changed as a whole, 0x2 firstName, 0x4
     * lastName, 0x8 email, 0x10 password, 0x20 confirmPassword, 0x40 country and 0x80 a full
     * rebind. The value starts as all ones until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public final Button countryButton;

    public final Button signUpButton;

    public final EditText emailField;

    public final EditText lastNameField;

    public final EditText firstNameField;

    public final EditText passwordField;

    public final EditText confirmPasswordField;

    public final Button fbSignInButton;

    public final Button googleSignInButton;

    private final ScrollView rootScrollView;

    private RegisterViewModel mViewModel;

    /**
     * Cached LoginAction holder; its run calls requestCountrySelect on the model, and
     * executeBindings wires it to countryButton.
     */
    private LoginAction mCountrySelectAction;

    private SubmitAction mSubmitAction;

    public RegistrationFragmentBinding(DataBindingComponent rootBindingComponent, View root) {
        super(rootBindingComponent, root, REBIND_VIEW_MODEL);
        // Ten slots: the root at 0, seven bound views at 1 to 7, and the two buttons mapped by id
        // at 8 and 9.
        final Object[] bindings = mapBindings(rootBindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.countryButton = (Button) bindings[7];
        this.countryButton.setTag(null);
        this.signUpButton = (Button) bindings[6];
        this.signUpButton.setTag(null);
        this.emailField = (EditText) bindings[3];
        this.emailField.setTag(null);
        this.lastNameField = (EditText) bindings[2];
        this.lastNameField.setTag(null);
        this.firstNameField = (EditText) bindings[1];
        this.firstNameField.setTag(null);
        this.passwordField = (EditText) bindings[4];
        this.passwordField.setTag(null);
        this.confirmPasswordField = (EditText) bindings[5];
        this.confirmPasswordField.setTag(null);
        this.fbSignInButton = (Button) bindings[8];
        this.googleSignInButton = (Button) bindings[9];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x80, which every mask in executeBindings contains, so the first pass
        // fills all six texts, sets both click actions and attaches all five watchers.
        invalidateAll();
    }

    public static RegistrationFragmentBinding bind(View root, DataBindingComponent rootBindingComponent) {
        if (!"layout/auth_registration_fragment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new RegistrationFragmentBinding(rootBindingComponent, root);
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
        // Id 31 is the only variable this binding takes, and setViewModel announces it through
        // notifyPropertyChanged; other ids return false.
        if (31 == variableId) {

            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RegisterViewModel ViewModel) {
        // Local id 0 makes the model's change events arrive as case 0 in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask except the watcher one, so a new model refreshes all six
            // texts and both click actions without attaching the watchers again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than OR-ing, because 0x80 alone already reaches every update.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(
                        (RegisterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
        // Each recognized field id sets exactly one bit and returns true; ids not listed return
        // false and leave the flags unchanged.
        if (fieldId == ca.renbetix.cashback.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // firstName
        if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lastName
        if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // email
        if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // password
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // confirmPassword
        if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // country
        if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so bits set by changes that arrive during this
            // pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmail = null;
        String viewModelLastName = null;
        String viewModelFirstName = null;
        String viewModelConfirmPassword = null;
        SubmitAction submitAction = null;
        LoginAction countrySelectAction = null;
        String viewModelCountry = null;
        String viewModelPassword = null;
        RegisterViewModel viewModel = mViewModel;
        // 0xff spans all eight bits, so any pending bit enters here. Example: a confirmPassword
        // change sets 0x20; of the tests below, only 0xa1 overlaps it, so only getConfirmPassword
        // is called and only confirmPasswordField is rewritten.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0x81L) != 0)) {

                // With a null model, both actions stay null and every text below is set to null.
                if (viewModel != null) {
                    // read countrySelectAction = (((((viewModel::requestCountrySelect)).with(viewModel)));
                    if (this.mCountrySelectAction == null) {
                        countrySelectAction = new LoginAction();
                        this.mCountrySelectAction = countrySelectAction;
                    }
                    // For a non-null model, with returns the cached holder now aimed at viewModel,
                    // so one instance is reused across rebinds.
                    countrySelectAction = this.mCountrySelectAction.with(viewModel);
                    // read submitAction = (((((viewModel::submit)).with(viewModel)));
                    if (this.mSubmitAction == null) {
                        submitAction = new SubmitAction();
                        this.mSubmitAction = submitAction;
                    }
                    submitAction = this.mSubmitAction.with(viewModel);
                }
            }
            if (((dirtyFlags & 0x89L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if (((dirtyFlags & 0x85L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
            }
            if (((dirtyFlags & 0x83L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.country
                    viewModelCountry = viewModel.getCountry();
                }
            }
            if (((dirtyFlags & 0x91L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        // The country text and the country click are gated separately: a country change (0x40)
        // updates the label but keeps the click action.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.countryButton, viewModelCountry);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            ViewUtils.setOnClick(this.countryButton, countrySelectAction);
            ViewUtils.setOnClick(this.signUpButton, submitAction);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, viewModelEmail);
        }
        // The watchers are attached only during the full pass; model swaps and field changes never
        // attach them again.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lastNameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstNameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordChangedListener);
        }
        // Each text update uses the same mask as its read above, so a view is rewritten only when
        // its value was fetched during this pass.
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameField, viewModelLastName);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameField, viewModelFirstName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, viewModelPassword);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelConfirmPassword);
        }
    }
    /**
     * Copies emailField's text into setEmail whenever the text changes; an edit made while no
     * model is set is dropped.
     */
    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String viewModelEmail = TextViewBindingAdapter.getTextString(emailField);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) viewModelEmail));
            }
        }
    };
    /**
     * Same pattern for lastNameField, whose text goes to setLastName.
     */
    private InverseBindingListener lastNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String viewModelLastName = TextViewBindingAdapter.getTextString(lastNameField);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLastName(((java.lang.String) viewModelLastName));
            }
        }
    };
    /**
     * Same pattern for firstNameField, whose text goes to setFirstName.
     */
    private InverseBindingListener firstNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String viewModelFirstName = TextViewBindingAdapter.getTextString(firstNameField);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstName(((java.lang.String) viewModelFirstName));
            }
        }
    };
    /**
     * Same pattern for passwordField, whose text goes to setPassword.
     */
    private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String viewModelPassword = TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) viewModelPassword));
            }
        }
    };
    /**
     * Same pattern for confirmPasswordField, whose text goes to setConfirmPassword.
     */
    private InverseBindingListener confirmPasswordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            //         is viewModel.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String viewModelConfirmPassword = TextViewBindingAdapter.getTextString(confirmPasswordField);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirmPassword(((java.lang.String) viewModelConfirmPassword));
            }
        }
    };
    /**
     * Keeps the model from the last with call and calls its submit when run. with returns null for
     * a null model and the holder itself otherwise; executeBindings attaches it to signUpButton.
     */
    public static class SubmitAction implements Runnable {
        private RegisterViewModel value;
        public SubmitAction with(RegisterViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.submit();
        }
    }
    /**
     * Same shape as SubmitAction, but run calls requestCountrySelect on the stored model.
     */
    public static class LoginAction implements Runnable {
        private RegisterViewModel value;
        public LoginAction with(RegisterViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.requestCountrySelect();
        }
    }
}
