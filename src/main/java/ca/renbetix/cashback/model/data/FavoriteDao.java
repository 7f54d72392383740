/*
 * Converts Favorite objects to and from rows of the FAVORITE table, whose key is the store id.
 * Unlike DEAL and STORE, every column here may be NULL, the key included. bindValues leaves a null
 * field unbound, and the readers map NULL back to null. An entity inserted with a null id gets a
 * row id from SQLite, which updateKeyAfterInsert writes back, and hasKey tells the two cases
 * apart. The column order in Properties, createTable, both binders and both readers must match.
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
 * DAO for table "FAVORITE": Favorite stores of the signed-in user, keyed by store id.
 */
public class FavoriteDao extends AbstractDao<Favorite, Long> {

    public static final String TABLENAME = "FAVORITE";

    /**
     * Properties of entity Favorite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long rather than long, so an entity can exist before it has a key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property TopBannerUrl = new Property(3, String.class, "topBannerUrl", false, "TOP_BANNER_URL");
        public final static Property LogoUrl = new Property(4, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property DeepLink = new Property(5, String.class, "deepLink", false, "DEEP_LINK");
        public final static Property Cashback = new Property(6, String.class, "cashback", false, "CASHBACK");
    }

    public FavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id lacks NOT NULL, so inserting NULL makes SQLite pick a new row id, usually one above
        // the largest in the table: with ids 3 and 9 present, the next is 10.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"TOP_BANNER_URL\" TEXT," + // 3: topBannerUrl
                "\"LOGO_URL\" TEXT," + // 4: logoUrl
                "\"DEEP_LINK\" TEXT," + // 5: deepLink
                "\"CASHBACK\" TEXT);"); // 6: cashback
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Favorite entity) {
        // Clearing is required because null fields skip their bind; otherwise a reused statement
        // could carry the last favorite's values into this one.
        stmt.clearBindings();
        Long id = entity.getId();
        // A set id is written as given, so a plain insert of a favorite whose store id is already
        // in the table collides with that row's primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String topBannerUrl = entity.getTopBannerUrl();
        if (topBannerUrl != null) {
            stmt.bindString(4, topBannerUrl);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(5, logoUrl);
        }

        String deepLink = entity.getDeepLink();
        if (deepLink != null) {
            stmt.bindString(6, deepLink);
        }

        String cashback = entity.getCashback();
        if (cashback != null) {
            stmt.bindString(7, cashback);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Favorite entity) {
        // Same mapping as the DatabaseStatement overload; keep the two identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String topBannerUrl = entity.getTopBannerUrl();
        if (topBannerUrl != null) {
            stmt.bindString(4, topBannerUrl);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(5, logoUrl);
        }

        String deepLink = entity.getDeepLink();
        if (deepLink != null) {
            stmt.bindString(6, deepLink);
        }

        String cashback = entity.getCashback();
        if (cashback != null) {
            stmt.bindString(7, cashback);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column can be NULL, so it is checked before being read into a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Favorite readEntity(Cursor cursor, int offset) {
        // Every field passes through isNull, giving null for absent values, with column k read at
        // offset + k.
        Favorite entity = new Favorite( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topBannerUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logoUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deepLink
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // cashback
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Favorite entity, int offset) {
        // Refreshes an existing object using the same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTopBannerUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeepLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCashback(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(Favorite entity, long rowId) {
        // rowId is the _id SQLite stored, so an entity inserted with a null id comes back holding
        // its new key, such as 10 when 9 was the largest id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Favorite entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Favorite entity) {
        // A null id means the entity has no key yet; the entity itself must not be null, since
        // getId is called on it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO set the key on the passed object after an insert.
        return true;
    }

}
