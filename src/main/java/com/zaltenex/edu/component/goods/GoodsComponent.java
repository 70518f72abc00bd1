package com.zaltenex.edu.component.goods;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The class's goods, shown with the number of students taking part in the discussion.
 */
public class GoodsComponent extends BaseComponent {
    private boolean discussVisible;
    private int discussCount;

    @Override
    public ComponentType getType() {
        return ComponentType.Goods;
    }

    /**
     * Both values are stored as given, with no check on the count's range.
     */
    public void updateDiscussCount(boolean visible, int count) {
        discussVisible = visible;
        discussCount = count;
    }
}
