/*
 * Stand-in server endpoints of the order screens (order confirm, order detail, receipt, proxy
 * sign-up): the cart of a goods group with its prices and the pair (package) goods the user
 * added, the proxy sign-up forms saved for its goods, the user's addresses and coupons, cancelling
 * an order and changing its address, the hot problems, the receipt and the proxy sign-up sheet of
 * an order. Goods groups, orders, receipts and problems exist only once a test puts them in
 * (/test/order/put); /test/order/set_paid marks an order paid.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderScreenEndpoints {

    private static final Gson GSON = new Gson();

    private OrderScreenEndpoints() {
    }

    static void register(StubServer s) {
        s.on("/mobile/v2/cart/group_info", (p, state) -> {
            Map<String, Object> group = state.table("goodsGroups").get(num(p.get("goods_group_id")));
            if (!loggedIn(p.get("zaltenex_token")) || group == null) {
                return fail(404, "课程不存在");
            }
            return ok(cart(state, group, p.get("zaltenex_token"), 0));
        });
        // The confirm screen sends the address id as goods_group_id, the coupon code as class_ids
        // and the goods group as category_id.
        s.on("/mobile/v2/cart/group_price", (p, state) -> {
            Map<String, Object> group = state.table("goodsGroups").get(num(p.get("category_id")));
            if (!loggedIn(p.get("zaltenex_token")) || group == null) {
                return fail(404, "课程不存在");
            }
            Map<String, Object> coupon = coupon(state, p.get("class_ids"), p.get("zaltenex_token"));
            Map<String, Object> cart = cart(state, group, p.get("zaltenex_token"), coupon == null ? 0 : dbl(coupon.get("value")));
            cart.put("prices", ((Map<?, ?>) cart.remove("cartInfo")).get("prices"));
            return ok(cart);
        });
        s.on("/app/v1/apply/getApplyData", (p, state) -> {
            Map<String, Object> goods = goods(state, p.get("goodsId"));
            if (goods == null || dbl(goods.get("bSignProxyServiceGoods")) != 1) {
                return fail(404, "该商品无需代报名");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("applyData", new ArrayList<>());
            return ok(data);
        });
        // The confirm screen sends the goods id as productType and the student's name as
        // identityCard.
        s.on("/app/v1/apply/savePackage", (p, state) -> {
            String name = p.get("identityCard");
            String phone = p.get("mobilePhone");
            if (!loggedIn(p.get("passport")) || goods(state, p.get("productType")) == null
                    || name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
                return fail(400, "代报名信息不完整");
            }
            Map<String, Object> sheet = new LinkedHashMap<>();
            sheet.put("token", p.get("passport"));
            sheet.put("goodsId", num(p.get("productType")));
            sheet.put("name", name);
            sheet.put("mobile", phone);
            state.table("proxySigns").put(state.nextId(), sheet);
            return ok(null);
        });
        // A pair goods (aeeId / apaId) is added to or taken out of the user's cart.
        s.on("/app/v1/apply/addPackage", (p, state) -> pair(state, p.get("passport"), p.get("aeeId"), true));
        s.on("/app/v1/apply/updatePackage", (p, state) -> pair(state, p.get("passport"), p.get("apaId"), false));
        s.on("/mobile/v2/user/address_list", (p, state) -> {
            String token = p.get("zaltenex_token");
            if (!loggedIn(token)) {
                return fail(401, "请先登录");
            }
            return ok(rowsOf(state.table("addresses"), token));
        });
        s.on("/mobile/v2/user/address_create", (p, state) -> {
            String token = p.get("zaltenex_token");
            if (!loggedIn(token)) {
                return fail(401, "请先登录");
            }
            long id = state.nextId();
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", id);
            address.put("token", token);
            address.put("name", p.get("name"));
            address.put("mobile", p.get("mobile"));
            address.put("address", p.get("address"));
            address.put("addressDetail", p.get("address_detail"));
            address.put("isDefault", rowsOf(state.table("addresses"), token).isEmpty() ? 1 : 0);
            state.table("addresses").put(id, address);
            return ok(id);
        });
        s.on("/sales/getCouponByGoods", (p, state) -> {
            List<Map<String, Object>> available = new ArrayList<>();
            List<Map<String, Object>> unavailable = new ArrayList<>();
            for (Map<String, Object> coupon : rowsOf(state.table("coupons"), p.get("passport"))) {
                double least = dbl(coupon.get("leastAmount"));
                (least <= Double.parseDouble(p.getOrDefault("amount", "0")) ? available : unavailable).add(coupon);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("availableCouponList", available);
            data.put("unavailableCouponList", unavailable);
            return ok(data);
        });
        s.on("/mobile/v2/order/cancel", (p, state) -> {
            Map<String, Object> order = orderOf(state, p.get("order_id"), p.get("zaltenex_token"));
            if (order == null) {
                return fail(404, "订单不存在");
            }
            if (dbl(order.get("state")) != 0 || dbl(order.get("payed")) > 0) {
                return fail(400, "订单已支付，不能取消");
            }
            order.put("state", -1);
            return ok(null);
        });
        s.on("/mobile/v2/order/modify_address", (p, state) -> {
            String token = p.get("zaltenex_token");
            Map<String, Object> order = orderOf(state, p.get("order_id"), token);
            Map<String, Object> address = state.table("addresses").get(num(p.get("address_id")));
            if (order == null || address == null || !token.equals(address.get("token"))) {
                return fail(404, "订单或地址不存在");
            }
            Object deliveries = order.get("deliveryList");
            if (deliveries instanceof List) {
                for (Object delivery : (List<?>) deliveries) {
                    if (dbl(((Map<?, ?>) delivery).get("status")) != 0) {
                        return fail(400, "订单已发货，不能修改地址");
                    }
                }
            }
            Map<String, Object> orderAddress = new LinkedHashMap<>(address);
            orderAddress.remove("token");
            order.put("address", orderAddress);
            return ok(null);
        });
        s.on("/helpcenter/v1/order_problem_list", (p, state) -> {
            List<Map<String, Object>> problems = new ArrayList<>();
            for (Map<String, Object> problem : state.table("problems").values()) {
                if (dbl(problem.get("orderType")) == Double.parseDouble(p.getOrDefault("order_type", "-1"))) {
                    problems.add(problem);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hotProblemVoList", problems);
            return ok(data);
        });
        s.on("/mobile/v2/order/receipt_detail", (p, state) -> {
            Map<String, Object> order = orderOf(state, p.get("order_id"), p.get("zaltenex_token"));
            if (order == null || order.get("receipt") == null) {
                return fail(404, "当前没有查询到相关发票");
            }
            return ok(order.get("receipt"));
        });
        s.on("/sheetOption/getSheetDetail", (p, state) -> {
            Map<String, Object> order = orderOf(state, p.get("buyOrderId"), p.get("passport"));
            Object sheets = order == null ? null : order.get("proxySignSheets");
            Object sheet = sheets instanceof Map ? ((Map<?, ?>) sheets).get(p.get("goodsId")) : null;
            return sheet == null ? fail(404, "没有代报名信息") : ok(sheet);
        });

        // test-only: put a row (JSON) in a table, keeping its "id" or giving it one
        s.on("/test/order/put", (p, state) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = GSON.fromJson(p.get("json"), LinkedHashMap.class);
            long id = row.containsKey("id") ? num(String.valueOf(row.get("id"))) : state.nextId();
            row.put("id", id);
            state.table(p.get("table")).put(id, row);
            return ok(id);
        });
        s.on("/test/order/set_paid", (p, state) -> {
            Map<String, Object> order = state.table("orders").get(num(p.get("order_id")));
            order.put("payed", order.get("money"));
            order.put("state", 200);
            return ok(null);
        });
    }

    /**
     * What an order of the goods group costs the user: its cart's pay price with the coupon, or
     * null for an unknown group.
     */
    static Double payPrice(StubServer.State state, String groupId, String token, String couponCode) {
        Map<String, Object> group = state.table("goodsGroups").get(num(groupId));
        if (group == null) {
            return null;
        }
        Map<String, Object> coupon = coupon(state, couponCode, token);
        Map<?, ?> cartInfo = (Map<?, ?>) cart(state, group, token, coupon == null ? 0 : dbl(coupon.get("value"))).get("cartInfo");
        return dbl(((Map<?, ?>) cartInfo.get("prices")).get("payPrice"));
    }

    private static Map<String, Object> pair(StubServer.State state, String token, String goodsId, boolean add) {
        Map<String, Object> goods = goods(state, goodsId);
        if (!loggedIn(token) || goods == null || dbl(goods.get("isPairs")) != 1) {
            return fail(404, "配件不存在");
        }
        state.table("pairsInCart").values().removeIf(row -> token.equals(row.get("token"))
                && dbl(row.get("goodsId")) == num(goodsId));
        if (add) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("token", token);
            row.put("goodsId", num(goodsId));
            state.table("pairsInCart").put(state.nextId(), row);
        }
        return ok(null);
    }

    /**
     * The cart of a goods group for the user: each goods of the group, a pair goods bought only
     * once the user added it, a proxy sign-up goods marked submitted once its form is saved; its
     * prices less the coupon's value.
     */
    private static Map<String, Object> cart(StubServer.State state, Map<String, Object> group, String token,
            double couponValue) {
        List<Map<String, Object>> cartList = new ArrayList<>();
        double price = 0;
        for (Object groupGoods : (List<?>) group.get("goods")) {
            Map<String, Object> goods = new LinkedHashMap<>();
            ((Map<?, ?>) groupGoods).forEach((k, v) -> goods.put(String.valueOf(k), v));
            long goodsId = (long) dbl(goods.get("id"));
            boolean pairs = dbl(goods.get("isPairs")) == 1;
            boolean buy = !pairs || has(state.table("pairsInCart"), token, goodsId);
            goods.put("buy", buy ? 1 : 0);
            goods.put("isProxySignMessageSubmit", has(state.table("proxySigns"), token, goodsId));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", goodsId);
            item.put("amount", 1);
            item.put("isPairs", pairs ? 1 : 0);
            item.put("goods", goods);
            cartList.add(item);
            if (buy) {
                price += dbl(goods.get("price"));
            }
        }
        Map<String, Object> prices = new LinkedHashMap<>();
        prices.put("originalPrice", price);
        prices.put("savePrice", Math.min(price, couponValue));
        prices.put("payPrice", Math.max(0, price - couponValue));
        Map<String, Object> cartInfo = new LinkedHashMap<>();
        cartInfo.put("prices", prices);
        cartInfo.put("cartList", cartList);
        Map<String, Object> groupInfo = new LinkedHashMap<>();
        groupInfo.put("id", group.get("id"));
        groupInfo.put("name", group.get("name"));
        groupInfo.put("second_category", group.get("second_category"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("groupInfo", groupInfo);
        info.put("cartInfo", cartInfo);
        info.put("realNun", group.getOrDefault("realNun", 0));
        return info;
    }

    private static Map<String, Object> goods(StubServer.State state, String goodsId) {
        for (Map<String, Object> group : state.table("goodsGroups").values()) {
            for (Object goods : (List<?>) group.get("goods")) {
                if (dbl(((Map<?, ?>) goods).get("id")) == num(goodsId)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> found = (Map<String, Object>) goods;
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> orderOf(StubServer.State state, String orderId, String token) {
        Map<String, Object> order = state.table("orders").get(num(orderId));
        return order != null && token != null && token.equals(order.get("token")) ? order : null;
    }

    private static List<Map<String, Object>> rowsOf(Map<Long, Map<String, Object>> table, String token) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table.values()) {
            if (token != null && token.equals(row.get("token"))) {
                Map<String, Object> copy = new LinkedHashMap<>(row);
                copy.remove("token");
                rows.add(copy);
            }
        }
        return rows;
    }

    private static boolean has(Map<Long, Map<String, Object>> table, String token, long goodsId) {
        for (Map<String, Object> row : rowsOf(table, token)) {
            if (dbl(row.get("goodsId")) == goodsId) {
                return true;
            }
        }
        return false;
    }

    /** the user's coupon with the code, or null: a coupon of another user takes nothing off */
    private static Map<String, Object> coupon(StubServer.State state, String code, String token) {
        for (Map<String, Object> row : rowsOf(state.table("coupons"), token)) {
            if (code != null && code.equals(row.get("code"))) {
                return row;
            }
        }
        return null;
    }

    private static boolean loggedIn(String token) {
        return token != null && !token.isEmpty();
    }

    private static long num(String value) {
        return value == null || value.isEmpty() ? 0 : (long) Double.parseDouble(value);
    }

    private static double dbl(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
