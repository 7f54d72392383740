/*
 * Records one visit to a store: the store's id, a copy of its name and logo URL, and the time of
 * the visit. DaoSession registers it with VisitedStoreDao.
 */
package ca.renbetix.cashback.model.data;

import java.util.Date;

/**
 * Visited store entry
 */
public class VisitedStore {

  /**
   * This boxed id starts null, unlike the primitive ids of Deal and Store, and its getter is named
   * id() rather than getId().
   */
  private Long id = null;
  private String storeName = "";
  private String storeLogoUrl = "";
  /**
   * storeId is also boxed with no default, so getStoreId can return null, and visitedAt likewise
   * stays null until it is set.
   */
  private Long storeId;
  private Date visitedAt;

  public VisitedStore(Long id, String storeName, String storeLogoUrl,
          Long storeId, Date visitedAt) {
      this.id = id;
      this.storeName = storeName;
      this.storeLogoUrl = storeLogoUrl;
      this.storeId = storeId;
      this.visitedAt = visitedAt;
  }

  public VisitedStore() {
  }

  /**
   * Getters & Setters
   */
  public Long id() {
      return this.id;
  }

  public void setId(Long id) {
      this.id = id;
  }

  public void setStoreName(String storeName) {
      this.storeName = storeName;
  }

  public void setVisitedAt(Date visitedAt) {
      this.visitedAt = visitedAt;
  }

  public String getStoreName() {
      return this.storeName;
  }

  public void setStoreId(Long storeId) {
      this.storeId = storeId;
  }

  public void setStoreLogoUrl(String storeLogoUrl) {
      this.storeLogoUrl = storeLogoUrl;
  }

  public String getStoreLogoUrl() {
      return this.storeLogoUrl;
  }

  public Long getStoreId() {
      return this.storeId;
  }

  public Date getVisitedAt() {
      return this.visitedAt;
  }

}
