package ca.renbetix.cashback.common;

import g.d_2;

/**
 * Base for work that runs on the IO scheduler and delivers on the main scheduler.
 */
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
     * Final so every subclass gets the same threading and error routing.
     */
    public final d_2<DATA> execute(final PARAMETER parameter) {
        return buildObservable(parameter)
                .a((d_2.c_2<DATA, DATA>) observable -> observable
                        .b(schedulers.getIoScheduler())
                        .a(schedulers.getMainScheduler())
                )
                // errors go to the bus and the stream ends empty
                .d(e -> {
                    // Errors are posted as events, so subscribers never see onError; the result
                    // just completes without items.
                    bus.post(e);
                    return d_2.b();
                });
    }

    protected SchedulerProvider getSchedulers() {
        return schedulers;
    }

    protected abstract d_2<DATA> buildObservable(final PARAMETER parameter);
}
