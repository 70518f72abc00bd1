/*
 * A fragment for the landscape title whose download button posts DownloadCoursewareEvent on the
 * default EventBus. It attaches itself to the presenter in onCreateView, so setPresenter must be
 * called before the view is created. The presenter then drives setShown and setDownloadVisible.
 * setDownloadVisible needs onCreateView to have run first, since downloadButton is set there.
 */
package com.zaltenex.edu.module.title.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.edu.R;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.courseware.message.DownloadCoursewareEvent;
import com.zaltenex.ghost.pattern.mvp.IView;

import de.greenrobot.event.EventBus;

/**
 * The landscape title, a fragment EduActivity adds hidden to lc_liveclass_landscape_top with the
 * classroom's dialog group. It offers the courseware download while the presenter says it may.
 */
public class TitleView extends Fragment implements IView<TitlePresenter> {
    private TitlePresenter presenter;
    private View downloadButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_l_fragment_title, container, false);
        downloadButton = view.findViewById(R.id.lc_l_title_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DownloadCoursewareEvent());
            }
        });
        presenter.attachView(this);
        return view;
    }

    public void setShown(boolean shown) {
        // Acts only when the state would change: hidden and asked to show, or shown and asked to
        // hide. For example, isHidden() true with shown true runs show(this).
        if (isHidden() == shown) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (shown) {
                transaction.show(this);
            } else {
                transaction.hide(this);
            }
            // Commits even after the activity has saved its state, where a plain commit would
            // throw.
            transaction.commitAllowingStateLoss();
        }
    }

    public void setDownloadVisible(boolean visible) {
        downloadButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(TitlePresenter presenter) {
        this.presenter = presenter;
    }

    public void setGroupManager(GroupManager groupManager) {
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
