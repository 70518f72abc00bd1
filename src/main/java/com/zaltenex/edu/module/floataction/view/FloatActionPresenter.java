package com.zaltenex.edu.module.floataction.view;

import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.liveclass.SuiteService;

/**
 * The presenter of the buttons floating over the portrait video, made with the room and the notice
 * and goods components.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class FloatActionPresenter implements IPresenter<FloatActionView> {

    public FloatActionPresenter(SuiteService suiteService, NoticeComponent noticeComponent,
            GoodsComponent goodsComponent) {
    }

    @Override
    public void attachView(FloatActionView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
