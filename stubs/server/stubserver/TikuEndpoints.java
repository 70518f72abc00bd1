/*
 * Stand-in for the question-bank endpoints of the app's backend (part of StubServer): answer
 * trend, exam categories, the intended exam, mock exams and their questions. Answers are
 * computed from the request and the server's state; a test adds its own state under /test/tiku/.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TikuEndpoints {

    private static final long WEEK_MS = 7L * 24 * 3600 * 1000;

    private TikuEndpoints() {
    }

    static int currentWeek() {
        return (int) (System.currentTimeMillis() / WEEK_MS);
    }

    static void register(StubServer s) {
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
}
