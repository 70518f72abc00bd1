package com.zaltenex.newclass.order.base;

import com.lorlanex.android.platform.BaseActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the order screens: the requests of the screen, unsubscribed when it is destroyed.
 */
public class OrderBaseActivity extends BaseActivity {

    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes every pending request so no answer reaches a destroyed screen, and it
        // runs before super.onDestroy.
        compositeSubscription.clear();
        super.onDestroy();
    }
}
