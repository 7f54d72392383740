package ca.renbetix.cashback.model.data;

/**
 * Signed-in user: full name, e-mail and user id. Kept in preferences by UserApi.
 */
public class UserProfile {
  private String fullName = "";
  private String email = "";
  private String userId = "";

  /**
   * Every field stays an empty string.
   */
  public UserProfile() {
  }

  /**
   * Arguments are stored as given. Passing null replaces the empty-string defaults with null.
   */
  public UserProfile(String fullName, String email, String userId) {
      this.fullName = fullName;
      this.email = email;
      this.userId = userId;
  }

  public String getFullName() {
      return this.fullName;
  }

  public String getEmail() {
      return this.email;
  }

  public String getUserId() {
      return this.userId;
  }
}
