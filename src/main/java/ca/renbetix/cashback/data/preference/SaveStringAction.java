package ca.renbetix.cashback.data.preference;

import ca.renbetix.cashback.model.session.UserSession;

import g.c.b_2;

/**
 * Side effect that stores each emitted string in the session through setRefreshToken.
 */
final class SaveStringAction implements b_2<String> {
    private final UserSession storage;

    private SaveStringAction(UserSession storage) {
        this.storage = storage;
    }

    static b_2<String> create(UserSession storage) {
        return new SaveStringAction(storage);
    }

    @Override
    public void call(String result) {
        storage.setRefreshToken(result);
    }
}
