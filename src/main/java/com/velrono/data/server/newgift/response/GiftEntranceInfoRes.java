package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GiftEntranceInfoRes extends BaseRes {
}
