package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

/**
 * Base for the tree nodes, so the adapter can read a view type from any of them.
 */
abstract public class AbstractBaseNode extends BaseExpandNode {

    // view type the adapter uses to pick the node provider
    public abstract int getItemType();

}
