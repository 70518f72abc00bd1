/*
 * Blocking home-page calls that return parsed responses directly. Only getIndex() and getTrival
 * declare no checked exception, so implementations of those two can fail only with unchecked ones;
 * the rest declare throws Exception.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.TrivalRes;

/**
 * Home page data: index, banners, exam time and activities.
 */
public interface IZaltenexIo98809Api {

    IndexRes getIndex();

    IndexRes getIndex(int examid) throws Exception;

    HomeBannerRes getHomeBanner(int examId, int limit, int pos) throws Exception;

    TrivalRes getTrival(int categoryId, int examId, int page);

    ExamTimeRes getExamTime(int examId) throws Exception;

    ActivityRes getActivity() throws Exception;
}
