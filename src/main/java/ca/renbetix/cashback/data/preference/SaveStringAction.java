package ca.renbetix.cashback.data.preference;

import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Action1;

/**
 * Side effect that stores each emitted string in the session through setBaseUrl.
 */
final class SaveStringAction implements Action1<String> {
    private final UserSession session;

    private SaveStringAction(UserSession session) {
        this.session = session;
    }

    static Action1<String> create(UserSession session) {
        return new SaveStringAction(session);
    }

    @Override
    public void call(String result) {
        session.setBaseUrl(result);
    }
}
