/*
 * Shows coupons in a dialog that hosts a web view. The presenter drives it through showDialog,
 * updateCoupons and dismissDialog. The web view's callbacks flow back the other way: a close
 * request dismisses the dialog, received coupon ids go to presenter.reportCoupon, and a finished
 * load hides the loading indicator. The first updateCoupons call shows that indicator and defers
 * the web load by 500 ms on a Handler, while later calls load at once. An orientation listener
 * moves and resizes the dialog between a bottom-centred portrait panel and a 375 dp right-hand
 * landscape panel.
 */
package com.zaltenex.edu.module.coupon.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.coupon.widget.CouponWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 描述: 优惠券对话框View
 */
public class CouponView implements CouponContract.View {
    private static final String TAG = "LC:CouponView";

    private CouponContract.Presenter presenter;
    private CouponDialog dialog;
    private Handler handler;
    /**
     * This flag is set on the first updateCoupons call and is never reset, so only the first load
     * is delayed.
     */
    private boolean dialogShown = false;

    /**
     * @param context      上下文
     * @param groupManager 窗口组管理
     */
    public CouponView(Context context, GroupManager groupManager) {
        // The dialog is built eagerly, so its layout, views and web view exist before the
        // presenter is attached.
        dialog = new CouponDialog(context, groupManager);
    }

    @Override
    public void destroy() {
        // setPresenter must have run before destroy, because presenter is dereferenced here
        // without a check.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }
        // Dropping the handler does not cancel a pending load; that runnable instead finds dialog
        // null and does nothing.
        handler = null;
    }

    @Override
    public void setPresenter(CouponContract.Presenter presenter) {
        this.presenter = presenter;
        // A single call wires both directions: the view stores the presenter, and the presenter
        // receives the view.
        presenter.attachView(this);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void updateCoupons(final List<Integer> coupons, final UrlParamsModel urlParams) {
        // Calls that arrive after destroy (dialog null) or without parameters are ignored.
        if (dialog != null && urlParams != null) {
            if (!dialogShown) {
                dialogShown = true;
                if (handler == null) {
                    // The Handler is created on the thread making the first call and binds to that
                    // thread's Looper.
                    handler = new Handler();
                }
                dialog.loadingView.setVisibility(View.VISIBLE);
                // 首次加载时延迟刷新优惠券
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // destroy may run within the 500 ms delay, so dialog is checked again
                        // before loading.
                        if (dialog != null) {
                            dialog.loadCoupons(urlParams, coupons);
                        }
                    }
                }, 500);
            } else {
                dialog.loadCoupons(urlParams, coupons);
            }
        }
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * 优惠券对话框
     */
    private class CouponDialog extends FineDialog {
        public View loadingView;
        private View closeButton;
        private View rootView;
        private CouponWebView webView;

        /**
         * The orientation listener is registered before setContentView, and the views it touches
         * are looked up only afterwards, so it null-checks each of them.
         */
        public CouponDialog(final Context context, GroupManager groupManager) {
            super(context);
            initWindow();
            initLayout();
            initStyle();
            setGroupManager(groupManager);
            setAnimationDuration(400);
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                    // In portrait the dialog sits at the bottom centre with size (landscapeHeight,
                    // portraitChatHeight) and shows its close button. In landscape it docks
                    // bottom-right at 375 dp by landscapeHeight, hides the close button and tells
                    // the web view it is in landscape.
                    if (orientation == ScreenOrientation.Portrait) {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        dialog.setSize(ViewLayout.landscapeHeight, ViewLayout.portraitChatHeight);
                        // 显示关闭按钮
                        if (closeButton != null) {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                        if (webView != null) {
                            webView.setLandscape(false);
                        }
                    } else {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        dialog.setSize(DisplayUtils.dip2px(context, 375), ViewLayout.landscapeHeight);
                        // 隐藏关闭按钮
                        if (closeButton != null) {
                            closeButton.setVisibility(View.GONE);
                        }
                        if (webView != null) {
                            webView.setLandscape(true);
                        }
                    }
                    if (rootView != null) {
                        // The cast assumes the root view's parent is a RelativeLayout. The root
                        // then mirrors the dialog size: full width by portraitChatHeight in
                        // portrait, or 375 dp by full height in landscape.
                        RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                        if (orientation == ScreenOrientation.Portrait) {
                            rootLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            rootLayoutParams.height = ViewLayout.portraitChatHeight;
                        } else {
                            rootLayoutParams.width = DisplayUtils.dip2px(context, 375);
                            rootLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        }
                        rootView.setLayoutParams(rootLayoutParams);
                    }
                }
            });
            setContentView(R.layout.lc_dialog_coupon);

            rootView = findViewById(R.id.rootView);
            loadingView = findViewById(R.id.lc_p_loading_view);
            closeButton = findViewById(R.id.lc_dialog_coupon_close_p);
            // The click goes through the overridden dismiss, so closing by button also posts the
            // report event.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            this.webView = (CouponWebView) findViewById(R.id.lc_dialog_coupon_webview);
            this.webView.setCallback(new CouponWebView.Callback() {
                @Override
                public void onClose() {
                    CouponDialog.this.dismiss();
                }

                @Override
                public void onCouponReceived(List<Integer> ids) {
                    // Ids picked in the web page reach the suite service through the presenter,
                    // tagged with the course and lesson ids.
                    presenter.reportCoupon(ids);
                }

                @Override
                public void onLoadFinished() {
                    // This hides the indicator that the first updateCoupons call made visible.
                    CouponDialog.this.loadingView.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void destroy() {
            super.destroy();
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        }

        @Override
        public void dismiss() {
            // The close report is posted on every dismiss call, whether it comes from the button,
            // the web view, or the presenter closing the dialog for an empty coupon list.
            super.dismiss();
            // 上报关闭对话框事件
            EventBus.getDefault().post(
                    new LiveReportEvent("LiveRoomClick", "优惠券窗口",
                            getContext().getResources().getString(R.string.event_button_close), null));
        }

        public void loadCoupons(UrlParamsModel urlParams, List<Integer> ids) {
            // After destroy the web view is null, so a late load does nothing.
            if (webView != null && urlParams != null) {
                webView.load(urlParams, ids);
            }
        }
    }
}
