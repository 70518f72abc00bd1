package com.lorlanex.android.tiku.common.base;

/**
 * A pager page: loads its data the first time it is shown (BaseFragment's first resume), then
 * tells each later show and hide.
 */
public abstract class ViewPagerBaseFragment extends AppBaseFragment {

    private boolean shown;

    @Override
    protected abstract void loadData();

    protected void onVisibilityChanged(boolean visable) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets shown, since loadData covers the first show; later resumes
        // report the page shown again.
        if (shown) {
            onVisibilityChanged(true);
        }
        shown = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, the first one too.
        onVisibilityChanged(false);
    }
}
