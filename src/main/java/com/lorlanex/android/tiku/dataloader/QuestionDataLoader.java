/*
 * Turns an array of numeric question ids into one comma-joined request and passes it through
 * BaseDataLoader.load, so the handler gets the question list or a DataFailType on the main thread.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.dataloader.base.BaseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * Loads questions by their ids.
 */
public class QuestionDataLoader extends BaseDataLoader {

    private static final QuestionDataLoader instance = new QuestionDataLoader();

    public static QuestionDataLoader getInstance() {
        return instance;
    }

    /** Hands on the list of questions, in the order of the ids. */
    public void loadQuestions(Context context, IEnvironment env, IBaseLoadHandler handler, int uid, long[] questionIds) {
        String[] ids = new String[questionIds.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(questionIds[i]);
        }
        // A null or empty list is mapped to null, which load() reports as DATA_EMPTY rather than
        // handing back an empty list; ids {12, 34} are sent as "12,34".
        load(env, ApiFactory.getInstance().getTikuApi().loadQuestionListByIds(UserHelper.getUserPassport(context),
                TextUtils.join(",", ids)), res -> res.data == null || res.data.isEmpty() ? null : res.data, handler);
    }
}
