package ca.renbetix.cashback.model.data;

/**
 * Cashback balance: the pending and the approved amount. Kept in preferences by BalanceApi.
 */
public class Balance {
  /**
   * The amounts are float, so decimal cents may not be exact. No check keeps them non-negative.
   */
  private float pending;
  private float approved;

  /**
   * Zero pending and zero approved.
   */
  public Balance() {
  }

  public Balance(float pending, float approved) {
      this.pending = pending;
      this.approved = approved;
  }

  public float getPending() {
      return this.pending;
  }

  public float getApproved() {
      return this.approved;
  }
}
