/*
 * Server response whose public data field holds one ReceiptDetailBean, beyond BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ReceiptDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class ReceiptDetailBeanRes extends BaseRes {
    public ReceiptDetailBean data;
}
