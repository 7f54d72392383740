/*
 * Builds the application-wide objects from one Context. The event bus, user session and database
 * session are @Singleton, so a scoped component keeps one of each. CacheDao and SchedulerProvider
 * are produced on each request.
 */
package ca.renbetix.cashback.di;

import android.content.Context;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.model.data.CacheDao;
import ca.renbetix.cashback.model.data.DaoMaster;
import ca.renbetix.cashback.model.data.DaoSession;
import ca.renbetix.cashback.model.session.UserSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The module built from the application: the event bus, the session, the database and the
 * schedulers.
 */
@Module
public class AppModule {
    /**
     * Used only to open the database in provideDaoSession.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public EventBus provideEventBus() {
        return new EventBus();
    }

    @Provides
    @Singleton
    public UserSession provideUserSession() {
        return new UserSession();
    }

    /**
     * Opens the database file, creating its tables on first use.
     */
    @Provides
    @Singleton
    public DaoSession provideDaoSession() {
        // Opens the database file cashback-db writable on the calling thread, so the first
        // injection of DaoSession does disk work.
        return new DaoMaster(new DaoMaster.DevOpenHelper(context, "cashback-db").getWritableDb()).newSession();
    }

    @Provides
    public CacheDao provideCacheDao(DaoSession daoSession) {
        // Returns the DAO held by the DaoSession passed in rather than building a new one.
        return daoSession.getCacheDao();
    }

    @Provides
    public SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }
}
