package com.lorlanex.android.tiku.data.active;

import com.lorlanex.android.platform.server.BaseRes;

public class CheckTikuActiveRes extends BaseRes {
}
