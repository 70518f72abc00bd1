/*
 * Response of IHelpCenterApi.getOrderProblemList. Because data reuses HotProblemListRes.DataBean,
 * problems are read through getData().getHotProblemVoList().
 */
package com.velrono.data.server.helpcenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class OrderProblemListRes extends BaseRes {

    private HotProblemListRes.DataBean data;

    public HotProblemListRes.DataBean getData() {
        return data;
    }
}
