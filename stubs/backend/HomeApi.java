/*
 * Stand-in for the app's PHP backend (not available here): the home page (m=homeindex banners)
 * and the reference tables: resource categories (com protype; the names and ids the app's
 * HomePageFragment grid uses) and regions (indexName get_area; the provinces and cities of the
 * app's own assets/province.json, with their coordinates for the market map).
 *
 * Banners and adverts are set by the operator (addBanner / addAdvert; the stand-in has no admin
 * pages): slide answers the banners of the sent province (and city, when sent), then those for
 * everywhere; advertisement answers all adverts. scrolling_data is the news ticker: the newest
 * released resources ("<name> 发布了资源", type "2", cid = the seller's yonghu_id), an even number
 * of rows because the home page shows them two by two.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {

    /** 地区: id, pid ("" = province), name, longitude, latitude */
    public static final String[][] REGIONS = {
            {"110000", "", "北京市", "116.405285", "39.904989"},
            {"110100", "110000", "北京市", "116.405285", "39.904989"},
            {"120000", "", "天津市", "117.190182", "39.125596"},
            {"120100", "120000", "天津市", "117.190182", "39.125596"},
            {"310000", "", "上海市", "121.472644", "31.231706"},
            {"310100", "310000", "上海市", "121.472644", "31.231706"},
            {"130000", "", "河北省", "114.502461", "38.045474"},
            {"130100", "130000", "石家庄市", "114.502461", "38.045474"},
            {"130200", "130000", "唐山市", "118.175393", "39.635113"},
            {"130400", "130000", "邯郸市", "114.490686", "36.612273"},
            {"320000", "", "江苏省", "118.767413", "32.041544"},
            {"320100", "320000", "南京市", "118.767413", "32.041544"},
            {"320200", "320000", "无锡市", "120.301663", "31.574729"},
            {"320500", "320000", "苏州市", "120.619585", "31.299379"},
            {"370000", "", "山东省", "117.000923", "36.675807"},
            {"370100", "370000", "济南市", "117.000923", "36.675807"},
            {"370200", "370000", "青岛市", "120.355173", "36.082982"},
            {"371300", "370000", "临沂市", "118.326443", "35.065282"},
            {"440000", "", "广东省", "113.280637", "23.125178"},
            {"440100", "440000", "广州市", "113.280637", "23.125178"},
            {"440600", "440000", "佛山市", "113.122717", "23.028762"},
    };

    private final BackendState state;
    /** banners: province, city ("" = all), slide_pic, slide_url, slide_name */
    private final List<Map<String, String>> banners = new ArrayList<>();
    /** adverts: name, pic, url, is_url (2 = the invite page) */
    private final List<Map<String, Object>> adverts = new ArrayList<>();

    public HomeApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("homeindex", "slide", this::slide);
        s.on("homeindex", "advertisement", req -> BackendServer.rows(new ArrayList<>(adverts)));
        s.on("homeindex", "scrolling_data", this::news);
        s.on("indexName", "get_area", HomeApi::regions);
    }

    /** an operator's banner for a province and city ("" = everywhere) */
    public synchronized void addBanner(String province, String city, String pic, String url, String name) {
        Map<String, String> b = new LinkedHashMap<>();
        b.put("province", province);
        b.put("city", city);
        b.put("slide_pic", pic);
        b.put("slide_url", url);
        b.put("slide_name", name);
        banners.add(b);
    }

    /** an operator's advert; isUrl 2 opens the invite page, otherwise url (if any) opens */
    public synchronized void addAdvert(String name, String pic, String url, int isUrl) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("name", name);
        a.put("pic", pic);
        a.put("url", url);
        a.put("is_url", isUrl);
        adverts.add(a);
    }

    private Object slide(ApiRequest req) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (boolean local : new boolean[]{true, false}) {
            for (Map<String, String> b : banners) {
                boolean here = !b.get("province").isEmpty() && b.get("province").equals(req.s("province"))
                        && (b.get("city").isEmpty() || b.get("city").equals(req.s("city")));
                if (local ? here : b.get("province").isEmpty()) {
                    rows.add(b);
                }
            }
        }
        return BackendServer.rows(rows);
    }

    private Object news(ApiRequest req) {
        List<ProductApi.Product> products = state.productApi.products;
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = products.size() - 1; i >= 0 && rows.size() < 10; i--) {
            User u = state.user(products.get(i).owner);
            if (u == null) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("type", "2");
            row.put("cid", u.yonghu_id);
            row.put("title", u.name);
            row.put("headimg", u.headimg);
            row.put("add_time", BackendState.time(products.get(i).addtime));
            rows.add(row);
        }
        if (rows.size() % 2 == 1) {
            rows.remove(rows.size() - 1);
        }
        return BackendServer.rows(rows);
    }

    // pid 为空：省；否则该省的市
    static Object regions(ApiRequest req) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] r : REGIONS) {
            if (r[1].equals(req.s("pid"))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", r[0]);
                m.put("name", r[2]);
                rows.add(m);
            }
        }
        return BackendServer.rows(rows);
    }

    /** the region row of a province or city id, or null */
    public static String[] regionById(String id) {
        for (String[] r : REGIONS) {
            if (r[0].equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** the region row of a province or city name, or null */
    public static String[] region(String name) {
        for (String[] r : REGIONS) {
            if (r[2].equals(name)) {
                return r;
            }
        }
        return null;
    }
}
