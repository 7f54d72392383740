/*
 * Maps VisitedStore entities to rows of one SQLite table for greenDAO. createTable and dropTable
 * manage the table, the two bindValues methods write an entity's five fields into a statement, and
 * readKey and the readEntity methods turn cursor columns back into values. Property ordinals, SQL
 * column order, bind indexes and cursor offsets all follow one order: id, name, logo url, store
 * id, visit time. A null field is stored as SQL NULL and read back as null, and the visit time is
 * kept as epoch milliseconds.
 */
package ca.renbetix.cashback.model.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISITED_STORE": Stores the user opened from search, newest first by date.
 */
public class VisitedStoreDao extends AbstractDao<VisitedStore, Long> {

    public static final String TABLENAME = "VISITED_STORE";

    /**
     * Properties of entity VisitedStore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, and each property's ordinal is the cursor offset that
         * readEntity uses for it.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property storeNameProperty = new Property(1, String.class, "storeName", false, "STORE_NAME");
        public final static Property storeLogoUrlProperty = new Property(2, String.class, "storeLogoUrl", false, "STORE_LOGO_URL");
        public final static Property storeIdProperty = new Property(3, Long.class, "storeId", false, "STORE_ID");
        public final static Property dateProperty = new Property(4, java.util.Date.class, "visitedAt", false, "VISITED_AT");
    }

    public VisitedStoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table leaves
        // that table as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VISITED_STORE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_NAME\" TEXT," + // 1: storeName
                "\"STORE_LOGO_URL\" TEXT," + // 2: storeLogoUrl
                "\"STORE_ID\" INTEGER," + // 3: storeId
                "\"VISITED_AT\" INTEGER);"); // 4: visitedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISITED_STORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitedStore entity) {
        // Every parameter is reset to NULL first, so a field left null below is written as NULL
        // rather than as a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
        Long id = entity.id();
        if (id != null) {
            // Bind indexes start at 1 while cursor columns start at 0, so column n binds at n+1. A
            // null id leaves _id NULL, and SQLite then picks the next rowid.
            stmt.bindLong(1, id);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(2, storeName);
        }

        String storeLogoUrl = entity.getStoreLogoUrl();
        if (storeLogoUrl != null) {
            stmt.bindString(3, storeLogoUrl);
        }

        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(4, storeId);
        }

        java.util.Date visitedAt = entity.getVisitedAt();
        if (visitedAt != null) {
            // The date is stored as milliseconds since the epoch, and readEntity rebuilds the Date
            // from the same long.
            stmt.bindLong(5, visitedAt.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitedStore entity) {
        // These bindings match the ones above for a plain Android statement, so the two versions
        // must change together.
        stmt.clearBindings();
        Long id = entity.id();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(2, storeName);
        }

        String storeLogoUrl = entity.getStoreLogoUrl();
        if (storeLogoUrl != null) {
            stmt.bindString(3, storeLogoUrl);
        }

        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(4, storeId);
        }

        java.util.Date visitedAt = entity.getVisitedAt();
        if (visitedAt != null) {
            stmt.bindLong(5, visitedAt.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VisitedStore readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes null instead of a
        // number or a date.
        VisitedStore entity = new VisitedStore( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeLogoUrl
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // storeId
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // visitedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VisitedStore entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVisitedAt(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }

    @Override
    protected final Long updateKeyAfterInsert(VisitedStore entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id of the insert is the new id, and it is
        // copied into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VisitedStore entity) {
        if(entity != null) {
            return entity.id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitedStore entity) {
        return entity.id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
