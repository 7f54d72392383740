/*
 * Holds one store offer as a mutable value. The constructor sets all five fields, and each field
 * has an unchecked getter and setter, so a null text, link or date passes through unchanged.
 */
package ca.renbetix.cashback.model.data;

import java.util.Date;

/**
 * Offer of one store: name is the offer text, description the deep link, endDate its expiry.
 */
public class OfferWindow {
  private long id;
  private long storeId;
  private String name;
  private String description;
  /**
   * Stores the Date reference it is given, so changing that Date object later moves this offer's
   * expiry too.
   */
  private Date endDate;

  public OfferWindow(long id, long storeId, String name, String description, Date endDate) {
      this.id = id;
      this.storeId = storeId;
      this.name = name;
      this.description = description;
      this.endDate = endDate;
  }

  public long getId() {
      return this.id;
  }

  public void setId(long id) {
      this.id = id;
  }

  public long getStoreId() {
      return this.storeId;
  }

  public void setStoreId(long storeId) {
      this.storeId = storeId;
  }

  public String getName() {
      return this.name;
  }

  public void setName(String name) {
      this.name = name;
  }

  public String getDescription() {
      return this.description;
  }

  public void setDescription(String description) {
      this.description = description;
  }

  public Date getEndDate() {
      return this.endDate;
  }

  public void setEndDate(Date endDate) {
      this.endDate = endDate;
  }
}
