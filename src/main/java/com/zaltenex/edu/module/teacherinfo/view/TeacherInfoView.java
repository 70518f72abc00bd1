package com.zaltenex.edu.module.teacherinfo.view;

import com.zaltenex.edu.module.portraitpage.view.PortraitPageView;

/**
 * The portrait teacher-info page.
 */
public class TeacherInfoView extends PortraitPageView {
}
