/*
 * Checked Throwable that pairs an integer code with a message, exposed through getCode.
 */
package ca.renbetix.cashback.result;

public class ApiException extends Throwable
{

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
