package ca.renbetix.cashback.common;

import g.i.b_2;
import g.i.c_2;

/**
 * Process-wide bus; subscribers filter by type and receive only events posted after they
 * subscribe.
 */
public class EventBus {
    private final g.i.d_2<Object, Object> subject;

    public EventBus() {
        subject = new c_2<>(b_2.h());
    }

    /**
     * Matches subclasses too, so ofType(Throwable.class) receives every exception posted.
     */
    public <T> g.d_2<T> ofType(final Class<T> eventClass) {
        return subject
                .a((g.c.e_2<Object, Boolean>) event -> eventClass.isAssignableFrom(event.getClass()))
                .c(event -> (T) event);
    }

    public void post(Object o) {
        subject.onNext(o);
    }
}
