/*
 * Server response type that declares no fields beyond what BaseRes holds.
 */
package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;

public class WechatSaleEntranceRes extends BaseRes {
}
