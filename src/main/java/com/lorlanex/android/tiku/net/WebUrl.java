/*
 * Gives callers full request addresses from one lazily created instance that caches five base
 * addresses read from DomainConfig. Most getters append either a fixed path or a DomainConfig
 * suffix field, read on every call, to getBaseUrl(). Only the cached bases stay fixed after first
 * use. Getters built on getTikuUrl, getApiUrl or getGatewayUrl read DomainConfig again on each
 * call. A few getters return fixed absolute addresses that DomainConfig does not affect.
 */
package com.lorlanex.android.tiku.net;

import com.lorlanex.android.tiku.utils.StringUtils;

/**
 * 链接地址
 */
public class WebUrl {
	/**
	 * Created on the first getInstance call and kept for the rest of the process, together with
	 * every cached base it holds.
	 */
	private static WebUrl instance;
    private static WebUrl secondInstance;

    /**
     * Each base field is filled by the first getter call that finds it empty and is kept after
     * that. A null or empty value from DomainConfig is requested again on the next call.
     */
    private String baseUrl;
    private String backupBaseUrl;
    private String cdnUrl;
    private String webUrl;
    private String liveUrl;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private WebUrl() {}

    public static WebUrl getInstance() {
        if (instance == null) {
            instance = new WebUrl();
        }
        return instance;
    }

	/**
	 * Once this is set, later changes to DomainConfig's base address are not seen, and every
	 * getter built on getBaseUrl keeps the old value.
	 */
	public String getBaseUrl() {
	    if (StringUtils.isEmpty(baseUrl)) {
            baseUrl = DomainConfig.getInstance().getBaseUrl();
        }

        return baseUrl;
    }

    public String getBackupBaseUrl() {
        // This has its own cached field, separate from the baseUrl used by getBaseUrl.
        if (StringUtils.isEmpty(backupBaseUrl)) {
            backupBaseUrl = DomainConfig.getInstance().getBackupBaseUrl();
        }

        return backupBaseUrl;
    }

    /**
     * Cached in liveUrl, which getSecondaryDerivedUrl also reads through this getter.
     */
    public String getSecondaryUrl() {
        if (StringUtils.isEmpty(liveUrl)) {
            liveUrl = DomainConfig.getInstance().getSecondaryUrl();
        }

        return liveUrl;
    }

    /**
     * The secondary address comes from the cache, while the suffix is read from DomainConfig on
     * each call.
     */
    public String getSecondaryDerivedUrl() {
	    return getSecondaryUrl() + DomainConfig.getInstance().U;
    }

    /**
     * Cached in cdnUrl after the first non-empty read, and getCdnDerivedUrl builds on it.
     */
    public String getCdnUrl() {
        if (StringUtils.isEmpty(cdnUrl)) {
            cdnUrl = DomainConfig.getInstance().getCdnUrl();
        }

        return cdnUrl;
    }

    /**
     * Cached in webUrl after the first non-empty read, and getImageDerivedUrl builds on it.
     */
    public String getImageUrl() {
        if (StringUtils.isEmpty(webUrl)) {
            webUrl = DomainConfig.getInstance().getImageUrl();
        }

        return webUrl;
    }

    /**
     * Not cached, so a change to DomainConfig's tiku address takes effect on the next call, unlike
     * addresses built on getBaseUrl.
     */
    public String getPaperUrl() {
        return DomainConfig.getInstance().getTikuUrl() + "/paper/getPaper";
    }

    public String getSubmitPaperUrl() {
        return DomainConfig.getInstance().getTikuUrl() + "/paper/submitPaper";
    }

    public String getCdnDerivedUrl() {
        return getCdnUrl() + DomainConfig.getInstance().g0;
    }

    public String getImageDerivedUrl() {
        return getImageUrl() + DomainConfig.getInstance().i0;
    }

