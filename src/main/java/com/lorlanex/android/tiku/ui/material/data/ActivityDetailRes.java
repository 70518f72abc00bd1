/*
 * Extends BaseRes with no added fields, so it carries only BaseRes members.
 */
package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;

public class ActivityDetailRes extends BaseRes {
}
