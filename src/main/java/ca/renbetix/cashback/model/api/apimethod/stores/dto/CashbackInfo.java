/*
 * Gson-bound cashback terms of one store, from the JSON keys type and percent; percent is a boxed
 * Float, so it may be null.
 */
package ca.renbetix.cashback.model.api.apimethod.stores.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashbackInfo {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("percent")
    @Expose
    private Float percent;

    public String getType() {
        return type;
    }

    public Float getPercent() {
        return percent;
    }

}
