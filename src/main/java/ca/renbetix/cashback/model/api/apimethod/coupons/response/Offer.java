package ca.renbetix.cashback.model.api.apimethod.coupons.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.Date;

/**
 * One store offer; the end date is parsed by the JSON library's date settings.
 */
@SuppressWarnings({"unused", "deprecation"})
public class Offer {

    @a_2
    @c_2(a = "id")
    private Integer id;
    @a_2
    @c_2(a = "store_id")
    private Integer storeId;
    @a_2
    @c_2(a = "description")
    private String description;
    @a_2
    @c_2(a = "deep_link")
    private String deepLink;
    @a_2
    @c_2(a = "end_date")
    private Date endDate;

    public Integer getId() {
        return id;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getDescription() {
        return description;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public Date getEndDate() {
        return endDate;
    }

}
