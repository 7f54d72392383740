package ca.renbetix.cashback.data.preference;

import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Action1;

/**
 * Same effect as SaveStringAction: each emitted string is stored through setRefreshToken.
 */
final class SaveStringCallback implements Action1<String> {
    private final UserSession storage;

    private SaveStringCallback(UserSession storage) {
        this.storage = storage;
    }

    static Action1<String> create(UserSession storage) {
        return new SaveStringCallback(storage);
    }

    @Override
    public void call(String s) {
        storage.setRefreshToken(s);
    }
}
