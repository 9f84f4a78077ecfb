/*
 * Stand-in for the app's PHP backend (not available here): the chat REST side of one-to-one chats
 * (m=chat: the conversation list, records, sending, reads, recalls, settings, blacklist, search), the
 * chat uploads (m=com upload_media / upload_file), the sticker list (m=emoticon lists) and the
 * assistant news with the user's system notices (get_news*).
 *
 * Messages are the records in BackendState.messages, shared with ChatSocketServer: chat_one_add
 * stores one and the socket frame that follows (data.chatId = its id) relays that same record.
 * A record: id, fromid, toid, receive_yewu_id, l_type "friend", data (the DataBean JSON string),
 * group_name / group_headimg (the sender's), create_time "yyyy-MM-dd HH:mm:ss", time (unix
 * seconds), status ("1" once the receiver read it), isread, dele_type ("2" recalled), is_play.
 * Per user and peer this class keeps the conversation settings (pinned, remark, removed from the
 * list), the blacklist, and which news the user has read. The conversation list also holds the
 * group rows GroupApi makes. Customer-service accounts and stickers
 * are made when the stand-in starts (a real backend has them from its admin side).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** a 1x1 GIF, the stand-in's sticker picture */
    private static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");

    private final BackendState state;
    /** owner -> peer -> the owner's settings for that conversation */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** owner -> blocked yonghu_ids */
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    /** the phone of the customer-service account the stand-in makes at start */
    public static final String SERVICE_PHONE = "4008000000";
    /** customer-service yonghu_ids */
    private final List<String> services = new ArrayList<>();
    /** sticker file names */
    private final List<String> stickers = new ArrayList<>();
    /** news items (UChatUHelpData rows); per user how many were seen, and who removed them */
    private final List<Map<String, Object>> news = new ArrayList<>();
    private final Map<String, Integer> newsSeen = new HashMap<>();
    private final Set<String> newsDeleted = new LinkedHashSet<>();

    private static class Conversation {
        String placement = "0";
        String remarks = "";
        /** messages up to this id are hidden from the list (delete_chatList) */
        int removedUpTo;
    }

    public ChatApi(BackendState state) {
        this.state = state;
        // 客服账号：手机号 4008000000，密码打印在控制台
        User service = state.addUser(SERVICE_PHONE, Long.toHexString(Double.doubleToLongBits(Math.random())));
        service.name = "U帮客服";
        service.card_status = "1";
        services.add(service.yonghu_id);
        System.out.println("[backend] customer service account: phone 4008000000 password " + service.password);
        for (int i = 1; i <= 4; i++) {
            stickers.add(state.addFile("sticker" + i + ".gif", "image/gif", GIF).name);
        }
        Map<String, Object> welcome = new LinkedHashMap<>();
        welcome.put("cid", "1");
        welcome.put("type", "");
        welcome.put("title", "欢迎使用U帮");
        welcome.put("app_content", "U帮小秘会在这里为你推送平台资讯");
        welcome.put("image", "");
        welcome.put("url", "");
        welcome.put("addtime", LocalDate.now().format(DATE));
        news.add(welcome);
    }

    public void register(BackendServer s) {
        s.on("chat", "get_my_chat", this::myChats);
        s.on("chat", "chat_one_all", this::records);
        s.on("chat", "chat_one_add", this::send);
        s.on("chat", "chat_read", this::read);
        s.on("chat", "chat_one_edit", this::edit);
        s.on("chat", "chat_one_delete", this::recall);
        s.on("chat", "play_post", this::played);
        s.on("chat", "placement", this::pin);
        s.on("chat", "delete_chatList", this::removeConversation);
        s.on("chat", "remarks_post", this::remark);
        s.on("chat", "black_list", this::blacklist);
        s.on("chat", "black_add", this::block);
        s.on("chat", "black_del", this::unblock);
        s.on("chat", "history", this::search);
        s.on("chat", "history_times", this::historyTimes);
        s.on("chat", "history_chat", this::historyAround);
        s.on("chat", "service_list", this::serviceList);
        s.on("chat", "news_not_read", this::notRead);
        s.on("chat", "get_news", this::newsCount);
        s.on("chat", "get_news_list", this::newsList);
        s.on("chat", "get_news_del", this::newsDelete);
        s.on("emoticon", "lists", this::stickerList);
        s.on("com", "upload_media", this::uploadMedia);
        s.on("com", "upload_file", this::uploadFile);
    }

    // 聊天首页列表：每个聊过天的人一行，置顶的在前，其余按最后一条消息排序；name 按名字或备注筛选
    private Object myChats(ApiRequest req) {
        if (req.s("yewuId").isEmpty() || req.s("appkey").isEmpty()) {
            throw new ApiError(103, "请先登录");
        }
        User me = req.user();
        Map<String, JsonObject> last = new LinkedHashMap<>();
        // 每个对方发给我、我还没读的条数（含已从列表删除的部分）
        Map<String, Integer> unread = new HashMap<>();
        for (JsonObject rec : state.messages.values()) {
            String peer = peer(me.yonghu_id, rec);
            if (peer == null) {
                continue;
            }
            if (id(rec) > conversation(me.yonghu_id, peer).removedUpTo) {
                last.put(peer, rec);
            }
            if (me.yonghu_id.equals(s(rec, "toid")) && "0".equals(s(rec, "status"))) {
                unread.merge(peer, 1, Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        String filter = req.s("name");
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            User peer = state.user(e.getKey());
            Conversation c = conversation(me.yonghu_id, e.getKey());
            if (peer == null || !(peer.name.contains(filter) || c.remarks.contains(filter))) {
                continue;
            }
            JsonObject rec = e.getValue();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", peer.yonghu_id);
            row.put("name", peer.name);
            row.put("headimg", peer.headimg);
            row.put("signature", peer.signature);
            row.put("vip_type", peer.vip_type);
            row.put("card_status", peer.card_status);
            row.put("l_type", "friend");
            row.put("placement", c.placement);
            row.put("remarks", c.remarks);
            row.put("is_mark", 0);
            row.put("chatnum", String.valueOf(unread.getOrDefault(peer.yonghu_id, 0)));
            row.put("chattime", s(rec, "create_time"));
            row.put("chatlast", chatlast(rec));
            rows.add(row);
        }
        // 群聊的行（GroupApi），置顶和删除的设置在这里
        for (Map<String, Object> row : state.groupApi.chatRows(me.yonghu_id, filter)) {
            Conversation c = conversation(me.yonghu_id, String.valueOf(row.get("id")));
            if (lastId(row) > c.removedUpTo) {
                row.put("placement", c.placement);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> {
            int pin = String.valueOf(b.get("placement")).compareTo(String.valueOf(a.get("placement")));
            return pin != 0 ? pin : Integer.compare(lastId(b), lastId(a));
        });
        // 列表为空时 app 按已有行数(0)刷新：按默认 20 条
        int size = req.num("pagesize", 20);
        return BackendServer.rows(BackendServer.page(rows, req.num("page", 1), size > 0 ? size : 20));
    }

    // 单聊记录：最新的在前，按偏移 limit_front 取 limit_count 条
    private Object records(ApiRequest req) {
        User me = req.user();
        List<JsonObject> list = conversation(me.yonghu_id, req.s("receiveYewuId"), false);
        return BackendServer.rows(BackendServer.slice(list, req.num("limit_front", 0), req.num("limit_count", 15)));
    }

    // 发送单聊：对方把我拉黑时 105
    private Object send(ApiRequest req) {
        User me = req.user();
        User to = state.user(req.s("receiveYewuId"));
        if (to == null) {
            throw new ApiError(BackendServer.FAIL, "用户不存在");
        }
        if (blacklist(to.yonghu_id).contains(me.yonghu_id)) {
            throw new ApiError(105, "消息已发出，但被对方拒收了");
        }
        return sent(store(req, me, "friend", to.yonghu_id));
    }

    /** stores the message of a send call (content = the DataBean JSON) from me to toid; 100 when content is no message */
    static JsonObject store(ApiRequest req, User me, String lType, String toid) {
        JsonObject data;
        try {
            data = JsonParser.parseString(req.s("content")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(BackendServer.FAIL, "消息内容格式错误");
        }
        if (ApiRequest.text(data.get("type")) == null) {
            throw new ApiError(BackendServer.FAIL, "消息内容格式错误");
        }
        return req.state.addMessage(lType, me.yonghu_id, toid, data, req.has("group_name") ? req.s("group_name") : me.name,
                req.has("group_headimg") ? req.s("group_headimg") : me.headimg);
    }

    /** the answer to a send call (SendChatResult) for the stored record rec */
    static Map<String, Object> sent(JsonObject rec) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("dele_type", "1");
        post.put("status", "0");
        post.put("type", "1");
        post.put("create_time", s(rec, "time"));
        post.put("address", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", s(rec, "id"));
        out.put("data", s(rec, "data"));
        out.put("create_time", s(rec, "create_time"));
        out.put("isread", "0");
        out.put("send_yewu_id", s(rec, "fromid"));
        out.put("receive_yewu_id", s(rec, "toid"));
        out.put("l_type", s(rec, "l_type"));
        out.put("chat_post", post);
        return out;
    }

    // 已读：sendYewuId 发给我的消息全部标为已读
    private Object read(ApiRequest req) {
        User me = req.user();
        String peer = req.s("sendYewuId");
        for (JsonObject rec : state.messages.values()) {
            if (isFriend(rec) && me.yonghu_id.equals(s(rec, "toid")) && peer.equals(s(rec, "fromid"))) {
                rec.addProperty("status", "1");
            }
        }
        return new HashMap<>();
    }

    // 发送方收到回显后上报对方是否在线收到（isread）
    private Object edit(ApiRequest req) {
        JsonObject rec = own(req, req.s("chatId"));
        rec.addProperty("isread", req.s("isread"));
        return new HashMap<>();
    }

    // 撤回：只能撤回自己 24 小时内的消息
    private Object recall(ApiRequest req) {
        JsonObject rec = own(req, req.s("chatId"));
        if (BackendState.now() - Long.parseLong(s(rec, "time")) >= 24 * 3600) {
            throw new ApiError(BackendServer.FAIL, "消息超过24小时");
        }
        rec.addProperty("dele_type", "2");
        return new HashMap<>();
    }

    // 语音/文件被对方打开
    private Object played(ApiRequest req) {
        User me = req.user();
        JsonObject rec = state.messages.get(req.s("chat_id"));
        if (rec == null || !me.yonghu_id.equals(s(rec, "toid"))) {
            throw new ApiError(BackendServer.FAIL, "消息不存在");
        }
        rec.addProperty("is_play", "1");
        return new HashMap<>();
    }

    // 置顶：type "1" 置顶，"2" 取消
    private Object pin(ApiRequest req) {
        User me = req.user();
        conversation(me.yonghu_id, req.s("receiveYewuId")).placement = "1".equals(req.s("type")) ? "1" : "0";
        return new HashMap<>();
    }

    // 从列表删除会话（记录保留，有新消息时会话重新出现）
    private Object removeConversation(ApiRequest req) {
        User me = req.user();
        String peer = req.s("receiveYewuId");
        int upTo = 0;
        for (JsonObject rec : state.messages.values()) {
            if (peer.equals(peer(me.yonghu_id, rec))) {
                upTo = Math.max(upTo, id(rec));
            }
        }
        conversation(me.yonghu_id, peer).removedUpTo = upTo;
        return new HashMap<>();
    }

    private Object remark(ApiRequest req) {
        User me = req.user();
        if (state.user(req.s("you_id")) == null) {
            throw new ApiError(BackendServer.FAIL, "用户不存在");
        }
        conversation(me.yonghu_id, req.s("you_id")).remarks = req.s("name").trim();
        return new HashMap<>();
    }

    private Object blacklist(ApiRequest req) {
        User me = req.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : blacklist(me.yonghu_id)) {
            User u = state.user(id);
            if (u != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("black_uid", u.yonghu_id);
                row.put("name", u.name);
                row.put("headimg", u.headimg);
                rows.add(row);
            }
        }
        return BackendServer.rows(BackendServer.page(rows, req.num("page", 1), req.num("pagesize", 100)));
    }

    private Object block(ApiRequest req) {
        User me = req.user();
        String uid = req.s("black_uid");
        if (state.user(uid) == null || uid.equals(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "用户不存在");
        }
        blacklist(me.yonghu_id).add(uid);
        return new HashMap<>();
    }

    private Object unblock(ApiRequest req) {
        User me = req.user();
        if (!blacklist(me.yonghu_id).remove(req.s("black_uid"))) {
            throw new ApiError(BackendServer.FAIL, "该用户不在黑名单中");
        }
        return new HashMap<>();
    }

    // 会话内搜索：content 匹配文字消息（和文件名），star_time 为起始日期（从那天起）
    private Object search(ApiRequest req) {
        User me = req.user();
        String content = req.s("content");
        String day = req.s("star_time");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject rec : conversation(me.yonghu_id, req.s("receiveYewuId"), false)) {
            if ("2".equals(s(rec, "dele_type"))) {
                continue;
            }
            JsonObject data = JsonParser.parseString(s(rec, "data")).getAsJsonObject();
            String text = "txt".equals(s(data, "type")) ? s(data, "con") : "doc".equals(s(data, "type")) ? s(data, "fileName") : "";
            boolean match = (content.isEmpty() ? !day.isEmpty() : text.contains(content))
                    && (day.isEmpty() || s(rec, "create_time").compareTo(day) >= 0);
            if (match) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", s(rec, "id"));
                row.put("create_time", s(rec, "time"));
                row.put("data", s(rec, "data"));
                row.put("group_name", s(rec, "group_name"));
                row.put("group_headimg", s(rec, "group_headimg"));
                row.put("receive_yewu_id", s(rec, "fromid"));
                rows.add(row);
            }
        }
        return BackendServer.rows(rows);
    }

    // 聊天记录的日期范围
    private Object historyTimes(ApiRequest req) {
        User me = req.user();
        List<JsonObject> list = conversation(me.yonghu_id, req.s("receiveYewuId"), true);
        if (list.isEmpty()) {
            throw new ApiError(BackendServer.NO_DATA, "暂无聊天记录");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("star_time", s(list.get(0), "create_time").substring(0, 10));
        out.put("end_time", s(list.get(list.size() - 1), "create_time").substring(0, 10));
        return out;
    }

    // 以 chatId 为中心的记录：after 从它起往后（旧到新），before 它之前（新到旧），每页 pagesize 条
    private Object historyAround(ApiRequest req) {
        User me = req.user();
        int chatId = req.num("chatId", 0);
        boolean after = "after".equals(req.s("type"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : conversation(me.yonghu_id, req.s("receiveYewuId"), after)) {
            if (after ? id(rec) >= chatId : id(rec) < chatId) {
                list.add(rec);
            }
        }
        return BackendServer.rows(BackendServer.page(list, req.num("page", 1), req.num("pagesize", 15)));
    }

    private Object serviceList(ApiRequest req) {
        req.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : services) {
            User u = state.user(id);
            if (u != null) {
                // id 是聊天地址（yonghu_id），客服列表点开即聊天
                Map<String, Object> row = u.row();
                row.put("id", u.yonghu_id);
                rows.add(row);
            }
        }
        return BackendServer.rows(rows);
    }

    // 未读聊天消息总数
    private Object notRead(ApiRequest req) {
        User me = req.user();
        int count = 0;
        for (JsonObject rec : state.messages.values()) {
            if (isFriend(rec) && me.yonghu_id.equals(s(rec, "toid")) && "0".equals(s(rec, "status"))) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    private Object newsCount(ApiRequest req) {
        User me = req.user();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("not_read", newsDeleted.contains(me.yonghu_id) ? 0 : news.size() - newsSeen.getOrDefault(me.yonghu_id, 0));
        return out;
    }

    // 系统消息：我的系统通知（圈子邀请、移出），然后资讯，新的在前；看过即已读
    private Object newsList(ApiRequest req) {
        User me = req.user();
        List<Object> rows = state.circleApi.systemNotices(me);
        for (int i = news.size() - 1; i >= 0 && !newsDeleted.contains(me.yonghu_id); i--) {
            rows.add(news.get(i));
        }
        newsSeen.put(me.yonghu_id, news.size());
        return BackendServer.rows(rows);
    }

    private Object newsDelete(ApiRequest req) {
        // 删除后不再显示资讯
        newsDeleted.add(req.user().yonghu_id);
        return new HashMap<>();
    }

    private Object stickerList(ApiRequest req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String name : stickers) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("img", req.baseUrl + "/files/" + name);
            rows.add(row);
        }
        return BackendServer.rows(rows);
    }

    // 语音（media）或视频（media + 封面 image）
    private Object uploadMedia(ApiRequest req) {
        req.user();
        List<StoredFile> media = req.files("media");
        if (media.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择要上传的文件");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", req.url(media.get(0)));
        m.put("time", String.valueOf(amrSeconds(media.get(0).bytes)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("media", m);
        if (!req.files("image").isEmpty()) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", req.url(req.files("image").get(0)));
            out.put("image", image);
        }
        return out;
    }

    private Object uploadFile(ApiRequest req) {
        req.user();
        List<StoredFile> files = req.files("file_name");
        if (files.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择要上传的文件");
        }
        StoredFile f = files.get(0);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("url", req.url(f));
        file.put("name", f.originalName);
        file.put("size", size(f.bytes.length));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("file_name", file);
        return out;
    }

    /** the length in whole seconds (at least 1) of an AMR-NB recording; 0 when it is not one */
    static int amrSeconds(byte[] b) {
        byte[] head = "#!AMR\n".getBytes(StandardCharsets.ISO_8859_1);
        if (b.length < head.length || !new String(b, 0, head.length, StandardCharsets.ISO_8859_1).equals("#!AMR\n")) {
            return 0;
        }
        int[] sizes = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        int frames = 0;
        for (int pos = head.length; pos < b.length; frames++) {
            pos += 1 + sizes[(b[pos] >> 3) & 0x0f];
        }
        return Math.max(1, (frames * 20 + 999) / 1000);
    }

    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format("%.1fKB", bytes / 1024.0);
        }
        return String.format("%.1fMB", bytes / 1024.0 / 1024.0);
    }

    /** the friend records between me and peer, oldest first when ascending, else newest first */
    private List<JsonObject> conversation(String me, String peer, boolean ascending) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : state.messages.values()) {
            if (peer.equals(peer(me, rec))) {
                if (ascending) {
                    list.add(rec);
                } else {
                    list.add(0, rec);
                }
            }
        }
        return list;
    }

    /** the other side of a friend record that me is part of, else null */
    static String peer(String me, JsonObject rec) {
        if (!isFriend(rec)) {
            return null;
        }
        if (me.equals(s(rec, "fromid"))) {
            return s(rec, "toid");
        }
        return me.equals(s(rec, "toid")) ? s(rec, "fromid") : null;
    }

    /** a message of the caller's own */
    private JsonObject own(ApiRequest req, String chatId) {
        User me = req.user();
        JsonObject rec = state.messages.get(chatId);
        if (rec == null || !me.yonghu_id.equals(s(rec, "fromid"))) {
            throw new ApiError(BackendServer.FAIL, "消息不存在");
        }
        return rec;
    }

    private Conversation conversation(String owner, String peer) {
        return conversations.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(peer, k -> new Conversation());
    }

    private Set<String> blacklist(String owner) {
        return blacklists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    private static boolean isFriend(JsonObject rec) {
        return "friend".equals(s(rec, "l_type"));
    }

    private static int id(JsonObject rec) {
        return Integer.parseInt(s(rec, "id"));
    }

    private static int lastId(Map<String, Object> row) {
        return Integer.parseInt(String.valueOf(((Map<?, ?>) row.get("chatlast")).get("id")));
    }

    /** a conversation row's chatlast: its newest record rec (one-to-one or group) */
    static Map<String, Object> chatlast(JsonObject rec) {
        Map<String, Object> chatlast = new LinkedHashMap<>();
        chatlast.put("id", s(rec, "id"));
        chatlast.put("send_yewu_id", s(rec, "fromid"));
        chatlast.put("receive_yewu_id", s(rec, "toid"));
        chatlast.put("content", s(rec, "data"));
        chatlast.put("type", s(rec, "type"));
        chatlast.put("create_time", s(rec, "create_time"));
        chatlast.put("group_name", s(rec, "group_name"));
        chatlast.put("dele_type", s(rec, "dele_type"));
        chatlast.put("status", s(rec, "status"));
        return chatlast;
    }

    /** a key of a record as text, "" when missing */
    static String s(JsonObject o, String key) {
        String t = ApiRequest.text(o.get(key));
        return t == null ? "" : t;
    }
}
