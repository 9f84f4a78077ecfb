/*
 * Stand-in for the app's PHP backend (not available here): group chats (m=chat and the socket):
 * creating a group, its members, name, notice, owner and per-member switches, group messages and
 * their history, read receipts and @-mentions.
 *
 * A group is an id from BackendState.newGroupId() with its members in BackendState.groupMembers
 * (in join order) and its name / owner / notice in BackendState.groups; a circle's chat group is
 * made the same way by CircleApi. A group without a name of its own is named by its members'
 * names joined with "、" (the app hides such a name on the info screen). Group messages are records
 * in BackendState.messages with l_type "group" and toid = the group id, relayed by ChatSocketServer
 * to the members; each answer gives a record unread_count = the members besides the sender who
 * have not read it. A member has read a group's messages once group_read_post ran, and a message
 * once its is_group receipt passed the socket. Joins are records whose data is
 * {type "join", from = inviter's name, invitee = the names joined with "、"}.
 * chat/del_group_user is CircleApi's (it checks the owner of a plain group too).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.ChatApi.s;

public class GroupApi {

    private final BackendState state;
    /** group message id -> members who have read it */
    private final Map<String, Set<String>> readers = new HashMap<>();
    /** group id -> member -> that member's switches */
    private final Map<String, Map<String, Switches>> switches = new HashMap<>();

    private static class Switches {
        /** "1" messages notify, "2" muted (on_off_shield) */
        String is_shield = "1";
        /** "1" show the senders' names, "2" hide them (on_off_name) */
        String is_name = "1";
        /** 1 while someone @-ed the member and the member has not opened the group since */
        int is_mark;
    }

    public GroupApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("chat", "get_my_chats", this::contacts);
        s.on("chat", "creater_group", this::create);
        s.on("chat", "group_list", this::myGroups);
        s.on("chat", "group_user_detail", this::members);
        s.on("chat", "group_detail", this::detail);
        s.on("chat", "save_group_name", this::rename);
        s.on("chat", "group_notice_edit", this::notice);
        s.on("chat", "on_off_shield", req -> setSwitch(req, "is_shield"));
        s.on("chat", "on_off_name", req -> setSwitch(req, "is_name"));
        s.on("chat", "transfer_group", this::transfer);
        s.on("chat", "out_group", this::leave);
        s.on("chat", "join_group", this::join);
        s.on("chat", "chat_group_add", this::send);
        s.on("chat", "chat_group_all", this::records);
        s.on("chat", "group_read_post", this::readAll);
        s.on("chat", "chat_read_detail", this::readDetail);
        s.on("chat", "mark_post", this::mark);
        s.on("chat", "mark_read_post", this::clearMark);
        s.on("chat", "group_push", this::push);
    }

    // 可选的联系人：单聊过的人，最近聊过的在前；group_id 给出时已在群里的人 is_selected 为 1
    private Object contacts(ApiRequest req) {
        User me = req.user();
        List<String> peers = new ArrayList<>();
        for (JsonObject rec : state.messages.values()) {
            String peer = ChatApi.peer(me.yonghu_id, rec);
            if (peer != null) {
                peers.remove(peer);
                peers.add(0, peer);
            }
        }
        List<String> inGroup = state.members(req.s("group_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : peers) {
            User u = state.user(id);
            if (u != null && u.name.contains(req.s("name"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.yonghu_id);
                row.put("name", u.name);
                row.put("headimg", u.headimg);
                row.put("l_type", "friend");
                row.put("is_selected", inGroup.contains(id) ? 1 : 0);
                rows.add(row);
            }
        }
        return BackendServer.rows(BackendServer.page(rows, req.num("page", 1), req.num("pagesize", 20)));
    }

    // 建群：yewuIds 第一项是创建者，另需至少两人
    private Object create(ApiRequest req) {
        User me = req.user();
        Set<String> ids = new LinkedHashSet<>();
        ids.add(me.yonghu_id);
        for (String id : req.list("yewuIds")) {
            if (state.user(id) != null) {
                ids.add(id);
            }
        }
        if (ids.size() < 3) {
            throw new ApiError(BackendServer.FAIL, "创建群聊至少选择两个人");
        }
        String id = state.newGroupId();
        BackendState.ChatGroup group = new BackendState.ChatGroup("", "", me.yonghu_id, false);
        state.groups.put(id, group);
        state.groupMembers.put(id, ids);
        joinRecord(id, me, new ArrayList<>(ids));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("name", name(id));
        out.put("headimg", group.headimg);
        out.put("count", String.valueOf(ids.size()));
        out.put("creater_id", me.yonghu_id);
        return out;
    }

    // 我所在的群
    private Object myGroups(ApiRequest req) {
        User me = req.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : myGroupIds(me.yonghu_id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("name", name(id));
            row.put("count", String.valueOf(state.members(id).size()));
            row.put("creater_id", state.groups.get(id).creater_id);
            rows.add(row);
        }
        return BackendServer.rows(rows);
    }

    // 群成员，群主在前；name 按名字查找
    private Object members(ApiRequest req) {
        String id = myGroup(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String member : ordered(id)) {
            User u = state.user(member);
            if (u != null && u.name.contains(req.s("name"))) {
                Map<String, Object> yewu = new LinkedHashMap<>();
                yewu.put("id", u.yonghu_id);
                yewu.put("name", u.name);
                yewu.put("headimg", u.headimg);
                yewu.put("phonenum", u.phonenum);
                yewu.put("signature", u.signature);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("yewu_id", u.yonghu_id);
                row.put("group_id", id);
                row.put("yewu", yewu);
                rows.add(row);
            }
        }
        return BackendServer.rows(BackendServer.page(rows, req.num("page", 1), req.num("pagesize", 20)));
    }

    private Object detail(ApiRequest req) {
        User me = req.user();
        String id = myGroup(req);
        BackendState.ChatGroup group = state.groups.get(id);
        Switches sw = switches(id, me.yonghu_id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("name", name(id));
        out.put("headimg", group.headimg);
        out.put("count", String.valueOf(state.members(id).size()));
        out.put("group_notice", group.notice);
        out.put("is_shield", sw.is_shield);
        out.put("is_name", sw.is_name);
        out.put("is_circle", group.circle ? 1 : 0);
        return out;
    }

    private Object rename(ApiRequest req) {
        String id = myGroup(req);
        String name = req.s("name").replace("、", "").trim();
        if (name.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入群名称");
        }
        state.groups.get(id).name = name;
        return new HashMap<>();
    }

    private Object notice(ApiRequest req) {
        String id = ownGroup(req, "只有群主才可以编辑群公告");
        state.groups.get(id).notice = req.s("group_notice").trim();
        return new HashMap<>();
    }

    private Object setSwitch(ApiRequest req, String key) {
        User me = req.user();
        String id = myGroup(req);
        String value = req.s(key);
        if (!"1".equals(value) && !"2".equals(value)) {
            throw new ApiError(BackendServer.FAIL, "参数错误");
        }
        if ("is_shield".equals(key)) {
            switches(id, me.yonghu_id).is_shield = value;
        } else {
            switches(id, me.yonghu_id).is_name = value;
        }
        return new HashMap<>();
    }

    // 群主转让给另一位成员；圈子的群跟着圈子，不能转让
    private Object transfer(ApiRequest req) {
        String id = ownGroup(req, "只有群主才可以转让群");
        BackendState.ChatGroup group = state.groups.get(id);
        String to = req.s("creater_id");
        if (group.circle) {
            throw new ApiError(BackendServer.FAIL, "圈子的群聊不能转让");
        }
        if (to.equals(group.creater_id) || !state.members(id).contains(to)) {
            throw new ApiError(BackendServer.FAIL, "请选择新群主");
        }
        group.creater_id = to;
        return new HashMap<>();
    }

    // 退群：群主退出时最早入群的成员成为群主；圈主不能退出圈子的群；没人了群就解散
    private Object leave(ApiRequest req) {
        User me = req.user();
        String id = myGroup(req);
        BackendState.ChatGroup group = state.groups.get(id);
        if (group.circle && me.yonghu_id.equals(group.creater_id)) {
            throw new ApiError(BackendServer.FAIL, "您是圈主，不能退出群聊");
        }
        Set<String> members = state.groupMembers.get(id);
        members.remove(me.yonghu_id);
        if (members.isEmpty() && !group.circle) {
            state.groups.remove(id);
            state.groupMembers.remove(id);
        } else if (me.yonghu_id.equals(group.creater_id) && !members.isEmpty()) {
            group.creater_id = members.iterator().next();
        }
        return new HashMap<>();
    }

    // 入群：扫群二维码时 yewuIds 是自己；成员拉人时是被邀请的人
    private Object join(ApiRequest req) {
        User me = req.user();
        String id = req.s("group_id");
        Set<String> members = state.groupMembers.get(id);
        if (members == null || !state.groups.containsKey(id)) {
            throw new ApiError(BackendServer.FAIL, "群聊不存在");
        }
        List<String> ids = req.list("yewuIds");
        boolean self = ids.size() == 1 && ids.get(0).equals(me.yonghu_id);
        if (!self && !members.contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您不在该群中");
        }
        List<String> added = new ArrayList<>();
        for (String uid : ids) {
            if (state.user(uid) != null && members.add(uid)) {
                added.add(uid);
            }
        }
        if (added.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, self ? "您已在该群中" : "所选的人都已在群中");
        }
        joinRecord(id, me, added);
        return new HashMap<>();
    }

    // 发群消息：不在群里的 105
    private Object send(ApiRequest req) {
        User me = req.user();
        String id = req.s("receiveYewuId");
        if (!state.members(id).contains(me.yonghu_id)) {
            throw new ApiError(105, "您已不在该群聊中");
        }
        JsonObject rec = ChatApi.store(req, me, "group", id);
        readers(s(rec, "id")).add(me.yonghu_id);
        return ChatApi.sent(rec);
    }

    // 群聊记录：最新的在前；按偏移 limit_front/limit_count，或按 page/pagesize
    private Object records(ApiRequest req) {
        User me = req.user();
        String id = req.s("group_id").isEmpty() ? req.s("receiveYewuId") : req.s("group_id");
        if (!state.members(id).contains(me.yonghu_id)) {
            throw new ApiError(105, "您已不在该群聊中");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : history(id)) {
            JsonObject out = rec.deepCopy();
            out.addProperty("unread_count", String.valueOf(unread(rec).size()));
            list.add(0, out);
        }
        if (req.has("limit_count")) {
            return BackendServer.rows(BackendServer.slice(list, req.num("limit_front", 0), req.num("limit_count", 15)));
        }
        return BackendServer.rows(BackendServer.page(list, req.num("page", 1), req.num("pagesize", 15)));
    }

    // 打开/离开群聊：群里的消息我都读过了
    private Object readAll(ApiRequest req) {
        User me = req.user();
        for (JsonObject rec : history(myGroup(req))) {
            markRead(s(rec, "id"), me.yonghu_id);
        }
        return new HashMap<>();
    }

    // 一条群消息谁读了谁没读（发送者本人不算）
    private Object readDetail(ApiRequest req) {
        String id = myGroup(req);
        JsonObject rec = state.messages.get(req.s("chatId"));
        if (rec == null || !id.equals(s(rec, "toid")) || !"group".equals(s(rec, "l_type"))) {
            throw new ApiError(BackendServer.FAIL, "消息不存在");
        }
        List<String> no = unread(rec);
        List<Map<String, Object>> noRead = new ArrayList<>();
        List<Map<String, Object>> yesRead = new ArrayList<>();
        for (String member : ordered(id)) {
            User u = state.user(member);
            if (u != null && !member.equals(s(rec, "fromid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("yewu_id", u.yonghu_id);
                row.put("name", u.name);
                row.put("headimg", u.headimg);
                (no.contains(member) ? noRead : yesRead).add(row);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("no_read", noRead);
        out.put("yes_read", yesRead);
        return out;
    }

    // @成员：passive_id 为被@的人，空表示@所有人（只有群主可以）
    private Object mark(ApiRequest req) {
        User me = req.user();
        String id = myGroup(req);
        List<String> ids = req.list("passive_id");
        if (ids.isEmpty()) {
            if (!me.yonghu_id.equals(state.groups.get(id).creater_id)) {
                throw new ApiError(BackendServer.FAIL, "只有群主可以@所有人");
            }
            ids = state.members(id);
        }
        for (String member : ids) {
            if (!member.equals(me.yonghu_id) && state.members(id).contains(member)) {
                switches(id, member).is_mark = 1;
            }
        }
        return new HashMap<>();
    }

    private Object clearMark(ApiRequest req) {
        User me = req.user();
        switches(myGroup(req), me.yonghu_id).is_mark = 0;
        return new HashMap<>();
    }

    // 群消息的离线推送：这里没有推送服务，只确认发送者在群里
    private Object push(ApiRequest req) {
        myGroup(req);
        return new HashMap<>();
    }

    /**
     * The group rows of user me's conversation list (get_my_chat): a group with messages, its
     * newest record as chatlast, name filtered by filter. ChatApi adds its pin/removal settings.
     */
    public List<Map<String, Object>> chatRows(String me, String filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : myGroupIds(me)) {
            List<JsonObject> history = history(id);
            if (history.isEmpty() || !name(id).contains(filter)) {
                continue;
            }
            JsonObject rec = history.get(history.size() - 1);
            int unread = 0;
            for (JsonObject r : history) {
                if (!me.equals(s(r, "fromid")) && !readers(s(r, "id")).contains(me)) {
                    unread++;
                }
            }
            Switches sw = switches(id, me);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("name", name(id));
            row.put("headimg", state.groups.get(id).headimg);
            row.put("l_type", "group");
            row.put("placement", "0");
            row.put("remarks", "");
            row.put("vip_type", "1");
            row.put("card_status", "0");
            row.put("is_mark", sw.is_mark);
            row.put("is_name", sw.is_name);
            row.put("g_count", String.valueOf(state.members(id).size()));
            row.put("creater_id", state.groups.get(id).creater_id);
            row.put("chatnum", String.valueOf(unread));
            row.put("chattime", s(rec, "create_time"));
            row.put("chatlast", ChatApi.chatlast(rec));
            rows.add(row);
        }
        return rows;
    }

    /** member has read group message chatId (the is_group receipt on the socket) */
    public void markRead(String chatId, String member) {
        if (chatId != null && state.messages.containsKey(chatId)) {
            readers(chatId).add(member);
        }
    }

    /** stores the notice that the users ids joined group id, invited by by (who joined alone when ids is only by) */
    private void joinRecord(String id, User by, List<String> ids) {
        StringBuilder names = new StringBuilder();
        for (String uid : ids) {
            names.append(names.length() == 0 ? "" : "、").append(state.user(uid).name);
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", "join");
        data.addProperty("from", by.name);
        data.addProperty("invitee", names.toString());
        JsonObject rec = state.addMessage("group", by.yonghu_id, id, data, by.name, by.headimg);
        readers(s(rec, "id")).add(by.yonghu_id);
    }

    /** the group's records, oldest first */
    private List<JsonObject> history(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : state.messages.values()) {
            if ("group".equals(s(rec, "l_type")) && id.equals(s(rec, "toid"))) {
                list.add(rec);
            }
        }
        return list;
    }

    /** the members besides the sender who have not read rec */
    private List<String> unread(JsonObject rec) {
        List<String> out = new ArrayList<>();
        for (String member : state.members(s(rec, "toid"))) {
            if (!member.equals(s(rec, "fromid")) && !readers(s(rec, "id")).contains(member)) {
                out.add(member);
            }
        }
        return out;
    }

    private Set<String> readers(String chatId) {
        return readers.computeIfAbsent(chatId, k -> new LinkedHashSet<>());
    }

    private Switches switches(String id, String member) {
        return switches.computeIfAbsent(id, k -> new HashMap<>()).computeIfAbsent(member, k -> new Switches());
    }

    /** the group's own name, or its members' names joined with "、" */
    private String name(String id) {
        BackendState.ChatGroup group = state.groups.get(id);
        if (!group.name.isEmpty()) {
            return group.name;
        }
        StringBuilder names = new StringBuilder();
        for (String member : ordered(id)) {
            User u = state.user(member);
            if (u != null) {
                names.append(names.length() == 0 ? "" : "、").append(u.name);
            }
        }
        return names.toString();
    }

    /** the members, owner first (a circle's owner is its chat group's) */
    List<String> ordered(String id) {
        List<String> ids = state.members(id);
        String owner = state.groups.get(id).creater_id;
        if (ids.remove(owner)) {
            ids.add(0, owner);
        }
        return ids;
    }

    private List<String> myGroupIds(String me) {
        List<String> ids = new ArrayList<>();
        for (String id : state.groups.keySet()) {
            if (state.members(id).contains(me)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** the group_id of the call, which the caller must be a member of */
    private String myGroup(ApiRequest req) {
        User me = req.user();
        String id = req.s("group_id");
        if (!state.groups.containsKey(id)) {
            throw new ApiError(BackendServer.FAIL, "群聊不存在");
        }
        if (!state.members(id).contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您不在该群中");
        }
        return id;
    }

    /** the group_id of the call, which the caller must own */
    private String ownGroup(ApiRequest req, String refusal) {
        String id = myGroup(req);
        if (!req.user().yonghu_id.equals(state.groups.get(id).creater_id)) {
            throw new ApiError(BackendServer.FAIL, refusal);
        }
        return id;
    }
}
