/*
 * Stand-in for the app's PHP backend (not available here): sellers as the market sees them —
 * the find-goods map (m=LookingApp), a seller's resource-basket page (common getUrl),
 * and share statistics (vipApp index share). A stockist's salespeople (index inventor_binding_list)
 * are ProfileApi's.
 *
 * Map: type "1" personal users, "2" stockists, "3" factories (the stand-in has no factory
 * accounts, so is_display hides that tab); tids (category ids) keep sellers whose main business or
 * released resources have one of them. A seller lies in the regions its address names (HomeApi's
 * table). provinces / city answer each region with its seller count; lists the sellers of a
 * province (and city), people_list every seller whose name or phone holds the sent name.
 * complaint lists the reasons a user can pick; complaint_post keeps a complaint against you_id.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketApi {

    /** 投诉理由 */
    public static final String[] REASONS = {"虚假资源", "价格不实", "无法联系", "服务态度差", "其他"};

    private final BackendState state;
    /** complaints: yewuId (who, "" for a guest), you_id (the merchant), content, time */
    public final List<Map<String, String>> complaints = new ArrayList<>();
    /** shares of a resource basket: yewuId, yid, time */
    public final List<Map<String, String>> shares = new ArrayList<>();

    public MarketApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("LookingApp", "is_display", req -> display());
        s.on("LookingApp", "provinces", req -> counts(req, ""));
        s.on("LookingApp", "city", req -> counts(req, req.s("provinces_id")));
        s.on("LookingApp", "lists", this::lists);
        s.on("LookingApp", "people_list", this::people);
        s.on("LookingApp", "complaint", req -> reasons());
        s.on("LookingApp", "complaint_post", this::complain);
        s.on("common", "getUrl", this::basket);
        s.on("index", "share", this::share);
    }

    private Object display() {
        Map<String, Object> m = new HashMap<>();
        List<Integer> menu = new ArrayList<>();
        menu.add(1);
        menu.add(1);
        menu.add(0);
        m.put("menu", menu);
        return m;
    }

    private Object counts(ApiRequest req, String pid) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] r : HomeApi.REGIONS) {
            if (!r[1].equals(pid)) {
                continue;
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", r[0]);
            m.put("pid", r[1]);
            m.put("name", r[2]);
            m.put("count", String.valueOf(sellers(req, r[2]).size()));
            m.put("location", r[3] + "," + r[4]);
            m.put("longX", r[3]);
            m.put("dimension", r[4]);
            rows.add(m);
        }
        return BackendServer.rows(rows);
    }

    private Object lists(ApiRequest req) {
        String[] region = HomeApi.regionById(req.s("city_id").isEmpty() ? req.s("provinces_id") : req.s("city_id"));
        List<Object> rows = new ArrayList<>();
        for (User u : sellers(req, region == null ? "" : region[2])) {
            if (ProductApi.words(req.s("name"), u.name, u.phonenum, u.company)) {
                rows.add(business(req, u));
            }
        }
        return ProductApi.page(req, rows);
    }

    private Object people(ApiRequest req) {
        List<Object> rows = new ArrayList<>();
        for (User u : state.users.values()) {
            if (!req.s("name").trim().isEmpty() && ProductApi.words(req.s("name"), u.name, u.phonenum, u.company)) {
                rows.add(business(req, u));
            }
        }
        return ProductApi.page(req, rows);
    }

    private Object reasons() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String r : REASONS) {
            Map<String, String> m = new HashMap<>();
            m.put("name", r);
            rows.add(m);
        }
        return rows;
    }

    private Object complain(ApiRequest req) {
        if (state.user(req.s("you_id")) == null) {
            throw new ApiError(BackendServer.FAIL, "被投诉的商家不存在");
        }
        if (req.s("content").trim().isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择投诉理由");
        }
        User user = req.userOrNull();
        Map<String, String> row = new LinkedHashMap<>();
        row.put("yewuId", user == null ? "" : user.yonghu_id);
        row.put("you_id", req.s("you_id"));
        row.put("content", req.s("content"));
        row.put("time", String.valueOf(BackendState.now()));
        complaints.add(row);
        return new HashMap<>();
    }

    // 个人资源筐页面
    private Object basket(ApiRequest req) {
        User u = state.user(req.s("yid"));
        if (u == null) {
            throw new ApiError(BackendServer.FAIL, "用户不存在");
        }
        Map<String, Object> detail = u.loginData();
        detail.remove("appkey");
        detail.put("card_status", u.card_status);
        detail.put("is_card_c", u.certifiedStockist() ? 1 : 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", ProductApi.basketUrl(req, u));
        m.put("is_salesman", state.productApi.hasSalesmen(u) ? "1" : "0");
        m.put("userDetail", detail);
        return m;
    }

    private Object share(ApiRequest req) {
        User user = req.user();
        Map<String, String> row = new LinkedHashMap<>();
        row.put("yewuId", user.yonghu_id);
        row.put("yid", req.s("yid"));
        row.put("time", String.valueOf(BackendState.now()));
        shares.add(row);
        return new HashMap<>();
    }

    /** sellers of the request's type and tids whose address names region ("" = anywhere) */
    private List<User> sellers(ApiRequest req, String region) {
        List<String> tids = req.list("tids");
        List<User> out = new ArrayList<>();
        for (User u : state.users.values()) {
            if (!u.type.equals(req.s("type")) || !(u.address + u.detailed_addr).contains(region)) {
                continue;
            }
            boolean inType = tids.isEmpty();
            for (String tid : tids) {
                inType |= u.tids.contains(tid);
            }
            for (ProductApi.Product p : state.productApi.products) {
                inType |= p.owner.equals(u.yonghu_id) && tids.contains(p.tid);
            }
            if (inType) {
                out.add(u);
            }
        }
        return out;
    }

    private Map<String, Object> business(ApiRequest req, User u) {
        Map<String, Object> m = state.productApi.yewu(req, u);
        // 2 = 直接聊天；1 = 库存商有业务员，先选业务员
        m.put("is_salesman", state.productApi.hasSalesmen(u) ? 1 : 2);
        return m;
    }
}
