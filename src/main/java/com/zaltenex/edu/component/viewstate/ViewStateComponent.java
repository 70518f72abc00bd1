package com.zaltenex.edu.component.viewstate;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

import de.greenrobot.event.EventBus;

/**
 * The classroom's view state: which portrait page shows.
 */
public class ViewStateComponent extends BaseComponent {
    /**
     * Discuss shows first, and no event is posted for this starting page.
     */
    private PortraitPage portraitPage = PortraitPage.Discuss;

    @Override
    public ComponentType getType() {
        return ComponentType.ViewState;
    }

    public PortraitPage getPortraitPage() {
        return portraitPage;
    }

    /**
     * Shows another portrait page (the tab bar's choice); the pages follow
     * OnPortraitPageChangedEvent.
     */
    public void setPortraitPage(PortraitPage page) {
        // Choosing the page already shown posts nothing, so the pages see only real changes.
        if (portraitPage != page) {
            portraitPage = page;
            EventBus.getDefault().post(new OnPortraitPageChangedEvent(page));
        }
    }
}
