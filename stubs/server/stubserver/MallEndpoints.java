/*
 * Stand-in server, course mall: the goods page of a goods group of the catalogue that the order
 * screens read too ("goodsGroups", see OrderScreenEndpoints): its specifications are its goods but
 * the pair goods (isPairs 1) and the group-buy goods (pinTuan 1, sold at their group-buy price while
 * the group has a pintuanNum); group buys, course schedules, coupons (a test puts them in "coupons";
 * a user claims one into "userCoupons", the coupons that order confirm offers), free claims and the
 * course assistant of an exam category (none unless a test puts one in "courseAssists"). "Bought"
 * is computed from the orders table: a goods group, or one of its goods, is bought by a user only
 * through a paid order of that user (a free claim, or the test's own /test/order/set_paid call; the
 * payment stand-in never pays). A group buy is opened by a group-buy order and joined by the order
 * that follows /buy/pintuan/insertFlag taking a place in it; it is full at pintuanNum orders.
 */
package stubserver;

import static stubserver.OrderScreenEndpoints.PAID;
import static stubserver.OrderScreenEndpoints.dbl;
import static stubserver.OrderScreenEndpoints.group;
import static stubserver.OrderScreenEndpoints.num;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MallEndpoints {

    private MallEndpoints() {
    }

    static void register(StubServer s) {
        s.on("/test/mall/schedule", (p, st) -> {
            st.table("schedules").put(Long.parseLong(p.get("schedule_id")), new LinkedHashMap<>(p));
            return StubServer.ok(null);
        });

        s.on("/mobile/v2/goods/detail", (p, st) -> {
            Map<String, Object> group = group(st, p.get("goods_id"));
            return group == null ? StubServer.fail(404, "商品不存在") : StubServer.ok(detail(st, group, p.get("zaltenex_token")));
        });
        s.on("/mobile/v2/goods/spec", (p, st) -> {
            Map<String, Object> group = group(st, p.get("parent_id"));
            if (group == null) {
                return StubServer.fail(404, "商品不存在");
            }
            List<Object> specs = new ArrayList<>();
            for (Map<String, Object> goods : goods(group, false)) {
                long id = (long) dbl(goods.get("id"));
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("id", id);
                spec.put("name", goods.get("name"));
                spec.put("alias", "G" + id);
                spec.put("price", goods.get("price"));
                spec.put("salePrice", salePrice(goods));
                spec.put("promoteSalePrice", salePrice(goods));
                spec.put("boughtStatus", bought(st, p.get("zaltenex_token"), id, false) ? 1 : 0);
                specs.add(spec);
            }
            return StubServer.ok(specs);
        });
        // the group-buy goods at their group-buy price, and the group buy of the goods the user is in
        s.on("/mobile/v2/goods/pintuan", (p, st) -> {
            Map<String, Object> group = group(st, p.get("parent_id"));
            if (!groupBuyOn(group)) {
                return StubServer.fail(404, "拼团活动已结束");
            }
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> goods : goods(group, true)) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("goodsId", goods.get("id"));
                child.put("pinTuanPrice", goods.get("price"));
                children.add(child);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", 0);
            for (Map<String, Object> order : st.table("orders").values()) {
                if (order.get("pintuanId") != null && order.get("uid").equals(OrderScreenEndpoints.userId(st, p.get("zaltenex_token")))
                        && order.get("goodsGroupId").equals(group.get("id")) && dbl(order.get("state")) != -1) {
                    info.put("id", order.get("pintuanId"));
                }
            }
            info.put("goods", children);
            return StubServer.ok(info);
        });
        // the open group buys of the goods (rows of them from "from") and how many made a full group
        s.on("/buy/pintuan/queryBuyOrderGroupVO", (p, st) -> {
            Map<String, Object> group = group(st, p.get("courseId"));
            if (!groupBuyOn(group)) {
                return StubServer.fail(404, "拼团活动已结束");
            }
            List<Object> open = new ArrayList<>();
            int succeeded = 0;
            for (Map<String, Object> pintuan : st.table("pintuans").values()) {
                if (!pintuan.get("goodsGroupId").equals(group.get("id"))) {
                    continue;
                }
                int members = members(st, pintuan.get("id"), false);
                int paid = members(st, pintuan.get("id"), true);
                if (paid >= dbl(group.get("pintuanNum"))) {
                    succeeded += paid;
                } else if (members > 0 && members < dbl(group.get("pintuanNum"))) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("id", pintuan.get("id"));
                    info.put("lackNum", (int) dbl(group.get("pintuanNum")) - members);
                    open.add(info);
                }
            }
            int from = Math.min(open.size(), Integer.parseInt(p.getOrDefault("from", "0")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("limitCount", succeeded);
            data.put("list", new ArrayList<>(open.subList(from, Math.min(open.size(), from + Integer.parseInt(p.getOrDefault("rows", "10"))))));
            return StubServer.ok(data);
        });
        // takes the user's place in a group buy, unless it is full
        s.on("/buy/pintuan/insertFlag", (p, st) -> {
            String token = p.get("passport");
            Map<String, Object> pintuan = st.table("pintuans").get(num(p.get("groupId")));
            if (!OrderScreenEndpoints.loggedIn(st, token)) {
                return StubServer.fail(401, "请先登录");
            }
            if (pintuan == null) {
                return StubServer.fail(404, "拼团不存在");
            }
            boolean open = members(st, pintuan.get("id"), false) < dbl(group(st, String.valueOf(pintuan.get("goodsGroupId"))).get("pintuanNum"));
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("canTuanAvailable", open);
            if (open) {
                Object uid = OrderScreenEndpoints.userId(st, token);
                st.table("pintuanPlaces").values().removeIf(place -> uid.equals(place.get("uid")));
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("uid", uid);
                place.put("pintuanId", pintuan.get("id"));
                st.table("pintuanPlaces").put(st.nextId(), place);
            } else {
                check.put("message", "当前团人数已满");
            }
            return StubServer.ok(check);
        });
        s.on("/mobile/v2/goods/relative", (p, st) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("buyerCount", buyers(st, Long.parseLong(p.get("goods_id"))));
            return StubServer.ok(info);
        });
        s.on("/mobile/v2/order/free", (p, st) -> {
            String token = p.get("zaltenex_token");
            if (!OrderScreenEndpoints.loggedIn(st, token)) {
                return fail(401, "not logged in", "请先登录");
            }
            Map<String, Object> group = group(st, p.get("product_id"));
            Map<String, Object> cart = OrderScreenEndpoints.cartOf(st, token, p.get("product_id"), p.get("cart_items"), null);
            if (cart == null) {
                return fail(404, "商品不存在", "商品不存在");
            }
            long groupId = (long) dbl(group.get("id"));
            if (dbl(((Map<?, ?>) ((Map<?, ?>) cart.get("cartInfo")).get("prices")).get("payPrice")) > 0) {
                return fail(1, "not free", "该课程不是免费课程");
            }
            if (bought(st, token, groupId, true)) {
                return fail(2, "claimed", "已领取过该课程");
            }
            if (dbl(group.get("limit")) > 0 && buyers(st, groupId) >= dbl(group.get("limit"))) {
                return fail(3, "sold out", "领取名额已满");
            }
            Map<String, Object> order = OrderScreenEndpoints.newOrder(st, token, group, cart);
            order.put("state", PAID);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("buyOrderId", order.get("id"));
            data.put("buyOrderCode", order.get("buyOrderCode"));
            return StubServer.ok(data);
        });
        // the first coupon for one of the goods (or for any goods)
        s.on("/sales/getGreatSaleCoupon", (p, st) -> {
            Set<Long> goodsIds = OrderScreenEndpoints.ids(p.get("goodsIds"));
            for (Map<String, Object> coupon : st.table("coupons").values()) {
                if (OrderScreenEndpoints.appliesTo(coupon, goodsIds, Double.MAX_VALUE)) {
                    Map<String, Object> detail = new LinkedHashMap<>(coupon);
                    detail.put("couponId", coupon.get("id"));
                    return StubServer.ok(detail);
                }
            }
            return StubServer.fail(404, "暂无可用优惠券");
        });
        // the coupon becomes one of the user's coupons, with its own code
        s.on("/sales/receiveCoupon", (p, st) -> {
            String token = p.get("zaltenex_token");
            Map<String, Object> coupon = st.table("coupons").get(num(p.get("couponId")));
            if (!OrderScreenEndpoints.loggedIn(st, token)) {
                return StubServer.fail(401, "请先登录");
            }
            if (coupon == null) {
                return StubServer.fail(404, "优惠券不存在");
            }
            for (Map<String, Object> held : st.table("userCoupons").values()) {
                if (OrderScreenEndpoints.userId(st, token).equals(held.get("uid")) && coupon.get("id").equals(held.get("couponId"))) {
                    return StubServer.fail(1, "已领取过该优惠券");
                }
            }
            long id = st.nextId();
            Map<String, Object> held = new LinkedHashMap<>(coupon);
            held.put("couponId", coupon.get("id"));
            held.put("id", id);
            held.put("code", "CP" + id);
            held.put("status", 1);
            held.put("uid", OrderScreenEndpoints.userId(st, token));
            st.table("userCoupons").put(id, held);
            return StubServer.ok(null);
        });
        s.on("/op/assist/getCourseAssist", (p, st) -> {
            for (Map<String, Object> assist : st.table("courseAssists").values()) {
                if (String.valueOf(assist.get("secondCategory")).equals(String.valueOf(Double.parseDouble(p.get("secondCategory"))))) {
                    return StubServer.ok(assist);
                }
            }
            return StubServer.fail(404, "暂无课程助教");
        });
        s.on("/courseschedule/list", (p, st) -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> schedule : st.table("schedules").values()) {
                if (schedule.get("goods_id").equals(p.get("categoryId"))) {
                    list.add(schedule(schedule, false));
                }
            }
            return StubServer.ok(list);
        });
        s.on("/courseschedule/detail", (p, st) -> {
            Map<String, Object> schedule = st.table("schedules").get(Long.parseLong(p.get("scheduleId")));
            return schedule == null ? StubServer.fail(404, "课表不存在") : StubServer.ok(schedule(schedule, true));
        });
    }

    /** the group's goods for sale alone, or its group-buy goods */
    private static List<Map<String, Object>> goods(Map<String, Object> group, boolean groupBuy) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> item : OrderScreenEndpoints.goodsOf(group)) {
            if (dbl(item.get("isPairs")) != 1 && (dbl(item.get("pinTuan")) == 1) == groupBuy) {
                goods.add(item);
            }
        }
        return goods;
    }

    private static double salePrice(Map<String, Object> goods) {
        return dbl(goods.getOrDefault("salePrice", goods.get("price")));
    }

    private static boolean groupBuyOn(Map<String, Object> group) {
        return group != null && dbl(group.get("pintuanNum")) > 0 && !goods(group, true).isEmpty();
    }

    /** how many paid orders the goods group has */
    private static int buyers(StubServer.State st, long groupId) {
        int buyers = 0;
        for (Map<String, Object> order : st.table("orders").values()) {
            if (PAID.equals(order.get("state")) && Long.valueOf(groupId).equals(order.get("goodsGroupId"))) {
                buyers++;
            }
        }
        return buyers;
    }

    /** whether the token has a paid order of the goods group, or of the goods */
    private static boolean bought(StubServer.State st, String token, long id, boolean group) {
        for (Map<String, Object> order : st.table("orders").values()) {
            if (PAID.equals(order.get("state")) && order.get("uid").equals(OrderScreenEndpoints.userId(st, token))
                    && (group ? Long.valueOf(id).equals(order.get("goodsGroupId")) : ((List<?>) order.get("goodsIds")).contains(id))) {
                return true;
            }
        }
        return false;
    }

    /** the orders in the group buy that are not cancelled, or that are paid */
    private static int members(StubServer.State st, Object pintuanId, boolean paid) {
        int members = 0;
        for (Map<String, Object> order : st.table("orders").values()) {
            if (pintuanId.equals(order.get("pintuanId")) && (paid ? PAID.equals(order.get("state")) : dbl(order.get("state")) != -1)) {
                members++;
            }
        }
        return members;
    }

    /**
     * Makes an order of group-buy goods part of a group buy: the one the user took a place in, if
     * it still has room, or a new one that ends with the activity.
     */
    static void groupBuy(StubServer.State st, Map<String, Object> group, Map<String, Object> order) {
        boolean groupBuy = false;
        for (Map<String, Object> goods : goods(group, true)) {
            groupBuy |= ((List<?>) order.get("goodsIds")).contains((long) dbl(goods.get("id")));
        }
        if (!groupBuy) {
            return;
        }
        Object joined = null;
        for (Map<String, Object> place : st.table("pintuanPlaces").values()) {
            Map<String, Object> pintuan = st.table("pintuans").get((Long) place.get("pintuanId"));
            if (order.get("uid").equals(place.get("uid")) && pintuan.get("goodsGroupId").equals(order.get("goodsGroupId"))
                    && members(st, pintuan.get("id"), false) < dbl(group.get("pintuanNum"))) {
                joined = pintuan.get("id");
            }
        }
        st.table("pintuanPlaces").values().removeIf(place -> order.get("uid").equals(place.get("uid")));
        if (joined == null) {
            Map<String, Object> pintuan = new LinkedHashMap<>();
            joined = st.nextId();
            pintuan.put("id", joined);
            pintuan.put("goodsGroupId", order.get("goodsGroupId"));
            pintuan.put("endTime", (long) dbl(group.get("pintuanEnd")));
            st.table("pintuans").put((Long) joined, pintuan);
        }
        order.put("pintuanId", joined);
    }

    /** the group buy of the order as its detail shows it, or null */
    static Map<String, Object> groupBuyOf(StubServer.State st, Map<String, Object> order) {
        Map<String, Object> pintuan = order.get("pintuanId") == null ? null : st.table("pintuans").get((Long) order.get("pintuanId"));
        if (pintuan == null) {
            return null;
        }
        int lack = (int) dbl(group(st, String.valueOf(order.get("goodsGroupId"))).get("pintuanNum")) - members(st, pintuan.get("id"), false);
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("valid", (Long) pintuan.get("endTime") > System.currentTimeMillis());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", pintuan.get("id"));
        info.put("msg", lack > 0 ? "拼团中，还差" + lack + "人成团" : "拼团成功");
        info.put("activityInfo", activity);
        return info;
    }

    private static Map<String, Object> detail(StubServer.State st, Map<String, Object> group, String token) {
        long id = (long) dbl(group.get("id"));
        List<Long> goodsList = new ArrayList<>();
        float minPrice = Float.MAX_VALUE;
        float maxPrice = 0;
        float minSalePrice = Float.MAX_VALUE;
        float maxSalePrice = 0;
        for (Map<String, Object> goods : goods(group, false)) {
            goodsList.add((long) dbl(goods.get("id")));
            minPrice = Math.min(minPrice, (float) dbl(goods.get("price")));
            maxPrice = Math.max(maxPrice, (float) dbl(goods.get("price")));
            minSalePrice = Math.min(minSalePrice, (float) salePrice(goods));
            maxSalePrice = Math.max(maxSalePrice, (float) salePrice(goods));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("name", group.get("name"));
        d.put("secondCategory", (int) dbl(group.get("second_category")));
        d.put("goodsList", goodsList);
        d.put("originPrice", minPrice);
        d.put("minPrice", minPrice);
        d.put("maxPrice", maxPrice);
        d.put("minSalePrice", minSalePrice);
        d.put("maxSalePrice", maxSalePrice);
        d.put("stock", (int) dbl(group.getOrDefault("stock", 100)));
        d.put("limit", (int) dbl(group.get("limit")));
        d.put("realNum", (int) dbl(group.get("realNun")));
        d.put("boughtCount", buyers(st, id));
        d.put("courseType", (int) dbl(group.get("courseType")));
        d.put("activityEndTime", (long) dbl(group.get("discountEnd")));
        d.put("buyStatus", bought(st, token, id, true) ? 1 : 0);
        if (groupBuyOn(group)) {
            float minGroupPrice = Float.MAX_VALUE;
            float maxGroupPrice = 0;
            for (Map<String, Object> goods : goods(group, true)) {
                minGroupPrice = Math.min(minGroupPrice, (float) dbl(goods.get("price")));
                maxGroupPrice = Math.max(maxGroupPrice, (float) dbl(goods.get("price")));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("pintuanNum", (int) dbl(group.get("pintuanNum")));
            info.put("endTime", (long) dbl(group.get("pintuanEnd")));
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("minPrice", minGroupPrice);
            activity.put("maxPrice", maxGroupPrice);
            activity.put("info", info);
            d.put("goodsActivity", activity);
        }
        return d;
    }

    /**
     * A seeded schedule: "stages" is "stage:lesson|type|free|url,lesson...;stage:...", wrapped in
     * the group named "group" when there is one.
     */
    private static Map<String, Object> schedule(Map<String, Object> seed, boolean withStages) {
        Map<String, Object> schedule = new LinkedHashMap<>();
        schedule.put("scheduleId", Long.parseLong((String) seed.get("schedule_id")));
        schedule.put("alias", seed.get("alias"));
        schedule.put("name", seed.get("alias"));
        schedule.put("categoryId", Long.parseLong((String) seed.get("goods_id")));
        if (!withStages) {
            return schedule;
        }
        List<Object> stages = new ArrayList<>();
        int lessonId = 0;
        for (String stageText : ((String) seed.get("stages")).split(";")) {
            String[] nameAndLessons = stageText.split(":", 2);
            List<Object> lessons = new ArrayList<>();
            for (String lessonText : nameAndLessons[1].split(",")) {
                String[] f = lessonText.split("\\|");
                Map<String, Object> lesson = new LinkedHashMap<>();
                lesson.put("id", ++lessonId);
                lesson.put("hqLessonId", lessonId);
                lesson.put("name", f[0]);
                lesson.put("relationType", f[1]);
                lesson.put("freeStudyFlag", Integer.parseInt(f[2]));
                lesson.put("duration", 600);
                lesson.put("hdUrl", f.length > 3 ? f[3] : "");
                lessons.add(lesson);
            }
            Map<String, Object> stage = new LinkedHashMap<>();
            stage.put("name", nameAndLessons[0]);
            stage.put("lessons", lessons);
            stages.add(stage);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", seed.getOrDefault("group", ""));
        group.put("isGroup", seed.containsKey("group") ? 0 : 1);
        group.put("stages", stages);
        List<Object> groups = new ArrayList<>();
        groups.add(group);
        schedule.put("stageGroups", groups);
        return schedule;
    }

    private static Map<String, Object> fail(int code, String msg, String tips) {
        Map<String, Object> answer = StubServer.fail(code, msg);
        @SuppressWarnings("unchecked")
        Map<String, Object> status = (Map<String, Object>) answer.get("status");
        status.put("tips", tips);
        return answer;
    }
}
