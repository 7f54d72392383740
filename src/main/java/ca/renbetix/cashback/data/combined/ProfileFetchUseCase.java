/*
 * Loads the user's profile and balance for the current session token and emits them as one paired
 * FetchResult. Each token from UserSession.observeToken is flatMapped to an inner stream. An empty
 * token yields a single pair of newly built objects marked NotExists. A non-empty token is used to
 * fetch both sources, whose results are merged through combineLatest, with status and error
 * reduced from the two by the same priority rules.
 */
package ca.renbetix.cashback.data.combined;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.UserProfile;
import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

public class ProfileFetchUseCase extends FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> {

    private final DataSource<UserProfile, String> profileSource;
    private final DataSource<Balance, String> balanceSource;
    private final UserSession session;

    public ProfileFetchUseCase(DataSource<UserProfile, String> profileSource,
                                     DataSource<Balance, String> balanceSource,
                                     UserSession session) {
        this.profileSource = profileSource;
        this.balanceSource = balanceSource;
        this.session = session;
    }

    @Override
    public Observable<FetchResult<Pair<UserProfile, Balance>>> execute(final Void parameter) {
        return session.observeToken().compose(new Observable.Transformer<String, FetchResult<Pair<UserProfile, Balance>>>() {
            @Override
            public Observable<FetchResult<Pair<UserProfile, Balance>>> call(Observable<String> token) {
                return token.flatMap(new Func1<String, Observable<FetchResult<Pair<UserProfile, Balance>>>>() {
                    @Override
                    public Observable<FetchResult<Pair<UserProfile, Balance>>> call(String token) {
                        if (token.isEmpty()) {
                            // Newly constructed objects are paired here instead of null, so both
                            // elements of the pair are non-null in this branch; the NotExists
                            // status with a null error is what marks that no user data was loaded.
                            Pair<UserProfile, Balance> combined = new Pair<>(new UserProfile(), new Balance());
                            return Observable.just(new FetchResult<>(combined, ItemStatus.NotExists, null));
                        } else {
                            // Both sources get the same token; the first combined result waits
                            // until each has emitted, and later emissions from either produce a
                            // new pair with the other's latest value.
                            return Observable.combineLatest(profileSource.fetch(token), balanceSource.fetch(token),
                                    new Func2<FetchResult<UserProfile>, FetchResult<Balance>, FetchResult<Pair<UserProfile, Balance>>>() {
                                        @Override
                                        public FetchResult<Pair<UserProfile, Balance>> call(FetchResult<UserProfile> userProfileResult, FetchResult<Balance> balanceResult) {
                                            // Data is paired as delivered, whatever each result's
                                            // status is.
                                            Pair<UserProfile, Balance> combined = new Pair<>(userProfileResult.data, balanceResult.data);

                                            ItemStatus status = resolveStatus(userProfileResult, balanceResult);
                                            Throwable error = resolveError(userProfileResult, balanceResult);
                                            return new FetchResult<>(combined, status, error);
                                        }

                                        // Profile Normal with balance NotExists gives NotExists;
                                        // profile NotValid with balance Normal gives NotValid;
                                        // NotExists beats NotValid; any other pair gives Normal.
                                        private ItemStatus resolveStatus(FetchResult<UserProfile> userProfileResult, FetchResult<Balance> balanceResult) {
                                            return (userProfileResult.status == ItemStatus.NotExists || balanceResult.status == ItemStatus.NotExists) ?
                                                    ItemStatus.NotExists :
                                                    (userProfileResult.status == ItemStatus.NotValid || balanceResult.status == ItemStatus.NotValid) ?
                                                            ItemStatus.NotValid :
                                                            ItemStatus.Normal;
                                        }

                                        // The profile's error wins when both are set; the balance
                                        // error is used only when the profile has none.
                                        private Throwable resolveError(FetchResult<UserProfile> userProfileResult, FetchResult<Balance> balanceResult) {
                                            return userProfileResult.error != null ? userProfileResult.error :
                                                    balanceResult.error != null ? balanceResult.error :
                                                            null;
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }
}
