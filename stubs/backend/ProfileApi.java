/*
 * Stand-in for the app's PHP backend (not available here): the personal centre:
 * profile (vipApp/index yonghuxinxi, yonghuxinxi_post; com/head_upload),
 * the resource box (url_auth; templateApp template_list, template_post, bg_post; album lists,
 * album_post, album_upload; NewCode htmlUrl, getShareUrl), salespeople (index binding,
 * binding_list, binding_del, inventor_binding_list), visit statistics (com/enter_store records a
 * visit; index visit_day, visit_month, visit_year count them), help pages (liujianApp index bangzhu,
 * legal_help), feedback (index liuyan) and the app version (templateApp edition).
 *
 * The resource box is a web page the stand-in writes as a stored file (/files/box-<yonghu_id>.html)
 * from the owner's profile, template, background and album, rewritten after each change; the share
 * poster is a PNG with the QR code of that page. Calls without a session (empty appkey, as the
 * personal centre sends when logged out) fail plainly; a stale appkey gets 109.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ProfileApi {

    /** resource-box templates: id, name, colour */
    private static final String[][] TEMPLATES = {
            {"1", "经典蓝", "2B6DE5"}, {"2", "商务灰", "5A6270"}, {"3", "活力橙", "F08A24"}, {"4", "清新绿", "2FA84F"}};

    /** help pages: falg 1 使用帮助 (bangzhu), falg 2 法律帮助 (legal_help) */
    private static final String[][] HELP = {
            {"如何设置主营", "在 我的 - 编辑资料 - 主营 里选择经营的分类，可多选；货运只能单选。"},
            {"如何管理资源筐", "在 我的 - 资源筐 右上角可以修改分类、更换背景、更换模板和管理相册，也可以分享给好友。"},
            {"如何添加业务员", "库存商在 我的 - 业务员 里输入业务员的手机号，选择主营和分类即可绑定；点按业务员可解除绑定。"}};
    private static final String[][] LEGAL = {
            {"用户服务协议", "使用本应用即表示您同意遵守平台规则，发布的资源信息须真实有效。"},
            {"隐私政策", "我们只在提供服务所需的范围内收集和使用您的信息，不会向第三方出售。"},
            {"钢材买卖合同常见问题", "签订合同前请核对品名、规格、材质、数量、价格、交货地点和结算方式。"}};

    private final BackendState state;

    private final Map<String, String> templateOf = new HashMap<>();
    private final Map<String, String> background = new HashMap<>();
    private final Map<String, List<String>> album = new HashMap<>();
    /** feedback received: yewuId, user_phone, content, images, time */
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    public ProfileApi(BackendState state) {
        this.state = state;
        for (int i = 0; i < TEMPLATES.length; i++) {
            String[] t = TEMPLATES[i];
            int rgb = Integer.parseInt(t[2], 16);
            BufferedImage image = new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 120; x++) {
                    image.setRGB(x, y, y < 60 || x < 10 || x >= 110 || y >= 190 ? rgb : 0xFFFFFF);
                }
            }
            state.putFile("template-" + t[0] + ".png", "image/png", png(image));
        }
        BufferedImage head = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                head.setRGB(x, y, 0xC8CDD6);
            }
        }
        state.putFile("head-default.png", "image/png", png(head));
        writeHelp("help-", HELP);
        writeHelp("legal-", LEGAL);
    }

    public void register(BackendServer s) {
        s.on("index", "yonghuxinxi", req -> profile(req, req.caller()));
        s.on("index", "yonghuxinxi_post", this::editProfile);
        s.on("com", "head_upload", this::headUpload);
        s.on("index", "url_auth", this::boxUrl);
        s.on("templateApp", "template_list", this::templates);
        s.on("templateApp", "template_post", this::setTemplate);
        s.on("templateApp", "bg_post", this::setBackground);
        s.on("album", "lists", this::albumList);
        s.on("album", "album_post", this::saveAlbum);
        s.on("album", "album_upload", this::albumUpload);
        s.on("NewCode", "htmlUrl", this::posterPage);
        s.on("NewCode", "getShareUrl", this::posterImage);
        s.on("index", "binding", this::bind);
        s.on("index", "binding_list", req -> BackendServer.rows(groups(req.caller().yonghu_id, false)));
        // 别人看库存商的业务员(SelectBindBusinessActivity)：每行的 inventor_id 是点开后聊天的人，即业务员
        s.on("index", "inventor_binding_list", req -> BackendServer.rows(groups(req.s("inventor_id"), true)));
        s.on("index", "binding_del", this::unbind);
        s.on("com", "enter_store", this::enterStore);
        s.on("index", "visit_day", req -> visits(req, "day"));
        s.on("index", "visit_month", req -> visits(req, "month"));
        s.on("index", "visit_year", req -> visits(req, "year"));
        s.on("index", "bangzhu", req -> help(req, "help-", HELP));
        s.on("index", "legal_help", req -> help(req, "legal-", LEGAL));
        s.on("index", "liuyan", this::addFeedback);
        s.on("templateApp", "edition", this::edition);
    }

    // 只改请求里带了的字段（null 的键已被丢掉）；返回改后的资料
    private Object editProfile(ApiRequest req) {
        User user = req.caller();
        if (req.has("tids")) {
            List<String> names = new ArrayList<>();
            for (String tid : req.list("tids")) {
                String name = CatalogueApi.typename(tid);
                if (name == null) {
                    throw new ApiError(BackendServer.FAIL, "分类不存在");
                }
                names.add(name);
            }
            user.tids = req.list("tids");
            user.typename = names;
        }
        if (req.has("name")) {
            user.name = req.s("name");
        }
        if (req.has("sex")) {
            user.sex = req.s("sex");
        }
        if (req.has("address")) {
            user.address = req.s("address");
        }
        if (req.has("detailed_addr")) {
            user.detailed_addr = req.s("detailed_addr");
        }
        if (req.has("signature")) {
            user.signature = req.s("signature");
        }
        if (req.has("headimg")) {
            user.headimg = req.s("headimg");
        }
        if (req.has("company")) {
            user.company = req.s("company");
        }
        if (req.has("position")) {
            user.position = req.s("position");
        }
        if (req.has("landline")) {
            user.landline = req.s("landline");
        }
        writeBox(user);
        return profile(req, user);
    }

    // 没有上传过头像的用户给默认头像（页面会直接拿头像地址去下载）
    private static Map<String, Object> profile(ApiRequest req, User user) {
        Map<String, Object> m = user.loginData();
        if (user.headimg.isEmpty()) {
            m.put("headimg", req.baseUrl + "/files/head-default.png");
        }
        return m;
    }

    private Object headUpload(ApiRequest req) {
        req.caller();
        List<StoredFile> files = req.files("img");
        if (files.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择头像");
        }
        List<Object> out = new ArrayList<>();
        out.add(UploadApi.image(req, files.get(0)));
        return out;
    }

    private Object boxUrl(ApiRequest req) {
        User user = req.caller();
        writeBox(user);
        Map<String, String> m = new HashMap<>();
        m.put("url", req.baseUrl + "/files/box-" + user.yonghu_id + ".html?uid=" + user.yonghu_id);
        return m;
    }

    private Object templates(ApiRequest req) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] t : TEMPLATES) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", t[0]);
            m.put("smeta", req.baseUrl + "/files/template-" + t[0] + ".png");
            out.add(m);
        }
        return out;
    }

    private Object setTemplate(ApiRequest req) {
        User user = req.caller();
        if (template(req.s("template_id")) == null) {
            throw new ApiError(BackendServer.FAIL, "请选择模板");
        }
        templateOf.put(user.yonghu_id, req.s("template_id"));
        writeBox(user);
        return new HashMap<>();
    }

    private Object setBackground(ApiRequest req) {
        User user = req.caller();
        if (req.s("bg_url").isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请上传背景图");
        }
        background.put(user.yonghu_id, req.s("bg_url"));
        writeBox(user);
        return new HashMap<>();
    }

    private Object albumList(ApiRequest req) {
        User user = req.caller();
        List<Map<String, String>> smeta = new ArrayList<>();
        for (String url : albumOf(user.yonghu_id)) {
            Map<String, String> m = new HashMap<>();
            m.put("url", url);
            smeta.add(m);
        }
        Map<String, Object> out = new HashMap<>();
        out.put("smeta", smeta);
        return out;
    }

    // 整个相册替换为 smeta 里的图片
    private Object saveAlbum(ApiRequest req) {
        User user = req.caller();
        List<String> urls = new ArrayList<>();
        JsonElement smeta = req.json("smeta");
        if (smeta != null && smeta.isJsonArray()) {
            for (JsonElement e : smeta.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("url")) {
                    urls.add(e.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        album.put(user.yonghu_id, urls);
        writeBox(user);
        return new HashMap<>();
    }

    // 相册上传只带一个文件，没有登录信息
    private Object albumUpload(ApiRequest req) {
        List<StoredFile> files = req.files("img");
        if (files.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择图片");
        }
        Map<String, String> url = new HashMap<>();
        url.put("url", req.url(files.get(0)));
        Map<String, Object> out = new HashMap<>();
        out.put("url", url);
        return out;
    }

    private Object posterPage(ApiRequest req) {
        User owner = owner(req);
        String box = req.baseUrl + "/files/box-" + owner.yonghu_id + ".html?uid=" + owner.yonghu_id;
        writeBox(owner);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(owner.name) + "的资源筐</title></head>"
                + "<body><h1>" + esc(owner.name) + "</h1><p>主营：" + esc(String.join("、", owner.typename)) + "</p>"
                + "<img src=\"" + req.baseUrl + "/files/poster-" + owner.yonghu_id + ".png\"><p>扫码查看资源筐</p>"
                + "<a href=\"" + esc(box) + "\">" + esc(box) + "</a></body></html>";
        state.putFile("poster-" + owner.yonghu_id + ".html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        writePoster(owner, box);
        return urlMsg(req.baseUrl + "/files/poster-" + owner.yonghu_id + ".html?uid=" + owner.yonghu_id);
    }

    private Object posterImage(ApiRequest req) {
        User owner = owner(req);
        writePoster(owner, req.baseUrl + "/files/box-" + owner.yonghu_id + ".html?uid=" + owner.yonghu_id);
        return urlMsg(req.baseUrl + "/files/poster-" + owner.yonghu_id + ".png");
    }

    private User owner(ApiRequest req) {
        User owner = state.user(req.s("uid"));
        if (owner == null) {
            throw new ApiError(BackendServer.FAIL, "用户不存在");
        }
        return owner;
    }

    private static Map<String, String> urlMsg(String url) {
        Map<String, String> m = new HashMap<>();
        m.put("url", url);
        m.put("msg", "获取成功");
        return m;
    }

    private Object bind(ApiRequest req) {
        User me = req.caller();
        User salesman = state.userByPhone(req.s("phone").trim());
        if (salesman == null) {
            throw new ApiError(BackendServer.FAIL, "该手机号还未注册");
        }
        if (salesman == me) {
            throw new ApiError(BackendServer.FAIL, "不能绑定自己");
        }
        if (CatalogueApi.typename(req.s("tid")) == null) {
            throw new ApiError(BackendServer.FAIL, "请选择主营");
        }
        if (CatalogueApi.productName(req.s("productname_id")) == null) {
            throw new ApiError(BackendServer.FAIL, "请选择分类");
        }
        for (Map<String, String> b : state.bindings) {
            if (b.get("inventor_id").equals(me.yonghu_id) && b.get("yewu_id").equals(salesman.yonghu_id)
                    && b.get("tid").equals(req.s("tid")) && b.get("productname_id").equals(req.s("productname_id"))) {
                throw new ApiError(BackendServer.FAIL, "该业务员已绑定");
            }
        }
        Map<String, String> binding = new HashMap<>();
        binding.put("inventor_id", me.yonghu_id);
        binding.put("yewu_id", salesman.yonghu_id);
        binding.put("tid", req.s("tid"));
        binding.put("productname_id", req.s("productname_id"));
        state.bindings.add(binding);
        return new HashMap<>();
    }

    // 解除该业务员和我的所有绑定
    private Object unbind(ApiRequest req) {
        User me = req.caller();
        boolean removed = false;
        for (Iterator<Map<String, String>> it = state.bindings.iterator(); it.hasNext(); ) {
            Map<String, String> b = it.next();
            if (b.get("inventor_id").equals(me.yonghu_id) && b.get("yewu_id").equals(req.s("yewu_id"))) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            throw new ApiError(BackendServer.FAIL, "该业务员未绑定");
        }
        return new HashMap<>();
    }

    /** a stockist's salespeople grouped by main category: [{typename, detail[]}]; toChat: inventor_id = the salesman */
    private List<Map<String, Object>> groups(String inventorId, boolean toChat) {
        Map<String, List<Map<String, String>>> byType = new LinkedHashMap<>();
        for (Map<String, String> b : state.bindings) {
            User salesman = state.user(b.get("yewu_id"));
            if (!b.get("inventor_id").equals(inventorId) || salesman == null) {
                continue;
            }
            String typename = CatalogueApi.typename(b.get("tid"));
            Map<String, String> d = new LinkedHashMap<>();
            d.put("headimg", salesman.headimg);
            d.put("inventor_id", toChat ? salesman.yonghu_id : inventorId);
            d.put("name", salesman.name);
            d.put("productname", CatalogueApi.productName(b.get("productname_id")));
            d.put("typename", typename);
            d.put("yewu_id", salesman.yonghu_id);
            byType.computeIfAbsent(typename, k -> new ArrayList<>()).add(d);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> e : byType.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("typename", e.getKey());
            g.put("detail", e.getValue());
            out.add(g);
        }
        return out;
    }

    // 打开某人的店铺：记一次访问（游客也记）
    private Object enterStore(ApiRequest req) {
        User owner = state.user(req.s("yid"));
        if (owner == null) {
            throw new ApiError(BackendServer.FAIL, "店铺不存在");
        }
        User visitor = req.userOrNull();
        state.visit(owner.yonghu_id, visitor == null ? "" : visitor.yonghu_id);
        return new HashMap<>();
    }

    /**
     * My shop's visits today by hour (h), this month by day (d) or this year by month (m), with
     * the total and the busiest period ("暂无" when there were none).
     */
    private Object visits(ApiRequest req, String unit) {
        User me = req.caller();
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime now = Instant.now().atZone(zone);
        int first = unit.equals("day") ? 0 : 1;
        int last = unit.equals("day") ? 23 : unit.equals("month") ? now.toLocalDate().lengthOfMonth() : 12;
        int[] counts = new int[last + 1];
        int total = 0;
        for (BackendState.Visit v : state.visits) {
            ZonedDateTime t = Instant.ofEpochSecond(v.time).atZone(zone);
            if (!v.owner.equals(me.yonghu_id) || t.getYear() != now.getYear()
                    || (!unit.equals("year") && t.getMonthValue() != now.getMonthValue())
                    || (unit.equals("day") && t.getDayOfMonth() != now.getDayOfMonth())) {
                continue;
            }
            counts[unit.equals("day") ? t.getHour() : unit.equals("month") ? t.getDayOfMonth() : t.getMonthValue()]++;
            total++;
        }
        String key = unit.equals("day") ? "h" : unit.equals("month") ? "d" : "m";
        List<Map<String, String>> rows = new ArrayList<>();
        int best = first;
        for (int i = first; i <= last; i++) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put(key, String.valueOf(i));
            row.put("value", String.valueOf(counts[i]));
            rows.add(row);
            if (counts[i] > counts[best]) {
                best = i;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("counts", String.valueOf(total));
        out.put("optimum", total == 0 ? "暂无" : unit.equals("day") ? best + ":00-" + (best + 1) + ":00"
                : unit.equals("month") ? best + "日" : best + "月");
        out.put(unit.equals("day") ? "counts_day" : unit.equals("month") ? "counts_mon" : "counts_year", rows);
        return out;
    }

    private Object help(ApiRequest req, String prefix, String[][] pages) {
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = 0; i < pages.length; i++) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("title", pages[i][0]);
            m.put("url", req.baseUrl + "/files/" + prefix + (i + 1) + ".html");
            out.add(m);
        }
        return BackendServer.rows(req.page(out, 20));
    }

    private Object addFeedback(ApiRequest req) {
        if (req.s("content").trim().isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入您的建议");
        }
        User user = req.userOrNull();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("yewuId", user == null ? "" : user.yonghu_id);
        m.put("user_phone", req.s("user_phone"));
        m.put("content", req.s("content"));
        m.put("images", req.list("images"));
        m.put("time", BackendState.now());
        feedback.add(m);
        return new HashMap<>();
    }

    // 最新发布的版本；还没有发布过时 102
    private Object edition(ApiRequest req) {
        BackendState.Release newest = state.newestRelease();
        if (newest == null) {
            throw new ApiError(BackendServer.NO_DATA, "暂无新版本");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version_code", newest.code);
        m.put("version_name", newest.name);
        m.put("content", newest.notes);
        m.put("url", req.url(newest.apk));
        return m;
    }

    private List<String> albumOf(String yonghuId) {
        List<String> list = album.get(yonghuId);
        return list == null ? new ArrayList<String>() : list;
    }

    private static String[] template(String id) {
        for (String[] t : TEMPLATES) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** (re)writes the owner's resource-box page from the profile, template, background and album */
    private void writeBox(User user) {
        String[] t = template(templateOf.containsKey(user.yonghu_id) ? templateOf.get(user.yonghu_id) : "1");
        String bg = background.get(user.yonghu_id);
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(user.name))
                .append("的资源筐</title>").append(WebApi.IMAGE_SCRIPT).append("</head><body class=\"template-").append(t[0]).append("\" style=\"background:#")
                .append(t[2]);
        if (bg != null) {
            html.append(" url('").append(esc(bg)).append("') top/100% no-repeat");
        }
        html.append("\"><div id=\"card\"><img class=\"head\" src=\"").append(esc(user.headimg)).append("\"><h1>").append(esc(user.name))
                .append("</h1><p class=\"signature\">").append(esc(user.signature)).append("</p><p class=\"types\">主营：")
                .append(esc(String.join("、", user.typename))).append("</p><p class=\"address\">")
                .append(esc(user.address + " " + user.detailed_addr)).append("</p></div>").append(WebApi.IMAGE_BUTTONS)
                .append("<div class=\"album\">");
        for (String url : albumOf(user.yonghu_id)) {
            html.append("<img src=\"").append(esc(url)).append("\">");
        }
        html.append("</div></body></html>");
        state.putFile("box-" + user.yonghu_id + ".html", "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** the share poster: the template colour around the QR code of the box page */
    private void writePoster(User owner, String boxUrl) {
        String[] t = template(templateOf.containsKey(owner.yonghu_id) ? templateOf.get(owner.yonghu_id) : "1");
        int rgb = Integer.parseInt(t[2], 16);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix qr;
        try {
            qr = new QRCodeWriter().encode(boxUrl, BarcodeFormat.QR_CODE, 240, 240, hints);
        } catch (Exception e) {
            throw new ApiError(BackendServer.FAIL, "生成图片失败");
        }
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                int qx = x - 30;
                int qy = y - 100;
                boolean inQr = qx >= 0 && qx < 240 && qy >= 0 && qy < 240;
                image.setRGB(x, y, inQr ? (qr.get(qx, qy) ? 0x000000 : 0xFFFFFF) : rgb);
            }
        }
        state.putFile("poster-" + owner.yonghu_id + ".png", "image/png", png(image));
    }

    private void writeHelp(String prefix, String[][] pages) {
        for (int i = 0; i < pages.length; i++) {
            state.putFile(prefix + (i + 1) + ".html", "text/html; charset=utf-8", BackendState.htmlPage(pages[i][0], pages[i][1]));
        }
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
