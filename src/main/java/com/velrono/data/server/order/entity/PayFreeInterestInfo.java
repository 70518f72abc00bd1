package com.velrono.data.server.order.entity;

import java.util.List;

/**
 * Interest-free instalments of a pay way; type 2 lists its interest-free periods.
 */
public class PayFreeInterestInfo {
    /**
     * Defaults to 0 when unset, which is not type 2.
     */
    private int type;
    private List<Period> periodList;

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy; it may be null, most likely when type is not 2.
     */
    public List<Period> getPeriodList() {
        return periodList;
    }

    public static class Period {
        private int period;

        public int getPeriod() {
            return period;
        }
    }
}
