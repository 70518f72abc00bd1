/*
 * Classroom component of the ad kind. It adds nothing to BaseComponent's lifecycle beyond
 * reporting its type.
 */
package com.zaltenex.edu.component.ad;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The class's ads.
 */
public class AdComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.Ad;
    }
}
