/*
 * Builds the three DAOs of one session from the configs DaoMaster registered, and exposes them to
 * the app. Each config is cloned before its identity scope is set, so one session's entity cache
 * is not shared with another session from the same DaoMaster. registerDao links each entity class
 * to its DAO, so the session's generic methods can find it.
 */
package com.lorlanex.android.tiku.storage.dao;

import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final AnnounceDao announceDao;
    private final DBUserGoodsDao dbUserGoodsDao;
    private final SelectExamRecordDao selectExamRecordDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // get returns null for a DAO class that DaoMaster did not register, and clone then fails
        // with a NullPointerException.
        DaoConfig announceDaoConfig = daoConfigMap.get(AnnounceDao.class).clone();
        announceDaoConfig.initIdentityScope(type);
        announceDao = new AnnounceDao(announceDaoConfig, this);
        registerDao(Announce.class, announceDao);
        DaoConfig userGoodsConfig = daoConfigMap.get(DBUserGoodsDao.class).clone();
        userGoodsConfig.initIdentityScope(type);
        dbUserGoodsDao = new DBUserGoodsDao(userGoodsConfig, this);
        registerDao(DBUserGoods.class, dbUserGoodsDao);
        DaoConfig selectExamConfig = daoConfigMap.get(SelectExamRecordDao.class).clone();
        selectExamConfig.initIdentityScope(type);
        selectExamRecordDao = new SelectExamRecordDao(selectExamConfig, this);
        registerDao(SelectExamRecord.class, selectExamRecordDao);
    }

    public AnnounceDao getAnnounceDao() {
        return announceDao;
    }

    public SelectExamRecordDao getSelectExamRecordDao() {
        return selectExamRecordDao;
    }

    public DBUserGoodsDao getDBUserGoodsDao() {
        return dbUserGoodsDao;
    }
}
