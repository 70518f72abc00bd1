/*
 * A BaseComponent that only reports ComponentType.Rank as its type and keeps no state.
 */
package com.zaltenex.edu.module.rank;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The ranking of the answer cards.
 */
public class RankComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.Rank;
    }
}
