/*
 * greenDAO mapping between OfferWindow objects and the OFFER_WINDOW table. Each row has a
 * primitive id, the primitive storeId of its store, and a nullable name, description and endDate.
 * Properties ordinals, bind indexes (ordinal plus one) and cursor offsets follow the order _id,
 * STORE_ID, NAME, DESCRIPTION, END_DATE, so a new column must be added in all three places and in
 * createTable. The end date is stored as epoch milliseconds in an INTEGER column.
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
 * DAO for table "OFFER_WINDOW": Offers of the stores; CouponApi reads and replaces them per store id.
 */
public class CouponDao extends AbstractDao<OfferWindow, Long> {

    public static final String TABLENAME = "OFFER_WINDOW";

    /**
     * Properties of entity OfferWindow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Ordinal 1 maps to the STORE_ID column, which is the field to filter on when reading one
         * store's offers through a QueryBuilder.
         */
        public final static Property StoreId = new Property(1, long.class, "storeId", false, "STORE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property EndDate = new Property(4, java.util.Date.class, "endDate", false, "END_DATE");
    }

    public CouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, an alias of SQLite's rowid, and STORE_ID is NOT NULL, so
        // a row can never lack its store.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER_WINDOW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"STORE_ID\" INTEGER NOT NULL ," + // 1: storeId
                "\"NAME\" TEXT," + // 2: name
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"END_DATE\" INTEGER);"); // 4: endDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER_WINDOW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfferWindow entity) {
        // Clearing first makes a null name, description or end date bind as NULL, rather than as
        // values bound for an earlier offer.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStoreId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            // An end date whose getTime() is 1,000,000 is stored as the integer 1000000.
            stmt.bindLong(5, endDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfferWindow entity) {
        // Same binding, but for Android's SQLiteStatement; both overloads must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStoreId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The NOT NULL key column is read without a null check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public OfferWindow readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a missing end date null; reading NULL with getLong can give 0,
        // which would become a Date at the epoch.
        OfferWindow entity = new OfferWindow( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // endDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfferWindow entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setStoreId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }

    @Override
    protected final Long updateKeyAfterInsert(OfferWindow entity, long rowId) {
        // Because _id aliases the rowid, rowId equals the bound id (for example, 17 in gives 17
        // back), so the entity keeps its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfferWindow entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfferWindow entity) {
        // With a primitive key every entity counts as keyed, so this throws
        // UnsupportedOperationException instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
