/*
 * Checks the course database helper: saving a user's goods, pinning one, querying by category, and
 * both sorts. All saved goods share category 7 and differ only in id and end time, so the results
 * depend only on the pin and the end times.
 */
package com.lorlanex.android.tiku.mycourse.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorlanex.android.tiku.mycourse.entity.SCGoodsBean;
import com.velrono.data.db.entity.DBUserGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseDBDataUtilTest {

    /**
     * Only the id and end time vary, so every row matches the same category and status filters.
     */
    private static SCGoodsBean goods(int id, long endTime) {
        SCGoodsBean bean = new SCGoodsBean();
        bean.goodsId = id;
        bean.goodsType = 1;
        bean.secondCategory = 7;
        bean.status = 1;
        bean.endTime = endTime;
        return bean;
    }

    @Test
    public void savesPinsSortsAndQueriesTheUsersGoods() {
        // The current uid is stored before the helper is created, so every call below runs for the
        // same user.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putLong("uid", 42).commit();
        CourseDBDataUtil util = new CourseDBDataUtil();
        // One day ahead, 86,400,000 ms; goods 2 ends 1 ms after goods 1 and 3.
        long future = System.currentTimeMillis() + 86400000L;
        util.saveGoodsList(Arrays.asList(goods(1, future), goods(2, future + 1), goods(3, future)), 0, 10);
        util.updateGoodsUp(3, util.currentTimeTicks());

        List<DBUserGoods> pinned = util.queryUserGoods(7, 0, 3);
        // With these arguments only the pinned goods 3 comes back.
        assertEquals(1, pinned.size());
        assertEquals(3, pinned.get(0).getGoodsId());

        List<DBUserGoods> current = util.queryUserGoods(7, 1, 1);
        assertEquals(2, current.size());
        util.sortByEndTime(current);
        // Of the two rows, the one with the later end time, goods 2, sorts first.
        assertEquals(2, current.get(0).getGoodsId());

        List<DBUserGoods> all = util.queryUserGoods(0, 0, 3);
        all.addAll(current);
        util.sortByUpAndOrder(all);
        // The pinned goods 3 leads, ahead of goods 1 and then 2.
        assertEquals(Arrays.asList(3, 1, 2), Arrays.asList(all.get(0).getGoodsId(),
                all.get(1).getGoodsId(), all.get(2).getGoodsId()));
    }
}
