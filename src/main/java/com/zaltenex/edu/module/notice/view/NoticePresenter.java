/*
 * Ties the notice page to PortraitPage.Notice, so it shows only while the view state's portrait
 * page is Notice.
 */
package com.zaltenex.edu.module.notice.view;

import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.portraitpage.view.PortraitPagePresenter;

/**
 * The portrait notice page's presenter.
 */
public class NoticePresenter extends PortraitPagePresenter {

    public NoticePresenter(NoticeComponent noticeComponent, ViewStateComponent viewStateComponent) {
        // The base presenter compares each portrait page it sees with Notice to show or hide the
        // view.
        super(viewStateComponent, PortraitPage.Notice);
    }
}
