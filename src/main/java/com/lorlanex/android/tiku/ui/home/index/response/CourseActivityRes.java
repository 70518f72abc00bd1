/*
 * A response type that extends BaseRes and declares nothing of its own.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CourseActivityRes extends BaseRes {
}
