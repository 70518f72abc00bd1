/*
 * Response holder that adds an HBFQMultiStageMoneyDescription payload and a payType string to
 * whatever BaseRes carries; it only stores and returns what was set.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBFQMultiStageMoneyDescription;
import com.lorlanex.android.platform.server.BaseRes;

public class HBFQMoneyDescRes extends BaseRes {

    private HBFQMultiStageMoneyDescription data;
    private String payType;

    public HBFQMultiStageMoneyDescription getData() {
        return data;
    }

    public String getPayType() {
        return payType;
    }

    public void setData(HBFQMultiStageMoneyDescription data) {
        this.data = data;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
