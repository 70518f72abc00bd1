/*
 * Contract for the user's goods in the local database: saveGoodsList takes server SCGoodsBean
 * entries and returns DBUserGoods entries, queryUserGoods returns entries by category and query
 * type, and the two sort methods take a DBUserGoods list and return nothing.
 */
package com.lorlanex.android.tiku.mycourse.util;

import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.tiku.mycourse.entity.SCGoodsBean;

import java.util.List;

/**
 * The signed-in user's purchased goods kept in the local database.
 */
public interface ICourseDBDataUtil {

    void updateGoodsUp(int goodsId, int upTime);

    void sortByUpAndOrder(List<DBUserGoods> userGoods);

    void sortByEndTime(List<DBUserGoods> userGoodsList);

    int currentTimeTicks();

    List<DBUserGoods> saveGoodsList(List<SCGoodsBean> goodsList, int minIsGoodsUp, int maxIsGoodsUp);

    List<DBUserGoods> queryUserGoods(int mainCategory, int subCategory, int queryType);
}
