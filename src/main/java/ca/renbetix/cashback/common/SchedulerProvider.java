package ca.renbetix.cashback.common;

import g.g_2;

/**
 * Non-final so tests can substitute schedulers.
 */
public class SchedulerProvider {
    public g_2 getMainScheduler() {
        return g.a.b.a_2.a();
    }

    public g_2 getIoScheduler() {
        return g.h.a_2.b();
    }
}
