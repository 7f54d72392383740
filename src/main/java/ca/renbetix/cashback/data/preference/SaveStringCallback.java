/*
 * Used with doOnNext to write each emitted string into UserSession as the base URL; the
 * constructor is private, so instances come only from create.
 */
package ca.renbetix.cashback.data.preference;

import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Action1;

/**
 * Same effect as SaveStringAction: each emitted string is stored through setBaseUrl.
 */
final class SaveStringCallback implements Action1<String> {
    private final UserSession session;

    private SaveStringCallback(UserSession session) {
        this.session = session;
    }

    static Action1<String> create(UserSession session) {
        return new SaveStringCallback(session);
    }

    @Override
    public void call(String s) {
        session.setBaseUrl(s);
    }
}
