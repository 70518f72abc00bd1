/*
 * Gives access to the user goods DAO through the app's DbProxy and implements the save of goods.
 * saveUserGoods stamps each goods with its user and stores its sub-goods as JSON. It then looks up
 * the row already held for the same user and goods id, reuses that row's key and writes the whole
 * list in one transaction.
 */
package com.velrono.data.db;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.TikuApp;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsDao;

import java.util.List;

/**
 * The DAOs of the app's database (opened by TikuApp's DbProxy), and the writes of {@link IDBApi}.
 */
public class DaoFactory implements IDBApi {

    private static final DaoFactory instance = new DaoFactory();

    public static DaoFactory getInstance() {
        return instance;
    }

    public DBUserGoodsDao getUserGoodsDao() {
        return TikuApp.getDbProxy().getDaoSession().getDBUserGoodsDao();
    }

    @Override
    public void saveUserGoods(List<DBUserGoods> userGoods, int userId) {
        DBUserGoodsDao dao = getUserGoodsDao();
        Gson gson = new Gson();
        for (DBUserGoods goods : userGoods) {
            goods.setUserId((long) userId);
            if (goods.getSubList() != null && !goods.getSubList().isEmpty()) {
                goods.setSubListJson(gson.toJson(goods.getSubList()));
            }
            DBUserGoods saved = dao.queryBuilder().where(DBUserGoodsDao.Properties.UserId.eq(userId),
                    DBUserGoodsDao.Properties.GoodsId.eq(goods.getGoodsId())).limit(1).unique();
            // Reusing the old key makes insertOrReplace overwrite that row instead of adding a
            // duplicate; null lets the database assign a new key.
            goods.setId(saved == null ? null : saved.getId());
        }
        dao.insertOrReplaceInTx(userGoods);
    }
}
