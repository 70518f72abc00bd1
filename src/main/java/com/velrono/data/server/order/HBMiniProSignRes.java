/*
 * Extends BaseRes without adding anything, so it carries only BaseRes data.
 */
package com.velrono.data.server.order;

import com.lorlanex.android.platform.server.BaseRes;

public class HBMiniProSignRes extends BaseRes {
}
