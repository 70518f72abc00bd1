package com.zaltenex.edu.module.floataction.view;

import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The buttons floating over the portrait video (icon, coupon, WeChat, goods) and the marquee
 * notice, which the classroom's layout holds. Nothing in the classroom changes them through it.
 */
public class FloatActionView implements IView<FloatActionPresenter> {
    private FloatActionPresenter presenter;

    public FloatActionView(ScreenOrientation orientation, View iconView, View couponButton,
            View wechatButton, View noticeLayout, DiscussMarqueeNotice marqueeNotice,
            TextView goodsButton) {
    }

    @Override
    public void setPresenter(FloatActionPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
