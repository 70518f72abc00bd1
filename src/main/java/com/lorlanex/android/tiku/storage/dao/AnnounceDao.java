/*
 * Maps Announce objects to the ANNOUNCE table for greenDAO. createTable defines the columns, the
 * bindValues methods write an entity into an insert or update statement, and the readEntity
 * methods build one from a cursor row. All of them must keep the Properties order: _id, UID,
 * TITLE, CONTENT, PUSH_TIME, IS_READ. Otherwise values land in the wrong fields. DaoSession
 * creates the instance, and AbstractDao calls these hooks.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Announce;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the ANNOUNCE table (greenDAO form).
 */
public class AnnounceDao extends AbstractDao<Announce, Long> {

    public static final String TABLENAME = "ANNOUNCE";

    public static class Properties {
        /**
         * The ordinal is the column's position: it equals the 0-based cursor offset and is one
         * less than the 1-based statement index in bindValues.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, long.class, "uid", false, "UID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public static final Property Push_time = new Property(4, long.class, "push_time", false, "PUSH_TIME");
        public static final Property Is_read = new Property(5, Boolean.class, "is_read", false, "IS_READ");
    }

    public AnnounceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists false suits a new database, and true lets the call run on a file that may
        // already hold the table. With AUTOINCREMENT, an entity inserted without an id gets one
        // above any id ever used.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ANNOUNCE\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"UID\" INTEGER NOT NULL ,\"TITLE\" TEXT,"
                + "\"CONTENT\" TEXT,\"PUSH_TIME\" INTEGER NOT NULL ,\"IS_READ\" INTEGER);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Announce entity) {
        // Statements are reused, so they are cleared first. A null title, content or is_read is
        // then simply not bound and is written as NULL rather than the previous row's value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getUid());
        if (entity.getTitle() != null) {
            stmt.bindString(3, entity.getTitle());
        }
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        stmt.bindLong(5, entity.getPush_time());
        if (entity.getIs_read() != null) {
            // Booleans are stored as 1 or 0, and NULL stays NULL, so an unset read state survives
            // a round trip.
            stmt.bindLong(6, entity.getIs_read() ? 1L : 0L);
        }
    }

    /**
     * The same binding for the platform statement type; the two overloads must stay identical.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Announce entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getUid());
        if (entity.getTitle() != null) {
            stmt.bindString(3, entity.getTitle());
        }
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        stmt.bindLong(5, entity.getPush_time());
        if (entity.getIs_read() != null) {
            stmt.bindLong(6, entity.getIs_read() ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Announce readEntity(Cursor cursor, int offset) {
        Announce entity = new Announce();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Announce entity, int offset) {
        // Offsets are relative, so with offset 0 the columns sit at 0 to 5; for a joined query
        // greenDAO passes the start of this table's columns.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPush_time(cursor.getLong(offset + 4));
        // Any nonzero IS_READ reads as true, 0 as false and NULL as null.
        entity.setIs_read(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Announce entity, long rowId) {
        // Called after an insert: the SQLite row id becomes the entity's id, so an Announce
        // inserted with a null id comes back carrying its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Announce entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Announce entity) {
        // An entity with no id counts as new, so greenDAO's save inserts it rather than updating
        // it.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets update() change stored rows, such as setting is_read.
        return true;
    }
}
