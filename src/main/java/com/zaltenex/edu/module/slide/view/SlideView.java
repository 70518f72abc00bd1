package com.zaltenex.edu.module.slide.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.ghost.pattern.mvp.IView;

import de.greenrobot.event.EventBus;

/**
 * The landscape side panel, a fragment EduActivity adds to lc_l_side_fragment. It shows as the
 * user last chose (SetSlideVisibilityEvent) and tells the classroom whether it is shown
 * (OnSlideVisibilityChangedEvent), on which the app views take their landscape places.
 */
public class SlideView extends Fragment implements IView<SlidePresenter> {
    private SlidePresenter presenter;

    @Override
    public void setPresenter(SlidePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so a SetSlideVisibilityEvent that arrives while
        // stopped still changes the panel and the stored choice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the stored choice on each start and posts OnSlideVisibilityChangedEvent, so
        // listeners learn the state even when it did not change.
        setSlideVisible(OrientationSetting.isSlideVisible(getActivity()));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(SetSlideVisibilityEvent event) {
        // Stored before applying, so the next onStart shows the same choice.
        OrientationSetting.setSlideVisible(getActivity(), event.visible);
        setSlideVisible(event.visible);
    }

    private void setSlideVisible(boolean visible) {
        // Acts on the activity's lc_l_side_fragment container, not on this fragment's view; GONE
        // frees its layout space.
        getActivity().findViewById(R.id.lc_l_side_fragment).setVisibility(visible ? View.VISIBLE : View.GONE);
        EventBus.getDefault().post(new OnSlideVisibilityChangedEvent(visible));
    }
}
