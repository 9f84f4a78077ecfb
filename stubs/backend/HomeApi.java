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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {

    /**
     * 地区: id, pid ("" = province), name, longitude, latitude. The provinces and cities are those of
     * the app's assets/province.json; ids and points come from stubs/backend/regions.csv (code,name,lng,lat).
     * Paths are relative to the repository root, like the chat key store.
     */
    public static final String[][] REGIONS = load("src/main/assets/province.json", "stubs/backend/regions.csv");

    static String[][] load(String provinces, String points) {
        try {
            // "" + 省名 -> 省的行；省代码前两位 + 市名 -> 市的行
            Map<String, String[]> byName = new HashMap<>();
            for (String line : Files.readAllLines(Paths.get(points), StandardCharsets.UTF_8)) {
                String[] p = line.split(",");
                byName.put((p[0].endsWith("0000") ? "" : p[0].substring(0, 2)) + p[1], p);
            }
            List<String[]> rows = new ArrayList<>();
            JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(provinces)), StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement province : all) {
                String[] p = byName.get(province.getAsJsonObject().get("name").getAsString());
                rows.add(new String[]{p[0], "", p[1], p[2], p[3]});
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("city")) {
                    String[] c = byName.get(p[0].substring(0, 2) + city.getAsJsonObject().get("name").getAsString());
                    rows.add(new String[]{c[0], p[0], c[1], c[2], c[3]});
                }
            }
            return rows.toArray(new String[0][]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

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
