package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;

import java.util.List;

/**
 * What the goods detail screen loads at once: the goods, its specifications and its group buy.
 */
public class GoodsDetailInfoModel {
    public GoodsGroupDetailBean goodsDetail;
    public List<GoodsGroupMultiSpecificationBean> specificationList;
    /** the specification window's note */
    public String specificationInfo;
    /**
     * Filled only for group-buy goods. When the request fails this stays null and pinTuanErrorMsg
     * holds the reason.
     */
    public GoodsPinTuanInfo pinTuanInfo;
    /**
     * Filled only for group-buy goods. When the request fails this stays null with no message.
     */
    public GoodsPintuanGroupInfo pinTuanGroupInfo;
    /** why the group buy could not be loaded */
    public String pinTuanErrorMsg;
}
