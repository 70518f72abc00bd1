/*
 * Adds nothing to BaseRes, so all its state is what BaseRes declares.
 */
package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

public class NotifyCreditTaskRes extends BaseRes {
}
