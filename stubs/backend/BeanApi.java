/*
 * Stand-in for the app's PHP backend (not available here): steel beans (钢豆, the points User.scores)
 * and the daily sign-in (score_record / score_list, index sign_in).
 *
 * Beans are earned by what this stand-in records: the first sign-in of each day earns SIGN_IN beans
 * (a second one that day fails). Nothing in the app spends beans, so every record is a gain (type
 * "1"); score_record type "0" lists all, "1" gains, "2" uses, newest first, paged, 102 when empty.
 * score_list answers the earning rules (type "1").
 */
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BeanApi {

    /** beans for a day's first sign-in */
    static final int SIGN_IN = 5;

    /** yonghu_id -> bean records, oldest first: {id, yewu_id, type, scores, score_name, add_time} */
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    /** yonghu_id -> the day of the last sign-in */
    private final Map<String, LocalDate> signedIn = new HashMap<>();
    private int nextId = 1;

    public void register(BackendServer s) {
        s.on("index", "sign_in", this::signIn);
        s.on("common", "score_record", this::records);
        s.on("common", "score_list", req -> {
            req.user();
            List<Object> rules = new ArrayList<>();
            Map<String, String> rule = new LinkedHashMap<>();
            rule.put("type", "1");
            rule.put("remarks", "每日签到可获得" + SIGN_IN + "个钢豆");
            rules.add(rule);
            return rules;
        });
    }

    private Object signIn(ApiRequest req) {
        User me = req.user();
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        if (today.equals(signedIn.get(me.yonghu_id))) {
            throw new ApiError(BackendServer.FAIL, "今天已经签到过了");
        }
        signedIn.put(me.yonghu_id, today);
        earn(me, SIGN_IN, "每日签到");
        return new HashMap<>();
    }

    private void earn(User user, int beans, String name) {
        user.scores = String.valueOf(Integer.parseInt(user.scores) + beans);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(nextId++));
        row.put("yewu_id", user.yonghu_id);
        row.put("type", "1");
        row.put("scores", String.valueOf(beans));
        row.put("score_name", name);
        row.put("add_time", BackendState.time(BackendState.now()));
        records.computeIfAbsent(user.yonghu_id, k -> new ArrayList<>()).add(row);
    }

    private Object records(ApiRequest req) {
        User me = req.user();
        String type = req.s("type");
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> row : records.getOrDefault(me.yonghu_id, new ArrayList<>())) {
            if (type.isEmpty() || "0".equals(type) || type.equals(row.get("type"))) {
                mine.add(0, row);
            }
        }
        return BackendServer.rows(req.page(mine, 10));
    }
}
