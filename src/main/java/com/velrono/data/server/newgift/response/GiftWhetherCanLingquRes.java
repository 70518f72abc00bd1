/*
 * Adds nothing to BaseRes, so all its state is what BaseRes declares.
 */
package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GiftWhetherCanLingquRes extends BaseRes {
}
