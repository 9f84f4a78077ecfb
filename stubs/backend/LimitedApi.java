/*
 * Stand-in for the app's PHP backend (not available here): limited-time sales
 * (m=xianshigouApp): fabu_post publishes a sale to the invited buyers (goumai_ids, yonghu_ids), my_lists
 * lists the caller's own sales, shouyao_lists the sales the caller is invited to, de_post deletes own
 * sales; xianshigou_red counts the invitations not yet seen and xianshigou_click marks them seen.
 * Also the two pickers of the release form (EnquiryReleaseActivity, enquiry and limited modes):
 * the region tree com/get_area (HomeApi's table, as indexName/get_area) and the counterparties material/baojiaYewus: users other than
 * the caller of the chosen kind (is_type = their type), whose name holds the search text, whose
 * address holds a chosen area's name and whose main business (tids) shares a chosen category.
 * A sale shows its region as names (quyu_ids), its categories as term_name ("a,b") and its
 * buyers as goumai_name; sy_* and card_status describe the publisher.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LimitedApi {

    private final BackendState state;
    private final List<Map<String, Object>> sales = new ArrayList<>();
    /** yonghu_id -> invitations not yet seen */
    private final Map<String, Integer> unseen = new HashMap<>();
    private int nextId = 1;

    public LimitedApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("xianshigouApp", "fabu_post", this::publish);
        s.on("xianshigouApp", "my_lists", req -> page(req, "user_id"));
        s.on("xianshigouApp", "shouyao_lists", req -> page(req, "goumai"));
        s.on("xianshigouApp", "de_post", req -> {
            User user = req.caller();
            List<String> ids = req.list("ids");
            sales.removeIf(sale -> ids.contains(sale.get("id")) && user.yonghu_id.equals(sale.get("user_id")));
            return new LinkedHashMap<>();
        });
        s.on("xianshigouApp", "xianshigou_red", req -> unseen.getOrDefault(req.caller().yonghu_id, 0));
        s.on("xianshigouApp", "xianshigou_click", req -> {
            unseen.remove(req.caller().yonghu_id);
            return new LinkedHashMap<>();
        });
        s.on("com", "get_area", HomeApi::regions);
        s.on("material", "baojiaYewus", this::counterparties);
    }

    private Object publish(ApiRequest req) {
        User user = req.caller();
        List<String> regions = new ArrayList<>();
        for (String id : req.list("quyu_ids")) {
            String[] region = HomeApi.regionById(id);
            regions.add(region == null ? id : region[2]);
        }
        List<String> terms = new ArrayList<>();
        for (String id : req.list("term_ids")) {
            terms.add(CatalogueApi.typename(id));
        }
        List<String> buyers = new ArrayList<>();
        for (String id : req.list("goumai_ids")) {
            User buyer = state.user(id);
            if (buyer == null) {
                throw new ApiError(BackendServer.FAIL, "购买方不存在");
            }
            buyers.add(buyer.name);
            unseen.merge(id, 1, Integer::sum);
        }
        Map<String, Object> sale = new LinkedHashMap<>();
        sale.put("id", String.valueOf(nextId++));
        sale.put("user_id", user.yonghu_id);
        sale.put("content", req.s("content"));
        sale.put("quyu_ids", String.join(" ", regions));
        sale.put("term_ids", String.join(",", req.list("term_ids")));
        sale.put("term_name", String.join(",", terms));
        sale.put("goumai", req.list("goumai_ids"));
        sale.put("goumai_ids", String.join(",", req.list("goumai_ids")));
        sale.put("goumai_name", String.join("、", buyers));
        sale.put("imgs", req.list("imgs"));
        sale.put("end_time", req.s("end_time"));
        sale.put("add_time", String.valueOf(BackendState.now()));
        sales.add(sale);
        return new LinkedHashMap<>();
    }

    /** the caller's sales (by = "user_id") or those the caller is invited to (by = "goumai"), newest first */
    private Object page(ApiRequest req, String by) {
        User user = req.userOrNull();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = sales.size() - 1; i >= 0 && user != null; i--) {
            Map<String, Object> sale = sales.get(i);
            Object key = sale.get(by);
            if (key instanceof List ? ((List<?>) key).contains(user.yonghu_id) : user.yonghu_id.equals(key)) {
                Map<String, Object> row = new LinkedHashMap<>(sale);
                row.remove("goumai");
                User seller = state.user((String) sale.get("user_id"));
                row.put("sy_name", seller.name);
                row.put("sy_phone", seller.phonenum);
                row.put("sy_headimg", seller.headimg);
                row.put("card_status", seller.card_status);
                rows.add(row);
            }
        }
        return BackendServer.rows(req.page(rows, 10));
    }

    private Object counterparties(ApiRequest req) {
        User caller = req.caller();
        List<String> areas = req.list("areas");
        List<String> types = req.list("type");
        List<Map<String, String>> rows = new ArrayList<>();
        for (User user : state.users.values()) {
            boolean inArea = areas.isEmpty();
            for (String area : areas) {
                inArea |= user.address.contains(area);
            }
            if (user != caller && user.type.equals(req.s("is_type")) && user.name.contains(req.s("name"))
                    && inArea && (types.isEmpty() || !Collections.disjoint(types, user.tids))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", user.yonghu_id);
                m.put("name", user.name);
                rows.add(m);
            }
        }
        return rows;
    }
}
