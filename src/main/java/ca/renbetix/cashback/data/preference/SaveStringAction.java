package ca.renbetix.cashback.data.preference;

import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Action1;

/**
 * Side effect that stores each emitted string in the session through setRefreshToken.
 */
final class SaveStringAction implements Action1<String> {
    private final UserSession storage;

    private SaveStringAction(UserSession storage) {
        this.storage = storage;
    }

    static Action1<String> create(UserSession storage) {
        return new SaveStringAction(storage);
    }

    @Override
    public void call(String result) {
        storage.setRefreshToken(result);
    }
}
