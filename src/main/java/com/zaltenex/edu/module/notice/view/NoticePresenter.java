package com.zaltenex.edu.module.notice.view;

import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The portrait notice page's presenter: the page shows while the tab bar has chosen it.
 */
public class NoticePresenter extends EventPresenter implements IPresenter<NoticeView> {
    private ViewStateComponent viewStateComponent;
    private NoticeView view;

    public NoticePresenter(NoticeComponent noticeComponent, ViewStateComponent viewStateComponent) {
        this.viewStateComponent = viewStateComponent;
    }

    @Override
    public void attachView(NoticeView view) {
        this.view = view;
        updatePanel(viewStateComponent.getPortraitPage());
    }

    @Override
    public void detachView() {
        view = null;
    }

    private void updatePanel(PortraitPage page) {
        if (view != null) {
            if (page == PortraitPage.Notice) {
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
