/*
 * Stand-in for the app's chat socket server (not available here): a WebSocket server over TLS
 * 1.2 (Java-WebSocket 1.3.0, key store stubs/backend/chat-keystore.p12; clients trust it through
 * -Djavax.net.ssl.trustStore=stubs/backend/chat-truststore.p12). Frames:
 * - {"type":"ping"} needs no answer; {"type":"bind","fromid":N} binds the connection to user N.
 * - say / say_group with an empty "read" is a chat message: it is kept in BackendState.messages
 *   (BackendState.addMessage, the same record chat_one_add / chat_group_add store; or, when
 *   data.chatId names a record the REST side stored, that record is used) and pushed as a
 *   ChatRecordData frame ("data" a JSON string, data.chatId = the record id) to the peer / the
 *   other group members, and echoed to the sender (1:1: isread "1" when the peer is online; group:
 *   type "save" with group_detail). toid "1" on say_group means "membership changed": every bound
 *   client gets it so its lists reload.
 * - a receipt (read not empty) goes on to the peer / the other group members only; an is_group
 *   receipt marks that group message read by the sender (GroupApi). A new group's join notice
 *   (data only {type "join"}) relays the join record creater_group stored.
 * Frames are JSON only; a frame that is not JSON is ignored.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.SSLSocketChannel2;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class ChatSocketServer extends WebSocketServer {

    public static final String STORE_PASSWORD = "uhelp-stub";

    private final BackendState state;
    /** connection -> bound yonghu_id */
    private final Map<WebSocket, String> bound = new ConcurrentHashMap<>();
    private volatile Exception startError;

    private ChatSocketServer(int port, BackendState state) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.state = state;
    }

    /** starts on port (0 = free) and waits until it listens */
    public static ChatSocketServer start(int port, BackendState state) throws Exception {
        ChatSocketServer server = new ChatSocketServer(port, state);
        server.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(sslContext()) {
            @Override
            public ByteChannel wrapChannel(SocketChannel channel, SelectionKey key) throws IOException {
                SSLEngine engine = sslcontext.createSSLEngine();
                engine.setUseClientMode(false);
                // Java-WebSocket 1.3.0 (SSLSocketChannel2) 处理不了 TLS 1.3 握手，只开 TLS 1.2
                engine.setEnabledProtocols(new String[]{"TLSv1.2"});
                return new SSLSocketChannel2(channel, engine, exec, key);
            }
        });
        server.start();
        for (int i = 0; i < 1000 && !server.listening() && server.startError == null; i++) {
            Thread.sleep(10);
        }
        if (server.startError != null) {
            throw server.startError;
        }
        if (!server.listening()) {
            throw new IOException("chat socket did not start on port " + port);
        }
        return server;
    }

    // 密钥库位置可用 -Duhelp.chat.keystore 指定，默认相对仓库根目录
    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("uhelp.chat.keystore", "stubs/backend/chat-keystore.p12"))) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    // WebSocketServer 1.3.0 没有"已开始监听"的回调：看它的 ServerSocketChannel 是否已绑定
    private boolean listening() throws Exception {
        Field field = WebSocketServer.class.getDeclaredField("server");
        field.setAccessible(true);
        ServerSocketChannel channel = (ServerSocketChannel) field.get(this);
        return channel != null && channel.socket().isBound();
    }

    /** true when some connection is bound to yonghuId */
    public boolean online(String yonghuId) {
        return bound.containsValue(yonghuId);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        bound.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // 监听失败（端口被占用等）
            startError = ex;
        }
        System.out.println("[chat] error: " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String type = ApiRequest.text(frame.get("type"));
        if ("bind".equals(type)) {
            String id = ApiRequest.text(frame.get("fromid"));
            if (id != null && !id.isEmpty()) {
                bound.put(conn, id);
            }
        } else if ("say".equals(type) || "say_group".equals(type)) {
            String from = bound.get(conn);
            if (from == null) {
                from = ApiRequest.text(frame.get("fromid"));
            }
            if (from == null || from.isEmpty()) {
                return;
            }
            synchronized (state) {
                String read = ApiRequest.text(frame.get("read"));
                if (read != null && !read.isEmpty()) {
                    receipt(from, frame, "say_group".equals(type));
                } else if ("say".equals(type)) {
                    say(from, frame);
                } else {
                    sayGroup(from, frame);
                }
            }
        }
        // ping 及其他：无需回复
    }

    private void say(String from, JsonObject frame) {
        String toid = ApiRequest.text(frame.get("toid"));
        JsonObject rec = record(from, toid, "friend", frame);
        rec.addProperty("isread", online(toid) ? "1" : "0");
        sendTo(toid, rec);
        sendTo(from, rec);
    }

    private void sayGroup(String from, JsonObject frame) {
        String toid = ApiRequest.text(frame.get("toid"));
        if ("1".equals(toid)) {
            // 群成员变动：让所有在线客户端刷新会话和群列表
            JsonObject push = plainFrame(from, toid, "group", frame);
            push.addProperty("type", "text");
            for (WebSocket conn : new ArrayList<>(bound.keySet())) {
                send(conn, push);
            }
            return;
        }
        List<String> others = state.members(toid);
        others.remove(from);
        JsonObject rec = record(from, toid, "group", frame);
        rec.addProperty("unread_count", String.valueOf(others.size()));
        rec.addProperty("isread", "0");
        JsonArray offline = new JsonArray();
        for (String member : others) {
            sendTo(member, rec);
            if (!online(member)) {
                offline.add(member);
            }
        }
        JsonObject echo = rec.deepCopy();
        echo.addProperty("type", "save");
        echo.addProperty("group_detail", offline.toString());
        sendTo(from, echo);
    }

    private void receipt(String from, JsonObject frame, boolean group) {
        String toid = ApiRequest.text(frame.get("toid"));
        JsonObject push = plainFrame(from, toid, group ? "group" : "friend", frame);
        push.add("type", frame.get("type"));
        push.add("read", frame.get("read"));
        if (!group) {
            sendTo(toid, push);
            return;
        }
        if ("is_group".equals(ApiRequest.text(frame.get("read")))) {
            state.groupApi.markRead(ApiRequest.text(data(frame).get("chatId")), from);
        }
        for (String member : state.members(toid)) {
            if (!member.equals(from)) {
                sendTo(member, push);
            }
        }
    }

    /** the stored chat record of a message (a new one, or the one data.chatId names), as pushed */
    private JsonObject record(String from, String toid, String lType, JsonObject frame) {
        JsonObject data = data(frame);
        String chatId = ApiRequest.text(data.get("chatId"));
        JsonObject rec = chatId == null ? null : state.messages.get(chatId);
        if (rec == null && "group".equals(lType) && "join".equals(ApiRequest.text(data.get("type")))) {
            // 新群的入群通知只有 type：转发建群时存下的那条入群记录
            rec = lastJoin(toid);
        }
        if (rec == null) {
            // 存成和 chat_one_add / chat_group_add 一样的记录（create_time 为日期时间文字）
            String[] sender = sender(from, frame);
            rec = state.addMessage(lType, from, toid, data, sender[0], sender[1]);
        }
        JsonObject push = rec.deepCopy();
        push.addProperty("type", "text");
        push.addProperty("read", "");
        return push;
    }

    /** the newest join record of group id, or null */
    private JsonObject lastJoin(String id) {
        JsonObject last = null;
        for (JsonObject rec : state.messages.values()) {
            if (id.equals(ApiRequest.text(rec.get("toid"))) && "group".equals(ApiRequest.text(rec.get("l_type")))
                    && "join".equals(ApiRequest.text(data(rec).get("type")))) {
                last = rec;
            }
        }
        return last;
    }

    /** the common fields of a frame pushed without a stored record (receipts, membership changes); data as a JSON string */
    private JsonObject plainFrame(String from, String toid, String lType, JsonObject frame) {
        long now = BackendState.now();
        JsonObject out = new JsonObject();
        out.addProperty("fromid", from);
        out.addProperty("toid", toid);
        out.addProperty("receive_yewu_id", toid);
        out.addProperty("l_type", lType);
        out.addProperty("read", "");
        out.addProperty("data", data(frame).toString());
        String[] sender = sender(from, frame);
        out.addProperty("group_name", sender[0]);
        out.addProperty("group_headimg", sender[1]);
        out.addProperty("time", String.valueOf(now));
        out.addProperty("create_time", String.valueOf(now));
        out.addProperty("is_time", 1);
        return out;
    }

    /** {name, headimg} shown for the sender: the frame's group_name / group_headimg, else the user's */
    private String[] sender(String from, JsonObject frame) {
        String name = ApiRequest.text(frame.get("group_name"));
        String head = ApiRequest.text(frame.get("group_headimg"));
        User user = state.user(from);
        return new String[]{name != null ? name : user != null ? user.name : "",
                head != null ? head : user != null ? user.headimg : ""};
    }

    private static JsonObject data(JsonObject frame) {
        JsonElement d = frame.get("data");
        if (d != null && d.isJsonPrimitive()) {
            try {
                d = JsonParser.parseString(d.getAsString());
            } catch (RuntimeException ignored) {
                d = null;
            }
        }
        return d != null && d.isJsonObject() ? d.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private void sendTo(String yonghuId, JsonObject frame) {
        for (Map.Entry<WebSocket, String> e : bound.entrySet()) {
            if (e.getValue().equals(yonghuId)) {
                send(e.getKey(), frame);
            }
        }
    }

    private static void send(WebSocket conn, JsonObject frame) {
        if (conn.isOpen()) {
            conn.send(frame.toString());
        }
    }
}
