/*
 * Lets the user copy or share a referral link held by ReferralViewModel. onViewCreated wires each
 * button to read the link from the view model at click time, so every action uses the link as it
 * stands then. From that link it builds a copy, a generic share, a Facebook link share, an email
 * or an SMS action. It also installs the fragment's toolbar as the action bar and connects it to
 * the host's drawer, which needs an AppCompatActivity host with a drawer_layout view.
 */
package ca.renbetix.cashback.presentation.referral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.fragment.ViewModelFragment;
import ca.renbetix.cashback.databinding.ReferralFragmentBinding;
import ca.renbetix.cashback.presentation.value.ErrorMessageEvent;

public class ReferralFragment extends ViewModelFragment<ReferralViewModel, ReferralFragmentBinding> {

    @Override
    protected ViewModelFactory<ReferralViewModel> createViewModelFactory() {
        return () -> new ReferralViewModel(TheApplication.getComponent().cashbackDetailUseCase());
    }

    private void copyToClipboard(String text) {
        Context context = getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the referral_link string; the copied text is only the link.
        ClipData clip = ClipData.newPlainText(context.getString(R.string.referral_link), text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.referral_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().referralLink.setOnClickListener(
                v -> {
                    copyToClipboard(getViewModel().getReferralLink());
                    // After copying, an ErrorMessageEvent with the copied-message text and the
                    // link is posted on the application event bus for whatever displays it.
                    TheApplication.getEventBus().post(new ErrorMessageEvent(
                            getString(R.string.referral_link_copied_to_clipboard),
                            getViewModel().getReferralLink()
                    ));
                }
        );

        getBinding().shareButton.setOnClickListener(
                view1 -> {
                    // A plain text ACTION_SEND wrapped in a chooser lets the user pick any app
                    // that accepts text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getViewModel().getReferralLink());
                    getContext().startActivity(Intent.createChooser(
                            sendIntent, getContext().getResources().getString(R.string.share_referral_chooser)));
                }
        );
        getBinding().facebookButton.setOnClickListener(
                v -> {
                    // The dialog is built only when the SDK reports it can show link content;
                    // otherwise the tap does nothing.
                    if (com.facebook.share.widget.ShareDialog.canShow(com.facebook.share.model.ShareLinkContent.class)) {
                        com.facebook.share.model.ShareLinkContent linkContent = new com.facebook.share.model.ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(getViewModel().getReferralLink()))
                                .build();
                        // Errors from showing the dialog are caught and printed, so the tap does
                        // not crash the screen.
                        try {
                            new com.facebook.share.widget.ShareDialog(ReferralFragment.this).show(linkContent);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
        );
        getBinding().emailButton.setOnClickListener(
                v -> {
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // The message/rfc822 type narrows the chooser to apps that handle email.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.refer_subject_email));
                    // The body is the refer_body_email_1 string, a space, then the link.
                    emailIntent.putExtra(Intent.EXTRA_TEXT,
                            getString(R.string.refer_body_email_1) + " " +
                                    getViewModel().getReferralLink());
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.invite_email_chooser)));
                }
        );
        getBinding().smsButton.setOnClickListener(
                v -> {
                    String referralLink = getViewModel().getReferralLink();
                    String body = getString(R.string.refer_sms) + " " + referralLink;
                    // From KitKat on, the default SMS app is looked up by package. If none is set,
                    // the intent stays unrestricted and any app handling text ACTION_SEND can take
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // At least KitKat
                        String defaultApplication = Telephony.Sms.getDefaultSmsPackage(getActivity());
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, body);

                        if (defaultApplication != null) {
                            sendIntent.setPackage(defaultApplication);
                        }

                        startActivity(sendIntent);
                    } else {
                        // Earlier versions open the messaging app through ACTION_VIEW with the
                        // mms-sms directory type and the body in the sms_body extra.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setType("vnd.android-dir/mms-sms");
                        smsIntent.putExtra("sms_body", body);
                        startActivity(smsIntent);
                    }
                }
        );
        // The cast fails on a host that is not an AppCompatActivity, and drawer is null without a
        // drawer_layout view.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(getBinding().toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        activity.setTitle(getString(R.string.refer_friends));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // A toggle given the toolbar draws the drawer icon there; syncState sets it to the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawer, getBinding().toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }
}
