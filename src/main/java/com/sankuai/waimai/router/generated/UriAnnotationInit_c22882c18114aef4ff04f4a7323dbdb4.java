/*
 * Registers the app's routable pages with the router's root URI handler, mapping each path string
 * to the activity class it opens. Four paths, /selectExam, /selectJustExam, /tenThousandSimExam
 * and /orderDetail, are registered with a LoginInterceptor, so the router passes requests for them
 * through it first. The other eight paths, including the home, browse and account pages, are
 * registered with no interceptor. A page added to the router needs its own register call here with
 * its path and class.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.account.ui.activity.BindPhoneNumActivity;
import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.activity.TenThousandSimExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;
import com.lorlanex.android.player.TrialVideoPlayActivity;

/**
 * Generated-code form: registers the @RouterUri pages of the build, one line each, as
 * handler.register(path, PageActivity.class, new Interceptor()...) with the annotation's path and
 * its interceptors in order.
 */
public class UriAnnotationInit_c22882c18114aef4ff04f4a7323dbdb4 implements IUriAnnotationInit {
    public void init(DefaultRootUriHandler handler) {
        handler.register("/home", HomeActivity.class);
        handler.register("/browse", BrowseActivity.class);
        handler.register("/phoneLogin", PhoneLoginActivity.class);
        handler.register("/passwordLogin", PasswordLoginActivity.class);
        handler.register("/bindPhone", BindPhoneNumActivity.class);
        // Each registration creates its own interceptor instance, so every path guarded by login
        // gets a separate LoginInterceptor object.
        handler.register("/selectExam", SelectExamActivity.class, new LoginInterceptor());
        handler.register("/selectJustExam", SelectJustExamActivity.class, new LoginInterceptor());
        handler.register("/tenThousandSimExam", TenThousandSimExamActivity.class, new LoginInterceptor());
        handler.register("/orderDetail", OrderDetailActivity.class, new LoginInterceptor());
        handler.register("/goodsCourseDetailAct", GoodsDetailActivity.class);
        handler.register("/enrollSuccess", EnrollSuccessActivity.class);
        handler.register("/trialVideoPlay", TrialVideoPlayActivity.class);
    }
}
