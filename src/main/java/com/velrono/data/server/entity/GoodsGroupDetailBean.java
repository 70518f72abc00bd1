/*
 * Derives the detail screen's flags and prices from a goods group's raw server fields. The
 * predicates compare stored codes with fixed numbers, and they compare activityEndTime with the
 * device clock at call time, so isShowDisCountInfo can change between calls on one object. The
 * activity price getters prefer the nested GoodsActivity range over the flat sale prices. The
 * teacher getters flatten the Teacher entries into new lists.
 */
package com.velrono.data.server.entity;

import java.util.List;

/**
 * A goods group as the goods detail screen shows it: its goods, prices, activities and whether the
 * user has bought it.
 */
public class GoodsGroupDetailBean {

    public int id;
    public String name;
    public int secondCategory;
    public String goodsPic;
    public List<Integer> goodsList;
    public List<GoodsGroupContentBean> goodsGroupContentBeanList;
    public float originPrice;
    public float minPrice;
    public float maxPrice;
    public float minSalePrice;
    public float maxSalePrice;
    public int realNum;
    public int boughtCount;
    public int limit;
    public int lessonCount;
    public int stock;
    /** 1: bought */
    public int buyStatus;
    /** 0: regular course, 1: trial course, 2: training camp */
    public int courseType;
    /** end of the limited-time discount, 0 for none */
    public long activityEndTime;
    public String remark;
    public String customPic;
    public List<Teacher> teachers;
    public GoodsActivity goodsActivity;
    public PromoteActivity promoteActivity;

    public boolean hasBought() {
        return buyStatus == 1;
    }

    /**
     * Zero or negative stock counts as sold out.
     */
    public boolean isSellOut() {
        return stock <= 0;
    }

    /**
     * This is an exact float test on originPrice alone: 0.001 is not free, and a sale price of 0
     * does not make the goods free.
     */
    public boolean isFree() {
        return originPrice == 0f;
    }

    public boolean isTrialCourse() {
        return courseType == 1;
    }

    public boolean isTrainingCampCourse() {
        return courseType == 2;
    }

    /**
     * Any courseType other than 1 or 2, such as an unknown 5, yields the regular-course text.
     */
    public String getCourseTypeDesc() {
        return isTrialCourse() ? "体验课" : isTrainingCampCourse() ? "训练营" : "常规课";
    }

    /**
     * Needs both a future end time and a lower sale price. An activityEndTime of 0 gives false,
     * while an end an hour ahead with minPrice 99 and minSalePrice 79 gives true.
     */
    public boolean isShowDisCountInfo() {
        return activityEndTime > System.currentTimeMillis() && minSalePrice < minPrice;
    }

    public boolean isDiscountedLimit() {
        return isShowDisCountInfo();
    }

    /**
     * Requires both goodsActivity and its info, so an activity without info is not treated as a
     * group-buy here.
     */
    public boolean isPinTuanActivity() {
        return goodsActivity != null && goodsActivity.getInfo() != null;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public float getMinSalePrice() {
        return minSalePrice;
    }

    public float getMaxSalePrice() {
        return maxSalePrice;
    }

    /**
     * Chooses by goodsActivity alone, not by isPinTuanActivity, so an activity with null info
     * still supplies its price; without an activity, minSalePrice is returned.
     */
    public float getActivityMinPrice() {
        return goodsActivity != null ? goodsActivity.minPrice : minSalePrice;
    }

    public float getActivityMaxPrice() {
        return goodsActivity != null ? goodsActivity.maxPrice : maxSalePrice;
    }

    public GoodsActivity getGoodsActivity() {
        return goodsActivity;
    }

    public PromoteActivity getPromoteActivity() {
        return promoteActivity;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomPic() {
        return customPic;
    }

    /**
     * Builds a new list on each call, and returns an empty list rather than null when teachers is
     * null.
     */
    public List<Integer> getTeacherIds() {
        java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
        if (teachers != null) {
            for (Teacher teacher : teachers) {
                ids.add(teacher.id);
            }
        }
        return ids;
    }

    /**
     * Walks teachers in the same order as getTeacherIds, so ids and names match by index.
     */
    public List<String> getTeacherNames() {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        if (teachers != null) {
            for (Teacher teacher : teachers) {
                names.add(teacher.name);
            }
        }
        return names;
    }

    public static class Teacher {
        public int id;
        public String name;
    }

    /**
     * The group-buy (pintuan) activity of the goods, with its price range.
     */
    public static class GoodsActivity {
        public float minPrice;
        public float maxPrice;
        public Info info;

        public Info getInfo() {
            return info;
        }

        public static class Info {
            private int id;
            private long endTime;
            private int pintuanNum;

            public int getId() {
                return id;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getPintuanNum() {
                return pintuanNum;
            }
        }
    }

    /**
     * The distribution (promotion) activity: what an ambassador earns by selling the goods.
     */
    public static class PromoteActivity {
        public float promoteFee;
        public float price;
        public String salesPhrase;

        /**
         * The fee is converted from float to text after the prefix, so 5f reads as 5.0; the two
         * getters below format the same way.
         */
        public String getPromoteFeeString() {
            return "赚¥" + promoteFee;
        }

        public String getSharePromoteFeeString() {
            return "分享赚¥" + promoteFee;
        }

        public String getPriceString() {
            return "¥" + price;
        }

        public String getSalesPhrase() {
            return salesPhrase;
        }
    }

    /**
     * A goods of the group; endTime (milliseconds, 0 for none) is when it stops being valid.
     */
    public static class GoodsGroupContentBean {
        public int goodsId;
        public long endTime;

        /**
         * A goods counts as expired only when its end time is non-zero and already past, so an
         * endTime of 0 never expires.
         */
        public boolean isGoodsNotEffect() {
            return endTime > 0 && endTime < System.currentTimeMillis();
        }
    }
}
