package com.zaltenex.newclass.message;

/**
 * What a {@link LogicMessage} on the event bus tells the other screens.
 */
public enum LogicType {
    /**
     * Senders and receivers share these constants, so a rename changes both sides at once.
     */
    REFRESH_ORDER_CONFIRM_TOP_PRICE,
    ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS,
    ON_REFRESH_UNPAY_ORDER_COUNT,
    ON_BUY_GOODS,
    ON_REFRESH_GOODS_DETAIL
}
