package ca.renbetix.cashback.presentation.value;

/**
 * Title and message of a dialog to show; both are stored as given.
 */
public class ErrorMessageEvent {

    /**
     * Plain text, unlike ResourceAuthError, which carries resource ids.
     */
    private final String title;
    private final String message;

    public ErrorMessageEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
