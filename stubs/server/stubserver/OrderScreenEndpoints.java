/*
 * Stand-in server endpoints of the order screens (order confirm, order detail, receipt, proxy
 * sign-up): the cart of a goods group with its prices, the user's addresses and coupons, cancelling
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
            return ok(cart(group, 0));
        });
        // The confirm screen sends the address id as goods_group_id, the coupon code as class_ids
        // and the goods group as category_id.
        s.on("/mobile/v2/cart/group_price", (p, state) -> {
            Map<String, Object> group = state.table("goodsGroups").get(num(p.get("category_id")));
            if (!loggedIn(p.get("zaltenex_token")) || group == null) {
                return fail(404, "课程不存在");
            }
            Map<String, Object> coupon = find(state.table("coupons"), "code", p.get("class_ids"));
            Map<String, Object> cart = cart(group, coupon == null ? 0 : dbl(coupon.get("value")));
            cart.put("prices", ((Map<?, ?>) cart.remove("cartInfo")).get("prices"));
            return ok(cart);
        });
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
     * The cart of a goods group: each goods of the group bought alone, and its prices less the
     * coupon's value.
     */
    private static Map<String, Object> cart(Map<String, Object> group, double couponValue) {
        List<Map<String, Object>> cartList = new ArrayList<>();
        double price = 0;
        for (Object goods : (List<?>) group.get("goods")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ((Map<?, ?>) goods).get("id"));
            item.put("amount", 1);
            item.put("isPairs", 0);
            item.put("goods", goods);
            cartList.add(item);
            price += dbl(((Map<?, ?>) goods).get("price"));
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

    private static Map<String, Object> find(Map<Long, Map<String, Object>> table, String key, String value) {
        for (Map<String, Object> row : table.values()) {
            if (value != null && value.equals(row.get(key))) {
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
