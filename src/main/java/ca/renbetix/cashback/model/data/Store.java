/*
 * Holds one store's details as a plain bean with ids, name, logo, postal address parts, phone and
 * a latitude/longitude pair. It is filled either by the full constructor or by setters after the
 * no-argument constructor. DaoSession registers it with StoreDao.
 */
package ca.renbetix.cashback.model.data;

/**
 * Store details
 */

public class Store {
  /**
   * This primitive id reads 0, never null, on a Store built with the no-argument constructor.
   */
  private long id;

  /**
   * categoryId is a bare number, and nothing in this class links it to a category record.
   */
  private long categoryId;
  /**
   * The strings default to empty only through the no-argument constructor, because the full
   * constructor stores null if it is given null.
   */
  private String name = "";
  private String logoUrl ="";
  private String address = "";
  private String phone = "";
  /**
   * The coordinates are floats that default to 0 until set, and no range check is made, so any
   * float value is stored.
   */
  private float latitude;
  private float longitude;
  private String city = "";
  private String province = "";
  private String postalCode = "";

  /**
   * Constructor
   */
  public Store(long id, long categoryId, String name, String logoUrl,
          String address, String phone, float latitude, float longitude,
          String city, String province, String postalCode) {
      this.id = id;
      this.categoryId = categoryId;
      this.name = name;
      this.logoUrl = logoUrl;
      this.address = address;
      this.phone = phone;
      this.latitude = latitude;
      this.longitude = longitude;
      this.city = city;
      this.province = province;
      this.postalCode = postalCode;
  }

  public Store() {
  }

  public long getId() {
      return this.id;
  }

  public void setLatitude(float latitude) {
      this.latitude = latitude;
  }

  public void setId(long id) {
      this.id = id;
  }

  public void setName(String name) {
      this.name = name;
  }

  public long getCategoryId() {
      return this.categoryId;
  }

  public void setLongitude(float longitude) {
      this.longitude = longitude;
  }

  public void setCategoryId(long categoryId) {
      this.categoryId = categoryId;
  }

  public void setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
  }

  public String getName() {
      return this.name;
  }

  public void setAddress(String address) {
      this.address = address;
  }

  public String getLogoUrl() {
      return this.logoUrl;
  }

  public void setPhone(String phone) {
      this.phone = phone;
  }

  public String getAddress() {
      return this.address;
  }

  public void setCity(String city) {
      this.city = city;
  }

  public String getPhone() {
      return this.phone;
  }

  public void setProvince(String province) {
      this.province = province;
  }

  public float getLatitude() {
      return this.latitude;
  }

  public void setPostalCode(String postalCode) {
      this.postalCode = postalCode;
  }

  public float getLongitude() {
      return this.longitude;
  }

  public String getCity() {
      return this.city;
  }

  public String getProvince() {
      return this.province;
  }

  public String getPostalCode() {
      return this.postalCode;
  }
}
