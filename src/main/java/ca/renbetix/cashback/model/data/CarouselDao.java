/*
 * greenDAO mapping between CarouselItem objects and the two-column CAROUSEL_ITEM table. It follows
 * the same pattern as the other DAOs here, but its primary key is a String taken from the entity
 * rather than one generated by SQLite. Properties ordinals, bind indexes and cursor offsets all
 * follow the order ID, TITLE.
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
 * DAO for table "CAROUSEL_ITEM": Home carousel slides, keyed by their link.
 */
public class CarouselDao extends AbstractDao<CarouselItem, String> {

    public static final String TABLENAME = "CAROUSEL_ITEM";

    /**
     * Properties of entity CarouselItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike CacheDao, these property names start with a capital letter, so queries must refer
         * to Id and Title.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }

    public CarouselDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT PRIMARY KEY with no AUTOINCREMENT, so the caller supplies every key.
        db.execSQL("CREATE TABLE " + constraint + "\"CAROUSEL_ITEM\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAROUSEL_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarouselItem entity) {
        // Clearing first makes a null id or title bind as NULL, rather than as a value left from
        // an earlier entity.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarouselItem entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay
        // identical.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CarouselItem readEntity(Cursor cursor, int offset) {
        // The isNull checks map NULL columns to null fields, instead of depending on what
        // getString returns for them.
        CarouselItem entity = new CarouselItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarouselItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(CarouselItem entity, long rowId) {
        // The SQLite rowId is ignored because the key is the string id, so the entity's own id is
        // returned unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(CarouselItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarouselItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
