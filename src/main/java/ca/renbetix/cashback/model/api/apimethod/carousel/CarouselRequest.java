/*
 * Declares the Retrofit GET of "slides", emitting the carousel reply as a CarouselEnvelope.
 */
package ca.renbetix.cashback.model.api.apimethod.carousel;

import ca.renbetix.cashback.model.api.apimethod.carousel.models.CarouselEnvelope;

import rx.Observable;

import retrofit2.http.GET;

public interface CarouselRequest {
    @GET("slides")
    Observable<CarouselEnvelope> getResponse();
}
