package com.zaltenex.edu.module.tabbar.view;

import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The portrait tab bar's presenter. It decides which of discuss, notice and teacher info shows by
 * setting the portrait page on ViewStateComponent (the pages follow OnPortraitPageChangedEvent),
 * and offers the teacher-info tab only when TeacherInfoComponent is visible.
 */
public class TabBarPresenter implements IPresenter<TabBarView> {
    private ViewStateComponent viewStateComponent;
    private TeacherInfoComponent teacherInfoComponent;
    private TabBarView view;

    /**
     * Only the view state and teacher info components are kept.
     */
    public TabBarPresenter(CourseService courseService, ViewStateComponent viewStateComponent,
            RoomChatComponent roomChatComponent, TeacherInfoComponent teacherInfoComponent,
            NoticeComponent noticeComponent) {
        this.viewStateComponent = viewStateComponent;
        this.teacherInfoComponent = teacherInfoComponent;
    }

    @Override
    public void attachView(TabBarView view) {
        this.view = view;
        // Read once per attach; a later change in TeacherInfoComponent reaches the tab only when a
        // view attaches again.
        view.setTeacherInfoTabVisible(teacherInfoComponent.getVisible());
        view.selectTab(viewStateComponent.getPortraitPage());
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        view = null;
    }

    public void selectPage(PortraitPage page) {
        // The state is set first so it holds with no view attached; a view that attaches later
        // selects this tab from it.
        viewStateComponent.setPortraitPage(page);
        if (view != null) {
            view.selectTab(page);
        }
    }
}
