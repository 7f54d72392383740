/*
 * Supplies the Android main-thread scheduler and the RxJava IO scheduler through overridable
 * instance methods.
 */
package ca.renbetix.cashback.common;

import rx.Scheduler;

public class SchedulerProvider {
    public Scheduler getMainScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    public Scheduler getIoScheduler() {
        return rx.schedulers.Schedulers.io();
    }
}
