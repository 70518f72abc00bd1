/*
 * Adds nothing to BaseComponent except answering ComponentType.Share as its type.
 */
package com.zaltenex.edu.component.share;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * Sharing the class.
 */
public class ShareComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.Share;
    }
}
