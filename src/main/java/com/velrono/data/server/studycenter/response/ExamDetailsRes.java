/*
 * Server response type that declares no fields beyond what BaseRes holds.
 */
package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class ExamDetailsRes extends BaseRes {
}
