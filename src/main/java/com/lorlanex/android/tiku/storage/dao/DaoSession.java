package com.lorlanex.android.tiku.storage.dao;

import com.lorlanex.android.tiku.storage.bean.Announce;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final AnnounceDao announceDao;

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
        DaoConfig announceDaoConfig = new DaoConfig(db, AnnounceDao.class);
        announceDaoConfig.initIdentityScope(type);
        announceDao = new AnnounceDao(announceDaoConfig, this);
        registerDao(Announce.class, announceDao);
    }

    public AnnounceDao getAnnounceDao() {
        return announceDao;
    }
}
