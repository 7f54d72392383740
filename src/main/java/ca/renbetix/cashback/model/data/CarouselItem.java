package ca.renbetix.cashback.model.data;

/**
 * Home carousel slide: id is the slide's link (the key), title the image url.
 */
public class CarouselItem {
  private String id;
  private String title;

  /**
   * Keeps both values as given, null included; nothing here checks that they are links or urls.
   */
  public CarouselItem(String id, String title) {
      this.id = id;
      this.title = title;
  }

  public String getId() {
      return this.id;
  }

  public void setId(String id) {
      this.id = id;
  }

  public String getTitle() {
      return this.title;
  }

  public void setTitle(String title) {
      this.title = title;
  }
}
