/*
 * Keeps one page's fragment in step with the portrait page chosen in ViewStateComponent. On attach
 * it reads the current page, and on each OnPortraitPageChangedEvent it takes the event's page,
 * showing the view when that equals its own page and hiding it otherwise.
 */
package com.zaltenex.edu.module.portraitpage.view;

import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * A portrait page's presenter: the page shows while the tab bar has chosen it.
 */
public class PortraitPagePresenter extends EventPresenter implements IPresenter<PortraitPageView> {
    private final ViewStateComponent viewStateComponent;
    private final PortraitPage page;
    private PortraitPageView view;

    protected PortraitPagePresenter(ViewStateComponent viewStateComponent, PortraitPage page) {
        this.viewStateComponent = viewStateComponent;
        this.page = page;
    }

    @Override
    public void attachView(PortraitPageView view) {
        this.view = view;
        // view is set first because updatePanel does nothing while it is null.
        updatePanel(viewStateComponent.getPortraitPage());
    }

    @Override
    public void detachView() {
        view = null;
    }

    private void updatePanel(PortraitPage shown) {
        // With no view attached, page changes are ignored.
        if (view != null) {
            // Example: page is Notice and TeacherInfo is chosen, so hidePanel runs.
            if (shown == page) {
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
