/*
 * Binds the referral screen to a ReferralViewModel in both directions. The view model's referral
 * link is written into the referralLink text view, and text changes in that view go back through
 * referralLinkChangedListener to appendReferralCode. Dirty bits mark what to rebind: 0x1 for the
 * view model reference, 0x2 for its property id 21 and 0x4 for a full pass. The header text, built
 * from an HTML string resource, and the text watcher are set up only on a full pass, which the
 * constructor's invalidateAll call triggers.
 */
package ca.renbetix.cashback.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.presentation.referral.ReferralViewModel;

public class ReferralFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.btn_fb, 6);
        sViewsWithIds.put(R.id.btn_sms, 7);
        sViewsWithIds.put(R.id.btn_email, 8);
    }

    public final Button emailButton;
    public final AppCompatButton facebookButton;
    public final ImageButton shareButton;
    public final Button smsButton;
    public final Toolbar toolbar;
    public final TextView referralLink;
    public final View separator;
    private final FrameLayout headerFrame;
    private final TextView offerHeaderText;

    private ReferralViewModel viewModel;
    // pushes text typed into the referral link view back to the view model
    private InverseBindingListener referralLinkChangedListener = new InverseBindingListener(){

        @Override
        public void onChange(){

                // Reads the view's whole current text as a string on each change, not just the
                // part that changed.
                final String value = TextViewBindingAdapter.getTextString(ReferralFragmentBinding.this.referralLink);

                final ReferralViewModel viewModel = ReferralFragmentBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;




                // Despite its name the flag is true when a view model is present; with none set,
                // the text is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.appendReferralCode(value);
                }

        }

    };
    private long dirtyFlags = -1L;

    public ReferralFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setViewModel uses.
        super(bindingComponent, root, 1);
        // Nine slots: views with bound expressions at 0 to 2 and id-mapped views at 3 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.emailButton = (Button) bindings[8];
        this.facebookButton = (AppCompatButton) bindings[6];
        this.shareButton = (ImageButton) bindings[5];
        this.smsButton = (Button) bindings[7];
        this.headerFrame = (FrameLayout) bindings[0];
        this.headerFrame.setTag(null);
        this.offerHeaderText = (TextView) bindings[1];
        this.offerHeaderText.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.referralLink = (TextView) bindings[2];
        this.referralLink.setTag(null);
        this.separator = (View) bindings[4];

        setRootTag(root);
        invalidateAll();
    }


    public static ReferralFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/referral_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReferralFragmentBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id returns false.
        if (31 == variableId) {
            setViewModel((ReferralViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReferralViewModel viewModel) {
        // Replacing the registration in slot 0 means the previous view model is no longer
        // observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Id 0 marks the whole view model (0x1) and id 21 only the link (0x2); other ids return false
     * and mark nothing.
     */
    private boolean onChangeViewModel(ReferralViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReferralViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelReferralLink = null;

        ReferralViewModel viewModel = this.viewModel;


        // 0x7 combines 0x1, 0x2 and 0x4, so the link is reread on a new view model, a change to
        // property 21 or a full pass; with a null view model it stays null and the view is
        // cleared.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelReferralLink = viewModel.getReferralLink();
                }
        }
        // Only bit 0x4 reaches this block, so the header and the watcher are installed once per
        // invalidateAll and not on each link change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setText(this.offerHeaderText, Html.fromHtml(this.offerHeaderText.getResources().getString(R.string.refer_offer_header)));
            // All three callback arguments are null; only referralLinkChangedListener is attached,
            // so text changes go straight to the view model.
            TextViewBindingAdapter.setTextWatcher(this.referralLink, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, referralLinkChangedListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.referralLink, viewModelReferralLink);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which the link mask 0x7 also contains, so a full
                // pass rewrites the link too.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
