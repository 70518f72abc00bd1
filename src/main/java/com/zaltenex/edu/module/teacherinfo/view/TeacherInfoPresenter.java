/*
 * A portrait page presenter fixed to the TeacherInfo page. It passes the view-state component and
 * that page to PortraitPagePresenter and keeps neither the launcher nor the teacher-info
 * component.
 */
package com.zaltenex.edu.module.teacherinfo.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.portraitpage.view.PortraitPagePresenter;

/**
 * The portrait teacher-info page's presenter.
 */
public class TeacherInfoPresenter extends PortraitPagePresenter {

    public TeacherInfoPresenter(EduLauncher launcher, TeacherInfoComponent teacherInfoComponent,
            ViewStateComponent viewStateComponent) {
        // Every instance serves PortraitPage.TeacherInfo.
        super(viewStateComponent, PortraitPage.TeacherInfo);
    }
}
