package ca.renbetix.cashback.model.data;

import java.util.Date;

/**
 * Cache timestamp: the date at which the entry named by the cache key was last stored.
 */
public class DatedEntry {
  /**
   * A null id gets the next row id when the entry is inserted.
   */
  private Long id;
  private String name;
  /**
   * Stored as given; nothing here sets the current time, so the caller must supply it, and null
   * leaves no timestamp.
   */
  private Date date;

  public DatedEntry(Long id, String name, Date date) {
      this.id = id;
      this.name = name;
      this.date = date;
  }

  public Long getId() {
      return this.id;
  }

  public void setId(Long id) {
      this.id = id;
  }

  public String getName() {
      return this.name;
  }

  public void setName(String name) {
      this.name = name;
  }

  public Date getDate() {
      return this.date;
  }

  public void setDate(Date date) {
      this.date = date;
  }
}
