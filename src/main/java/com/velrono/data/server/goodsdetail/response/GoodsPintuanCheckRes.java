package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanCheckRes extends BaseRes {
}
