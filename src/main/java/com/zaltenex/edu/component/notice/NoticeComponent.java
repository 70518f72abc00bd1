/*
 * Adds nothing to BaseComponent except answering ComponentType.Notice as its type.
 */
package com.zaltenex.edu.component.notice;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The class's notices.
 */
public class NoticeComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.Notice;
    }
}
