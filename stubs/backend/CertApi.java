/*
 * Stand-in for the app's PHP backend (not available here): certificate recognition and
 * certification (m=com apiocr_* read a document photo; vipApp m=index sfz_front /
 * jsz_front / inventor_front submit documents, auth_verification / qualifications report the review).
 *
 * Recognition (OCR) can't be done here: apiocr_* store the image and answer img_url, the one field
 * the app reads; no document data is made up. A certification submission keeps the documents on
 * the user and puts them under review; review() is the back office's decision (also reachable at
 * ?m=admin&a=card_review, phone + pass "1"/"0", for runs by hand). auth_verification then answers
 * 104 (nothing submitted), 103 (under review), 102 (rejected) or success {card_state "2", is_card_c};
 * a guest (no yewuId/appkey) gets 103 too, which the screens take as "log in first".
 *
 * Keys read: apiocr_*: file img.
 * sfz_front / jsz_front: yewuId, appkey, card_c, card_d, json_card_c, json_card_d. inventor_front:
 * yewuId, appkey, cardOne, cardTow, cargo (one URL or a list), json_card_one, and card_c, card_d,
 * json_card_c, json_card_d when sent. auth_verification / qualifications: yewuId, appkey.
 */
package backend;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CertApi {

    /** User.card_state values besides its start value "0" (nothing submitted) */
    public static final String REVIEWING = "1";
    public static final String APPROVED = "2";
    public static final String REJECTED = "3";

    private static final String[] DOC_KEYS = {"cardOne", "cardTow", "cargo", "json_card_one",
            "card_c", "card_d", "json_card_c", "json_card_d"};

    private final BackendState state;

    public CertApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        for (String a : new String[]{"apiocr_yyzz", "apiocr_sfz_front", "apiocr_sfz_back", "apiocr_jsz", "apiocr_xsz"}) {
            s.on("com", a, this::recognize);
        }
        s.on("index", "sfz_front", req -> submit(req, "card_c", "card_d"));
        s.on("index", "jsz_front", req -> submit(req, "card_c", "card_d"));
        s.on("index", "inventor_front", req -> submit(req, "cardOne", "cardTow", "cargo"));
        s.on("index", "auth_verification", this::authState);
        s.on("index", "qualifications", this::qualifications);
        s.on("admin", "card_review", req -> {
            User user = state.userByPhone(req.s("phone"));
            if (user == null) {
                throw new ApiError(BackendServer.NOT_REGISTERED, "该手机号还未注册");
            }
            review(user, "1".equals(req.s("pass")));
            return new HashMap<>();
        });
    }

    /** keeps the certification pictures the request carries (DOC_KEYS) in user.docs */
    static void keepDocs(User user, ApiRequest req) {
        for (String key : DOC_KEYS) {
            if (req.json(key) != null) {
                user.docs.add(key, req.json(key));
            }
        }
    }

    /** the back office's decision on a submitted certification */
    public static void review(User user, boolean approved) {
        user.card_state = approved ? APPROVED : REJECTED;
        user.card_status = approved ? "1" : "0";
        // 库存商资质通过后才能上架、锁价
        user.is_card_c = approved && user.docs.has("cardOne") ? 1 : 0;
    }

    // 证件识别：只保存图片，回答图片地址
    private Object recognize(ApiRequest req) {
        List<StoredFile> files = req.files("img");
        if (files.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请上传证件照片");
        }
        Map<String, Object> m = new HashMap<>();
        m.put("img_url", req.url(files.get(0)));
        return m;
    }

    // 提交认证资料：required 为必须有的图片，提交后进入审核
    private Object submit(ApiRequest req, String... required) {
        User user = req.user();
        for (String key : required) {
            if (req.s(key).isEmpty() || "[]".equals(req.s(key))) {
                throw new ApiError(BackendServer.FAIL, "请上传完整的认证资料");
            }
        }
        keepDocs(user, req);
        user.card_state = REVIEWING;
        user.card_status = "0";
        user.is_card_c = 0;
        return new HashMap<>();
    }

    private Object authState(ApiRequest req) {
        if (req.s("yewuId").isEmpty() && req.s("appkey").isEmpty()) {
            // 未登录：103，页面据此提示去登录
            throw new ApiError(103, "请先登录");
        }
        User user = req.user();
        if (REVIEWING.equals(user.card_state)) {
            throw new ApiError(103, "认证审核中");
        }
        if (REJECTED.equals(user.card_state)) {
            throw new ApiError(BackendServer.NO_DATA, "认证审核未通过");
        }
        if (!APPROVED.equals(user.card_state)) {
            throw new ApiError(104, "未认证");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("card_state", APPROVED);
        m.put("is_card_c", user.is_card_c);
        return m;
    }

    // 我的资质：库存商提交过的证件
    private Object qualifications(ApiRequest req) {
        User user = req.user();
        if (!user.docs.has("cardOne")) {
            throw new ApiError(BackendServer.NO_DATA, "暂无数据");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.id);
        m.put("yewu_id", user.yonghu_id);
        m.put("card_one", doc(user, "cardOne"));
        m.put("card_two", doc(user, "cardTow"));
        m.put("cargo", doc(user, "cargo"));
        m.put("json_card_one", doc(user, "json_card_one"));
        m.put("card_c", doc(user, "card_c"));
        m.put("card_d", doc(user, "card_d"));
        m.put("json_card_c", doc(user, "json_card_c"));
        m.put("json_card_d", doc(user, "json_card_d"));
        m.put("status", user.card_state);
        return m;
    }

    /** a stored document as the text the app's String fields take; a list of URLs gives its first */
    private static String doc(User user, String key) {
        JsonElement e = user.docs.get(key);
        if (e != null && e.isJsonArray()) {
            e = e.getAsJsonArray().size() == 0 ? null : e.getAsJsonArray().get(0);
        }
        return ApiRequest.text(e);
    }
}
