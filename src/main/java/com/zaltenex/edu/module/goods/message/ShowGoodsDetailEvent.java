package com.zaltenex.edu.module.goods.message;

/**
 * Shows the class's goods.
 */
public class ShowGoodsDetailEvent {
}
