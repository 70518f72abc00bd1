package com.lorlanex.android.platform;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

/**
 * Base of every fragment: the page's own loading view, and the activity's loading indicator.
 */
public class BaseFragment extends Fragment {

    protected LoadingDataStatusView mLoadingView;

    protected void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
