package ca.renbetix.cashback.result;

/**
 * An error whose title and detail are both string resources of the client.
 */
public class ResourceAuthError extends Throwable
{

    /**
     * Resource ids, not text; resolve them through a Context before showing them.
     */
    private final int title;
    private final int detail;

    public ResourceAuthError(int title, int detail) {
        this.title = title;
        this.detail = detail;
    }

    public int getTitle() {
        return title;
    }

    public int getDetail() {
        return detail;
    }
}
