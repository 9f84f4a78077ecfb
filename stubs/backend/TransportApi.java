/*
 * Stand-in for the app's PHP backend (not available here): transport and blanking services
 * (m=material): freight capacity (material_add, the public list material, my list
 * material_a, freight_del, the publish gate is_material), carriage requests (material_dai_add,
 * material_dai) and blanking/processing services (xialiao_add, xialiao, xialiao_a, xialiao_del).
 *
 * Both transport lists filter on the cities the user picked: "receiving" carries the start city and
 * "departure" the end city (TransportFragment and DoyouTransportFragment send them so), matched
 * against a post's departure_address (start) and receiving_address (end); an empty value does not
 * filter. A freight route arrives as addressList[] {departureAddress (start), receivingAddress
 * (end)}; each route becomes one post. A carriage request sends departureAddress (start) and
 * receivingAddress (end) as lists.
 * The blanking list filters on "address" ("province city area" from the picker): every word must
 * be in the publisher's address. Lists are newest first, paged by page/pagesize, and answer 102
 * when a page is empty; "my" lists and deletes act on the caller's own posts.
 */
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransportApi {

    private final BackendState state;
    private final List<Map<String, Object>> freight = new ArrayList<>();
    private final List<Map<String, Object>> carriage = new ArrayList<>();
    private final List<Map<String, Object>> blanking = new ArrayList<>();
    private int nextId = 1;

    public TransportApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("material", "is_material", req -> {
            req.user();
            return new LinkedHashMap<>();
        });
        s.on("material", "material_add", this::addFreight);
        s.on("material", "material", req -> page(req, routes(freight, req)));
        s.on("material", "material_a", req -> page(req, mine(freight, req.userOrNull())));
        s.on("material", "freight_del", req -> delete(freight, req, "hids"));
        s.on("material", "material_dai_add", this::addCarriage);
        s.on("material", "material_dai", req -> page(req, routes(carriage, req)));
        s.on("material", "xialiao_add", this::addBlanking);
        s.on("material", "xialiao", this::blankingList);
        s.on("material", "xialiao_a", req -> page(req, mine(blanking, req.userOrNull())));
        s.on("material", "xialiao_del", req -> delete(blanking, req, "xids"));
    }

    private Object addFreight(ApiRequest req) {
        User user = req.user();
        if (req.json("addressList") == null || !req.json("addressList").isJsonArray()) {
            throw new ApiError(BackendServer.FAIL, "请选择完整线路");
        }
        for (JsonElement route : req.json("addressList").getAsJsonArray()) {
            Map<String, Object> post = post(user, req.list("images"), req.s("description"));
            post.put("departure_address", ApiRequest.text(route.getAsJsonObject().get("departureAddress")));
            post.put("receiving_address", ApiRequest.text(route.getAsJsonObject().get("receivingAddress")));
            freight.add(post);
        }
        return new LinkedHashMap<>();
    }

    private Object addCarriage(ApiRequest req) {
        User user = req.user();
        Map<String, Object> post = post(user, new ArrayList<String>(), req.s("description"));
        post.put("departure_address", String.join(" ", req.list("departureAddress")));
        post.put("receiving_address", String.join(" ", req.list("receivingAddress")));
        post.put("departure_time", req.s("departure_time"));
        carriage.add(post);
        return new LinkedHashMap<>();
    }

    private Object addBlanking(ApiRequest req) {
        User user = req.user();
        Map<String, Object> post = post(user, req.list("images"), req.s("description"));
        post.put("toll", req.s("toll"));
        blanking.add(post);
        return new LinkedHashMap<>();
    }

    /** a new post of user, kept with its owner */
    private Map<String, Object> post(User user, List<String> images, String description) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", String.valueOf(nextId++));
        post.put("yewu_id", user.yonghu_id);
        post.put("description", description);
        post.put("images", images);
        post.put("images_s", images);
        post.put("createtime", String.valueOf(BackendState.now()));
        return post;
    }

    private List<Map<String, Object>> routes(List<Map<String, Object>> posts, ApiRequest req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            if (matches(post.get("departure_address"), req.s("receiving"))
                    && matches(post.get("receiving_address"), req.s("departure"))) {
                out.add(post);
            }
        }
        return out;
    }

    private static boolean matches(Object value, String filter) {
        return filter.trim().isEmpty() || String.valueOf(value).contains(filter.trim());
    }

    private Object blankingList(ApiRequest req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> post : blanking) {
            User owner = state.user((String) post.get("yewu_id"));
            String address = owner.address + " " + owner.detailed_addr;
            boolean match = true;
            for (String word : req.s("address").trim().split("\\s+")) {
                match &= address.contains(word);
            }
            if (match) {
                out.add(post);
            }
        }
        return page(req, out);
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> posts, User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            if (user != null && user.yonghu_id.equals(post.get("yewu_id"))) {
                out.add(post);
            }
        }
        return out;
    }

    private Object delete(List<Map<String, Object>> posts, ApiRequest req, String key) {
        User user = req.user();
        List<String> ids = req.list(key);
        posts.removeIf(post -> ids.contains(post.get("id")) && user.yonghu_id.equals(post.get("yewu_id")));
        return new LinkedHashMap<>();
    }

    /** one page, newest first, each post with its publisher as yewu */
    private Object page(ApiRequest req, List<Map<String, Object>> posts) {
        List<Map<String, Object>> newest = new ArrayList<>(posts);
        Collections.reverse(newest);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> post : req.page(newest, 10)) {
            Map<String, Object> row = new LinkedHashMap<>(post);
            row.put("yewu", yewu(state.user((String) row.get("yewu_id"))));
            out.add(row);
        }
        return BackendServer.rows(out);
    }

    private static Map<String, Object> yewu(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.yonghu_id);
        m.put("name", user.name);
        m.put("nickname", user.nickname);
        m.put("phonenum", user.phonenum);
        m.put("headimg", user.headimg);
        m.put("address", user.address);
        m.put("detailed_addr", user.detailed_addr);
        m.put("card_status", user.card_status);
        return m;
    }
}
