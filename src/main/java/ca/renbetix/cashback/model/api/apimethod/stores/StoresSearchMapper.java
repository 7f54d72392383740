/*
 * Converts a stream of store search replies into lists of Store objects, for use with
 * Observable.compose, and turns two HTTP failures into distinct outcomes. call delegates to
 * mapSearchResults, which maps response.stores_list through an inline Mapper and then recovers
 * from errors with onErrorResumeNext. No fields are kept, so one instance can serve any number of
 * streams.
 */
package ca.renbetix.cashback.model.api.apimethod.stores;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.CashbackInfo;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoresResponse;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.result.ResourceAuthError;

import rx.Observable;

import java.util.Collections;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class StoresSearchMapper implements Observable.Transformer<StoresResponse, List<Store>> {

    public Observable<List<Store>> mapSearchResults(Observable<StoresResponse> results) {
        // Because onErrorResumeNext comes after map, exceptions thrown while mapping, such as
        // NumberFormatException from a bad id, also reach the error handler below.
        return results.map(responseWrapper -> {
            Mapper<StoreInfo, Store> mapper = new Mapper<StoreInfo, Store>() {
                @Override
                public Store map(StoreInfo storeEntity) {
                    CashbackInfo cashbackEntity = storeEntity.getCashback();

                    // Search results carry no category, so each store gets -1, with 0.0 as the
                    // eighth argument and an empty string as the ninth, matching
                    // CategoryStoresMapper.
                    return new Store(
                            Long.valueOf(storeEntity.getId()),
                            -1L,
                            storeEntity.getLogoUrl(),
                            storeEntity.getName().trim(),
                            storeEntity.getDeepLink(),
                            cashbackEntity.getType(),
                            cashbackEntity.getPercent(),
                            0.0F,
                            "",
                            storeEntity.getDescription(),
                            storeEntity.getTopBannerUrl()
                    );
                }
            };

            return mapper.mapList(responseWrapper.getResponse().getStoresList());
        }).onErrorResumeNext(error -> {
            // 404 yields an empty result list, 400 is reported as a too short query
            if (error instanceof HttpException) {
                HttpException httpException = (HttpException) error;
                // Code 404 becomes an empty list, so a search with no match emits once and
                // completes normally instead of failing.
                if (httpException.code() == 404) {
                    return Observable.just(Collections.emptyList());
                } else if (httpException.code() == 400) {
                    // Code 400 is replaced by a ResourceAuthError carrying the cant_search and
                    // search_query_is_too_short string resource ids.
                    return Observable.error(new ResourceAuthError(
                            R.string.cant_search,
                            R.string.search_query_is_too_short
                    ));
                }
            }

            // Every other failure, including non-HTTP errors and other status codes such as 500,
            // is passed on unchanged.
            return Observable.error(error);
        });
    }

    @Override
    public Observable<List<Store>> call(Observable<StoresResponse> observable) {
        return mapSearchResults(observable);
    }

}
