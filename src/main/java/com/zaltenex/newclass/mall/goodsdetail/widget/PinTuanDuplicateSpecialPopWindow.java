/*
 * A specification pop-up for group-buy goods. It reuses the parent's rows, selection and confirm
 * flow, but labels each row with the group price and never disables a row. The activity id is only
 * stored for the host to read back.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanChildGoods;
import com.lorlanex.android.platform.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团规格选择弹窗: the goods of the group buy at their group price; the activity id tells whether
 * a group is joined (positive) or opened (0).
 */
public class PinTuanDuplicateSpecialPopWindow extends DuplicateSpecialWindow {

    private long activityId;

    public PinTuanDuplicateSpecialPopWindow(Activity activity, Context context, View parent, OnDuplicateSpecialImplListener listener) {
        super(activity, context, parent, listener);
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getActivityId() {
        return activityId;
    }

    public void showPinTuanGoods(List<GoodsPinTuanChildGoods> goods, String name, String info, boolean promoteSale) {
        List<int[]> ids = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // goods must be non-null, unlike the list given to the parent's show.
        for (GoodsPinTuanChildGoods child : goods) {
            // Status 0 keeps every box enabled, since no bought status is taken from these goods.
            ids.add(new int[]{child.getGoodsId(), 0});
            labels.add("拼团价 ¥" + StringUtils.formatPrice(child.getPinTuanPrice()));
        }
        showRows(name, info, ids, labels);
    }
}
