/*
 * Response type whose data field holds one TenThousandExamModel, the mock exam event.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.TenThousandExamModel;

public class TenThousandExamRes extends BaseRes {
    public TenThousandExamModel data;
}
