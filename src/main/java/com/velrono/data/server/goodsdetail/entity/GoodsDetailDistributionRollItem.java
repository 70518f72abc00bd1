/*
 * Element type of GoodsDetailDistributionRollRes.data, and it declares no fields.
 */
package com.velrono.data.server.goodsdetail.entity;

public class GoodsDetailDistributionRollItem {
}
