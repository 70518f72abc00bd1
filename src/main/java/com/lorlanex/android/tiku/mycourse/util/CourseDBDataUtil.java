/*
 * Stores and reads the current user's purchased goods in a local greenDAO table. Server beans
 * become DBUserGoods rows that are saved through the IDBApi, queries filter them by user,
 * category, type and a pin or validity state, and in-memory sorters reorder the result lists.
 * Every read and write is scoped to UserHelper.getUserId(). The IsGoodsUp pin and SortOrder fields
 * link the two sides: updateGoodsUp and saveGoodsList write them, and queryUserGoods and
 * sortByUpAndOrder order by them.
 */
package com.lorlanex.android.tiku.mycourse.util;

import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.IDBApi;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.mycourse.entity.SCGoodsBean;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CourseDBDataUtil implements ICourseDBDataUtil {

    /**
     * Sets the pin value of every row with this goods id for the current user to upTime, for
     * example a value from currentTimeTicks. All matched rows are written back in one updateInTx
     * transaction, and nothing is written when no row matches.
     */
    @Override
    public void updateGoodsUp(int goodsId, int upTime) {
        List<DBUserGoods> toDeleteUserGoods = DaoFactory.getInstance().getUserGoodsDao().queryBuilder().where(
                DBUserGoodsDao.Properties.GoodsId.eq(goodsId), DBUserGoodsDao.Properties.UserId.eq(UserHelper.getUserId()))
                .list();
        if (toDeleteUserGoods != null && toDeleteUserGoods.size() > 0) {
            for (DBUserGoods item : toDeleteUserGoods) {
                item.setIsGoodsUp(upTime);
            }
            DaoFactory.getInstance().getUserGoodsDao().updateInTx(toDeleteUserGoods);
        }
    }

    /**
     * Sorts in place, and Collections.sort is stable, so rows equal on both keys keep their
     * incoming order. Only the sign of the pin difference matters: pins 7 and 3 give 4, which maps
     * to -1, so the row pinned 7 goes first.
     */
    @Override
    public void sortByUpAndOrder(List<DBUserGoods> userGoods) {
        if (userGoods.size() > 0) {
            // Higher pin value first, then ascending sortOrder. Equal elements compare as 0.
            Collections.sort(userGoods, (userGoods1, t1) -> {
                int upResult = userGoods1.getSafeIsGoodsUp() - t1.getSafeIsGoodsUp();
                if (upResult != 0) {
                    return upResult > 0 ? -1 : 1;
                }
                return Long.compare(userGoods1.getSortOrder(), t1.getSortOrder());
            });
        }
    }

    /**
     * Sorts in place by end time, latest first: end times 200 and 100 compare as -1, so the 200
     * row leads. Equal end times return 0 and keep their input order.
     */
    @Override
    public void sortByEndTime(List<DBUserGoods> userGoodsList) {
        if (userGoodsList.size() > 0) {
            Collections.sort(userGoodsList, new Comparator<DBUserGoods>() {
                @Override
                public int compare(DBUserGoods o1, DBUserGoods o2) {
                    if (o1.getSafeEndTime() > o2.getSafeEndTime()) {
                        return -1;
                    } else if (o1.getSafeEndTime() < o2.getSafeEndTime()) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Returns wall-clock time in 10-second units, narrowed to int; for example 1,234,567,890,000
     * ms gives 123,456,789. Calls within the same 10-second window return the same value.
     */
    @Override
    public int currentTimeTicks() {
        return (int) (System.currentTimeMillis() / 10000);
    }

    /**
     * Returns null for a null or empty input; otherwise it returns the top-level rows in input
     * order after saving them. Each sortOrder is the position from indexOf plus maxIsGoodsUp, so
     * with maxIsGoodsUp 10 the first three beans get 10, 11 and 12. A bean that appears twice gets
     * its first position both times.
     */
    @Override
    public List<DBUserGoods> saveGoodsList(List<SCGoodsBean> goodsList, int minIsGoodsUp, int maxIsGoodsUp) {
        if (goodsList == null || goodsList.size() <= 0) {
            return null;
        }
        List<DBUserGoods> needSaveList = new ArrayList<>();
        List<DBUserGoods> subList = new ArrayList<>();
        for (SCGoodsBean scGoodsBean : goodsList) {
            DBUserGoods userGoods = toUserGoods(scGoodsBean);
            userGoods.setSortOrder(goodsList.indexOf(scGoodsBean) + maxIsGoodsUp);
            needSaveList.add(userGoods);

            if (userGoods.getSubList() == null || userGoods.getSubList().size() <= 0) {
                continue;
            }

            for (DBUserGoods userGoods1 : userGoods.getSubList()) {
                // 仅保存goodsType为4的子商品
                if (userGoods1.getGoodsType() == 4) {
                    subList.add(userGoods1);
                }
            }
        }
        // Top-level rows are saved before the collected sub-goods, in two calls that pass the same
        // user id.
        IDBApi dataApi = DataApiFactory.getInstance().getDBApi();
        dataApi.saveUserGoods(needSaveList, UserHelper.getUserId().intValue());
        dataApi.saveUserGoods(subList, UserHelper.getUserId().intValue());
        return needSaveList;
    }

    /**
     * goodsType is written to both goodCategory and goodsType, viewStatus goes to signStatus and
     * goodsTypeName to agreementName, and goodsResourceType is always 0.
     */
    private DBUserGoods toUserGoods(SCGoodsBean scGoodsBean) {
        DBUserGoods userGoods = new DBUserGoods();
        userGoods.setGoodCategory(scGoodsBean.goodsType);
        userGoods.setGoodsId(scGoodsBean.goodsId);
        userGoods.setUserId((long) UserHelper.getUserId().intValue());
        userGoods.setFirstCategory(scGoodsBean.firstCategory);
        userGoods.setSecondCategory(scGoodsBean.secondCategory);
        userGoods.setBuyType(scGoodsBean.buyType);
        userGoods.setStartTime(scGoodsBean.startTime);
        userGoods.setEndTime(scGoodsBean.endTime);
        userGoods.setStatus(scGoodsBean.status);
        userGoods.setResource(scGoodsBean.resource);
        userGoods.setCreateTime(scGoodsBean.createTime);
        userGoods.setGoodsName(scGoodsBean.goodsName);
        userGoods.setSignStatus(scGoodsBean.viewStatus);
        userGoods.setLearningTime(scGoodsBean.learningTime);
        userGoods.setGoodsGroupId(scGoodsBean.goodsGroupId);
        userGoods.setGoodsResourceType(0);
        userGoods.setIsGoodsUp(scGoodsBean.isTop);
        userGoods.setRootGoodsId(scGoodsBean.weight);// 课程权重weight存储到rootGoodsId字段
        userGoods.setBuyOrderId(scGoodsBean.buyOrderId);
        userGoods.setIsStudyPro(scGoodsBean.goodsBusinessType);// goodsBusinessType存储到isStudyPro
        userGoods.setGoodsType(scGoodsBean.goodsType);
        userGoods.setAgreementName(scGoodsBean.goodsTypeName);
        userGoods.setSecondCategoryName(scGoodsBean.secondCategoryName);
        userGoods.setNewFlag(scGoodsBean.newFlag);
        return userGoods;
    }

    /**
     * Combines the current user filter with optional category filters and one state filter, then
     * orders by SortOrder ascending and IsGoodsUp descending. A mainCategory or subCategory of 0
     * or less drops that filter; mainCategory is matched against SecondCategory and subCategory
     * against GoodsType.
     */
    @Override
    public List<DBUserGoods> queryUserGoods(int mainCategory, int subCategory, int queryType) {
        List<DBUserGoods> resultList = null;
        List<WhereCondition> conditions = new ArrayList<>();
        QueryBuilder<DBUserGoods> queryBuilder = DaoFactory.getInstance().getUserGoodsDao().queryBuilder();
        conditions.add(DBUserGoodsDao.Properties.UserId.eq(UserHelper.getUserId()));
        if (mainCategory > 0) {
            conditions.add(DBUserGoodsDao.Properties.SecondCategory.eq(mainCategory));
        }
        if (subCategory > 0) {
            conditions.add(DBUserGoodsDao.Properties.GoodsType.eq(subCategory));
        }

        // With queryType 3 only pinned rows are kept. With 2 or 5, rows with status 0 or a future
        // end time are kept. With any other value, only unpinned rows with a non-zero status and
        // an end time of now or later are kept, so an expired row with status 0 appears under 2
        // and 5 but not under the default.
        if (queryType == 3) {
            conditions.add(DBUserGoodsDao.Properties.IsGoodsUp.gt(0));
        } else if (queryType == 5 || queryType == 2) {
            conditions.add(queryBuilder.or(DBUserGoodsDao.Properties.Status.eq(0),
                    DBUserGoodsDao.Properties.EndTime.gt(System.currentTimeMillis())));
        } else {
            conditions.add(queryBuilder.and(DBUserGoodsDao.Properties.Status.notEq(0),
                    DBUserGoodsDao.Properties.EndTime.ge(System.currentTimeMillis()),
                    DBUserGoodsDao.Properties.IsGoodsUp.le(0)));
        }

        if (conditions.size() == 1) {
            resultList = queryBuilder.where(conditions.get(0))
                    .orderAsc(DBUserGoodsDao.Properties.SortOrder)
                    .orderDesc(DBUserGoodsDao.Properties.IsGoodsUp)
                    .list();

        } else if (conditions.size() > 1) {
            // Java evaluates remove(0) before toArray, so the first condition is passed once as
            // the leading argument and is not repeated in the varargs.
            resultList = queryBuilder.where(conditions.remove(0),
                    conditions.toArray(new WhereCondition[conditions.size()]))
                    .orderAsc(DBUserGoodsDao.Properties.SortOrder)
                    .orderDesc(DBUserGoodsDao.Properties.IsGoodsUp)
                    .list();
        }
        // Rows with a non-empty subListJson get their sub-list rebuilt by Gson on every read, and
        // a malformed JSON string throws to the caller.
        if (resultList != null && resultList.size() > 0) {
            Gson gson = new Gson();
            for (DBUserGoods userGoods : resultList) {
                if (!TextUtils.isEmpty(userGoods.getSubListJson())) {
                    List<DBUserGoods> subList = gson.fromJson(userGoods.getSubListJson(),
                            new TypeToken<List<DBUserGoods>>() {
                            }.getType());
                    userGoods.setSubList(subList);
                }
            }
        }
        return resultList;
    }
}
