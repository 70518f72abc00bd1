package com.zaltenex.edu.module.floataction.view;

import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.module.coupon.message.ShowCouponDetailEvent;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IView;

import de.greenrobot.event.EventBus;

/**
 * The buttons floating over the portrait video (icon, coupon, WeChat, goods) and the marquee
 * notice, which the classroom's layout holds. The coupon button, while shown, opens the coupon
 * dialog again.
 */
public class FloatActionView implements IView<FloatActionPresenter> {
    private final View couponButton;
    private FloatActionPresenter presenter;

    public FloatActionView(ScreenOrientation orientation, View iconView, View couponButton,
            View wechatButton, View noticeLayout, DiscussMarqueeNotice marqueeNotice,
            TextView goodsButton) {
        this.couponButton = couponButton;
        // The button only posts the event; whatever shows the coupon dialog has to listen for
        // ShowCouponDetailEvent.
        couponButton.setOnClickListener(v -> EventBus.getDefault().post(new ShowCouponDetailEvent()));
    }

    public void setCouponVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
        couponButton.setVisibility(visible ? View.VISIBLE : View.GONE);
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
