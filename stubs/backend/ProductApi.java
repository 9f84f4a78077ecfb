/*
 * Stand-in for the app's PHP backend (not available here): released resources (products) and the
 * lists built from them (m=indexName; com dial / enter_store count calls, visits). The product store is
 * the `products` list below, reached by other modules as state.productApi; product_add is the
 * only way rows get in (ReleaseFragment / ReleaseActivity / EdtResActivity's copy, and
 * LeftoverReleaseActivity for 边角料, which sends no product name, origin or unit).
 *
 * The owner's shelf (m=index, LowerResActivity): listy lists my products by status ("1" 上架, "0"
 * 下架), a_product moves one between them (or sets its kucun), product_del deletes it,
 * product_counts counts both (0 for a guest); product_edit rewrites one; get_my_publics lists my shared (public)
 * ones and not_public / public_private clear or set that. Only listed products are in the lists below.
 * The unit is kept as the app shows it: the release form's 1-4 become 吨/支/米/块.
 *
 * Lists: getResources = products (资源); get_public_products = personal sellers (个人, type "1")
 * and inventor = stockists (库存商, type "2") of a category; get_uses_publics = owners of products
 * released as public (代卖). Filters, each only when sent: text (every word must match), tid,
 * productnameId, area (a region name of HomeApi's table: the seller's address must name it; other
 * text such as "未定位" filters nothing). page / pagesize page the newest first; no rows -> 102.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ProductApi {

    /** one released resource; the JSON of a getResources row minus yewu */
    public static class Product {
        public String id;
        /** the owner's yonghu_id */
        public transient String owner;
        public String tid = "";
        public String productname_id = "";
        /** null for 边角料 */
        public String product_name;
        public String guige;
        public String biaozhun;
        public String caizhi;
        /** origin (产地); null for 边角料 */
        public String area;
        public String kucun = "";
        public String unit = "";
        public String price = "";
        public String beizhu = "";
        public String goods_place = "";
        /** expected delivery date, lock-price releases only */
        public String futures_time;
        public String resource_type = "1";
        public String lock_weighing = "2";
        public String lock_remarks = "";
        /** "true": shared to the public pool (代卖) */
        public String is_public = "false";
        public List<String> imgs = new ArrayList<>();
        public String product_url = "";
        /** unix seconds */
        public long addtime;
        /** "1" 上架, "0" 下架 */
        public transient String status = "1";
    }

    private final BackendState state;
    /** every released resource, oldest first */
    public final List<Product> products = new ArrayList<>();
    /** dial statistics: {yewuId (caller, "" for a guest), yid (the phone dialled), time} */
    public final List<Map<String, String>> dials = new ArrayList<>();
    private int nextId = 1;
    /** the release form's units, by its unit ids 1-4 */
    private static final String[] UNITS = {"吨", "支", "米", "块"};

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
        s.on("indexName", "product_edit", req -> fill(mine(req), req));
        s.on("index", "listy", req -> shelf(req, p -> p.status.equals(req.s("status"))));
        s.on("indexName", "get_my_publics", req -> shelf(req, p -> "true".equals(p.is_public)));
        s.on("index", "a_product", req -> {
            Product p = mine(req);
            if (req.has("status")) {
                p.status = req.s("status");
            } else {
                p.kucun = req.s("kucun");
            }
            return new HashMap<>();
        });
        s.on("indexName", "not_public", req -> share(mine(req), "false"));
        s.on("indexName", "public_private", req -> share(mine(req), "true"));
        s.on("index", "product_del", req -> {
            products.remove(mine(req));
            return new HashMap<>();
        });
        s.on("index", "product_counts", this::counts);
    }

    // 发布资源
    private Object add(ApiRequest req) {
        Product p = new Product();
        p.owner = req.user().yonghu_id;
        fill(p, req);
        p.id = String.valueOf(nextId++);
        p.addtime = BackendState.now();
        products.add(p);
        return new HashMap<>();
    }

    /** the release form's fields (product_add, product_edit) */
    private Object fill(Product p, ApiRequest req) {
        p.tid = req.s("tid");
        p.productname_id = req.s("productname_id");
        p.product_name = req.str("productName");
        p.guige = req.str("guige");
        p.biaozhun = req.str("biaozhun");
        p.caizhi = req.str("caizhi");
        p.area = req.str("area");
        p.kucun = req.s("kucun");
        int unit = "1234".indexOf(req.s("unit"));
        p.unit = req.s("unit").length() == 1 && unit >= 0 ? UNITS[unit] : req.s("unit");
        p.price = req.s("price");
        p.beizhu = req.s("beizhu");
        p.goods_place = req.s("goods_place");
        p.futures_time = req.str("futures_time");
        p.resource_type = req.has("resource_type") ? req.s("resource_type") : "1";
        p.lock_weighing = req.has("lock_weighing") ? req.s("lock_weighing") : "2";
        p.lock_remarks = req.s("lock_remarks");
        // 发布页传 "1"/"0"（公开/内部）
        p.is_public = String.valueOf("1".equals(req.s("public")) || "true".equals(req.s("public")));
        if (req.has("imgs")) {
            p.imgs = new ArrayList<>(req.list("imgs"));
        }
        return new HashMap<>();
    }

    /** the caller's product productId; another's or a missing one fails */
    private Product mine(ApiRequest req) {
        User user = req.user();
        for (Product p : products) {
            if (p.id.equals(req.s("productId")) && p.owner.equals(user.yonghu_id)) {
                return p;
            }
        }
        throw new ApiError(BackendServer.FAIL, "资源不存在");
    }

    private Object share(Product p, String isPublic) {
        p.is_public = isPublic;
        return new HashMap<>();
    }

    /** my products that pass, newest first, as LowerResData rows */
    private Object shelf(ApiRequest req, Predicate<Product> which) {
        User user = req.user();
        List<Object> rows = new ArrayList<>();
        for (int i = products.size() - 1; i >= 0; i--) {
            Product p = products.get(i);
            if (p.owner.equals(user.yonghu_id) && which.test(p)) {
                Map<String, Object> row = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(p), LinkedHashMap.class);
                row.put("type_id", p.tid);
                rows.add(row);
            }
        }
        return page(req, rows);
    }

    // 我的上架 / 下架资源数（未登录为 0）
    private Object counts(ApiRequest req) {
        User user = req.userOrNull();
        int up = 0;
        int down = 0;
        int shared = 0;
        for (Product p : products) {
            if (user != null && p.owner.equals(user.yonghu_id)) {
                up += "1".equals(p.status) ? 1 : 0;
                down += "0".equals(p.status) ? 1 : 0;
                shared += "true".equals(p.is_public) ? 1 : 0;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("grounding", String.valueOf(up));
        m.put("undercarriage", String.valueOf(down));
        m.put("publics", String.valueOf(shared));
        return m;
    }

    private Object resources(ApiRequest req) {
        List<Object> rows = new ArrayList<>();
        for (int i = products.size() - 1; i >= 0; i--) {
            Product p = products.get(i);
            User owner = state.user(p.owner);
            if (owner == null || !"1".equals(p.status) || !matches(req, p.tid, p.productname_id, owner)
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
                found |= p.owner.equals(u.yonghu_id) && "1".equals(p.status) && matches(req, p.tid, p.productname_id, u);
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
            if (owner == null || owner == me || !"true".equals(p.is_public) || !"1".equals(p.status) || seen.contains(p.owner)) {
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
        return last == 0 ? "" : BackendState.time(last);
    }


    /** page (from 1) of pagesize rows; none -> 102 */
    static List<Object> page(ApiRequest req, List<Object> rows) {
        List<Object> page = req.page(rows, 10);
        if (page.isEmpty()) {
            throw new ApiError(BackendServer.NO_DATA, "暂无资源");
        }
        return page;
    }
}
