package ca.renbetix.cashback.model.data;

/**
 * Favorite store of the signed-in user; the id is the store id.
 */
public class Favorite {
  /**
   * Null until the favorite is inserted without one, when FavoriteDao writes the new row id back
   * here; otherwise it holds the store id.
   */
  private Long id;
  private String name;
  private String description;
  private String topBannerUrl;
  private String logoUrl;
  private String deepLink;
  /**
   * Kept as text and shown as given; nothing here parses it as a number.
   */
  private String cashback;

  public Favorite(Long id, String name, String description, String topBannerUrl,
          String logoUrl, String deepLink, String cashback) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.topBannerUrl = topBannerUrl;
      this.logoUrl = logoUrl;
      this.deepLink = deepLink;
      this.cashback = cashback;
  }

  public Long getId() {
      return this.id;
  }

  /**
   * Also changes getStoreId, which reads the same field.
   */
  public void setId(Long id) {
      this.id = id;
  }

  /**
   * The same value as getId().
   */
  public Long getStoreId() {
      return this.id;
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

  /**
   * Also changes getCode, which reads the same field.
   */
  public void setDescription(String description) {
      this.description = description;
  }

  /**
   * The description (HTML text) under the name the favorite row reads.
   */
  public String getCode() {
      return this.description;
  }

  public String getTopBannerUrl() {
      return this.topBannerUrl;
  }

  public void setTopBannerUrl(String topBannerUrl) {
      this.topBannerUrl = topBannerUrl;
  }

  public String getLogoUrl() {
      return this.logoUrl;
  }

  /**
   * Also changes getCategory, which reads the same field.
   */
  public void setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
  }

  /**
   * The logo url under the name the favorite row reads.
   */
  public String getCategory() {
      return this.logoUrl;
  }

  public String getDeepLink() {
      return this.deepLink;
  }

  public void setDeepLink(String deepLink) {
      this.deepLink = deepLink;
  }

  public String getCashback() {
      return this.cashback;
  }

  public void setCashback(String cashback) {
      this.cashback = cashback;
  }
}
