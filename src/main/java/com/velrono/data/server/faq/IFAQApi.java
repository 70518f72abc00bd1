/*
 * Deprecated RxJava contract with four calls: exam material and material lists fetched by token
 * and category id, FAQ chapters by book id, and the FAQ knowledge list by chapter id.
 */
package com.velrono.data.server.faq;

import com.velrono.data.server.faq.response.FAQChaperListRes;
import com.velrono.data.server.faq.response.FAQKnowledgeListRes;
import com.velrono.data.server.material.response.MaterialListRes;
import com.velrono.data.server.response.ExamMaterialListRes;

import rx.Observable;

@Deprecated
public interface IFAQApi {

    @Deprecated
    Observable<ExamMaterialListRes> getExamMaterialList(String token,int categoryId);
    @Deprecated
    Observable<MaterialListRes> getMaterialList(String token, int categoryId);

    @Deprecated
    Observable<FAQChaperListRes> getFaqChapterList(int bookId);

    @Deprecated
    Observable<FAQKnowledgeListRes> getFaqKnowledgeList(int chapterId);
}
