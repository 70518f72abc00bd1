/*
 * Server response type that declares no fields beyond what BaseRes holds.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCNewCourseCountRes extends BaseRes {
}
