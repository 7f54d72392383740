/*
 * Gson model of the outer slides reply; its "response" object holds the SlidesResponse that
 * CarouselMapper reads.
 */
package ca.renbetix.cashback.model.api.apimethod.carousel.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarouselEnvelope {

    @Expose
    @SerializedName("response")
    private SlidesResponse response;

    public SlidesResponse getResponse() {
        return response;
    }
}
