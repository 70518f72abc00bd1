package com.lorlanex.android.tiku.common.base;

/**
 * A pager page: loads its data the first time it is shown, then tells each later show and hide.
 */
public abstract class ViewPagerBaseFragment extends AppBaseFragment {

    private boolean loaded;

    protected abstract void loadData();

    protected void onVisibilityChanged(boolean visable) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        } else {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibilityChanged(false);
    }
}
