package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;

/** Whether the new-user gift can be taken (success), and its date. */
public class GiftDrawableRes extends BaseRes {
    /**
     * Kept as plain text; this class neither parses nor checks its format.
     */
    public String date;
}
