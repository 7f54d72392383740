/*
 * Defines the eight-table schema and the sessions that reach it. createAllTables and dropAllTables
 * call each DAO's static createTable or dropTable from one fixed list. The constructor registers
 * the same DAO classes, so the inherited daoConfigMap holds a config for each, and newSession
 * passes that map and the database to a DaoSession. OpenHelper builds the tables when the database
 * is first created, and DevOpenHelper handles a version change by dropping every table and running
 * onCreate again.
 */
package ca.renbetix.cashback.model.data;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper; raising it sends an existing database through
     * onUpgrade, which in DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CacheDao.createTable(db, ifNotExists);
        CarouselDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        CouponDao.createTable(db, ifNotExists);
        DealDao.createTable(db, ifNotExists);
        FavoriteDao.createTable(db, ifNotExists);
        StoreDao.createTable(db, ifNotExists);
        VisitedStoreDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CacheDao.dropTable(db, ifExists);
        CarouselDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        CouponDao.dropTable(db, ifExists);
        DealDao.dropTable(db, ifExists);
        FavoriteDao.dropTable(db, ifExists);
        StoreDao.dropTable(db, ifExists);
        VisitedStoreDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap; a DAO left out here would have
        // no config for a session to build it from.
        registerDaoClass(CacheDao.class);
        registerDaoClass(CarouselDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(CouponDao.class);
        registerDaoClass(DealDao.class);
        registerDaoClass(FavoriteDao.class);
        registerDaoClass(StoreDao.class);
        registerDaoClass(VisitedStoreDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one object per key for the session's lifetime, so loading the same
        // row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A plain CREATE TABLE is enough here because onCreate runs only when the database is
            // new.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps a table absent from the old version from aborting the drop before
            // onCreate rebuilds the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