    /**
     * Built on DomainConfig's API address, which is read on every call, so these live-task
     * addresses follow DomainConfig changes.
     */
    public String getLiveTimetablesUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/uc/task/live_timetales";
    }

    public String getLiveCourseUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/uc/task/live_course";
    }

    /**
     * The error-record getters share the tiku address and differ only in their paths.
     */
    public String getDoneErrorQuestionUrl() { return DomainConfig.getInstance().getTikuUrl() + "/tiku/errorRecord/getDoneErrorQuestion"; }

	public String getRemoveDoneErrorQuestionsUrl() {
        return DomainConfig.getInstance().getTikuUrl() + "/tiku/errorRecord/removeDoneErrorQuestions";
    }

    public String getRemoveErrorQuestionsBatchUrl() {
        return DomainConfig.getInstance().getTikuUrl() + "/tiku/errorRecord/removeErrorQuestionsBatchObj";
    }

    public String getCommentQueryUrl() {
        return DomainConfig.getInstance().getTikuUrl() + "/tiku/comment/query";
    }

    /**
     * The mock-exam and exam-list addresses use the API address with a versioned qbox_api path,
     * and none of them is cached.
     */
    public String getUpdateMockApplyUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/qbox_api/v1/act/update_mock_apply";
    }

    public String getMockExamsUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/qbox_api/v1/act/get_mock_exams";
    }
    public String getExamListUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/qbox_api/v1/paper/examlist";
    }

    /**
     * Joins the cached base and a DomainConfig suffix field with no separator, so for base B and
     * suffix S the result is BS. Each getUrl* getter below repeats this pattern with a different
     * field, except getUrlCx0, which uses the backup base.
     */
    public String getUrlB0() {
        return getBaseUrl() + DomainConfig.getInstance().X;
    }

    public String getUrlD() {
        return getBaseUrl() + DomainConfig.getInstance().r;
    }

    public String getUrlE() {
        return getBaseUrl() + DomainConfig.getInstance().s;
    }

    public String getUrlE0() {
        return getBaseUrl() + DomainConfig.getInstance().j0;
    }

    public String getUrlF() {
        return getBaseUrl() + DomainConfig.getInstance().k0;
    }

    public String getUrlF0() {
        return getBaseUrl() + DomainConfig.getInstance().Y;
    }

    public String getUrlG() {
        return getBaseUrl() + DomainConfig.getInstance().m;
    }

    public String getUrlG0() {
        return getBaseUrl() + DomainConfig.getInstance().R;
    }

    public String getUrlH() {
        return getBaseUrl() + DomainConfig.getInstance().T;
    }

    public String getUrlH0() {
        return getBaseUrl() + DomainConfig.getInstance().m0;
    }

    public String getUrlJ() {
        return getBaseUrl() + DomainConfig.getInstance().A;
    }

    public String getUrlK0() {
        return getBaseUrl() + DomainConfig.getInstance().h0;
    }

    public String getUrlM0() {
        return getBaseUrl() + DomainConfig.getInstance().P;
    }

    /**
     * Uses a fixed path on the cached base, unlike the neighbouring getters, which take their path
     * from a DomainConfig field.
     */
    public String getSubmitEvaluationUrl() {
        return getBaseUrl() + "/comment/submit_evaluation";
    }

    public String getUrlQ() {
        return getBaseUrl() + DomainConfig.getInstance().y;
    }

    public String getUrlR() {
        return getBaseUrl() + DomainConfig.getInstance().x;
    }

    public String getUrlS() {
        return getBaseUrl() + DomainConfig.getInstance().B;
    }

    public String getUrlU() {
        return getBaseUrl() + DomainConfig.getInstance().o;
    }

    public String getUrlV() {
        return getBaseUrl() + DomainConfig.getInstance().V;
    }

    public String getUrlW() {
        return getBaseUrl() + DomainConfig.getInstance().S;
    }

    public String getUrlX() {
        return getBaseUrl() + DomainConfig.getInstance().C;
    }

    public String getUrlY() {
        return getBaseUrl() + DomainConfig.getInstance().r0;
    }

    public String getUrlZ() {
        return getBaseUrl() + DomainConfig.getInstance().p0;
    }

    public String getUrlA0() {
        return getBaseUrl() + DomainConfig.getInstance().W;
    }

    public String getUrlBx() {
        return getBaseUrl() + DomainConfig.getInstance().f0;
    }

    public String getUrlBx0() {
        return getBaseUrl() + DomainConfig.getInstance().u;
    }

    /**
     * Uses the backup getter, which caches its own value apart from getBaseUrl.
     */
    public String getUrlCx0() {
        return getBackupBaseUrl() + DomainConfig.getInstance().v;
    }

    public String getUrlDx() {
        return getBaseUrl() + DomainConfig.getInstance().p;
    }


    public String getUrlEx() {
        return getBaseUrl() + DomainConfig.getInstance().b0;
    }

    public String getUrlFx() {
        return getBaseUrl() + DomainConfig.getInstance().c0;
    }

    public String getUrlGx() {
        return getBaseUrl() + DomainConfig.getInstance().q0;
    }

    public String getUrlIx() {
        return getBaseUrl() + DomainConfig.getInstance().l;
    }

    public String getUrlJx() {
        return getBaseUrl() + DomainConfig.getInstance().o0;
    }

    public String getUrlKx() {
        return getBaseUrl() + DomainConfig.getInstance().l0;
    }

    public String getUrlLx() {
        return getBaseUrl() + DomainConfig.getInstance().n0;
    }

    public String getUrlL0x() {
        return getBaseUrl() + DomainConfig.getInstance().L;
    }

    public String getUrlMx() {
        return getBaseUrl() + DomainConfig.getInstance().E;
    }

    public String getUrlM0x() {
        return getBaseUrl() + DomainConfig.getInstance().G;
    }

    public String getUrlNx() {
        return getBaseUrl() + DomainConfig.getInstance().d0;
    }

    public String getUrlN0x() {
        return getBaseUrl() + DomainConfig.getInstance().K;
    }

    public String getUrlOx() {
        return getBaseUrl() + DomainConfig.getInstance().h;
    }

    public String getUrlPx() {
        return getBaseUrl() + DomainConfig.getInstance().D;
    }

    public String getUrlP0x() {
        return getBaseUrl() + DomainConfig.getInstance().z;
    }

    public String getUrlQ0x() {
        return getBaseUrl() + DomainConfig.getInstance().M;
    }

    public String getUrlRx() {
        return getBaseUrl() + DomainConfig.getInstance().t;
    }

    public String getUrlR0x() {
        return getBaseUrl() + DomainConfig.getInstance().q;
    }

    public String getUrlSx() {
        return getBaseUrl() + DomainConfig.getInstance().n;
    }

    public String getUrlS0x() {
        return getBaseUrl() + DomainConfig.getInstance().I;
    }

    public String getUrlTx() {
        return getBaseUrl() + DomainConfig.getInstance().e0;
    }

    public String getUrlT0x() {
        return getBaseUrl() + DomainConfig.getInstance().k;
    }

    public String getUrlW0x() {
        return getBaseUrl() + DomainConfig.getInstance().H;
    }

    public String getUrlXx() {
        return getBaseUrl() + DomainConfig.getInstance().i;
    }

    public String getUrlX0x() {
        return getBaseUrl() + DomainConfig.getInstance().O;
    }

    public String getUrlYx() {
        return getBaseUrl() + DomainConfig.getInstance().j;
    }

    public String getUrlY0x() {
        return getBaseUrl() + DomainConfig.getInstance().N;
    }

    public String getUrlZx() {
        return getBaseUrl() + DomainConfig.getInstance().F;
    }

    /**
     * The course and category list addresses use the API address under /mobile/v2 and are rebuilt
     * on every call.
     */
    public String getCoursesListUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/mobile/v2/courses/lists";
    }

    public String getAllCategoriesUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/mobile/v2/categories/all_lists";
    }

    public String getAllLessonsDetailUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/mobile/v2/lessons/all_list_detail";
    }

    public String getCategoriesListUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/mobile/v2/categories/lists";
    }

    /**
     * The activity addresses are the only ones here built on DomainConfig's gateway address.
     */
    public String getTikuActivityListUrl() {
        return DomainConfig.getInstance().getGatewayUrl() + "/mobile/v2/goods/getTikuActivityList";
    }

    public String getTikuActivityUrl() {
        return DomainConfig.getInstance().getGatewayUrl() + "/mobile/v2/goods/getTikuActivity";
    }

    public String getEvaluationListUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/mobile/v2/goods/get_evaluation_list";
    }

    /**
     * From here through getThumbUpCommentUrl, the comment getters use fixed paths on the cached
     * base, and the V2 getter below builds the same path as this one.
     */
    public String getGoodsCommentListUrl() {
        return getBaseUrl() + "/comment/get_goods_comment_list";
    }

    public String getGoodsCommentListV2Url() {
        return getBaseUrl() + "/comment/get_goods_comment_list";
    }

    public String getSubmitCommentUrl() {
        return getBaseUrl() + "/comment/submit_comment";
    }

    public String getUserGoodsCommentMsgUrl() {
        return getBaseUrl() + "/comment/get_user_goods_comment_msg";
    }

    public String getUserQuestionCommentMsgUrl() {
        return getBaseUrl() + "/comment/get_user_question_comment_msg";
    }

    public String getUpdateReadingStatusUrl() {
        return getBaseUrl() + "/comment/update_reading_status";
    }

    public String getThumbUpCommentUrl() {
        return getBaseUrl() + "/comment/thumb_up_comment";
    }

    /**
     * The knowledge addresses use the API address with a caijin/v1 path and are not cached.
     */
    public String getKnowledgeDetailsUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/caijin/v1/knowledge/details";
    }

    public String getKnowledgeVideoUrl() {
        return DomainConfig.getInstance().getApiUrl() + "/caijin/v1/knowledge/video";
    }
    /**
     * 获取教材列表
     */
    public String getTeachingBookItemListUrl() {
        // Uses the tiku address, which is read from DomainConfig on each call.
        return DomainConfig.getInstance().getTikuUrl() + "/tiku/home/getTeachingBookItemList";
    }

    // ========专属推荐模块=================
    public String getRecommendsUrl() {
        // A fixed absolute address that neither the cached bases nor DomainConfig affect, so these
        // recommend requests keep the same host whatever DomainConfig holds.
        return "http://mobile-api.example/tiku/v3/recommend/getRecommends";
    }

    public String getRecommendDetailUrl() {
        return "http://mobile-api.example/tiku/v3/recommend/getRecommendDetail";
    }

    /**
     * Also a fixed absolute address, including its query string, independent of DomainConfig.
     */
    public String getLiveExamUrl() { //直播考试
        return "http://www.school.example/zhibo/mobile/examination/2?switch=1";
    }
}
