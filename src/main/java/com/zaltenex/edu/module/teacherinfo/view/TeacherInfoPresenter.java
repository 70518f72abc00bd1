package com.zaltenex.edu.module.teacherinfo.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The portrait teacher-info page's presenter: the page shows while the tab bar has chosen it.
 */
public class TeacherInfoPresenter extends EventPresenter implements IPresenter<TeacherInfoView> {
    private ViewStateComponent viewStateComponent;
    private TeacherInfoView view;

    public TeacherInfoPresenter(EduLauncher launcher, TeacherInfoComponent teacherInfoComponent,
            ViewStateComponent viewStateComponent) {
        this.viewStateComponent = viewStateComponent;
    }

    @Override
    public void attachView(TeacherInfoView view) {
        this.view = view;
        updatePanel(viewStateComponent.getPortraitPage());
    }

    @Override
    public void detachView() {
        view = null;
    }

    private void updatePanel(PortraitPage page) {
        if (view != null) {
            if (page == PortraitPage.TeacherInfo) {
                view.showPanel();
            } else {
                view.hidePanel();
            }
        }
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        updatePanel(event.getPage());
    }
}
