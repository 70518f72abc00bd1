/*
 * Holds an order's cart as public fields and derives price totals, comma-joined id and name
 * strings, goods lists and id maps from the cart items. Most queries go through the private
 * getCartList filter, which drops items with null goods and splits the rest by isPairs, so alone
 * items and pair items never mix. getCartIds and getProxySignCartDetailBeanList instead walk
 * cartList directly. Every derived method treats a null cartList as empty rather than failing.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The cart of an order being confirmed: the goods group, the cart items with their prices, the
 * freight, and realNun, the number of goods to be delivered (0 needs no address). A cart item is
 * either bought alone or offered as a pair (package) goods next to it.
 */
public class CartGroupInfo {

    public GroupInfoBean groupInfo;
    public CartInfoBean cartInfo;
    public FreightInfoBean freightInfo;
    public int realNun;

    public static class GroupInfoBean {
        public int id;
        public String name;
        public int second_category;
    }

    public static class FreightInfoBean {
        public double freightMoney;
    }

    public static class BookInfoBean {
    }

    public static class CartInfoBean {

        public PricesBean prices;
        public List<CartListBean> cartList;
        private List<String> tags;
        private List<String> giftList;

        public List<String> getTags() {
            return tags;
        }

        public List<String> getGiftList() {
            return giftList;
        }

        /**
         * The price of the goods bought alone, times their amount.
         */
        public double getGoodsPrice() {
            // Example: an alone item priced 12.5 with amount 2 and another priced 30 with amount 1
            // give 55.0. Pair items never count here, even when isBuy is true, and the double sum
            // is not rounded.
            double price = 0;
            for (CartListBean item : getCartList(false)) {
                price += item.goods.price * item.amount;
            }
            return price;
        }

        public String getCartIds() {
            List<String> ids = new ArrayList<>();
            if (cartList != null) {
                for (CartListBean item : cartList) {
                    ids.add(String.valueOf(item.id));
                }
            }
            // Includes every item, even those whose goods is null; ids 7 and 9 give "7,9".
            return TextUtils.join(",", ids);
        }

        public String getGoodsIds() {
            List<String> ids = new ArrayList<>();
            for (CartListBean item : getCartList(false)) {
                // Alone items only, in cartList order; ids of pair goods are left out.
                ids.add(String.valueOf(item.goods.id));
            }
            return TextUtils.join(",", ids);
        }

        public String getStatGoodsName() {
            List<String> names = new ArrayList<>();
            for (CartListBean item : getCartList(false)) {
                // Uses the same filter and order as getGoodsIds, so names line up with those ids
                // position by position.
                names.add(item.goods.name);
            }
            return TextUtils.join(",", names);
        }

        /**
         * The goods bought alone that come with the proxy sign-up service.
         */
        public List<CartListBean.GoodsBean> getAloneProxySignGoodsList() {
            List<CartListBean.GoodsBean> goods = new ArrayList<>();
            for (CartListBean item : getCartList(false)) {
                // True only when bSignProxyServiceGoods is exactly 1; any other value leaves the
                // goods out.
                if (item.goods.isSignProxyServiceGoods()) {
                    goods.add(item.goods);
                }
            }
            return goods;
        }

        public List<CartListBean.GoodsBean> getGoodsPairsList() {
            List<CartListBean.GoodsBean> goods = new ArrayList<>();
            // Takes every pair item that has goods, whether or not its buy flag is 1.
            for (CartListBean item : getCartList(true)) {
                goods.add(item.goods);
            }
            return goods;
        }

        public List<CartListBean.CartDetailBean> getProxySignCartDetailBeanList() {
            List<CartListBean.CartDetailBean> details = new ArrayList<>();
            if (cartList != null) {
                for (CartListBean item : cartList) {
                    // This filter checks cartDetail rather than goods and covers alone and pair
                    // items alike.
                    if (item.cartDetail != null) {
                        details.add(item.cartDetail);
                    }
                }
            }
            return details;
        }

        /**
         * Goods id to product type of the proxy sign-up goods bought alone, in cart order.
         */
        public LinkedHashMap<Integer, Integer> getAloneSignProxyHashmap() {
            return getSignProxyMap(false);
        }

        public LinkedHashMap<Integer, Integer> getPairsSignProxyHashmap() {
            return getSignProxyMap(true);
        }

        private LinkedHashMap<Integer, Integer> getSignProxyMap(boolean pairs) {
            LinkedHashMap<Integer, Integer> map = new LinkedHashMap<>();
            for (CartListBean item : getCartList(pairs)) {
                if (item.goods.isSignProxyServiceGoods()) {
                    // If a goods id repeats, the map keeps its first position but the last
                    // productType; id 5 with types 1 then 2 maps 5 to 2.
                    map.put(item.goods.id, item.goods.productType);
                }
            }
            return map;
        }

        /**
         * Returns a new list on each call, but its items are the same objects held in cartList.
         */
        private List<CartListBean> getCartList(boolean pairs) {
            List<CartListBean> items = new ArrayList<>();
            if (cartList != null) {
                for (CartListBean item : cartList) {
                    // The expression sends isPairs 1 to the pair side and any other value, such as
                    // 0 or 2, to the alone side; with pairs true it keeps only items whose isPairs
                    // equals 1.
                    if (item.goods != null && (item.isPairs == 1) == pairs) {
                        items.add(item);
                    }
                }
            }
            return items;
        }

        public static class PricesBean {
            public double payPrice;
            public double savePrice;
            public double totalWeight;
            /**
             * Private with a getter only, so only whatever fills the object can set it.
             */
            private double originalPrice;

            public double getOriginalPrice() {
                return originalPrice;
            }
        }

        /**
         * A cart item; isPairs 1 marks a pair (package) goods.
         */
        public static class CartListBean {
            public long id;
            public int amount;
            public int isPairs;
            public GoodsBean goods;
            public CartDetailBean cartDetail;

            /**
             * bSignProxyServiceGoods 1 marks goods with the proxy sign-up service; buy 1 means
             * the user chose to buy this pair goods.
             */
            public static class GoodsBean {
                public int id;
                public String name;
                public double price;
                public int productType;
                public int bSignProxyServiceGoods;
                public boolean isProxySignMessageSubmit;
                /**
                 * Read only through isBuy, which is true for the value 1 alone.
                 */
                private int buy;

                public boolean isSignProxyServiceGoods() {
                    return bSignProxyServiceGoods == 1;
                }

                public boolean isBuy() {
                    return buy == 1;
                }
            }

            public static class CartDetailBean {
            }
        }
    }
}
