/*
 * greenDAO mapping between IdTitleRecord objects and the ID_TITLE_RECORD table. Each row's id and
 * parentId are primitive longs held in NOT NULL columns, so every row carries a parent id.
 * Properties ordinals, bind indexes and cursor offsets follow the order _id, PARENT_ID, TITLE.
 * Because the key is primitive it is always present, and this shapes readKey, bindValues and
 * hasKey.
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
 * DAO for table "ID_TITLE_RECORD": Store categories and subcategories.
 */
public class CategoryDao extends AbstractDao<IdTitleRecord, Long> {

    public static final String TABLENAME = "ID_TITLE_RECORD";

    /**
     * Properties of entity IdTitleRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ParentId = new Property(1, long.class, "parentId", false, "PARENT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid and
        // the id bound by the caller becomes the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ID_TITLE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: parentId
                "\"TITLE\" TEXT);"); // 2: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ID_TITLE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdTitleRecord entity) {
        stmt.clearBindings();
        // id and parentId are primitive and always bound; only the title can be left NULL.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getParentId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IdTitleRecord entity) {
        stmt.clearBindings();
        // Same binding as above, but for Android's SQLiteStatement; keep the two overloads
        // matched.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getParentId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed here because the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public IdTitleRecord readEntity(Cursor cursor, int offset) {
        IdTitleRecord entity = new IdTitleRecord( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IdTitleRecord entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(IdTitleRecord entity, long rowId) {
        // Because _id aliases the rowid, rowId equals the id just bound: inserting a record with
        // id 42 yields rowId 42, so this assignment keeps the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IdTitleRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IdTitleRecord entity) {
        // A primitive key can never be absent, so this throws UnsupportedOperationException
        // instead of answering; callers must not call it.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
