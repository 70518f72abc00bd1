/*
 * Stand-in server endpoints of the order screens (order confirm, order detail, receipt, proxy
 * sign-up) over the catalogue that the goods page shows too ("goodsGroups": a goods group with its
 * goods; a test puts them in with /test/order/put): the cart of the goods chosen in a group, with
 * the pair (package) goods the user added, priced less the user's coupon; the proxy sign-up forms
 * saved for its goods, the user's addresses and coupons; creating an order, which keeps what was
 * bought, the address, coupon and balance, cancelling it and changing its address; the hot
 * problems, the invoice applied for on an order and the proxy sign-up sheet of an order. Only a
 * token that the account endpoints issued (a user's passport) is signed in, as that user. Orders
 * are created unpaid; /test/order/set_paid marks one paid.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OrderScreenEndpoints {

    private static final Gson GSON = new Gson();
    static final Integer PAID = 200;

    private OrderScreenEndpoints() {
    }

    static void register(StubServer s) {
        registerOrders(s);
        s.on("/mobile/v2/cart/group_info", (p, state) -> {
            Map<String, Object> cart = cartOf(state, p.get("zaltenex_token"), p.get("goods_group_id"), p.get("class_ids"), null);
            return cart == null ? fail(404, "课程不存在") : ok(cart);
        });
        // The confirm screen sends the address id as goods_group_id, the coupon code as class_ids,
        // the cart's goods as coupon_code and the goods group as category_id.
        s.on("/mobile/v2/cart/group_price", (p, state) -> {
            Map<String, Object> cart = cartOf(state, p.get("zaltenex_token"), p.get("category_id"), p.get("coupon_code"), p.get("class_ids"));
            if (cart == null) {
                return fail(404, "课程不存在");
            }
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
            if (!loggedIn(state, p.get("passport")) || goods(state, p.get("productType")) == null
                    || name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
                return fail(400, "代报名信息不完整");
            }
            Map<String, Object> sheet = new LinkedHashMap<>();
            sheet.put("uid", userId(state, p.get("passport")));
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
            if (!loggedIn(state, token)) {
                return fail(401, "请先登录");
            }
            return ok(rowsOf(state, state.table("addresses"), token));
        });
        s.on("/mobile/v2/user/address_create", (p, state) -> {
            String token = p.get("zaltenex_token");
            if (!loggedIn(state, token)) {
                return fail(401, "请先登录");
            }
            long id = state.nextId();
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", id);
            address.put("uid", userId(state, token));
            address.put("name", p.get("name"));
            address.put("mobile", p.get("mobile"));
            address.put("address", p.get("address"));
            address.put("addressDetail", p.get("address_detail"));
            address.put("isDefault", rowsOf(state, state.table("addresses"), token).isEmpty() ? 1 : 0);
            state.table("addresses").put(id, address);
            return ok(id);
        });
        // the user's unused coupons: those for the goods that the amount reaches are available
        s.on("/sales/getCouponByGoods", (p, state) -> {
            List<Map<String, Object>> available = new ArrayList<>();
            List<Map<String, Object>> unavailable = new ArrayList<>();
            Set<Long> goodsIds = ids(p.get("goodsIds"));
            for (Map<String, Object> coupon : rowsOf(state, state.table("userCoupons"), p.get("passport"))) {
                if (coupon.get("used") == null) {
                    boolean usable = appliesTo(coupon, goodsIds, Double.parseDouble(p.getOrDefault("amount", "0")));
                    (usable ? available : unavailable).add(coupon);
                }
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
            if (order == null || address == null || !order.get("uid").equals(address.get("uid"))) {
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
            orderAddress.remove("uid");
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
        // the sheet of a goods of the order: the proxy sign-up form the user saved for it
        s.on("/sheetOption/getSheetDetail", (p, state) -> {
            Map<String, Object> order = orderOf(state, p.get("buyOrderId"), p.get("passport"));
            if (order != null && ((List<?>) order.get("goodsIds")).contains(num(p.get("goodsId")))) {
                for (Map<String, Object> sheet : rowsOf(state, state.table("proxySigns"), p.get("passport"))) {
                    if (dbl(sheet.get("goodsId")) == num(p.get("goodsId"))) {
                        return ok(sheet);
                    }
                }
            }
            return fail(404, "没有代报名信息");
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
            order.put("state", PAID);
            return ok(null);
        });
    }

    /**
     * Orders: one is created unpaid for the user whose token made it, from the cart of the goods
     * it names; its detail is answered only to that user, with its invoice and group buy.
     */
    private static void registerOrders(StubServer s) {
        s.on("/mobile/v2/order/create", (p, state) -> {
            String token = p.get("zaltenex_token");
            Map<String, Object> group = group(state, p.get("goods_group_id"));
            Map<String, Object> cart = cartOf(state, token, p.get("goods_group_id"), p.get("goods_ids"), p.get("coupon_code"));
            if (cart == null) {
                return fail(404, "课程不存在");
            }
            Map<String, Object> order = newOrder(state, token, group, cart);
            order.put("useBalance", Double.parseDouble(p.getOrDefault("price", "0")));
            Map<String, Object> coupon = coupon(state, p.get("coupon_code"), token);
            if (coupon != null && dbl(cart.get("couponOff")) > 0) {
                order.put("couponCode", coupon.get("code"));
                state.table("userCoupons").get(num(String.valueOf(coupon.get("id")))).put("used", order.get("id"));
            }
            Map<String, Object> address = state.table("addresses").get(num(p.get("address_id")));
            if (dbl(group.get("realNun")) > 0) {
                order.put("needDeliver", 1);
                order.put("deliveryList", new ArrayList<>(List.of(new LinkedHashMap<>(Map.of("status", 0)))));
                if (address != null && order.get("uid").equals(address.get("uid"))) {
                    Map<String, Object> orderAddress = new LinkedHashMap<>(address);
                    orderAddress.remove("uid");
                    order.put("address", orderAddress);
                }
            }
            MallEndpoints.groupBuy(state, group, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("buyOrderId", order.get("id"));
            data.put("buyOrderCode", order.get("buyOrderCode"));
            return ok(data);
        });
        // checks an order before it is created (the new group after a full one): the user and group
        s.on("/mobile/v2/order/prepare", (p, state) -> !loggedIn(state, p.get("zaltenex_token"))
                ? fail(401, "请先登录") : group(state, p.get("order_model")) == null ? fail(404, "课程不存在") : ok(null));
        s.on("/mobile/v2/order/detail", (p, state) -> {
            Map<String, Object> order = orderOf(state, p.get("order_id"), p.get("zaltenex_token"));
            if (order == null) {
                return fail(404, "order not found");
            }
            Map<String, Object> data = new LinkedHashMap<>(order);
            data.remove("uid");
            Map<?, ?> receipt = (Map<?, ?>) order.get("receipt");
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("invoiceState", receipt == null ? 0 : 50);
            invoice.put("stateMsg", receipt == null ? "" : "审核中");
            data.put("invoiceInfo", invoice);
            data.put("invoiceMoney", order.get("payed"));
            data.put("pintuanInfo", MallEndpoints.groupBuyOf(state, order));
            return ok(data);
        });
        // an invoice applied for on a paid order is kept in review; a company one needs a tax number
        s.on("/mobile/v2/order/receipt_submit", (p, state) -> {
            Map<String, Object> order = orderOf(state, p.get("order_id"), p.get("zaltenex_token"));
            if (order == null || !PAID.equals(order.get("state"))) {
                return fail(404, "订单不存在或未支付");
            }
            if (order.get("receipt") != null) {
                return fail(400, "该订单已申请发票");
            }
            boolean company = "1".equals(p.get("titleType"));
            if (p.getOrDefault("customerName", "").isEmpty() || company && p.getOrDefault("customerTax", "").isEmpty()) {
                return fail(400, company ? "请填写发票抬头和税号" : "请填写发票抬头");
            }
            Map<String, Object> receipt = new LinkedHashMap<>();
            receipt.put("titleType", company ? 1 : 0);
            for (String field : List.of("customerName", "customerTax", "customerAddress", "customerTel", "customerBankNumber", "customerEmail")) {
                receipt.put(field, p.get(field));
            }
            receipt.put("invoiceMoney", order.get("payed"));
            receipt.put("createDate", System.currentTimeMillis());
            order.put("receipt", receipt);
            return ok(null);
        });
    }

    /** a new unpaid order of the cart's goods bought, at the cart's prices */
    static Map<String, Object> newOrder(StubServer.State state, String token, Map<String, Object> group, Map<String, Object> cart) {
        long id = state.nextId();
        Map<?, ?> cartInfo = (Map<?, ?>) cart.get("cartInfo");
        Map<?, ?> prices = (Map<?, ?>) cartInfo.get("prices");
        List<Long> goodsIds = new ArrayList<>();
        List<Object> details = new ArrayList<>();
        for (Object item : (List<?>) cartInfo.get("cartList")) {
            Map<?, ?> goods = (Map<?, ?>) ((Map<?, ?>) item).get("goods");
            if (dbl(goods.get("buy")) == 1) {
                goodsIds.add((long) dbl(goods.get("id")));
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("alias", goods.get("name"));
                details.add(detail);
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("buyOrderCode", "HQ" + id);
        order.put("uid", userId(state, token));
        order.put("state", 0);
        order.put("goodsGroupId", (long) dbl(group.get("id")));
        order.put("goodsIds", goodsIds);
        order.put("name", group.get("name"));
        order.put("buyOrderDetailList", details);
        order.put("oriMoney", prices.get("originalPrice"));
        order.put("discMoney", prices.get("savePrice"));
        order.put("money", prices.get("payPrice"));
        order.put("payed", 0d);
        order.put("createDate", System.currentTimeMillis());
        state.table("orders").put(id, order);
        return order;
    }

    private static Map<String, Object> pair(StubServer.State state, String token, String goodsId, boolean add) {
        Map<String, Object> goods = goods(state, goodsId);
        if (!loggedIn(state, token) || goods == null || dbl(goods.get("isPairs")) != 1) {
            return fail(404, "配件不存在");
        }
        state.table("pairsInCart").values().removeIf(row -> userId(state, token).equals(row.get("uid"))
                && dbl(row.get("goodsId")) == num(goodsId));
        if (add) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", userId(state, token));
            row.put("goodsId", num(goodsId));
            state.table("pairsInCart").put(state.nextId(), row);
        }
        return ok(null);
    }

    /**
     * The signed-in user's cart of the goods group: the goods chosen (ids; all its goods but pair
     * and group-buy goods when none are named) and its pair goods, a pair goods bought only once the
     * user added it, a proxy sign-up goods marked submitted once its form is saved; its prices
     * (sale prices where the goods have one) less the user's coupon with the code. Null for an
     * unknown user, group or goods.
     */
    static Map<String, Object> cartOf(StubServer.State state, String token, String groupId, String chosenIds, String couponCode) {
        Map<String, Object> group = group(state, groupId);
        if (!loggedIn(state, token) || group == null) {
            return null;
        }
        Set<Long> chosen = ids(chosenIds);
        Set<Long> found = new HashSet<>();
        Set<Long> bought = new HashSet<>();
        List<Map<String, Object>> cartList = new ArrayList<>();
        double price = 0;
        double salePrice = 0;
        for (Map<String, Object> groupGoods : goodsOf(group)) {
            Map<String, Object> goods = new LinkedHashMap<>(groupGoods);
            long goodsId = (long) dbl(goods.get("id"));
            boolean pairs = dbl(goods.get("isPairs")) == 1;
            if (chosen.contains(goodsId)) {
                found.add(goodsId);
            } else if (!pairs && (!chosen.isEmpty() || dbl(goods.get("pinTuan")) == 1)) {
                continue;
            }
            boolean buy = !pairs || has(state, state.table("pairsInCart"), token, goodsId);
            goods.put("buy", buy ? 1 : 0);
            goods.put("isProxySignMessageSubmit", has(state, state.table("proxySigns"), token, goodsId));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", goodsId);
            item.put("amount", 1);
            item.put("isPairs", pairs ? 1 : 0);
            item.put("goods", goods);
            cartList.add(item);
            if (buy) {
                bought.add(goodsId);
                price += dbl(goods.get("price"));
                salePrice += dbl(goods.getOrDefault("salePrice", goods.get("price")));
            }
        }
        if (!found.containsAll(chosen)) {
            return null;
        }
        Map<String, Object> coupon = coupon(state, couponCode, token);
        double off = coupon == null || !appliesTo(coupon, bought, salePrice) ? 0
                : Math.min(salePrice, dbl(coupon.get("type")) == 0 ? salePrice * (1 - dbl(coupon.get("value"))) : dbl(coupon.get("value")));
        Map<String, Object> prices = new LinkedHashMap<>();
        prices.put("originalPrice", price);
        prices.put("savePrice", price - salePrice + off);
        prices.put("payPrice", salePrice - off);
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
        info.put("couponOff", off);
        return info;
    }

    /** whether the coupon is for one of the goods (or any goods) and the amount reaches its condition */
    static boolean appliesTo(Map<String, Object> coupon, Set<Long> goodsIds, double amount) {
        Object forGoods = coupon.get("goodsIds");
        boolean goodsMatch = !(forGoods instanceof List) || ((List<?>) forGoods).isEmpty();
        if (!goodsMatch) {
            for (Object id : (List<?>) forGoods) {
                goodsMatch |= goodsIds.contains((long) dbl(id));
            }
        }
        return goodsMatch && amount >= dbl(coupon.get("conditionValue"));
    }

    static Map<String, Object> group(StubServer.State state, String groupId) {
        return groupId == null || groupId.isEmpty() ? null : state.table("goodsGroups").get(num(groupId));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> goodsOf(Map<String, Object> group) {
        return (List<Map<String, Object>>) group.getOrDefault("goods", new ArrayList<>());
    }

    private static Map<String, Object> goods(StubServer.State state, String goodsId) {
        for (Map<String, Object> group : state.table("goodsGroups").values()) {
            for (Map<String, Object> goods : goodsOf(group)) {
                if (dbl(goods.get("id")) == num(goodsId)) {
                    return goods;
                }
            }
        }
        return null;
    }

    static Map<String, Object> orderOf(StubServer.State state, String orderId, String token) {
        Map<String, Object> order = state.table("orders").get(num(orderId));
        return order != null && loggedIn(state, token) && userId(state, token).equals(order.get("uid")) ? order : null;
    }

    private static List<Map<String, Object>> rowsOf(StubServer.State state, Map<Long, Map<String, Object>> table, String token) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table.values()) {
            if (loggedIn(state, token) && userId(state, token).equals(row.get("uid"))) {
                Map<String, Object> copy = new LinkedHashMap<>(row);
                copy.remove("uid");
                rows.add(copy);
            }
        }
        return rows;
    }

    private static boolean has(StubServer.State state, Map<Long, Map<String, Object>> table, String token, long goodsId) {
        for (Map<String, Object> row : rowsOf(state, table, token)) {
            if (dbl(row.get("goodsId")) == goodsId) {
                return true;
            }
        }
        return false;
    }

    /** the user's unused coupon with the code, or null: a coupon of another user takes nothing off */
    private static Map<String, Object> coupon(StubServer.State state, String code, String token) {
        for (Map<String, Object> row : rowsOf(state, state.table("userCoupons"), token)) {
            if (code != null && code.equals(row.get("code")) && row.get("used") == null) {
                return row;
            }
        }
        return null;
    }

    /** the user whose passport the token is, as the account endpoints issued it, or null */
    static Object userId(StubServer.State state, String token) {
        for (Map<String, Object> user : state.table("users").values()) {
            if (token != null && !token.isEmpty() && token.equals(user.get("passport"))) {
                return user.get("uid");
            }
        }
        return null;
    }

    static boolean loggedIn(StubServer.State state, String token) {
        return userId(state, token) != null;
    }

    static Set<Long> ids(String csv) {
        Set<Long> ids = new HashSet<>();
        for (String id : csv == null ? new String[0] : csv.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(num(id.trim()));
            }
        }
        return ids;
    }

    static long num(String value) {
        return value == null || value.isEmpty() ? 0 : (long) Double.parseDouble(value);
    }

    static double dbl(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
