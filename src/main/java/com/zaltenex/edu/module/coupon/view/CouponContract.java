package com.zaltenex.edu.module.coupon.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

import java.util.List;

/**
 * The coupon dialog: the teacher's coupons shown, and those the user takes reported.
 */
public class CouponContract {
    public interface View extends IView<Presenter> {
        void showDialog();

        /**
         * Replaces the coupons shown; urlParams goes with them to the page.
         */
        void updateCoupons(List<Integer> coupons, UrlParamsModel urlParams);

        void dismissDialog();
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * Takes the ids of the coupons the user took, as the page reported them.
         */
        void reportCoupon(List<Integer> coupons);
    }
}
