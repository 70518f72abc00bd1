package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The state of the new-user gift: at most one flag tells why it can't be taken now.
 */
public class GiftEntranceInfoRes extends BaseRes {
    /**
     * Each flag is false unless set, so an unfilled object raises none of them.
     */
    public boolean giftInfoException;
    public boolean giftReceived;
    public boolean giftUnStart;
    public boolean giftExpired;
}
