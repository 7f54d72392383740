/*
 * Callback BaseActivity invokes with each throwable posted to the event bus.
 */
package ca.renbetix.cashback.common;

public interface ErrorHandler {
    public void onError(Throwable throwable);
}
