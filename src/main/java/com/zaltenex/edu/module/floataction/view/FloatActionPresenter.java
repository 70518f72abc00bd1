package com.zaltenex.edu.module.floataction.view;

import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import java.util.List;

/**
 * The presenter of the buttons floating over the portrait video, made with the room and the notice
 * and goods components. The coupon button shows while the room has coupons for the user.
 */
public class FloatActionPresenter implements IPresenter<FloatActionView> {
    private final SuiteService suiteService;
    private final SuiteListener suiteListener;
    private FloatActionView view;

    public FloatActionPresenter(SuiteService suiteService, NoticeComponent noticeComponent,
            GoodsComponent goodsComponent) {
        this.suiteService = suiteService;
        // Listens from construction on, before any view is attached. An update that comes with no
        // view attached is dropped, and the button keeps its state until the next update.
        suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void onCouponUpdate(boolean isNew, List<Integer> coupons) {
                if (view != null) {
                    // A null or empty list hides the button.
                    view.setCouponVisible(coupons != null && coupons.size() > 0);
                }
            }
        });
    }

    @Override
    public void attachView(FloatActionView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        // Removes the same listener instance added in the constructor; otherwise the room keeps
        // calling this presenter.
        suiteService.removeListener(suiteListener);
    }
}
