/*
 * Base for one operation exposed as an Observable. Subclasses build the stream, and execute runs
 * it on the IO scheduler and delivers results on the main thread. Errors are rerouted to the event
 * bus, so subscribers to execute never receive onError. BaseActivity picks the throwable up from
 * the bus.
 */
package ca.renbetix.cashback.common;

import rx.Observable;

public abstract class UseCase<DATA, PARAMETER> {
    private final EventBus bus;
    private final SchedulerProvider schedulers;

    public UseCase(EventBus bus, SchedulerProvider schedulers) {
        this.bus = bus;
        this.schedulers = schedulers;
    }

    protected EventBus getBus() {
        return bus;
    }

    /**
     * Each call builds a new stream from buildObservable, and no work starts until something
     * subscribes.
     */
    public final Observable<DATA> execute(final PARAMETER parameter) {
        return buildObservable(parameter)
                .compose((Observable.Transformer<DATA, DATA>) observable -> observable
                        .subscribeOn(schedulers.getIoScheduler())
                        .observeOn(schedulers.getMainScheduler())
                )
                // errors go to the bus and the stream ends empty
                .onErrorResumeNext(e -> {
                    bus.post(e);
                    return Observable.empty();
                });
    }

    protected SchedulerProvider getSchedulers() {
        return schedulers;
    }

    protected abstract Observable<DATA> buildObservable(final PARAMETER parameter);
}
