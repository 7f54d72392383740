/*
 * Converts the slides reply into a list of CarouselItem objects, one per Slide, through an
 * anonymous Mapper.
 */
package ca.renbetix.cashback.model.api.apimethod.carousel;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.carousel.models.CarouselEnvelope;
import ca.renbetix.cashback.model.api.apimethod.carousel.models.Slide;
import ca.renbetix.cashback.model.data.CarouselItem;

import java.util.List;

public class CarouselMapper {

    public List<CarouselItem> toSlides(CarouselEnvelope carouselEnvelope) {
        return new Mapper<Slide, CarouselItem>() {
            @Override
            public CarouselItem map(Slide from) {
                // The CarouselItem constructor takes link first and url second, the reverse of
                // Slide's field order; swapping the arguments would exchange the two strings.
                return new CarouselItem(from.getLink(), from.getUrl());
            }
        }.mapList(carouselEnvelope.getResponse().getSlides());
    }

}
