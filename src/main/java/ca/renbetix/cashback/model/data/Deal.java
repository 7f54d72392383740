/*
 * Holds one store offer as a plain bean with ids, text fields, an expiry date and three float
 * values. It is filled either all at once by the full constructor or field by field through
 * setters after the no-argument constructor. DaoSession registers it with DealDao.
 */
package ca.renbetix.cashback.model.data;

import java.util.Date;

/**
 * Store offer
 */
public class Deal {

  /**
   * This primitive id reads 0 on a Deal built with the no-argument constructor, and unlike
   * VisitedStore's Long id it can never be null.
   */
  private long id;
  /**
   * The store is named only by this bare number, and nothing in this class checks it.
   */
  private long storeId;
  /**
   * The text fields start as empty strings only on the no-argument path, because the full
   * constructor stores whatever it is given, null included.
   */
  private String title = "";
  private String description = "";
  /**
   * expiryDate has no default and stays null until it is set. The constructor and setter keep the
   * caller's own Date object, so changing that Date later also changes this deal.
   */
  private Date expiryDate;
  /**
   * price, discount and rating default to 0 and take any float, because no range is checked here.
   */
  private float price;
  private float discount;
  private float rating;
  private String imageUrl ="";
  private String link = "";
  private String code = "";
  private String terms = "";

  public Deal(long id, long storeId, String title, String description,
          Date expiryDate, float price, float discount, float rating,
          String imageUrl, String link, String code, String terms) {
      this.id = id;
      this.storeId = storeId;
      this.title = title;
      this.description = description;
      this.expiryDate = expiryDate;
      this.price = price;
      this.discount = discount;
      this.rating = rating;
      this.imageUrl = imageUrl;
      this.link = link;
      this.code = code;
      this.terms = terms;
  }

  public Deal() {
  }

  public long getId() {
      return this.id;
  }

  public void setPrice(float price) {
      this.price = price;
  }

  public void setId(long id) {
      this.id = id;
  }

  public void setTitle(String title) {
      this.title = title;
  }

  public void setExpiryDate(Date expiryDate) {
      this.expiryDate = expiryDate;
  }

  public String getTitle() {
      return this.title;
  }

  public void setDiscount(float discount) {
      this.discount = discount;
  }

  public void setStoreId(long storeId) {
      this.storeId = storeId;
  }

  public void setDescription(String description) {
      this.description = description;
  }

  public String getDescription() {
      return this.description;
  }

  public void setRating(float rating) {
      this.rating = rating;
  }

  public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
  }

  public Date getExpiryDate() {
      return this.expiryDate;
  }

  public void setLink(String link) {
      this.link = link;
  }

  public float getPrice() {
      return this.price;
  }

  public void setCode(String code) {
      this.code = code;
  }

  public float getDiscount() {
      return this.discount;
  }

  public void setTerms(String terms) {
      this.terms = terms;
  }

  public float getRating() {
      return this.rating;
  }

  public String getImageUrl() {
      return this.imageUrl;
  }

  public String getLink() {
      return this.link;
  }

  public String getCode() {
      return this.code;
  }

  public String getTerms() {
      return this.terms;
  }

  public long getStoreId() {
      return this.storeId;
  }
}
