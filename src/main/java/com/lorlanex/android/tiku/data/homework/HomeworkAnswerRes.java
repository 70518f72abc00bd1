/*
 * Response type with nothing beyond what it inherits from BaseRes.
 */
package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.platform.server.BaseRes;

public class HomeworkAnswerRes extends BaseRes {
}
