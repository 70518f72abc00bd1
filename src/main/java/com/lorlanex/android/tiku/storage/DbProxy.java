package com.lorlanex.android.tiku.storage;

import android.content.Context;

import com.lorlanex.android.tiku.storage.dao.DaoMaster;
import com.lorlanex.android.tiku.storage.dao.DaoSession;
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao;

/**
 * The app's question bank database ("tiku.db"), opened through greenDAO.
 */
public class DbProxy {

    private static final String DB_NAME = "tiku.db";

    private final Context context;
    private DaoSession daoSession;

    public DbProxy(Context context) {
        // Keeps the application context so that an Activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    /**
     * Opens the database, creating or upgrading its tables on first use.
     */
    public void open() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // getWritableDb creates the file and its tables on the first call. Until open() runs,
        // getDaoSession returns null.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SelectExamRecordDao getSelectExamRecordDao() {
        // open() must run first, because daoSession is null before then.
        return daoSession.getSelectExamRecordDao();
    }

}
