/*
 * App-wide publish/subscribe channel. post pushes any object to the current subscribers, and
 * ofType streams only the events assignable to the given class. Subscribers miss anything posted
 * before they subscribed.
 */
package ca.renbetix.cashback.common;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class EventBus {
    private final rx.subjects.Subject<Object, Object> subject;

    public EventBus() {
        // The serialized wrapper lets post be called from several threads without overlapping
        // onNext calls.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    public <T> rx.Observable<T> ofType(final Class<T> eventClass) {
        return subject
                .filter((rx.functions.Func1<Object, Boolean>) event -> eventClass.isAssignableFrom(event.getClass()))
                .map(event -> (T) event);
    }

    public void post(Object o) {
        subject.onNext(o);
    }
}
