/*
 * Server response holding one WechatSaleBean, named by its full path, in data.
 */
package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;

public class WechatSaleRes extends BaseRes {

    public com.velrono.data.server.wechatsale.entity.WechatSaleBean data;
}
