/*
 * Stand-in for the app's PHP backend (not available here): circles (圈子 = communities that each own
 * a group chat), circle posts, comments, likes, follows, notifications and the circle red packets
 * (m=circle: the square and follow feeds, posting, circles and their members; m=red red_detail / release_red).
 *
 * A circle's members are the members of its chat group, kept in BackendState.groupMembers under the
 * circle's chat_group_id (so the group chat sees who joined); a circle's posts are its members' posts.
 * Red packets are paid into the shared wallet balance User.coin: one for the first post of each day
 * (release_red), and one at each of the square feed positions RED_POSITIONS per day (red_detail with
 * num = the feed position the app saw). Comments and likes notify the post's author (notice_list type
 * 1 and 2); circle invitations and removals make system notices (notice_count system_count), which
 * chat/get_news_list (ChatApi, the 系统消息 list) lists before the assistant news.
 * Uploads: com/circle_upload_media (media + image parts); images go through UploadApi (com/upload).
 */
package backend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CircleApi {

    /** square feed positions (0-based) that carry a red packet, once a day for each user */
    static final int[] RED_POSITIONS = {2, 7};

    static final String[][] TERMS = {{"1", "钢材贸易"}, {"2", "物流运输"}, {"3", "加工配送"}, {"4", "行业交流"}};
    static final String[][] REGIONS = {{"1", "华东"}, {"2", "华北"}, {"3", "华南"}, {"4", "华中"},
            {"5", "西南"}, {"6", "西北"}, {"7", "东北"}};

    static class Circle {
        String id, name, headimg, creater_id, region_id, term_id, signature, add_time, chat_group_id;
    }

    static class Post {
        String id, userid, content, type, video_cove, resourceid, resourceimg, resourcename, resourceurl;
        List<String> pic = new ArrayList<>();
        int video_cove_width, video_cove_height;
        long addtime;
        /** yonghu_ids that liked it, in order */
        Set<String> likes = new LinkedHashSet<>();
    }

    static class Comment {
        String id, qid, uid, full_name, to_uid, to_uname, parentid, content;
        long createtime;
    }

    static class Follow {
        String id, mid, yid, cid;
        long add_time;
    }

    static class Notice {
        /** "1" comment, "2" like, "" system */
        String type, title, app_content, cid, url = "";
        long addtime;
        boolean read;
        /** notice_count has reported it (a system notice is read once listed after that) */
        boolean told;
    }

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Circle> circles = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final List<Follow> follows = new ArrayList<>();
    /** yonghu_id -> notices, newest last */
    private final Map<String, List<Notice>> notices = new HashMap<>();
    /** reports: post id -> reasons */
    private final Map<String, List<String>> reports = new HashMap<>();
    /** yonghu_id -> red packets taken on a day, as "date/key" */
    private final Map<String, Set<String>> redTaken = new HashMap<>();
    private int nextCircle = 1, nextPost = 1, nextComment = 1, nextFollow = 1;

    public CircleApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("circle", "getLists", this::feed);
        s.on("circle", "getFollow", this::followFeed);
        s.on("circle", "getLists_detail", req -> post(req, find(req.s("cid")), null));
        s.on("circle", "ciradd_post", this::addPost);
        s.on("circle", "my_clists", this::myPosts);
        s.on("circle", "my_clists_del", this::delPost);
        s.on("circle", "report_post", this::report);
        s.on("circle", "comindex", this::commentList);
        s.on("circle", "getcomment", this::commentThread);
        s.on("circle", "commentpost", this::addComment);
        s.on("circle", "comment_del", this::delComment);
        s.on("circle", "give", req -> like(req, true));
        s.on("circle", "ungive", req -> like(req, false));
        s.on("circle", "follow_post", this::follow);
        s.on("circle", "un_follow_post", this::unfollow);
        s.on("circle", "my_follow", this::myFollow);
        s.on("circle", "circle_term", req -> terms(TERMS));
        s.on("circle", "region_term", req -> terms(REGIONS));
        s.on("circle", "create_circle_group", this::createCircle);
        s.on("circle", "circle_group_list", this::allCircles);
        s.on("circle", "join_circle_group_list", req -> circleList(req, 1));
        s.on("circle", "my_circle_group_list", req -> circleList(req, 2));
        s.on("circle", "circle_group_recommend_list", this::recommendCircles);
        s.on("circle", "circle_list", this::circlePeople);
        s.on("circle", "join_circle_group", this::join);
        s.on("circle", "out_circle_group", this::leave);
        s.on("circle", "circle_group_detail", this::circleDetail);
        s.on("circle", "circle_users_list", this::circleUsers);
        s.on("circle", "circle_group_dynamic", this::circlePosts);
        s.on("circle", "circle_group_save", this::saveCircle);
        s.on("circle", "invitation_circle_group", this::invite);
        s.on("circle", "notice_list", this::noticeList);
        s.on("circle", "notice_count", this::noticeCount);
        s.on("chat", "del_group_user", this::delGroupUser);
        s.on("red", "red_detail", this::feedRed);
        s.on("red", "release_red", this::releaseRed);
        s.on("com", "circle_upload_media", this::uploadMedia);
        s.on("Recommend", "recommended_stocker", this::stockers);
    }

    // ---- posts ----

    // 广场：所有动态，新的在前；group_id / circle_group_id 标出已在该群 / 圈子里的人(is_selected)
    private Object feed(ApiRequest req) {
        User me = req.userOrNull();
        Set<String> selected = new HashSet<>();
        if (req.has("circle_group_id") && circles.containsKey(req.s("circle_group_id"))) {
            selected.addAll(members(circles.get(req.s("circle_group_id"))));
        }
        if (req.has("group_id")) {
            selected.addAll(state.members(req.s("group_id")));
        }
        List<String> red = me == null ? Collections.<String>emptyList() : redLeft(me);
        List<Object> out = new ArrayList<>();
        for (Post p : req.page(newest(null), 10)) {
            Map<String, Object> row = post(req, p, red);
            row.put("is_selected", selected.contains(p.userid) ? 1 : 0);
            out.add(row);
        }
        return BackendServer.rows(out);
    }

    // 关注：我关注的人的动态
    private Object followFeed(ApiRequest req) {
        User me = req.userOrNull();
        Set<String> authors = new HashSet<>();
        for (Follow f : follows) {
            if (me != null && f.mid.equals(me.yonghu_id)) {
                authors.add(f.yid);
            }
        }
        // 没有关注时回答空列表，关注页据此提示去推荐里关注
        List<Object> out = new ArrayList<>();
        for (Post p : req.page(newest(authors), 10)) {
            out.add(post(req, p, null));
        }
        return out;
    }

    private Object addPost(ApiRequest req) {
        User me = req.user();
        String type = req.s("type");
        List<String> urls = req.list("url");
        if (type.equals("1") && urls.isEmpty() || type.equals("2") && urls.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择图片或视频");
        }
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            throw new ApiError(BackendServer.FAIL, "动态类型错误");
        }
        Post p = new Post();
        p.id = String.valueOf(nextPost++);
        p.userid = me.yonghu_id;
        p.content = req.s("content");
        p.type = type;
        p.addtime = BackendState.now();
        p.video_cove = req.s("video_cove");
        if (!type.equals("3")) {
            p.pic.addAll(urls);
            // 单张图片和视频封面按图片本身的尺寸显示
            int[] size = UploadApi.size(state.files.get(fileName(type.equals("2") ? p.video_cove : urls.get(0))));
            p.video_cove_width = size[0];
            p.video_cove_height = size[1];
        } else {
            p.resourceimg = req.s("resourceImg");
            p.resourcename = req.s("resourceName");
            p.resourceurl = req.s("resourceUrl");
            p.resourceid = req.s("resourceId");
        }
        posts.put(p.id, p);
        return new HashMap<>();
    }

    // 某人的动态(uid，缺省为自己)
    private Object myPosts(ApiRequest req) {
        User me = req.user();
        String uid = req.has("uid") ? req.s("uid") : me.yonghu_id;
        List<Object> out = new ArrayList<>();
        for (Post p : req.page(newest(Collections.singleton(uid)), 10)) {
            Instant t = Instant.ofEpochSecond(p.addtime);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("content", p.content);
            m.put("type", p.type);
            m.put("pic", p.pic);
            m.put("urls", p.pic);
            m.put("hc_url", p.pic.isEmpty() ? "" : p.pic.get(0));
            m.put("video_cove", p.video_cove);
            m.put("resourceimg", nz(p.resourceimg));
            m.put("resourcename", nz(p.resourcename));
            m.put("daytime", DateTimeFormatter.ofPattern("dd").withZone(ZoneId.systemDefault()).format(t));
            m.put("monthtime", DateTimeFormatter.ofPattern("M月").withZone(ZoneId.systemDefault()).format(t));
            out.add(m);
        }
        return BackendServer.rows(out);
    }

    private Object delPost(ApiRequest req) {
        User me = req.user();
        Post p = find(req.s("cid"));
        if (!p.userid.equals(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "只能删除自己的动态");
        }
        posts.remove(p.id);
        comments.values().removeIf(c -> c.qid.equals(p.id));
        return new HashMap<>();
    }

    private Object report(ApiRequest req) {
        req.user();
        Post p = find(req.s("cid"));
        if (req.s("content").isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择举报原因");
        }
        reports.computeIfAbsent(p.id, k -> new ArrayList<>()).add(req.s("content"));
        return new HashMap<>();
    }

    // ---- comments ----

    private Object commentList(ApiRequest req) {
        Post p = find(req.s("qid"));
        List<Object> out = new ArrayList<>();
        for (Comment c : commentsOf(p.id)) {
            out.add(comment(c));
        }
        return BackendServer.rows(out);
    }

    // 一条评论下的回复
    private Object commentThread(ApiRequest req) {
        List<Object> out = new ArrayList<>();
        for (Comment c : commentsOf(req.s("qid"))) {
            if (c.parentid.equals(req.s("parentid"))) {
                User u = state.user(c.uid);
                Map<String, Object> m = comment(c);
                m.put("createtime", BackendState.time(c.createtime));
                m.put("to_headimg", u == null ? "" : u.headimg);
                out.add(m);
            }
        }
        return BackendServer.rows(out);
    }

    private Object addComment(ApiRequest req) {
        User me = req.user();
        Post p = find(req.s("qid"));
        String content = req.s("content").trim();
        if (content.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入内容");
        }
        Comment c = new Comment();
        c.id = String.valueOf(nextComment++);
        c.qid = p.id;
        c.uid = me.yonghu_id;
        c.full_name = req.has("full_name") ? req.s("full_name") : me.name;
        c.parentid = req.has("parentid") ? req.s("parentid") : "0";
        c.to_uid = req.has("to_uid") ? req.s("to_uid") : p.userid;
        User to = state.user(c.to_uid);
        c.to_uname = c.parentid.equals("0") || to == null ? "" : to.name;
        c.content = content;
        c.createtime = BackendState.now();
        comments.put(c.id, c);
        notify(p.userid, me, "1", me.name + "评论了你的动态：" + content, p.id);
        if (!c.parentid.equals("0") && !c.to_uid.equals(p.userid)) {
            notify(c.to_uid, me, "1", me.name + "回复了你：" + content, p.id);
        }
        return new HashMap<>();
    }

    private Object delComment(ApiRequest req) {
        User me = req.user();
        Comment c = comments.get(req.s("cid"));
        if (c == null) {
            throw new ApiError(BackendServer.FAIL, "评论不存在或已删除");
        }
        if (!c.uid.equals(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "只能删除自己的评论");
        }
        comments.remove(c.id);
        return new HashMap<>();
    }

    // ---- likes and follows ----

    private Object like(ApiRequest req, boolean like) {
        User me = req.user();
        Post p = find(req.s("cid"));
        if (like) {
            if (!p.likes.add(me.yonghu_id)) {
                throw new ApiError(BackendServer.FAIL, "已经赞过了");
            }
            notify(p.userid, me, "2", me.name + "赞了你的动态", p.id);
        } else if (!p.likes.remove(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "还没有赞过");
        }
        return new HashMap<>();
    }

    private Object follow(ApiRequest req) {
        User me = req.user();
        String yid = req.s("yid");
        if (state.user(yid) == null) {
            throw new ApiError(BackendServer.FAIL, "用户不存在");
        }
        if (yid.equals(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "不能关注自己");
        }
        if (follows(me.yonghu_id, yid)) {
            throw new ApiError(BackendServer.FAIL, "已关注该用户");
        }
        Follow f = new Follow();
        f.id = String.valueOf(nextFollow++);
        f.mid = me.yonghu_id;
        f.yid = yid;
        f.cid = req.s("cid");
        f.add_time = BackendState.now();
        follows.add(f);
        return new HashMap<>();
    }

    private Object unfollow(ApiRequest req) {
        User me = req.user();
        String yid = req.s("yid");
        if (!follows.removeIf(f -> f.mid.equals(me.yonghu_id) && f.yid.equals(yid))) {
            throw new ApiError(BackendServer.FAIL, "未关注该用户");
        }
        return new HashMap<>();
    }

    // type 1 我关注的(follow_state 0 单向, 1 互相关注)；type 2 关注我的(follow_state 0 未回关, 1 已回关)
    private Object myFollow(ApiRequest req) {
        User me = req.user();
        boolean mine = req.num("type", 1) == 1;
        List<Follow> list = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            Follow f = follows.get(i);
            if ((mine ? f.mid : f.yid).equals(me.yonghu_id)) {
                list.add(f);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Follow f : req.page(list, 10)) {
            String other = mine ? f.yid : f.mid;
            User u = state.user(other);
            if (u == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("mid", f.mid);
            m.put("yid", f.yid);
            m.put("cid", f.cid);
            m.put("add_time", String.valueOf(f.add_time));
            m.put("follow_state", follows(other, me.yonghu_id) && follows(me.yonghu_id, other) ? 1 : 0);
            m.put("user_data", userData(u));
            out.add(m);
        }
        return BackendServer.rows(out);
    }

    // ---- circles ----

    private Object createCircle(ApiRequest req) {
        User me = req.user();
        String name = req.s("circle_name").trim();
        if (name.isEmpty() || req.s("signature").trim().isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请填写完整后再提交");
        }
        if (termName(TERMS, req.s("term_id")).isEmpty() || termName(REGIONS, req.s("region_id")).isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请选择分类和地域标签");
        }
        for (Circle c : circles.values()) {
            if (c.name.equals(name)) {
                throw new ApiError(BackendServer.FAIL, "圈子名称已存在");
            }
        }
        Circle c = new Circle();
        c.id = String.valueOf(nextCircle++);
        c.name = name;
        c.headimg = req.s("headimg");
        c.creater_id = me.yonghu_id;
        c.term_id = req.s("term_id");
        c.region_id = req.s("region_id");
        c.signature = req.s("signature").trim();
        c.add_time = String.valueOf(BackendState.now());
        c.chat_group_id = state.newGroupId();
        Set<String> members = new LinkedHashSet<>();
        members.add(me.yonghu_id);
        state.groupMembers.put(c.chat_group_id, members);
        state.groups.put(c.chat_group_id, new BackendState.ChatGroup(c.name, c.headimg, me.yonghu_id, true));
        circles.put(c.id, c);
        addMembers(c, me, req.list("yewuIds"));
        return new HashMap<>();
    }

    // 全部圈子；keywords 按圈名、简介、分类或地域查找
    private Object allCircles(ApiRequest req) {
        String kw = req.s("keywords").trim();
        List<Object> out = new ArrayList<>();
        for (Circle c : circles.values()) {
            if (kw.isEmpty() || (c.name + c.signature + termName(TERMS, c.term_id) + termName(REGIONS, c.region_id)).contains(kw)) {
                out.add(circle(req, c));
            }
        }
        return BackendServer.rows(out);
    }

    // mode 1: 我加入的(不含我创建的)；mode 2: 我创建的
    private Object circleList(ApiRequest req, int mode) {
        User me = req.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Circle c : circles.values()) {
            if (me != null && joinState(c, me.yonghu_id) == mode) {
                out.add(circle(req, c));
            }
        }
        return BackendServer.rows(out);
    }

    // 邀请成员：我加入（含创建）的圈子里的其他人，每人一次，分页
    private Object circlePeople(ApiRequest req) {
        User me = req.user();
        Set<String> ids = new LinkedHashSet<>();
        for (Circle c : circles.values()) {
            for (String id : joinState(c, me.yonghu_id) > 0 ? members(c) : Collections.<String>emptyList()) {
                if (state.user(id) != null && !id.equals(me.yonghu_id)) {
                    ids.add(id);
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (String id : req.page(new ArrayList<>(ids), 10)) {
            User u = state.user(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.yonghu_id);
            m.put("name", u.name);
            m.put("headimg", u.headimg);
            m.put("address", u.address);
            m.put("typename", u.typename);
            out.add(m);
        }
        return BackendServer.rows(out);
    }

    // 推荐：人数多的在前，最多 10 个
    private Object recommendCircles(ApiRequest req) {
        List<Circle> list = new ArrayList<>(circles.values());
        Collections.reverse(list);
        list.sort((a, b) -> members(b).size() - members(a).size());
        List<Object> out = new ArrayList<>();
        for (Circle c : list.subList(0, Math.min(10, list.size()))) {
            out.add(circle(req, c));
        }
        return BackendServer.rows(out);
    }

    private Object join(ApiRequest req) {
        User me = req.user();
        Circle c = circle(req.s("circle_group_id"));
        if (members(c).contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您已加入该圈子");
        }
        state.groupMembers.get(c.chat_group_id).add(me.yonghu_id);
        return new HashMap<>();
    }

    private Object leave(ApiRequest req) {
        User me = req.user();
        Circle c = circle(req.s("circle_group_id"));
        if (!state.groupMembers.get(c.chat_group_id).remove(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您未加入该圈子");
        }
        return new HashMap<>();
    }

    private Object circleDetail(ApiRequest req) {
        Circle c = circle(req.s("circle_group_id"));
        Map<String, Object> m = circle(req, c);
        m.put("term_name", termName(TERMS, c.term_id));
        m.put("region_name", termName(REGIONS, c.region_id));
        return m;
    }

    // 圈成员，圈主在前
    private Object circleUsers(ApiRequest req) {
        Circle c = circle(req.s("circle_group_id"));
        List<String> ids = state.groupApi.ordered(c.chat_group_id);
        List<Object> out = new ArrayList<>();
        for (String id : req.has("page") ? req.page(ids, 10) : ids) {
            User u = state.user(id);
            if (u != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.yonghu_id);
                m.put("name", u.name);
                m.put("headimg", u.headimg);
                out.add(m);
            }
        }
        return BackendServer.rows(out);
    }

    // 圈子动态：圈成员发布的动态
    private Object circlePosts(ApiRequest req) {
        Circle c = circle(req.s("circle_group_id"));
        return postRows(req, req.page(newest(new HashSet<>(members(c))), 10));
    }

    private Object saveCircle(ApiRequest req) {
        User me = req.user();
        Circle c = circle(req.s("circle_group_id"));
        if (!members(c).contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您未加入该圈子");
        }
        if (req.has("signature")) {
            if (req.s("signature").trim().isEmpty()) {
                throw new ApiError(BackendServer.FAIL, "简介不能为空~");
            }
            c.signature = req.s("signature").trim();
        }
        return new HashMap<>();
    }

    private Object invite(ApiRequest req) {
        User me = req.user();
        Circle c = circle(req.s("circle_group_id"));
        if (!members(c).contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您未加入该圈子");
        }
        if (req.list("yewuIds").isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "至少选择1位成员");
        }
        addMembers(c, me, req.list("yewuIds"));
        return new HashMap<>();
    }

    // 删除群成员；圈子的群只有圈主能删，其他群只有群主能删
    private Object delGroupUser(ApiRequest req) {
        User me = req.user();
        String groupId = req.s("group_id");
        Set<String> members = state.groupMembers.get(groupId);
        if (members == null || !members.contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "您不在该群中");
        }
        Circle circle = null;
        for (Circle c : circles.values()) {
            if (c.chat_group_id.equals(groupId)) {
                circle = c;
            }
        }
        if (circle != null && !circle.creater_id.equals(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "只有圈主可以删除成员");
        }
        if (circle == null && state.groups.containsKey(groupId) && !me.yonghu_id.equals(state.groups.get(groupId).creater_id)) {
            throw new ApiError(BackendServer.FAIL, "只有群主可以删除成员");
        }
        for (String id : req.list("yewuIds")) {
            if (!id.equals(me.yonghu_id) && members.remove(id) && circle != null) {
                system(id, "你已被移出圈子「" + circle.name + "」");
            }
        }
        return new HashMap<>();
    }

    // ---- notifications ----

    private Object noticeList(ApiRequest req) {
        return noticeList(req, req.s("type"));
    }

    private Object noticeCount(ApiRequest req) {
        User me = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comment_count", String.valueOf(unread(me, "1")));
        m.put("fabulous_count", String.valueOf(unread(me, "2")));
        m.put("system_count", String.valueOf(unread(me, "")));
        for (Notice n : noticesOf(me, "")) {
            n.told = true;
        }
        return m;
    }

    /**
     * a user's system notices for chat/get_news_list, newest first. The notice screen asks for the count and this
     * list at once, in no set order: a notice is read once listed after the count reported it.
     */
    List<Object> systemNotices(User me) {
        List<Object> out = new ArrayList<>();
        for (Notice n : noticesOf(me, "")) {
            out.add(notice(n));
            n.read |= n.told;
        }
        return out;
    }

    // 列出即为已读
    private Object noticeList(ApiRequest req, String type) {
        User me = req.user();
        List<Object> out = new ArrayList<>();
        for (Notice n : noticesOf(me, type)) {
            out.add(notice(n));
            n.read = true;
        }
        return BackendServer.rows(out);
    }

    // ---- red packets ----

    // 浏览广场到第 num 条时的红包
    private Object feedRed(ApiRequest req) {
        User me = req.user();
        String num = req.s("num");
        if (!redLeft(me).contains(num)) {
            throw new ApiError(BackendServer.FAIL, "红包已领取");
        }
        return payRed(me, "feed" + num, "浏览圈子红包");
    }

    // 每天第一条动态的红包
    private Object releaseRed(ApiRequest req) {
        User me = req.user();
        boolean posted = false;
        for (Post p : posts.values()) {
            posted |= p.userid.equals(me.yonghu_id)
                    && Instant.ofEpochSecond(p.addtime).atZone(ZoneId.systemDefault()).toLocalDate().toString().equals(today());
        }
        if (!posted || taken(me).contains(today() + "/release")) {
            throw new ApiError(BackendServer.FAIL, "今日发布红包已领取");
        }
        return payRed(me, "release", "发布动态红包");
    }

    private Map<String, Object> payRed(User me, String key, String title) {
        taken(me).add(today() + "/" + key);
        BigDecimal amount = BigDecimal.valueOf(1 + random.nextInt(100), 2);
        me.pay(amount, title, "1");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount.toPlainString());
        m.put("title", title);
        return m;
    }

    private List<String> redLeft(User me) {
        List<String> left = new ArrayList<>();
        for (int p : RED_POSITIONS) {
            if (!taken(me).contains(today() + "/feed" + p)) {
                left.add(String.valueOf(p));
            }
        }
        return left;
    }

    private Set<String> taken(User me) {
        return redTaken.computeIfAbsent(me.yonghu_id, k -> new HashSet<>());
    }

    private static String today() {
        return LocalDate.now(ZoneId.systemDefault()).toString();
    }

    // ---- uploads, stockists ----

    private Object uploadMedia(ApiRequest req) {
        req.user();
        if (req.files("media").isEmpty() || req.files("image").isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "视频上传失败");
        }
        Map<String, Object> media = new HashMap<>();
        media.put("url", req.url(req.files("media").get(0)));
        media.put("time", "");
        Map<String, Object> cover = new HashMap<>();
        cover.put("url", req.url(req.files("image").get(0)));
        Map<String, Object> m = new HashMap<>();
        m.put("media", media);
        m.put("image", cover);
        return m;
    }

    // 推荐库存商：库存商账号(type 2)，点开进他的资源筐(slide_url = yonghu_id)
    private Object stockers(ApiRequest req) {
        List<Object> out = new ArrayList<>();
        for (User u : state.users.values()) {
            if ("2".equals(u.type)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("slide_pic", u.headimg);
                m.put("slide_url", u.yonghu_id);
                m.put("slide_name", u.company.isEmpty() ? u.name : u.company);
                out.add(m);
            }
        }
        return BackendServer.rows(out);
    }

    // ---- helpers ----

    private Post find(String cid) {
        Post p = posts.get(cid);
        if (p == null) {
            throw new ApiError(BackendServer.FAIL, "动态不存在或已删除");
        }
        return p;
    }

    private Circle circle(String id) {
        Circle c = circles.get(id);
        if (c == null) {
            throw new ApiError(BackendServer.FAIL, "圈子不存在");
        }
        return c;
    }

    private List<String> members(Circle c) {
        return state.members(c.chat_group_id);
    }

    /** 0 not joined, 1 joined, 2 creator (RingInfoSettingActivity: joinType 2 = 创建者) */
    private int joinState(Circle c, String yonghuId) {
        if (!members(c).contains(yonghuId)) {
            return 0;
        }
        return c.creater_id.equals(yonghuId) ? 2 : 1;
    }

    private void addMembers(Circle c, User by, List<String> ids) {
        Set<String> members = state.groupMembers.get(c.chat_group_id);
        for (String id : ids) {
            if (state.user(id) != null && members.add(id)) {
                system(id, by.name + "邀请你加入了圈子「" + c.name + "」");
            }
        }
    }

    private Map<String, Object> circle(ApiRequest req, Circle c) {
        User me = req.userOrNull();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("headimg", c.headimg);
        m.put("signature", c.signature);
        m.put("creater_id", c.creater_id);
        m.put("chat_group_id", c.chat_group_id);
        m.put("term_id", c.term_id);
        m.put("region_id", c.region_id);
        m.put("add_time", c.add_time);
        m.put("count", String.valueOf(members(c).size()));
        m.put("is_join", me == null ? 0 : joinState(c, me.yonghu_id));
        return m;
    }

    /** posts by the given authors (all when null), newest first */
    private List<Post> newest(Set<String> authors) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (authors == null || authors.contains(p.userid)) {
                list.add(0, p);
            }
        }
        return list;
    }

    private Object postRows(ApiRequest req, List<Post> list) {
        List<Object> out = new ArrayList<>();
        for (Post p : list) {
            out.add(post(req, p, null));
        }
        return BackendServer.rows(out);
    }

    /** RecommendData as the viewer sees it */
    private Map<String, Object> post(ApiRequest req, Post p, List<String> red) {
        User me = req.userOrNull();
        String viewer = me == null ? "" : me.yonghu_id;
        User author = state.user(p.userid);
        StringBuilder giveName = new StringBuilder();
        for (String id : p.likes) {
            User u = state.user(id);
            giveName.append(u == null ? "" : u.name).append(',');
        }
        List<Object> detail = new ArrayList<>();
        for (Comment c : commentsOf(p.id)) {
            detail.add(comment(c));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("userid", p.userid);
        m.put("content", p.content);
        m.put("type", p.type);
        m.put("pic", p.pic);
        m.put("urls", p.pic);
        m.put("video_cove", p.video_cove);
        m.put("video_cove_width", p.video_cove_width);
        m.put("video_cove_height", p.video_cove_height);
        m.put("resourceid", nz(p.resourceid));
        m.put("resourceimg", nz(p.resourceimg));
        m.put("resourcename", nz(p.resourcename));
        m.put("resourceurl", nz(p.resourceurl));
        m.put("datetime", BackendState.time(p.addtime));
        m.put("user_data", author == null ? new HashMap<>() : userData(author));
        m.put("follow_state", follows(viewer, p.userid) ? 1 : 0);
        m.put("give_state", p.likes.contains(viewer) ? 1 : 0);
        m.put("give_count", String.valueOf(p.likes.size()));
        m.put("give_name", giveName.toString());
        m.put("comments", String.valueOf(detail.size()));
        m.put("comments_detail", detail);
        m.put("is_red", red == null ? new ArrayList<String>() : red);
        m.put("is_selected", 0);
        return m;
    }

    private Map<String, Object> userData(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.yonghu_id);
        m.put("name", u.name);
        m.put("headimg", u.headimg);
        m.put("signature", u.signature);
        m.put("card_status", u.card_status);
        m.put("vip_type", u.vip_type);
        m.put("phonenum", u.phonenum);
        m.put("address", u.address);
        m.put("detailed_addr", u.detailed_addr);
        return m;
    }

    private List<Comment> commentsOf(String qid) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.qid.equals(qid)) {
                list.add(c);
            }
        }
        return list;
    }

    private static Map<String, Object> comment(Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("uid", c.uid);
        m.put("full_name", c.full_name);
        m.put("to_uid", c.to_uid);
        m.put("to_uname", c.to_uname);
        m.put("parentid", c.parentid);
        m.put("content", c.content);
        return m;
    }

    private boolean follows(String mid, String yid) {
        for (Follow f : follows) {
            if (f.mid.equals(mid) && f.yid.equals(yid)) {
                return true;
            }
        }
        return false;
    }

    /** a comment (1) or like (2) notice to a post's author, never to the one who acted */
    private void notify(String to, User by, String type, String title, String cid) {
        if (to.equals(by.yonghu_id)) {
            return;
        }
        Notice n = new Notice();
        n.type = type;
        n.title = title;
        n.app_content = title;
        n.cid = cid;
        n.addtime = BackendState.now();
        notices.computeIfAbsent(to, k -> new ArrayList<>()).add(n);
    }

    private void system(String to, String text) {
        Notice n = new Notice();
        n.type = "";
        n.title = "系统消息";
        n.app_content = text;
        n.cid = "";
        n.addtime = BackendState.now();
        notices.computeIfAbsent(to, k -> new ArrayList<>()).add(n);
    }

    /** a user's notices of one type, newest first */
    private List<Notice> noticesOf(User me, String type) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices.getOrDefault(me.yonghu_id, Collections.<Notice>emptyList())) {
            if (n.type.equals(type)) {
                list.add(0, n);
            }
        }
        return list;
    }

    private int unread(User me, String type) {
        int count = 0;
        for (Notice n : noticesOf(me, type)) {
            count += n.read ? 0 : 1;
        }
        return count;
    }

    private static Map<String, Object> notice(Notice n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", n.type);
        m.put("title", n.title);
        m.put("app_content", n.app_content);
        m.put("cid", n.cid);
        m.put("url", n.url);
        m.put("addtime", BackendState.time(n.addtime));
        return m;
    }

    private static List<Object> terms(String[][] terms) {
        List<Object> out = new ArrayList<>();
        for (String[] t : terms) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t[0]);
            m.put("name", t[1]);
            m.put("symbol", "");
            out.add(m);
        }
        return out;
    }

    private static String termName(String[][] terms, String id) {
        for (String[] t : terms) {
            if (t[0].equals(id)) {
                return t[1];
            }
        }
        return "";
    }

    /** the served file name of a URL this server handed out ("" when it is not one) */
    private static String fileName(String url) {
        int i = url == null ? -1 : url.indexOf("/files/");
        return i < 0 ? "" : url.substring(i + "/files/".length());
    }


    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
