package com.lorlanex.android.tiku.storage.dao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
    }
}
