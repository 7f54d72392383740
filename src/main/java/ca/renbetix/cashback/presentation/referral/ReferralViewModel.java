/*
 * Builds the referral link by adding the user id from each CashbackDetail emission to a fixed
 * prefix, and exposes it as a bindable property.
 */
package ca.renbetix.cashback.presentation.referral;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.data.cashback.CashbackDetailUseCase;
import ca.renbetix.cashback.presentation.profile.CashbackDetail;

public class ReferralViewModel extends InteractorViewModel<Void, CashbackDetail, CashbackDetailUseCase> {

    private String referralLink;

    public ReferralViewModel(CashbackDetailUseCase cashbackDetailUseCase) {
        super(cashbackDetailUseCase, null);
        referralLink = "https://referral.example/ref/U-";
        addSubscription(getData().subscribe(data -> {
            appendReferralCode(data.userId);
        }));
    }

    public void appendReferralCode(String code) {
        // The contains check keeps repeated emissions with the same id from adding it again;
        // BR.referralLink is notified either way.
        if (!referralLink.contains(code)) {
            referralLink = referralLink.concat(code);
        }
        notifyPropertyChanged(BR.referralLink);
    }

    public String getReferralLink() {
        return referralLink;
    }
}
