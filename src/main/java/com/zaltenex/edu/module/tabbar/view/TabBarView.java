/*
 * A fragment that inflates lc_p_tab_bar, makes itself the click listener of its three tabs and
 * then attaches to the presenter, which sets the teacher-info tab's visibility and marks the
 * current page's tab. A tap maps the tab's id to a PortraitPage and passes it to
 * presenter.selectPage, which stores it in ViewStateComponent and calls selectTab back.
 * setPresenter must run before the view is created, since onCreateView uses the presenter.
 */
package com.zaltenex.edu.module.tabbar.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The portrait tab bar (discuss, notice, teacher info) over the pages under the video; a tap hands
 * the page to the presenter, and the chosen tab is shown selected.
 */
public class TabBarView extends Fragment implements IView<TabBarPresenter>, View.OnClickListener {
    private TabBarPresenter presenter;
    private View discussTab;
    private View noticeTab;
    private View teacherInfoTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_p_tab_bar, container, false);
        discussTab = view.findViewById(R.id.lc_p_tab_discuss);
        discussTab.setOnClickListener(this);
        noticeTab = view.findViewById(R.id.lc_p_tab_notice);
        noticeTab.setOnClickListener(this);
        teacherInfoTab = view.findViewById(R.id.lc_p_tab_teacher_info);
        teacherInfoTab.setOnClickListener(this);
        // Attaching comes after all three tabs are found, since attachView calls selectTab and
        // setTeacherInfoTabVisible, which use these fields.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching keeps later selectPage calls from reaching selectTab on a destroyed view.
        presenter.detachView();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Example: a tap on the notice tab calls selectPage(Notice), and selectTab then marks only
        // the notice tab; any other id is ignored.
        if (viewId == R.id.lc_p_tab_discuss) {
            presenter.selectPage(PortraitPage.Discuss);
        } else if (viewId == R.id.lc_p_tab_notice) {
            presenter.selectPage(PortraitPage.Notice);
        } else if (viewId == R.id.lc_p_tab_teacher_info) {
            presenter.selectPage(PortraitPage.TeacherInfo);
        }
    }

    public void selectTab(PortraitPage page) {
        // Each of the three pages marks exactly one tab; any other page value leaves all three
        // unmarked.
        discussTab.setSelected(page == PortraitPage.Discuss);
        noticeTab.setSelected(page == PortraitPage.Notice);
        teacherInfoTab.setSelected(page == PortraitPage.TeacherInfo);
    }

    public void setTeacherInfoTabVisible(boolean visible) {
        // GONE also frees the tab's space in the bar.
        teacherInfoTab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(TabBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destroy() {
    }
}
