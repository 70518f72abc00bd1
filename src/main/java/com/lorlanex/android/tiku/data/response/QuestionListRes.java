/*
 * Response type whose data field holds a list of Question models, beyond BaseRes.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.Question;

import java.util.List;

public class QuestionListRes extends BaseRes {
    public List<Question> data;
}
