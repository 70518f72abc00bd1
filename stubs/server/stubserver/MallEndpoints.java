/*
 * Stand-in server, course mall: goods (seeded by a test under /test/mall/...), their
 * specifications, group buy and course schedules, coupons, free claims and the course assistant of
 * an exam category (none unless a test puts one in "courseAssists"). "Bought" is computed from the
 * orders table: a goods is bought by a token only through a paid order of that token (a free
 * claim, or a test's own /test/mall/paid call; the payment stand-in never pays). A paid order has
 * state 200, as /test/order/set_paid leaves one and the order detail screen reads it.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallEndpoints {

    private static final Integer PAID = 200;

    private MallEndpoints() {
    }

    static void register(StubServer s) {
        s.on("/test/mall/goods", (p, st) -> {
            long id = Long.parseLong(p.get("id"));
            Map<String, Object> goods = new LinkedHashMap<>(p);
            st.table("goods").put(id, goods);
            return StubServer.ok(id);
        });
        s.on("/test/mall/schedule", (p, st) -> {
            st.table("schedules").put(Long.parseLong(p.get("schedule_id")), new LinkedHashMap<>(p));
            return StubServer.ok(null);
        });
        s.on("/test/mall/coupon", (p, st) -> {
            st.table("coupons").put(Long.parseLong(p.get("coupon_id")), new LinkedHashMap<>(p));
            return StubServer.ok(null);
        });
        s.on("/test/mall/coupon_holders", (p, st) -> StubServer.ok(
                st.table("coupons").get(Long.parseLong(p.get("coupon_id"))).getOrDefault("holders", new ArrayList<String>())));
        s.on("/test/mall/paid", (p, st) -> StubServer.ok(paidOrder(st, p.get("zaltenex_token"), Long.parseLong(p.get("goods_id")), 0)));

        s.on("/mobile/v2/goods/detail", (p, st) -> {
            Map<String, Object> goods = goods(st, p.get("goods_id"));
            if (goods == null) {
                return StubServer.fail(404, "商品不存在");
            }
            return StubServer.ok(detail(st, goods, p.get("zaltenex_token")));
        });
        s.on("/mobile/v2/goods/spec", (p, st) -> {
            Map<String, Object> goods = goods(st, p.get("parent_id"));
            if (goods == null) {
                return StubServer.fail(404, "商品不存在");
            }
            List<Object> specs = new ArrayList<>();
            for (long specId : specIds(goods)) {
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("id", specId);
                spec.put("name", goods.get("name") + "-" + specId);
                spec.put("alias", "G" + specId);
                spec.put("price", price(goods, "price"));
                spec.put("salePrice", price(goods, "sale_price"));
                spec.put("promoteSalePrice", price(goods, "sale_price"));
                spec.put("boughtStatus", bought(st, p.get("zaltenex_token"), specId) ? 1 : 0);
                specs.add(spec);
            }
            return StubServer.ok(specs);
        });
        s.on("/mobile/v2/goods/pintuan", (p, st) -> {
            Map<String, Object> goods = goods(st, p.get("parent_id"));
            if (goods == null || !goods.containsKey("pintuan_num")) {
                return StubServer.fail(404, "拼团活动已结束");
            }
            List<Object> children = new ArrayList<>();
            for (long specId : specIds(goods)) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("goodsId", specId);
                child.put("pinTuanPrice", price(goods, "pintuan_price"));
                children.add(child);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", 0);
            info.put("goods", children);
            return StubServer.ok(info);
        });
        s.on("/mobile/v2/goods/relative", (p, st) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("buyerCount", buyers(st, Long.parseLong(p.get("goods_id"))));
            return StubServer.ok(info);
        });
        s.on("/mobile/v2/order/free", (p, st) -> {
            String token = p.get("zaltenex_token");
            if (token == null || token.isEmpty()) {
                return fail(401, "not logged in", "请先登录");
            }
            Map<String, Object> goods = goods(st, p.get("product_id"));
            if (goods == null) {
                return fail(404, "商品不存在", "商品不存在");
            }
            long goodsId = Long.parseLong(p.get("product_id"));
            if (price(goods, "price") > 0) {
                return fail(1, "not free", "该课程不是免费课程");
            }
            if (bought(st, token, goodsId)) {
                return fail(2, "claimed", "已领取过该课程");
            }
            if (goods.containsKey("limit") && buyers(st, goodsId) >= Integer.parseInt((String) goods.get("limit"))) {
                return fail(3, "sold out", "领取名额已满");
            }
            Map<String, Object> order = paidOrder(st, token, goodsId, 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("buyOrderId", order.get("id"));
            data.put("buyOrderCode", order.get("buyOrderCode"));
            return StubServer.ok(data);
        });
        s.on("/sales/getGreatSaleCoupon", (p, st) -> {
            List<String> goodsIds = List.of(String.valueOf(p.get("goodsIds")).split(","));
            for (Map<String, Object> coupon : st.table("coupons").values()) {
                if (goodsIds.contains(coupon.get("goods_id"))) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("couponId", Long.parseLong((String) coupon.get("coupon_id")));
                    detail.put("name", coupon.get("name"));
                    detail.put("value", Double.parseDouble((String) coupon.get("value")));
                    return StubServer.ok(detail);
                }
            }
            return StubServer.fail(404, "暂无可用优惠券");
        });
        s.on("/sales/receiveCoupon", (p, st) -> {
            String token = p.get("zaltenex_token");
            Map<String, Object> coupon = st.table("coupons").get(Long.parseLong(p.getOrDefault("couponId", "0")));
            if (token == null || token.isEmpty()) {
                return StubServer.fail(401, "请先登录");
            }
            if (coupon == null) {
                return StubServer.fail(404, "优惠券不存在");
            }
            @SuppressWarnings("unchecked")
            List<String> holders = (List<String>) coupon.computeIfAbsent("holders", k -> new ArrayList<String>());
            if (holders.contains(token)) {
                return StubServer.fail(1, "已领取过该优惠券");
            }
            holders.add(token);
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

    private static Map<String, Object> goods(StubServer.State st, String id) {
        return id == null ? null : st.table("goods").get(Long.parseLong(id));
    }

    private static float price(Map<String, Object> goods, String key) {
        return Float.parseFloat((String) goods.getOrDefault(key, goods.getOrDefault("price", "0")));
    }

    /** the goods of the group: its specifications, or the group itself */
    private static List<Long> specIds(Map<String, Object> goods) {
        List<Long> ids = new ArrayList<>();
        for (String id : ((String) goods.getOrDefault("specs", goods.get("id"))).split(",")) {
            ids.add(Long.parseLong(id));
        }
        return ids;
    }

    /** how many paid orders the goods has */
    private static int buyers(StubServer.State st, long goodsId) {
        int buyers = 0;
        for (Map<String, Object> order : st.table("orders").values()) {
            if (PAID.equals(order.get("state")) && Long.valueOf(goodsId).equals(order.get("goodsGroupId"))) {
                buyers++;
            }
        }
        return buyers;
    }

    /** whether the token has a paid order of the goods (the group or one of its specifications) */
    private static boolean bought(StubServer.State st, String token, long goodsId) {
        for (Map<String, Object> order : st.table("orders").values()) {
            if (PAID.equals(order.get("state")) && token != null && token.equals(order.get("token"))
                    && Long.valueOf(goodsId).equals(order.get("goodsGroupId"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> paidOrder(StubServer.State st, String token, long goodsId, double money) {
        long id = st.nextId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("buyOrderCode", "HQ" + id);
        order.put("state", PAID);
        order.put("money", money);
        order.put("payed", money);
        order.put("createDate", System.currentTimeMillis());
        order.put("token", token);
        order.put("goodsGroupId", goodsId);
        st.table("orders").put(id, order);
        return order;
    }

    private static Map<String, Object> detail(StubServer.State st, Map<String, Object> goods, String token) {
        long id = Long.parseLong((String) goods.get("id"));
        float price = price(goods, "price");
        float salePrice = price(goods, "sale_price");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("name", goods.get("name"));
        d.put("secondCategory", Integer.parseInt((String) goods.getOrDefault("category", "0")));
        d.put("goodsList", specIds(goods));
        d.put("originPrice", price);
        d.put("minPrice", price);
        d.put("maxPrice", price);
        d.put("minSalePrice", salePrice);
        d.put("maxSalePrice", salePrice);
        d.put("stock", Integer.parseInt((String) goods.getOrDefault("stock", "100")));
        d.put("limit", Integer.parseInt((String) goods.getOrDefault("limit", "0")));
        d.put("boughtCount", buyers(st, id));
        d.put("courseType", Integer.parseInt((String) goods.getOrDefault("course_type", "0")));
        d.put("activityEndTime", Long.parseLong((String) goods.getOrDefault("discount_end", "0")));
        d.put("buyStatus", bought(st, token, id) ? 1 : 0);
        if (goods.containsKey("pintuan_num")) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("pintuanNum", Integer.parseInt((String) goods.get("pintuan_num")));
            info.put("endTime", Long.parseLong((String) goods.getOrDefault("pintuan_end", "0")));
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("minPrice", price(goods, "pintuan_price"));
            activity.put("maxPrice", price(goods, "pintuan_price"));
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
