/*
 * Gson model wrapping the list of slides, read from the "slides_list" JSON key rather than a key
 * matching the field name.
 */
package ca.renbetix.cashback.model.api.apimethod.carousel.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlidesResponse {

    @Expose
    @SerializedName("slides_list")
    private List<Slide> slides = null;

    public List<Slide> getSlides() {
        return slides;
    }
}
