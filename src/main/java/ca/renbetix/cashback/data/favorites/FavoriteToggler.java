/*
 * Marks or unmarks a store as a favorite by calling the server with the current session token and,
 * once the server responds, mirroring the change in localStore. Each public call reads tokens from
 * session.observeToken(), runs the request on the IO scheduler and delivers results on the main
 * scheduler. Request errors are posted to errorHandler and turned into a Boolean value, so the
 * returned stream does not fail for them. The emitted value reads as the favorite state after the
 * attempt.
 */
package ca.renbetix.cashback.data.favorites;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoreActions;
import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;

public class FavoriteToggler {

    private SchedulerProvider schedulers;

    private FavoriteStoreActions favoriteApi;

    /**
     * Changed only from doOnNext, after a server response arrives, so a failed request leaves it
     * untouched.
     */
    private FavoriteApi localStore;

    private EventBus errorHandler;

    private UserSession session;

    private Mapper<Store, Favorite> mapper;

    public FavoriteToggler(EventBus errorHandler,
                           SchedulerProvider schedulers,
                           FavoriteStoreActions favoriteApi,
                           FavoriteApi localStore,
                           Mapper<Store, Favorite> mapper,
                           UserSession session) {
        this.errorHandler = errorHandler;
        this.schedulers = schedulers;
        this.favoriteApi = favoriteApi;
        this.localStore = localStore;
        this.mapper = mapper;
        this.session = session;
    }

    public Observable<Boolean> addFavorite(final Store store) {
        // Every token the session stream emits starts its own request; the raw Func1 receives it
        // as Object, and call casts it to String before delegating to toggle.
        return session.observeToken().compose(token -> token.flatMap(new rx.functions.Func1() {
            public Observable<Boolean> toggle(String token) {
                Observable<Boolean> action;
                // With an empty token nothing is sent and nothing is emitted, so subscribers get
                // no value at all rather than false.
                if (token.isEmpty()) {
                    action = Observable.empty();
                } else {
                    FavoriteStoreActions.FavoriteStoreParams favoriteParams =
                            new FavoriteStoreActions.FavoriteStoreParams(store.getId());
                    action = favoriteApi.addFavorite(favoriteParams, token)
                            .doOnNext(response -> {
                                // The store is converted with mapper first, so the local copy
                                // holds a Favorite rather than the Store itself.
                                localStore.add(mapper.map(store));
                            })
                            .flatMap(response -> {
                                return Observable.just(true);
                            })
                            .onErrorResumeNext((error -> {
                                // The error goes to the bus and false is emitted, matching the
                                // store still not being a favorite.
                                errorHandler.post(error);
                                return Observable.just(false);
                            }));
                }
                return action;
            }

            @Override
            public Object call(Object o) {
                return toggle((String) o);
            }
        }).subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler()));
    }

    /**
     * Mirrors addFavorite but removes by store id. An empty token skips both the server call
     * and the local change.
     */
    public Observable<Boolean> removeFavorite(final Long id) {
        return session.observeToken().compose(token -> token.flatMap(new rx.functions.Func1() {
            public Observable<Boolean> toggle(String token) {
                Observable<Boolean> action;
                if (token.isEmpty()) {
                    action = Observable.empty();
                } else {
                    FavoriteStoreActions.FavoriteStoreParams favoriteParams =
                            new FavoriteStoreActions.FavoriteStoreParams(id);
                    action = favoriteApi.removeFavorite(favoriteParams, token)
                            .doOnNext(response -> {
                                localStore.remove(id);
                            })
                            .flatMap(response -> {
                                // Success emits false and failure below emits true, the reverse of
                                // addFavorite, so the value keeps meaning the favorite state after
                                // the attempt.
                                return Observable.just(false);
                            })
                            .onErrorResumeNext((error -> {
                                errorHandler.post(error);
                                return Observable.just(true);
                            }));
                }
                return action;
            }

            @Override
            public Object call(Object o) {
                return toggle((String) o);
            }
        }).subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler()));
    }

    /**
     * A true flag calls addFavorite and a false flag calls removeFavorite.
     */
    public Observable<Boolean> toggleFavorite(boolean isFavorite, Store store) {
        return isFavorite ? addFavorite(store) : removeFavorite(store.getId());
    }
}
