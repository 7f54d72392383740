/*
 * Fetches the carousel and maps each reply to CarouselItem slides with a new CarouselMapper. The
 * Void parameter is ignored, so callers pass null.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.carousel.CarouselMapper;
import ca.renbetix.cashback.model.data.CarouselItem;

import rx.Observable;

import java.util.List;

public class CarouselRequest extends ApiRequest<List<CarouselItem>, Void> {
    @Override
    public Observable<List<CarouselItem>> execute(Void parameter) {
        return ApiRequests.getCarousel().map((response) -> new CarouselMapper().toSlides(response));
    }
}
