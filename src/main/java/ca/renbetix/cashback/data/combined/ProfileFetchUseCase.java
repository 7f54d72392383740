package ca.renbetix.cashback.data.combined;

import android.support.v4.h.j;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.UserProfile;
import ca.renbetix.cashback.model.session.UserSession;

import g.c.e_2;
import g.c.f_2;
import g.d_2;

/**
 * Loads the profile and balance with the session token and emits them as one pair.
 */
public class ProfileFetchUseCase extends FetchUseCase<FetchResult<j<UserProfile, Balance>>, Void> {

    private final DataSource<UserProfile, String> profileSource;
    private final DataSource<Balance, String> detailSource;
    private final UserSession cacheStore;

    public ProfileFetchUseCase(DataSource<UserProfile, String> profileSource,
                                     DataSource<Balance, String> detailSource,
                                     UserSession cacheStore) {
        this.profileSource = profileSource;
        this.detailSource = detailSource;
        this.cacheStore = cacheStore;
    }

    @Override
    public d_2<FetchResult<j<UserProfile, Balance>>> execute(final Void parameter) {
        // Wrapping the token stream means each token change refetches both the profile and the
        // balance.
        return cacheStore.observeToken().a(new d_2.c_2<String, FetchResult<j<UserProfile, Balance>>>() {
            @Override
            public d_2<FetchResult<j<UserProfile, Balance>>> call(d_2<String> token) {
                return token.b(new e_2<String, d_2<FetchResult<j<UserProfile, Balance>>>>() {
                    @Override
                    public d_2<FetchResult<j<UserProfile, Balance>>> call(String token) {
                        // With no session, empty profile and balance objects are emitted as
                        // NotExists, so callers always get a non-null pair.
                        if (token.isEmpty()) {
                            j<UserProfile, Balance> combined = new j<>(new UserProfile(), new Balance());
                            return d_2.a(new FetchResult<>(combined, ItemStatus.NotExists, null));
                        } else {
                            // Both requests use the same token, and their results are combined
                            // into one pair, so the profile and balance stay in step.
                            return d_2.a(profileSource.fetch(token), detailSource.fetch(token),
                                    new f_2<FetchResult<UserProfile>, FetchResult<Balance>, FetchResult<j<UserProfile, Balance>>>() {
                                        @Override
                                        public FetchResult<j<UserProfile, Balance>> a(FetchResult<UserProfile> userProfileResult, FetchResult<Balance> balanceResult) {
                                            j<UserProfile, Balance> combined = new j<>(userProfileResult.data, balanceResult.data);

                                            ItemStatus status = resolveStatus(userProfileResult, balanceResult);
                                            Throwable error = resolveError(userProfileResult, balanceResult);
                                            return new FetchResult<>(combined, status, error);
                                        }

                                        // NotExists from either part wins over NotValid, which
                                        // wins over Normal. For example, profile Normal with
                                        // balance NotValid gives NotValid.
                                        private ItemStatus resolveStatus(FetchResult<UserProfile> userProfileResult, FetchResult<Balance> balanceResult) {
                                            return (userProfileResult.status == ItemStatus.NotExists || balanceResult.status == ItemStatus.NotExists) ?
                                                    ItemStatus.NotExists :
                                                    (userProfileResult.status == ItemStatus.NotValid || balanceResult.status == ItemStatus.NotValid) ?
                                                            ItemStatus.NotValid :
                                                            ItemStatus.Normal;
                                        }

                                        // The profile error is reported first; the balance error
                                        // shows only if the profile had none.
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
