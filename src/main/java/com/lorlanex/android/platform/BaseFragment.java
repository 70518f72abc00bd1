package com.lorlanex.android.platform;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

/**
 * Base of every fragment: the page's own loading view, and the activity's loading indicator.
 */
public class BaseFragment extends Fragment {

    protected LoadingDataStatusView mLoadingView;

    /**
     * Per fragment instance and never reset: a recreated fragment loads again, but returning to
     * this one does not.
     */
    private boolean dataLoaded;

    /**
     * Loads the page's data the first time the fragment is resumed, so a pager's hidden pages
     * load only once shown.
     */
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before loadData, so a loadData that throws is not retried on the next
        // resume.
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    /** A page without a loading view has none to show or hide. */
    protected void showLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when detached (getActivity() is null) or when the host is not a BaseActivity.
     */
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
