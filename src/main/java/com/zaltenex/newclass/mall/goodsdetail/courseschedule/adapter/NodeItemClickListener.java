package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

/**
 * Listener a lesson node can carry for taps on its row.
 */
public interface NodeItemClickListener {
}
