/*
 * Stand-in for the question-bank endpoints of the app's backend (part of StubServer): answer
 * trend, exam categories, the intended exam, mock exams and their questions, the home screen's
 * tasks (an exam's trial goods groups are the order screens' goods groups of its category), the
 * user's pop-up messages and announcements.
 * Answers are computed from the request and the server's state; a test adds its own state under
 * /test/tiku/.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
final class TikuEndpoints {

    private static final long WEEK_MS = 7L * 24 * 3600 * 1000;

    private TikuEndpoints() {
    }

    static int currentWeek() {
        return (int) (System.currentTimeMillis() / WEEK_MS);
    }

    /** Registers an endpoint that a test can make fail once (/test/tiku/fail_next?path=...). */
    private static void on(StubServer s, String path, StubServer.Handler handler) {
        s.on(path, (p, st) -> st.table("tiku_fail_next").remove((long) path.hashCode()) != null
                ? fail(500, "server error") : handler.handle(p, st));
    }

    /** The user of the uid and passport the request carries, or null. */
    static Map<String, Object> user(StubServer.State st, String uid, String passport) {
        Map<String, Object> user = uid == null || uid.isEmpty() ? null : st.table("users").get(Long.parseLong(uid));
        return user != null && passport != null && !passport.isEmpty() && passport.equals(user.get("passport")) ? user : null;
    }

    /** The user whose passport or uid the value is, or null. */
    static Map<String, Object> byKey(StubServer.State st, String key) {
        for (Map<String, Object> user : st.table("users").values()) {
            String passport = (String) user.get("passport");
            if (key != null && !key.isEmpty() && (key.equals(passport) || key.equals(String.valueOf(user.get("uid"))))) {
                return user;
            }
        }
        return null;
    }

    static void register(StubServer s) {
        registerHomeTasks(s);
        registerMockExams(s);
        // a test adds a topic to question id (a new question on the first call): content,
        // options=a;b;c, answer=index of the right one
        s.on("/test/tiku/add_question", (p, st) -> {
            long id = Long.parseLong(p.get("id"));
            Map<String, Object> question = st.table("tiku_questions").computeIfAbsent(id, k -> new LinkedHashMap<>(Map.of("id", id, "topic_list", new ArrayList<>())));
            List<Object> topics = (List<Object>) question.get("topic_list");
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("id", id * 10 + topics.size());
            topic.put("qtype", 1);
            topic.put("content", p.get("content"));
            List<Map<String, Object>> options = new ArrayList<>();
            for (String value : p.get("options").split(";")) {
                options.add(new LinkedHashMap<>(Map.of("value", value)));
            }
            topic.put("option_list", options);
            topic.put("answer_option", List.of(Integer.parseInt(p.get("answer"))));
            topic.put("analysis", p.get("analysis"));
            topics.add(topic);
            return ok(null);
        });
        on(s, "/qbox_api/v1/question/get_question_list", (p, st) -> {
            if (byKey(st, p.get("zaltenex_token")) == null) {
                return fail(401, "not logged in");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : p.getOrDefault("question_ids", "").split(",")) {
                Map<String, Object> question = id.isEmpty() ? null : st.table("tiku_questions").get(Long.parseLong(id));
                if (question != null) {
                    list.add(question);
                }
            }
            return ok(list);
        });
        s.on("/test/tiku/fail_next", (p, st) -> {
            st.table("tiku_fail_next").put((long) p.get("path").hashCode(), new LinkedHashMap<>());
            return ok(null);
        });
        // a test adds an exam: group, id, name, and its subjects as boxes=id:name,id:name
        s.on("/test/tiku/add_exam", (p, st) -> {
            Map<String, Object> exam = new LinkedHashMap<>();
            long id = Long.parseLong(p.get("id"));
            exam.put("group", p.get("group"));
            exam.put("id", id);
            exam.put("name", p.get("name"));
            List<Map<String, Object>> boxes = new ArrayList<>();
            for (String box : p.getOrDefault("boxes", "").split(",")) {
                if (!box.isEmpty()) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("id", Long.parseLong(box.split(":")[0]));
                    b.put("name", box.split(":")[1]);
                    b.put("category_id", id);
                    boxes.add(b);
                }
            }
            exam.put("question_box_list", boxes);
            st.table("tiku_exams").put(id, exam);
            return ok(null);
        });
        on(s, "/qbox_api/v1/categories/get_all_categories", (p, st) -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            new TreeMap<>(st.table("tiku_exams")).values().forEach(exam -> {
                Map<String, Object> group = groups.computeIfAbsent((String) exam.get("group"), name -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("name", name);
                    g.put("category_list", new ArrayList<Map<String, Object>>());
                    return g;
                });
                Map<String, Object> item = new LinkedHashMap<>(exam);
                item.remove("group");
                ((List<Map<String, Object>>) group.get("category_list")).add(item);
            });
            return ok(new ArrayList<>(groups.values()));
        });
        on(s, "/tiku/user/updateIntentExam", (p, st) -> {
            Map<String, Object> user = user(st, p.get("uid"), p.get("passport"));
            if (user == null) {
                return fail(401, "not logged in");
            }
            if (!st.table("tiku_exams").containsKey(Long.parseLong(p.get("second_category")))) {
                return fail(404, "no such exam");
            }
            user.put("intentExam", Long.parseLong(p.get("second_category")));
            return ok(true);
        });
        s.on("/test/tiku/intent_exam", (p, st) -> ok(st.table("users").get(Long.parseLong(p.get("uid"))).get("intentExam")));
        // a test records answers of a user in a box: week (weeks ago), answers, right
        s.on("/test/tiku/record_answers", (p, st) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("token", p.get("zaltenex_token"));
            row.put("box_id", p.get("box_id"));
            row.put("week_num", currentWeek() - Integer.parseInt(p.get("weeks_ago")));
            row.put("answers", Integer.parseInt(p.get("answers")));
            row.put("right", Integer.parseInt(p.get("right")));
            st.table("tiku_answers").put(st.nextId(), row);
            return ok(null);
        });
        s.on("/qbox_api/v1/record/get_answer_trend", (p, st) -> {
            if (p.getOrDefault("zaltenex_token", "").isEmpty()) {
                return fail(401, "not logged in");
            }
            Map<Integer, int[]> weeks = new TreeMap<>();
            for (Map<String, Object> row : st.table("tiku_answers").values()) {
                if (p.get("zaltenex_token").equals(row.get("token")) && p.get("box_id").equals(row.get("box_id"))) {
                    int[] sum = weeks.computeIfAbsent((Integer) row.get("week_num"), k -> new int[2]);
                    sum[0] += (Integer) row.get("answers");
                    sum[1] += (Integer) row.get("right");
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            // the 8 weeks up to last week, the last one counted
            int last = currentWeek() - 1;
            weeks.forEach((week, sum) -> {
                if (week <= last && week > last - 8) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("week_num", week);
                    info.put("answer_num", sum[0]);
                    info.put("accuracy", sum[0] == 0 ? 0f : (float) sum[1] / sum[0]);
                    list.add(info);
                }
            });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("current_cal_week_num", last);
            data.put("weekAnswerList", list);
            return ok(data);
        });
    }

    /** The home screen's network tasks: activation, sale code, gift, banners, pop-up messages. */
    private static void registerHomeTasks(StubServer s) {
        // a test sets a user's fields: registration, activation, gift state, pending records
        s.on("/test/tiku/user", (p, st) -> {
            Map<String, Object> user = st.table("users").get(Long.parseLong(p.get("uid")));
            p.forEach((k, v) -> {
                if (!k.equals("uid")) {
                    user.put(k, v);
                }
            });
            return ok(null);
        });
        s.on("/test/tiku/pop_msg", (p, st) -> {
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("id", st.nextId());
            msg.put("uid", p.get("uid"));
            msg.put("title", p.get("title"));
            msg.put("body", p.get("body"));
            msg.put("bodyType", 1);
            msg.put("time", Long.parseLong(p.getOrDefault("time", String.valueOf(System.currentTimeMillis()))));
            st.table("tiku_pop_msgs").put((Long) msg.get("id"), msg);
            return ok(msg.get("id"));
        });
        s.on("/test/tiku/announce", (p, st) -> {
            Map<String, Object> announce = new LinkedHashMap<>();
            announce.put("id", st.nextId());
            announce.put("uid", p.get("uid"));
            announce.put("title", p.get("title"));
            announce.put("content", p.get("content"));
            announce.put("push_time", System.currentTimeMillis());
            st.table("tiku_announces").put((Long) announce.get("id"), announce);
            return ok(announce.get("id"));
        });
        on(s, "/mobile/v2/user/announce", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("zaltenex_token"));
            if (user == null) {
                return fail(401, "not logged in");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            st.table("tiku_announces").values().forEach(announce -> {
                if (announce.get("uid").equals(String.valueOf(user.get("uid")))) {
                    list.add(announce);
                }
            });
            return ok(list);
        });
        on(s, "/tiku/user/needSyncData", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("zaltenex_token"));
            return user == null ? fail(401, "not logged in") : ok("true".equals(user.get("needSync")));
        });
        s.on("/account/user/reginfo", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("uid"));
            if (user == null) {
                return fail(404, "no such user");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("regIntentId", user.get("regIntentId"));
            data.put("regTime", user.get("regTime"));
            data.put("regAppid", user.get("regAppid"));
            return ok(data);
        });
        on(s, "/wxapp/v1/mark/getTikuAppAddWxStatus", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("zaltenex_token"));
            // not active unless the server has been told so
            return user == null ? fail(401, "not logged in") : ok("true".equals(user.get("tikuActive")));
        });
        on(s, "/crm/v1/saleCode", (p, st) -> byKey(st, p.get("uid")) == null ? fail(404, "no such user")
                : ok("SC" + p.get("intentId") + "-" + p.get("uid") + "-" + p.get("channel")));
        on(s, "/op/gift/canDraw", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("zaltenex_token"));
            if (user == null) {
                return fail(401, "not logged in");
            }
            // the check itself succeeds; its message tells why the gift can't be taken
            String gift = (String) user.get("gift");
            Map<String, Object> answer = ok("ok".equals(gift));
            ((Map<String, Object>) answer.get("status")).put("msg", gift == null ? "礼包未到发放时间" : gift);
            answer.put("date", user.get("giftDate"));
            return answer;
        });
        on(s, "/tiku/banner/list", (p, st) -> {
            int type = Integer.parseInt(p.getOrDefault("type", "0"));
            return type <= 0 ? fail(400, "no such banner type") : ok(new ArrayList<>());
        });
        on(s, "/op/assist/bindCourseAssist", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("zaltenex_token"));
            if (user == null) {
                return fail(401, "not logged in");
            }
            user.put("assist", p.get("secondCategory") + ":" + p.get("module"));
            return ok(true);
        });
        // the user's unread pop-up messages, newest first, answered only with the user's own token
        on(s, "/v1/umsgcenter/queryPopMsgList", (p, st) -> {
            if (user(st, p.get("uid"), p.get("token")) == null) {
                return fail(401, "not logged in");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            new TreeMap<>(st.table("tiku_pop_msgs")).descendingMap().values().forEach(msg -> {
                if (msg.get("uid").equals(p.get("uid")) && msg.get("read") == null) {
                    Map<String, Object> item = new LinkedHashMap<>(msg);
                    item.remove("uid");
                    list.add(item);
                }
            });
            return ok(list);
        });
        on(s, "/v1/umsgcenter/updateUserMsgRead", (p, st) -> {
            if (user(st, p.get("uid"), p.get("token")) == null) {
                return fail(401, "not logged in");
            }
            for (String id : p.getOrDefault("msgidlist", "").split(",")) {
                Map<String, Object> msg = id.isEmpty() ? null : st.table("tiku_pop_msgs").get(Long.parseLong(id));
                if (msg != null && msg.get("uid").equals(p.get("uid"))) {
                    msg.put("read", true);
                }
            }
            return ok(null);
        });
        on(s, "/v1/umsgcenter/queryMsgBody", (p, st) -> {
            Map<String, Object> msg = st.table("tiku_pop_msgs").get(Long.parseLong(p.getOrDefault("msgid", "0")));
            if (user(st, p.get("uid"), p.get("token")) == null || msg == null || !msg.get("uid").equals(p.get("uid"))) {
                return fail(404, "no such message");
            }
            Map<String, Object> item = new LinkedHashMap<>(msg);
            item.remove("uid");
            item.remove("read");
            return ok(List.of(item));
        });
        // the goods groups of the exam (secondCategory) that the server holds, "rows" of them from "from"
        on(s, "/goods/v1/experienceGoodsGroups", (p, st) -> {
            if (byKey(st, p.get("uid")) == null) {
                return fail(404, "no such user");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            new TreeMap<>(st.table("goodsGroups")).values().forEach(group -> {
                Object category = group.get("second_category");
                if (category instanceof Number && ((Number) category).intValue() == Integer.parseInt(p.get("secondCategory"))) {
                    list.add(group);
                }
            });
            int from = Math.min(list.size(), Integer.parseInt(p.getOrDefault("from", "0")));
            return ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + Integer.parseInt(p.getOrDefault("rows", "0"))))));
        });
    }

    /** Mock exam events: a test adds an event and its subjects; users sign up for subjects. */
    private static void registerMockExams(StubServer s) {
        s.on("/test/tiku/add_mock", (p, st) -> {
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("id", Long.parseLong(p.get("id")));
            event.put("name", p.get("name"));
            event.put("rule", p.get("rule"));
            event.put("mock_subject_list", new ArrayList<Map<String, Object>>());
            st.table("tiku_mocks").put((Long) event.get("id"), event);
            return ok(null);
        });
        // a subject: id, name, paper_id, course_id, and when it is on: past, now or future
        s.on("/test/tiku/add_mock_subject", (p, st) -> {
            Map<String, Object> event = st.table("tiku_mocks").get(Long.parseLong(p.get("event")));
            long now = System.currentTimeMillis();
            long start = "future".equals(p.get("on")) ? now + 3600000 : now - 7200000;
            Map<String, Object> subject = new LinkedHashMap<>();
            subject.put("id", Long.parseLong(p.get("id")));
            subject.put("mock_exam_id", event.get("id"));
            subject.put("name", p.get("name"));
            subject.put("second_category", 101);
            subject.put("category_id", 11);
            subject.put("paper_id", Long.parseLong(p.get("paper_id")));
            subject.put("course_id", Long.parseLong(p.getOrDefault("course_id", "0")));
            subject.put("start_time", start);
            subject.put("end_time", "past".equals(p.get("on")) ? now - 3600000 : start + 10800000);
            ((List<Map<String, Object>>) event.get("mock_subject_list")).add(subject);
            return ok(null);
        });
        on(s, "/qbox_api/v1/act/get_mock_exams", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("zaltenex_token"));
            if (user == null) {
                return fail(401, "not logged in");
            }
            Map<String, Object> event = st.table("tiku_mocks").get(Long.parseLong(p.getOrDefault("exam_id", "0")));
            if (event == null) {
                return ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>(event);
            List<Map<String, Object>> subjects = new ArrayList<>();
            for (Map<String, Object> subject : (List<Map<String, Object>>) event.get("mock_subject_list")) {
                Map<String, Object> item = new LinkedHashMap<>(subject);
                item.put("apply_status", st.table("tiku_mock_applies").containsKey(applyKey(user, subject.get("id"))) ? 1 : 0);
                subjects.add(item);
            }
            data.put("mock_subject_list", subjects);
            return ok(data);
        });
        on(s, "/qbox_api/v1/act/update_mock_apply", (p, st) -> {
            Map<String, Object> user = byKey(st, p.get("zaltenex_token"));
            Map<String, Object> event = st.table("tiku_mocks").get(Long.parseLong(p.getOrDefault("mock_id", "0")));
            if (user == null || event == null) {
                return fail(user == null ? 401 : 404, user == null ? "not logged in" : "no such mock exam");
            }
            long subjectId = Long.parseLong(p.getOrDefault("mock_category_id", "0"));
            for (Map<String, Object> subject : (List<Map<String, Object>>) event.get("mock_subject_list")) {
                if (subject.get("id").equals(subjectId)) {
                    st.table("tiku_mock_applies").put(applyKey(user, subjectId), new LinkedHashMap<>());
                    return ok(true);
                }
            }
            return fail(404, "no such subject");
        });
    }

    private static long applyKey(Map<String, Object> user, Object subjectId) {
        return ((Number) user.get("uid")).longValue() * 1000003L + ((Number) subjectId).longValue();
    }
}
