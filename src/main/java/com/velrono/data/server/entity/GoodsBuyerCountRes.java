/*
 * Response type for the group buyer-count call that adds nothing to BaseRes.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsBuyerCountRes extends BaseRes {
}
