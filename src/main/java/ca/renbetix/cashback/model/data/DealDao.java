/*
 * Converts Deal objects to and from rows of the DEAL table for greenDAO. createTable fixes twelve
 * columns in the order of Properties. Both bindValues overloads write an entity into a statement
 * at 1-based positions, and both readEntity methods read a cursor row at 0-based positions counted
 * from offset. These orders must stay in step, so a new column means changing Properties, the
 * CREATE statement, both binders and both readers together. Expiry dates are stored as epoch
 * milliseconds, and prices, discounts and ratings as REAL.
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
 * DAO for table "DEAL": Top deals of the home screen.
 */
public class DealDao extends AbstractDao<Deal, Long> {

    public static final String TABLENAME = "DEAL";

    /**
     * Properties of entity Deal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's index in the table and in the cursor; the true flag marks
         * _id as the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property StoreId = new Property(1, long.class, "storeId", false, "STORE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        /**
         * Declared as Date but stored in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property ExpiryDate = new Property(4, java.util.Date.class, "expiryDate", false, "EXPIRY_DATE");
        public final static Property Price = new Property(5, float.class, "price", false, "PRICE");
        public final static Property Discount = new Property(6, float.class, "discount", false, "DISCOUNT");
        public final static Property Rating = new Property(7, float.class, "rating", false, "RATING");
        public final static Property ImageUrl = new Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Link = new Property(9, String.class, "link", false, "LINK");
        public final static Property Code = new Property(10, String.class, "code", false, "CODE");
        public final static Property Terms = new Property(11, String.class, "terms", false, "TERMS");
    }

    public DealDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields carry NOT NULL because their values are bound on every
        // write; text columns and EXPIRY_DATE may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"STORE_ID\" INTEGER NOT NULL ," + // 1: storeId
                "\"TITLE\" TEXT," + // 2: title
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"EXPIRY_DATE\" INTEGER," + // 4: expiryDate
                "\"PRICE\" REAL NOT NULL ," + // 5: price
                "\"DISCOUNT\" REAL NOT NULL ," + // 6: discount
                "\"RATING\" REAL NOT NULL ," + // 7: rating
                "\"IMAGE_URL\" TEXT," + // 8: imageUrl
                "\"LINK\" TEXT," + // 9: link
                "\"CODE\" TEXT," + // 10: code
                "\"TERMS\" TEXT);"); // 11: terms
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Deal entity) {
        // Statements are reused between entities and a null field skips its bind, so without
        // clearing, a slot could keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // Statement positions run one above the Property ordinals: ordinal 0 (_id) binds at 1,
        // ordinal 11 (TERMS) at 12.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStoreId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        java.util.Date expiryDate = entity.getExpiryDate();
        // A null date leaves position 5 unbound, which stores NULL; a date of 1500 ms stores 1500.
        if (expiryDate != null) {
            stmt.bindLong(5, expiryDate.getTime());
        }
        // Floats are widened to double for binding, and getFloat narrows them back on read to the
        // same float.
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindDouble(7, entity.getDiscount());
        stmt.bindDouble(8, entity.getRating());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(10, link);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(11, code);
        }

        String terms = entity.getTerms();
        if (terms != null) {
            stmt.bindString(12, terms);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Deal entity) {
        // Same mapping as the DatabaseStatement overload, for the raw SQLite statement; any change
        // must be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStoreId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        java.util.Date expiryDate = entity.getExpiryDate();
        if (expiryDate != null) {
            stmt.bindLong(5, expiryDate.getTime());
        }
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindDouble(7, entity.getDiscount());
        stmt.bindDouble(8, entity.getRating());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(10, link);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(11, code);
        }

        String terms = entity.getTerms();
        if (terms != null) {
            stmt.bindString(12, terms);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block; offset is nonzero when the row
        // follows other entities' columns in a joined query.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Deal readEntity(Cursor cursor, int offset) {
        // Column k of the block is read at offset + k. The isNull checks turn SQL NULL into Java
        // null for nullable columns, so an absent expiry date stays null instead of becoming a
        // Date at 0 ms.
        Deal entity = new Deal( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // expiryDate
            cursor.getFloat(offset + 5), // price
            cursor.getFloat(offset + 6), // discount
            cursor.getFloat(offset + 7), // rating
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // link
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // terms
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Deal entity, int offset) {
        // Refreshes an existing object in place, reading the same columns as the constructor form
        // above, so both give equal results for one row.
        entity.setId(cursor.getLong(offset + 0));
        entity.setStoreId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpiryDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setPrice(cursor.getFloat(offset + 5));
        entity.setDiscount(cursor.getFloat(offset + 6));
        entity.setRating(cursor.getFloat(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTerms(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(Deal entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and therefore the SQLite rowid itself, so the row id
        // returned by the insert equals the bound id and is copied into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Deal entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Deal entity) {
        // The id is a long bound without a null check, so this DAO has no unset-key state to
        // report; any call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO change the passed object itself, such as setting its key
        // after an insert.
        return true;
    }

}
