package com.lorlanex.android.tiku.dataloader;

import android.content.Context;

import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.dataloader.base.BaseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;

/**
 * Loads the mock exams and signs the user up for one.
 */
public class CommonDataLoader extends BaseDataLoader {

    private static final CommonDataLoader instance = new CommonDataLoader();

    public static CommonDataLoader getInstance() {
        return instance;
    }

    /** Hands on the mock exam event (TenThousandExamModel). */
    public void getTenThousandExamList(Context context, IEnvironment env, IBaseLoadHandler handler, String token, long examId) {
        // A reply without an event reaches the handler as DATA_EMPTY, not as null.
        load(env, ApiFactory.getInstance().getTikuApi().getMockExams(token, examId), res -> res.data, handler);
    }

    /** Signs up for a subject of a mock exam; hands on true once the server took it. */
    public void applyTenThousandExam(Context context, IEnvironment env, IBaseLoadHandler handler, String token,
                                     long mockExamId, int secondCategory, int categoryId, long mockCategoryId,
                                     float score, int applyStatus) {
        // Nothing is read from a successful reply; it always hands on TRUE, so DATA_EMPTY never
        // occurs and failures arrive as DATA_FAIL.
        load(env, ApiFactory.getInstance().getTikuApi().applyMock(token, mockExamId, secondCategory, categoryId,
                mockCategoryId, score, applyStatus), res -> Boolean.TRUE, handler);
    }
}
