/*
 * Stand-in for the app's PHP backend (not available here): released resources (products) and the
 * lists built from them (api.md §2.3 m=indexName, com dial / enter_store). The product store is
 * the `products` list below, reached by other modules as state.productApi; product_add is the
 * only way rows get in (ReleaseActivity, or a test through ApiServer.addRes).
 *
 * Lists: getResources = products (资源); get_public_products = personal sellers (个人, type "1")
 * and inventor = stockists (库存商, type "2") of a category; get_uses_publics = owners of products
 * released as public (代卖). Filters, each only when sent: text (every word must match), tid,
 * productnameId, area (a region name of HomeApi's table: the seller's address must name it; other
 * text such as "未定位" filters nothing). page / pagesize page the newest first; no rows -> 102.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductApi {

    /** one released resource; the JSON of a getResources row minus yewu */
    public static class Product {
        public String id;
        /** the owner's yonghu_id */
        public transient String owner;
        public String tid = "";
        public String productname_id = "";
        public String product_name = "";
        public String guige = "";
        public String biaozhun = "";
        public String caizhi = "";
        public String area = "";
        public String kucun = "";
        public String unit = "";
        public String price = "";
        public String beizhu = "";
        public String goods_place = "";
        public String futures_time = "";
        public String resource_type = "1";
        public String lock_weighing = "2";
        public String lock_remarks = "";
        /** "true": shared to the public pool (代卖) */
        public String is_public = "false";
        public List<String> imgs = new ArrayList<>();
        public String product_url = "";
        /** unix seconds */
        public long addtime;
    }

    private final BackendState state;
    /** every released resource, oldest first */
    public final List<Product> products = new ArrayList<>();
    /** dial statistics: {yewuId (caller, "" for a guest), yid (the phone dialled), time} */
    public final List<Map<String, String>> dials = new ArrayList<>();
    private int nextId = 1;

    public ProductApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("indexName", "product_add", this::add);
        s.on("indexName", "getResources", this::resources);
        s.on("indexName", "get_public_products", req -> sellers(req, "1"));
        s.on("indexName", "inventor", req -> sellers(req, "2"));
        s.on("indexName", "get_uses_publics", this::publicOwners);
        s.on("indexName", "get_url", this::pcUrl);
        s.on("com", "dial", req -> stat(req, dials));
    }

    // 发布资源（发布页的其余规则由发布模块补全）
    private Object add(ApiRequest req) {
        User user = req.user();
        Product p = new Product();
        p.id = String.valueOf(nextId++);
        p.owner = user.yonghu_id;
        p.tid = req.s("tid");
        p.productname_id = req.s("productname_id");
        p.product_name = req.s("productName");
        p.guige = req.s("guige");
        p.biaozhun = req.s("biaozhun");
        p.caizhi = req.s("caizhi");
        p.area = req.s("area");
        p.kucun = req.s("kucun");
        p.unit = req.s("unit");
        p.price = req.s("price");
        p.beizhu = req.s("beizhu");
        p.goods_place = req.s("goods_place");
        p.futures_time = req.s("futures_time");
        p.resource_type = req.has("resource_type") ? req.s("resource_type") : "1";
        p.lock_weighing = req.has("lock_weighing") ? req.s("lock_weighing") : "2";
        p.lock_remarks = req.s("lock_remarks");
        p.is_public = req.s("public");
        p.imgs.addAll(req.list("imgs"));
        p.addtime = BackendState.now();
        products.add(p);
        return new HashMap<>();
    }

    private Object resources(ApiRequest req) {
        List<Object> rows = new ArrayList<>();
        for (int i = products.size() - 1; i >= 0; i--) {
            Product p = products.get(i);
            User owner = state.user(p.owner);
            if (owner == null || !matches(req, p.tid, p.productname_id, owner)
                    || !words(req.s("text"), p.product_name, p.guige, p.caizhi, p.area, p.biaozhun, p.goods_place)) {
                continue;
            }
            Map<String, Object> row = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(p), LinkedHashMap.class);
            row.put("yewu", yewu(req, owner));
            rows.add(row);
        }
        return page(req, rows);
    }

    // 个人（type "1"）或库存商（type "2"）：主营含该分类，或发布过该分类的资源
    private Object sellers(ApiRequest req, String type) {
        List<Object> rows = new ArrayList<>();
        List<User> users = new ArrayList<>(state.users.values());
        for (int i = users.size() - 1; i >= 0; i--) {
            User u = users.get(i);
            if (!type.equals(u.type) || !words(req.s("text"), u.name, u.phonenum, u.company)) {
                continue;
            }
            boolean inType = !req.has("tid") || req.s("tid").isEmpty() || u.tids.contains(req.s("tid"));
            boolean found = inType && !req.has("productnameId");
            for (Product p : products) {
                found |= p.owner.equals(u.yonghu_id) && matches(req, p.tid, p.productname_id, u);
            }
            if (!found || !inArea(req.s("area"), u)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            if ("2".equals(type)) {
                // 1 = 有业务员（聊天先选业务员），2 = 没有
                row.put("is_salesman", hasSalesmen(u) ? 1 : 2);
            } else {
                row.put("lasttime", lastTime(u));
                row.put("state", "1");
            }
            row.put("yewu", yewu(req, u));
            rows.add(row);
        }
        return page(req, rows);
    }

    // 代卖资源：别人以公开方式发布过资源的用户
    private Object publicOwners(ApiRequest req) {
        User me = req.user();
        List<Object> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = products.size() - 1; i >= 0; i--) {
            Product p = products.get(i);
            User owner = state.user(p.owner);
            if (owner == null || owner == me || !"true".equals(p.is_public) || seen.contains(p.owner)) {
                continue;
            }
            seen.add(p.owner);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("lasttime", lastTime(owner));
            row.put("state", "1");
            row.put("yewu", yewu(req, owner));
            rows.add(row);
        }
        return page(req, rows);
    }

    // 电脑端批量发布的地址
    private Object pcUrl(ApiRequest req) {
        req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", req.baseUrl + "/index.php/");
        m.put("msg", "去PC端可以批量发布哦~");
        return m;
    }

    private Object stat(ApiRequest req, List<Map<String, String>> list) {
        User user = req.userOrNull();
        Map<String, String> row = new LinkedHashMap<>();
        row.put("yewuId", user == null ? "" : user.yonghu_id);
        row.put("yid", req.s("yid"));
        row.put("time", String.valueOf(BackendState.now()));
        list.add(row);
        return new HashMap<>();
    }

    /** a seller as the lists show it (HomeTypeDataRes / InventoryData / ProductData yewu, MapBusinessData) */
    public Map<String, Object> yewu(ApiRequest req, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.yonghu_id);
        m.put("name", u.name);
        m.put("phonenum", u.phonenum);
        m.put("headimg", u.headimg);
        m.put("address", u.address);
        m.put("detailed_addr", u.detailed_addr);
        m.put("signature", u.signature);
        m.put("card_status", u.card_status);
        m.put("vip_type", u.vip_type);
        // 1 = 登录着 APP（可以聊聊）
        m.put("is_login", u.appkey == null ? 0 : 1);
        m.put("typename", new ArrayList<>(u.typename));
        m.put("url", basketUrl(req, u));
        return m;
    }

    /** the seller's resource-basket page (InventorWebView) */
    public static String basketUrl(ApiRequest req, User u) {
        return req.baseUrl + "/index.php/?g=portal&m=Index&a=basket&id=" + u.yonghu_id;
    }

    public boolean hasSalesmen(User u) {
        for (Map<String, String> b : state.bindings) {
            if (u.yonghu_id.equals(b.get("inventor_id"))) {
                return true;
            }
        }
        return false;
    }

    private boolean matches(ApiRequest req, String tid, String productnameId, User owner) {
        return (req.s("tid").isEmpty() || req.s("tid").equals(tid))
                && (req.s("productnameId").isEmpty() || req.s("productnameId").equals(productnameId))
                && inArea(req.s("area"), owner);
    }

    /** a known region name must appear in the address; unknown text ("未定位") filters nothing */
    static boolean inArea(String area, User u) {
        return area.isEmpty() || HomeApi.region(area) == null || (u.address + u.detailed_addr).contains(area);
    }

    /** every space-separated word of text appears in one of the fields */
    static boolean words(String text, String... fields) {
        for (String w : text.trim().split("\\s+")) {
            boolean hit = w.isEmpty();
            for (String f : fields) {
                hit |= f != null && f.contains(w);
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private String lastTime(User u) {
        long last = 0;
        for (Product p : products) {
            if (p.owner.equals(u.yonghu_id)) {
                last = Math.max(last, p.addtime);
            }
        }
        return last == 0 ? "" : time(last);
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** page (from 1) of pagesize rows; none -> 102 */
    static List<Object> page(ApiRequest req, List<Object> rows) {
        int size = Math.max(1, req.num("pagesize", 10));
        int from = (Math.max(1, req.num("page", 1)) - 1) * size;
        if (from >= rows.size()) {
            throw new ApiError(BackendServer.NO_DATA, "暂无资源");
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
