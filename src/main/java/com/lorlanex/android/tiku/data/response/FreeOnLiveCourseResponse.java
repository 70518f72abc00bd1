/*
 * Response type that adds no fields or methods to BaseRes.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;

public class FreeOnLiveCourseResponse extends BaseRes {
}
