/*
 * Adds nothing to BaseComponent except answering ComponentType.Quality as its type, and holds no
 * state.
 */
package com.zaltenex.edu.component.videoquality;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The video quality of the class.
 */
public class QualityComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.Quality;
    }
}
