/*
 * Stand-in for the app's PHP backend and chat server (not available here): everything the stand-in
 * knows, in memory. The HTTP handlers and the chat socket both lock this object while they use it.
 * User ids (yonghu_id, from 10001), user row ids (from 1), group ids (from 900001, never "1", the
 * app's "membership changed" sentinel) and chat record ids (from 1) come from separate counters.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendState {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final SecureRandom random = new SecureRandom();

    /** users by yonghu_id */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** the last SMS code sent to each phone */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** uploaded files by served name */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** chat records by id, in the shape the app reads as ChatRecordData ("data" a JSON string) */
    public final Map<String, JsonObject> messages = new LinkedHashMap<>();
    /** group id -> member yonghu_ids (filled by the group endpoints) */
    public final Map<String, Set<String>> groupMembers = new HashMap<>();

    private int nextUserRow = 1;
    private int nextYonghuId = 10001;
    private int nextGroupId = 900001;
    private int nextMessageId = 1;
    private int nextFileId = 1;

    public synchronized User userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (User user : users.values()) {
            if (phone.equals(user.phonenum)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User user(String yonghuId) {
        return yonghuId == null ? null : users.get(yonghuId);
    }

    /** the logged-in user that yewuId + appkey name, or null */
    public synchronized User session(String yewuId, String appkey) {
        User user = user(yewuId);
        if (user == null || appkey == null || appkey.isEmpty() || !appkey.equals(user.appkey)) {
            return null;
        }
        return user;
    }

    public synchronized User addUser(String phone, String password) {
        User user = new User();
        user.id = String.valueOf(nextUserRow++);
        user.yonghu_id = String.valueOf(nextYonghuId++);
        user.phonenum = phone;
        user.password = password;
        user.addtime = String.valueOf(now());
        users.put(user.yonghu_id, user);
        return user;
    }

    /** a new session token for user (the previous one stops working) */
    public synchronized String login(User user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        user.appkey = sb.toString();
        return user.appkey;
    }

    /** makes, keeps and prints (the stand-in's "SMS") a 6-digit code for phone */
    public synchronized String newSmsCode(String phone, String purpose) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code (" + purpose + ") for " + phone + ": " + code);
        return code;
    }

    /** the last code sent to phone (tests read it here) */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** true when code is the one sent to phone; a code is good for one use */
    public synchronized boolean useSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public synchronized StoredFile addFile(String originalName, String contentType, byte[] bytes) {
        String base = originalName == null ? "" : originalName.replace('\\', '/');
        base = base.substring(base.lastIndexOf('/') + 1);
        String ext = "";
        int dot = base.lastIndexOf('.');
        if (dot >= 0 && base.length() - dot <= 6) {
            ext = base.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        StoredFile file = new StoredFile((nextFileId++) + ext, base, contentType, bytes);
        files.put(file.name, file);
        return file;
    }

    /** stores a file under a fixed served name (a page or picture the stand-in writes itself) */
    public synchronized void putFile(String name, String type, byte[] bytes) {
        files.put(name, new StoredFile(name, name, type, bytes));
    }

    /** a plain page of the site: title as heading, then one paragraph of text */
    public static byte[] htmlPage(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    public synchronized String newGroupId() {
        return String.valueOf(nextGroupId++);
    }

    public synchronized String newMessageId() {
        return String.valueOf(nextMessageId++);
    }

    /** members of a group (empty when unknown) */
    public synchronized List<String> members(String groupId) {
        Set<String> set = groupMembers.get(groupId);
        return set == null ? new ArrayList<String>() : new ArrayList<>(set);
    }

    /** unix seconds, from the real clock (Robolectric replaces System.currentTimeMillis in the classes it loads) */
    public static long now() {
        return Instant.now().getEpochSecond();
    }

    /** unix seconds as "yyyy-MM-dd HH:mm" in the local time zone, the form the app's lists show */
    public static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    /**
     * Stores a new chat message of fromid to toid (a user for l_type "friend", a group for "group"),
     * as the HTTP send calls and the socket keep it: data gets chatId = the new record id; name and
     * headimg are the sender's as shown on the row; create_time "yyyy-MM-dd HH:mm:ss", time unix seconds.
     */
    public synchronized JsonObject addMessage(String lType, String fromid, String toid, JsonObject data,
                                              String name, String headimg) {
        long now = now();
        String id = newMessageId();
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        rec.addProperty("fromid", fromid);
        rec.addProperty("toid", toid);
        rec.addProperty("receive_yewu_id", toid);
        rec.addProperty("l_type", lType);
        rec.addProperty("type", "1");
        rec.addProperty("read", "");
        // chatId 放进 data：套接字转发的就是这条记录，收方据此得到消息 id
        data.addProperty("chatId", id);
        rec.addProperty("data", data.toString());
        rec.addProperty("group_name", name);
        rec.addProperty("group_headimg", headimg);
        rec.addProperty("create_time", DATE_TIME.format(Instant.ofEpochSecond(now).atZone(ZoneId.systemDefault())));
        rec.addProperty("time", String.valueOf(now));
        rec.addProperty("is_time", 1);
        rec.addProperty("status", "0");
        rec.addProperty("isread", "0");
        rec.addProperty("dele_type", "1");
        rec.addProperty("is_play", "0");
        rec.addProperty("is_receive", 0);
        messages.put(id, rec);
        return rec;
    }

    /** visits to a user's shop / resource box, oldest first (enter_store); the visit statistics read them */
    public final List<Visit> visits = new ArrayList<>();
    /** app versions published for download, oldest first (templateApp/edition answers the newest) */
    public final List<Release> releases = new ArrayList<>();

    /** one visit: owner's shop opened by visitor ("" for a guest), at unix seconds */
    public static class Visit {
        public final String owner;
        public final String visitor;
        public final long time;

        Visit(String owner, String visitor, long time) {
            this.owner = owner;
            this.visitor = visitor;
            this.time = time;
        }
    }

    /** one published app version; the APK is a stored file */
    public static class Release {
        public final int code;
        public final String name;
        public final String notes;
        public final StoredFile apk;

        Release(int code, String name, String notes, StoredFile apk) {
            this.code = code;
            this.name = name;
            this.notes = notes;
            this.apk = apk;
        }
    }

    /** records that visitor opened owner's shop now; a user opening their own shop is not a visit */
    public synchronized void visit(String owner, String visitor) {
        if (owner != null && !owner.equals(visitor)) {
            visits.add(new Visit(owner, visitor == null ? "" : visitor, now()));
        }
    }

    /** the published version with the highest code; null before the first */
    public synchronized Release newestRelease() {
        Release newest = null;
        for (Release r : releases) {
            if (newest == null || r.code > newest.code) {
                newest = r;
            }
        }
        return newest;
    }

    /** publishes an app version (the stand-in's release console): stores the APK and lists it */
    public synchronized Release publishRelease(int code, String name, String notes, byte[] apk) {
        Release release = new Release(code, name, notes,
                addFile("uhelp-" + name + ".apk", "application/vnd.android.package-archive", apk));
        releases.add(release);
        return release;
    }
    /** circles, posts and their notices (CircleApi registers their endpoints; ChatApi lists the system notices) */
    public final CircleApi circleApi = new CircleApi(this);
    /** the home page's banners, adverts and news ticker (HomeApi registers their endpoints) */
    public final HomeApi homeApi = new HomeApi(this);
    /** released resources and the lists built on them (ProductApi registers their endpoints) */
    public final ProductApi productApi = new ProductApi(this);
    /** salesmen bound to stockists (ProfileApi binding): rows {inventor_id, yewu_id (the salesman), tid, productname_id} */
    public final List<Map<String, String>> bindings = new ArrayList<>();
    /** chat groups by id: name, owner, notice (GroupApi; CircleApi makes a circle's); their members are in groupMembers */
    public final Map<String, ChatGroup> groups = new HashMap<>();
    /** the group chats (GroupApi registers their endpoints; ChatApi lists their rows, the socket reports reads) */
    public final GroupApi groupApi = new GroupApi(this);

    /** a chat group; name "" means it is named by its members */
    public static class ChatGroup {
        public String name;
        public String headimg;
        public String creater_id;
        public String notice = "";
        /** a circle's chat group (CircleApi) */
        public final boolean circle;

        public ChatGroup(String name, String headimg, String creater_id, boolean circle) {
            this.name = name;
            this.headimg = headimg;
            this.creater_id = creater_id;
            this.circle = circle;
        }
    }
}
