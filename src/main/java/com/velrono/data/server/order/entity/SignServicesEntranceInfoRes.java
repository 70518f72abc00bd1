/*
 * Adds nothing to BaseRes, so all its state is what BaseRes declares.
 */
package com.velrono.data.server.order.entity;

import com.lorlanex.android.platform.server.BaseRes;

public class SignServicesEntranceInfoRes extends BaseRes {
}
