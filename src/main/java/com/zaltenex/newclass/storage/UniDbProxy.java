/*
 * Opens uni.db at version 1 through the application context and keeps its writable handle
 * statically; every synchronized init opens it again.
 */
package com.zaltenex.newclass.storage;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * The database the course modules share ("uni.db").
 */
public class UniDbProxy {

    private static Database db;

    public static synchronized void init(Context context) {
        db = new DatabaseOpenHelper(context.getApplicationContext(), "uni.db", 1) {
        }.getWritableDb();
    }
}
