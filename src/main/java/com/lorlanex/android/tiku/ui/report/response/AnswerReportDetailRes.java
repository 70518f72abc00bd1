/*
 * A BaseRes subclass with no fields, methods or constructors of its own.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;

public class AnswerReportDetailRes extends BaseRes {
}
