/*
 * Adds one public CartGroupPrice payload to BaseRes, left null until something assigns it.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CartGroupPrice;
import com.lorlanex.android.platform.server.BaseRes;

public class CartGroupPriceRes extends BaseRes {
    public CartGroupPrice data;
}
