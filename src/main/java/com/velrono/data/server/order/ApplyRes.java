/*
 * Holds, beyond BaseRes, an ApplyData whose ApplyDataBean list is read through getters.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.ApplyDataBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ApplyRes extends BaseRes {

    private ApplyData data;

    /**
     * Returns the field as stored, null if it was never set.
     */
    public ApplyData getData() {
        return data;
    }

    /**
     * The sign-up (proxy sign) forms of a goods.
     */
    public static class ApplyData {
        private List<ApplyDataBean> applyData;

        public List<ApplyDataBean> getApplyData() {
            return applyData;
        }
    }
}
