/*
 * A BaseRes response whose one added field, data, holds an AnswerTrendDetail payload.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;

public class AnswerTrendDetailRes extends BaseRes {
    public AnswerTrendDetail data;
}
