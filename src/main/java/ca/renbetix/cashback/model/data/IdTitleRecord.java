package ca.renbetix.cashback.model.data;

/**
 * Store category; parentId is 0 for a top-level category, otherwise the id of its parent.
 */
public class IdTitleRecord {
  /**
   * Values are stored as given. Nothing checks that a non-zero parentId names an existing id.
   */
  private long id;
  private long parentId;
  private String title;

  public IdTitleRecord(long id, long parentId, String title) {
      this.id = id;
      this.parentId = parentId;
      this.title = title;
  }

  public long getId() {
      return this.id;
  }

  public void setId(long id) {
      this.id = id;
  }

  public long getParentId() {
      return this.parentId;
  }

  public void setParentId(long parentId) {
      this.parentId = parentId;
  }

  public String getTitle() {
      return this.title;
  }

  public void setTitle(String title) {
      this.title = title;
  }
}
