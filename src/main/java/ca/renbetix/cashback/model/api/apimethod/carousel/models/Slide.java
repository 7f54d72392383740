/*
 * Gson model of one carousel entry with two strings, url and link. CarouselMapper copies both into
 * a CarouselItem.
 */
package ca.renbetix.cashback.model.api.apimethod.carousel.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slide {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("link")
    private String link;

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
