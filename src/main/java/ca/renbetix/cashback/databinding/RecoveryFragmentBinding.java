/*
 * Binds a recovery form, made of one email field and a submit button, to a RecoveryViewModel.
 * Model change events set bits in mDirtyFlags, and executeBindings rewrites the views those bits
 * cover. The email listener writes typed text back through setEmail. A cached SubmitAction routes
 * the button click to the model's submit.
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
import android.widget.LinearLayout;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ViewUtils;
import ca.renbetix.cashback.presentation.auth.recovery.RecoveryViewModel;

public class RecoveryFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only one view is looked up by id, into slot 3; slot 0 is the root form layout, and slots
        // 1 and 2 are the email field and the submit button.
        sViewsWithIds.put(R.id.activity_forgot_password, 3);
    }

    private static final int REBIND_VIEW_MODEL = 1;

    /**
     * Bits: 0x1 means the view model was replaced or changed as a whole, 0x2 email and 0x4 a full
     * rebind. The value starts as all ones until invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public final LinearLayout containerLayout;

    public final Button submitButton;

    private final LinearLayout formLayout;

    private final EditText emailField;

    private RecoveryViewModel mViewModel;

    private SubmitAction mRecoveryAction;

    public RecoveryFragmentBinding(DataBindingComponent rootBindingComponent, View root) {
        super(rootBindingComponent, root, REBIND_VIEW_MODEL);
        final Object[] bindings = mapBindings(rootBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[3];
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.formLayout = (LinearLayout) bindings[0];
        this.formLayout.setTag(null);
        this.emailField = (EditText) bindings[1];
        this.emailField.setTag(null);
        setRootTag(root);
        // Leaves only 0x4, which lies inside every mask in executeBindings, so the first pass sets
        // the click action and the email text and attaches the watcher.
        invalidateAll();
    }

    public static RecoveryFragmentBinding bind(View root, DataBindingComponent rootBindingComponent) {
        if (!"layout/auth_recovery_fragment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new RecoveryFragmentBinding(rootBindingComponent, root);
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
        // Id 31 is accepted for the view model, and it is the same id setViewModel announces
        // through notifyPropertyChanged; anything else returns false.
        if (31 == variableId) {

            setViewModel((RecoveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RecoveryViewModel ViewModel) {
        // Local id 0 ties the model's change events to case 0 in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 passes both the 0x5 and the 0x7 tests, so a new model resets the click action
            // and the email text but does not attach the watcher again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than OR-ing: 0x4 alone is enough to reach every update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(
                        (RecoveryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RecoveryViewModel ViewModel, int fieldId) {
        // Only a whole-object change or the field id labelled email is recognized; other ids
        // return false and add no bit.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while this pass runs schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmail = null;
        SubmitAction recoveryAction = null;
        RecoveryViewModel viewModel = mViewModel;
        // With only three bits, 0x7 means any pending work. Email is read here without a narrower
        // test because the text update below uses this same 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {


            // Example: an email-only change leaves 0x2, which fails this 0x5 test, so the click
            // handler keeps its current action and only the email text is refreshed.
            if (((dirtyFlags & 0x5L) != 0)) {

                // With a null model, recoveryAction stays null and the email text below is set to
                // null.
                if (viewModel != null) {
                    // read recoveryAction = (((((viewModel::submit)).with(viewModel)));
                    if (this.mRecoveryAction == null) {
                        recoveryAction = new RecoveryFragmentBinding.SubmitAction();
                        this.mRecoveryAction = recoveryAction;
                    }
                    // For a non-null model, with returns the cached holder now aimed at viewModel.
                    recoveryAction = this.mRecoveryAction.with(viewModel);
                }
            }

            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.setOnClick(this.submitButton, recoveryAction);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, viewModelEmail);
        }
        // Attached once, on the full pass; later model or field changes do not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailChangedListener);
        }
    }
    /**
     * Pushes text typed into emailField into setEmail; nothing happens while no model is set.
     */
    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String viewModelEmail = TextViewBindingAdapter.getTextString(emailField);
            // localize variables for thread safety
            // viewModel
            RecoveryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) viewModelEmail));
            }
        }
    };
    /**
     * Keeps the model from the last with call and calls its submit when run. with returns null for
     * a null model and the holder itself otherwise, so the binding reuses one instance.
     */
    public static class SubmitAction implements Runnable {
        private RecoveryViewModel value;
        public SubmitAction with(RecoveryViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.submit();
        }
    }
}
