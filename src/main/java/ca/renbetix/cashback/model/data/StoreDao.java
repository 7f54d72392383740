/*
 * Converts Store objects to and from rows of the STORE table for greenDAO. createTable declares
 * eleven columns in the order of Properties. Both bindValues overloads write them at 1-based
 * statement positions, and both readEntity methods read them at 0-based cursor positions from
 * offset, so all four must change together when a column is added. Id, category id and coordinates
 * are primitives kept in NOT NULL columns, while the text fields may be NULL. The id comes from
 * the entity, and updateKeyAfterInsert copies the row id back.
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
 * DAO for table "STORE": Stores, of every category; StoreListApi and StoreDetailApi share this table.
 */
public class StoreDao extends AbstractDao<Store, Long> {

    public static final String TABLENAME = "STORE";

    /**
     * Properties of entity Store.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal matches the column index; QueryBuilder conditions use these constants, for
         * example categoryIdProperty to pick the stores of one category.
         */
        public final static Property idProperty = new Property(0, long.class, "id", true, "_id");
        public final static Property categoryIdProperty = new Property(1, long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property nameProperty = new Property(2, String.class, "name", false, "NAME");
        public final static Property logoUrlProperty = new Property(3, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property addressProperty = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property phoneProperty = new Property(5, String.class, "phone", false, "PHONE");
        /**
         * Coordinates are floats stored as REAL; a value such as 43.65f widens exactly to double
         * on write, and getFloat returns the same float on read.
         */
        public final static Property latitudeProperty = new Property(6, float.class, "latitude", false, "LATITUDE");
        public final static Property longitudeProperty = new Property(7, float.class, "longitude", false, "LONGITUDE");
        public final static Property cityProperty = new Property(8, String.class, "city", false, "CITY");
        public final static Property provinceProperty = new Property(9, String.class, "province", false, "PROVINCE");
        public final static Property postalCodeProperty = new Property(10, String.class, "postalCode", false, "POSTAL_CODE");
    }

    public StoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL appears only on columns whose values are bound unconditionally: _id,
        // CATEGORY_ID, LATITUDE and LONGITUDE.
        db.execSQL("CREATE TABLE " + constraint + "\"STORE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryId
                "\"NAME\" TEXT," + // 2: name
                "\"LOGO_URL\" TEXT," + // 3: logoUrl
                "\"ADDRESS\" TEXT," + // 4: address
                "\"PHONE\" TEXT," + // 5: phone
                "\"LATITUDE\" REAL NOT NULL ," + // 6: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 7: longitude
                "\"CITY\" TEXT," + // 8: city
                "\"PROVINCE\" TEXT," + // 9: province
                "\"POSTAL_CODE\" TEXT);"); // 10: postalCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Store entity) {
        // A null text field skips its bind, so clearing first keeps a reused statement from
        // writing the previous store's text into this row.
        stmt.clearBindings();
        // Positions are the Property ordinal plus one: _id at 1, CATEGORY_ID at 2, POSTAL_CODE at
        // 11.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCategoryId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
        // Positions 7 and 8 are bound for every store, so these columns never receive NULL.
        stmt.bindDouble(7, entity.getLatitude());
        stmt.bindDouble(8, entity.getLongitude());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(10, province);
        }

        String postalCode = entity.getPostalCode();
        if (postalCode != null) {
            stmt.bindString(11, postalCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Store entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCategoryId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
        stmt.bindDouble(7, entity.getLatitude());
        stmt.bindDouble(8, entity.getLongitude());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(10, province);
        }

        String postalCode = entity.getPostalCode();
        if (postalCode != null) {
            stmt.bindString(11, postalCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read without a NULL check because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Store readEntity(Cursor cursor, int offset) {
        // Reads column offset + k into the k-th constructor argument; text columns go through
        // isNull so that NULL becomes null, while primitives are read directly.
        Store entity = new Store( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.getFloat(offset + 6), // latitude
            cursor.getFloat(offset + 7), // longitude
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // province
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // postalCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Store entity, int offset) {
        // Refreshes an existing object in place, using the same column order as the constructor
        // form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLatitude(cursor.getFloat(offset + 6));
        entity.setLongitude(cursor.getFloat(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProvince(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPostalCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(Store entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it is the SQLite rowid, and rowId equals the id that
        // was bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Store entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Store entity) {
        // The id is a long bound without a null check, so there is no unset-key state; any call
        // throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to set fields on the passed object, as updateKeyAfterInsert does.
        return true;
    }

}
