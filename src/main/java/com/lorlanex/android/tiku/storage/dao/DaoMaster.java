/*
 * Sets up the database at schema version 1 with three tables: announcements, the user's goods and
 * exam choice records. The constructor registers each DAO class so that greenDAO builds its config
 * from the database. newSession passes those configs to DaoSession, and DevOpenHelper creates all
 * the tables when the file is new.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.content.Context;

import com.velrono.data.db.entity.DBUserGoodsDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the question bank database.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AnnounceDao.class);
        // DaoSession looks up each of these classes in the config map, so a DAO must be registered
        // here before a session can use it.
        registerDaoClass(DBUserGoodsDao.class);
        registerDaoClass(SelectExamRecordDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        AnnounceDao.createTable(db, ifNotExists);
        DBUserGoodsDao.createTable(db, ifNotExists);
        SelectExamRecordDao.createTable(db, ifNotExists);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key for the session's lifetime, so loading the same id
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // A new file has no tables, so creation does not need IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
}
