/*
 * Maps SelectExamRecord objects to the SELECT_EXAM_RECORD table, whose key is the exam's category
 * id and whose only other column is the selection time. bindValues and readEntity must follow the
 * column order in Properties, and AbstractDao calls them on every insert, update and load. The key
 * is the category id itself, so insertOrReplace for an exam already stored replaces its row rather
 * than adding another.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the exam choice records (SelectExamRecord), written by hand in greenDAO's form.
 */
public class SelectExamRecordDao extends AbstractDao<SelectExamRecord, Long> {

    public static final String TABLENAME = "SELECT_EXAM_RECORD";

    public static class Properties {
        public final static Property CategoryId = new Property(0, Long.class, "categoryId", true, "_id");
        public final static Property SelectTime = new Property(1, long.class, "selectTime", false, "SELECT_TIME");
    }

    public SelectExamRecordDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is a plain INTEGER PRIMARY KEY, so it aliases the SQLite row id and takes the
        // category id given; the table has no AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"SELECT_EXAM_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"SELECT_TIME\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SelectExamRecord entity) {
        stmt.clearBindings();
        // With no category id the column is left unbound, and SQLite picks a row id on insert.
        if (entity.getCategoryId() != null) stmt.bindLong(1, entity.getCategoryId());
        stmt.bindLong(2, entity.getSelectTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SelectExamRecord entity) {
        stmt.clearBindings();
        if (entity.getCategoryId() != null) stmt.bindLong(1, entity.getCategoryId());
        stmt.bindLong(2, entity.getSelectTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SelectExamRecord readEntity(Cursor cursor, int offset) {
        // Builds the entity with the two-argument constructor and reads the key as a long without
        // a null check, which holds because a row id column cannot be NULL.
        return new SelectExamRecord(cursor.getLong(offset), cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SelectExamRecord entity, int offset) {
        entity.setCategoryId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSelectTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SelectExamRecord entity, long rowId) {
        // The SQLite row id is written back as the category id; when a category id was bound, the
        // two are the same value.
        entity.setCategoryId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SelectExamRecord entity) {
        return entity != null ? entity.getCategoryId() : null;
    }

    @Override
    public boolean hasKey(SelectExamRecord entity) {
        return entity.getCategoryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
