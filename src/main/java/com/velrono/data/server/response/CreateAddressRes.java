package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The id of the address created.
 */
public class CreateAddressRes extends BaseRes {
    /**
     * A primitive long, so it reads 0 rather than null when unset.
     */
    public long data;
}
