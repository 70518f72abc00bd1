package com.zaltenex.edu.component.viewstate;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

/**
 * The classroom's view state: which portrait page shows.
 */
public class ViewStateComponent extends BaseComponent {
    private PortraitPage portraitPage = PortraitPage.Discuss;

    @Override
    public ComponentType getType() {
        return ComponentType.ViewState;
    }

    public PortraitPage getPortraitPage() {
        return portraitPage;
    }
}
