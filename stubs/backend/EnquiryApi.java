/*
 * Stand-in for the app's PHP backend (not available here): enquiries (询盘) and quotes (报价),
 * m=material. xunpan_add_post publishes an enquiry to the chosen counterparties (yewuIds, picked
 * through material/baojiaYewus); xunpanList lists the caller's own, xunpanDetail shows one with a row
 * per counterparty (bao 1 = has quoted, with the quote and its replies), xunpanDelete deletes one of
 * the caller's. baojiaList lists the enquiries sent to the caller (bao 1 and baojia = the caller's
 * quote), baojiaAddPost quotes on one, baojia_huifu adds a reply (either side) to a quote's thread.
 * Red dots: xunpanNot counts what the caller has not seen (xunpan = quotes and replies on my
 * enquiries, baojia = enquiries and replies sent to me); xunpanClick / baojiaClick clear them.
 * Empty lists answer [] (the tabs show their empty view only then). An anonymous enquiry (niming
 * "1") shows its sender as 匿名用户.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EnquiryApi {

    /** one enquiry */
    static class Enquiry {
        String id;
        String owner;
        List<String> areas;
        List<String> typeNames = new ArrayList<>();
        /** the counterparties asked to quote (yonghu_id) */
        List<String> yewuIds;
        List<String> images;
        String miaoshu;
        String endTime;
        boolean anonymous;
        /** quoter yonghu_id -> quote */
        final Map<String, Quote> quotes = new LinkedHashMap<>();
    }

    /** one quote and its reply thread */
    static class Quote {
        String id;
        Enquiry enquiry;
        String quoter;
        String miaoshu;
        List<String> images;
        final List<Map<String, Object>> huifu = new ArrayList<>();
    }

    private final BackendState state;
    private final List<Enquiry> enquiries = new ArrayList<>();
    /** yonghu_id -> quotes / replies on my enquiries not yet seen */
    private final Map<String, Integer> newQuotes = new HashMap<>();
    /** yonghu_id -> enquiries / replies sent to me not yet seen */
    private final Map<String, Integer> newEnquiries = new HashMap<>();
    private int nextId = 1;

    public EnquiryApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("material", "xunpan_add_post", this::publish);
        s.on("material", "xunpanList", this::mine);
        s.on("material", "xunpanDetail", this::detail);
        s.on("material", "xunpanDelete", req -> {
            Enquiry e = enquiry(req.s("xunpanId"));
            if (!e.owner.equals(req.user().yonghu_id)) {
                throw new ApiError(BackendServer.FAIL, "只能删除自己的询盘");
            }
            enquiries.remove(e);
            return new LinkedHashMap<>();
        });
        s.on("material", "baojiaList", this::sentToMe);
        s.on("material", "baojiaAddPost", this::quote);
        s.on("material", "baojia_huifu", this::reply);
        s.on("material", "xunpanNot", req -> {
            User user = req.caller();
            int quotes = newQuotes.getOrDefault(user.yonghu_id, 0);
            int asked = newEnquiries.getOrDefault(user.yonghu_id, 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("all", quotes + asked);
            m.put("xunpan", String.valueOf(quotes));
            m.put("baojia", String.valueOf(asked));
            return m;
        });
        s.on("material", "xunpanClick", req -> {
            newQuotes.remove(req.caller().yonghu_id);
            return new LinkedHashMap<>();
        });
        s.on("material", "baojiaClick", req -> {
            newEnquiries.remove(req.caller().yonghu_id);
            return new LinkedHashMap<>();
        });
    }

    private Enquiry enquiry(String id) {
        for (Enquiry e : enquiries) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        throw new ApiError(BackendServer.FAIL, "询盘不存在");
    }

    private Object publish(ApiRequest req) {
        User user = req.user();
        Enquiry e = new Enquiry();
        e.owner = user.yonghu_id;
        e.areas = req.list("areas");
        for (String tid : req.list("types")) {
            e.typeNames.add(CatalogueApi.typename(tid));
        }
        e.yewuIds = req.list("yewuIds");
        for (String id : e.yewuIds) {
            if (state.user(id) == null) {
                throw new ApiError(BackendServer.FAIL, "报价方不存在");
            }
        }
        e.images = req.list("images");
        e.miaoshu = req.s("miaoshu");
        e.endTime = req.s("endTime");
        e.anonymous = "1".equals(req.s("niming"));
        e.id = String.valueOf(nextId++);
        enquiries.add(e);
        for (String id : e.yewuIds) {
            newEnquiries.merge(id, 1, Integer::sum);
        }
        return new LinkedHashMap<>();
    }

    // 我的询盘
    private Object mine(ApiRequest req) {
        User user = req.userOrNull();
        List<Object> rows = new ArrayList<>();
        for (int i = enquiries.size() - 1; i >= 0 && user != null; i--) {
            Enquiry e = enquiries.get(i);
            if (e.owner.equals(user.yonghu_id)) {
                Map<String, Object> row = head(e);
                row.put("id", e.id);
                List<Object> asked = new ArrayList<>();
                for (String id : e.yewuIds) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("bao", e.quotes.containsKey(id) ? 1 : 0);
                    b.put("name", state.user(id).name);
                    asked.add(b);
                }
                row.put("baojia", asked);
                rows.add(row);
            }
        }
        return req.page(rows, 10);
    }

    private Object detail(ApiRequest req) {
        Enquiry e = enquiry(req.s("xunpanId"));
        Map<String, Object> m = head(e);
        List<Object> asked = new ArrayList<>();
        for (String id : e.yewuIds) {
            User u = state.user(id);
            Map<String, Object> b = new LinkedHashMap<>();
            Quote q = e.quotes.get(id);
            b.put("bao", q == null ? 0 : 1);
            b.put("name", u.name);
            b.put("phonenum", u.phonenum);
            if (q != null) {
                b.put("baojia", quoteRow(q));
            }
            asked.add(b);
        }
        m.put("baojia", asked);
        // 1 报价已截止，2 报价进行中，3 暂无报价
        m.put("is_baojia", ended(e) ? 1 : e.quotes.isEmpty() ? 3 : 2);
        return m;
    }

    // 我的报价：发给我的询盘
    private Object sentToMe(ApiRequest req) {
        User user = req.caller();
        List<Object> rows = new ArrayList<>();
        for (int i = enquiries.size() - 1; i >= 0; i--) {
            Enquiry e = enquiries.get(i);
            if (e.yewuIds.contains(user.yonghu_id)) {
                Map<String, Object> row = head(e);
                row.put("id", e.id);
                row.put("yewu_id", e.owner);
                Map<String, Object> from = new LinkedHashMap<>();
                from.put("name", e.anonymous ? "匿名用户" : state.user(e.owner).name);
                row.put("xunpanYewu", from);
                Quote q = e.quotes.get(user.yonghu_id);
                row.put("bao", q == null ? 0 : 1);
                if (q != null) {
                    row.put("baojia", quoteRow(q));
                }
                rows.add(row);
            }
        }
        return req.page(rows, 10);
    }

    private Object quote(ApiRequest req) {
        User user = req.user();
        Enquiry e = enquiry(req.s("xunpanId"));
        if (!e.yewuIds.contains(user.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您不是该询盘的报价方");
        }
        Quote q = new Quote();
        q.id = String.valueOf(nextId++);
        q.enquiry = e;
        q.quoter = user.yonghu_id;
        q.miaoshu = req.s("miaoshu");
        q.images = req.list("images");
        e.quotes.put(user.yonghu_id, q);
        newQuotes.merge(e.owner, 1, Integer::sum);
        return new LinkedHashMap<>();
    }

    // 回复：询盘方或报价方在报价下留言
    private Object reply(ApiRequest req) {
        User user = req.user();
        Quote q = null;
        for (Enquiry e : enquiries) {
            for (Quote each : e.quotes.values()) {
                q = each.id.equals(req.s("baojia_id")) ? each : q;
            }
        }
        if (q == null) {
            throw new ApiError(BackendServer.FAIL, "报价不存在");
        }
        boolean asker = q.enquiry.owner.equals(user.yonghu_id);
        if (!asker && !q.quoter.equals(user.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "只能回复自己的询盘或报价");
        }
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("add_time", BackendState.time(BackendState.now()));
        h.put("content", req.s("content"));
        h.put("fasong", asker && q.enquiry.anonymous ? "匿名用户" : user.name);
        List<String> imgs = req.list("img_url");
        if (!imgs.isEmpty()) {
            h.put("img_url", imgs);
        }
        q.huifu.add(h);
        (asker ? newEnquiries : newQuotes).merge(asker ? q.quoter : q.enquiry.owner, 1, Integer::sum);
        return new LinkedHashMap<>();
    }

    /** what every enquiry row shows */
    private static Map<String, Object> head(Enquiry e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("typeNames", e.typeNames);
        m.put("areas", e.areas);
        m.put("images", e.images);
        m.put("miaoshu", e.miaoshu);
        m.put("end_time", e.endTime);
        return m;
    }

    private static Map<String, Object> quoteRow(Quote q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("miaoshu", q.miaoshu);
        m.put("images", q.images);
        m.put("huifu", q.huifu);
        return m;
    }

    /** the deadline (yyyy-MM-dd HH:mm) has passed */
    private static boolean ended(Enquiry e) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(e.endTime).getTime()
                    < System.currentTimeMillis();
        } catch (ParseException ex) {
            return false;
        }
    }

}
