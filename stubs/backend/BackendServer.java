/*
 * Stand-in for the app's PHP backend and chat server (neither is available here). One process:
 * an HTTP server (JDK com.sun.net.httpserver) that answers the app's ApiServer calls at
 * http://127.0.0.1:<port>/index.php/?g=..&m=..&a=.. from in-memory state (BackendState), and serves
 * uploaded files at /files/<name> and Aliyun OSS objects (OssStore); and the chat WebSocket over
 * TLS (ChatSocketServer).
 *
 * Routing is on (m, a), lower-cased; g is ignored. Bodies are JSON or multipart. Every answer is
 * HTTP 200 with {"code","msg","data"}: 101 success (data never null), 102 no data, 109 login
 * expired (yewuId + appkey match no logged-in user), other codes a failure with a readable msg.
 * A handler that answers with a StoredFile serves a page of the site as is (portal pages); files the
 * site serves from its own paths (/data/..., /public/...) are stored files named by that path; a page
 * the site writes per request at its own path (/h5/...) is registered as on(path, null), its query as params.
 * Each api module (AccountApi, ...) registers its handlers in the constructor below, one line each.
 *
 * Run: java -cp <classes>:<gson>:<Java-WebSocket> backend.BackendServer [httpPort [socketPort]]
 * In tests: BackendServer b = new BackendServer(); b.start(0); b.startChat(0); ... b.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final int SUCCESS = 101;
    public static final int NO_DATA = 102;
    public static final int NOT_REGISTERED = 108;
    public static final int LOGIN_EXPIRED = 109;
    /** any other failure: the app shows msg */
    public static final int FAIL = 100;
    /** (m, a) that the stand-in does not answer */
    public static final int UNKNOWN = 404;

    /** One endpoint: answers from the request and the state; the return value becomes "data". */
    public interface Handler {
        Object handle(ApiRequest req);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final BackendState state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private ChatSocketServer chat;
    private final OssStore oss = new OssStore();
    private final AtomicInteger inFlight = new AtomicInteger();

    public BackendServer() {
        this(new BackendState());
    }

    public BackendServer(BackendState state) {
        this.state = state;
        new AccountApi(state).register(this);
        new ProfileApi(state).register(this);
        new CatalogueApi().register(this);
        new UploadApi().register(this);
        state.circleApi.register(this);
        state.homeApi.register(this);
        state.productApi.register(this);
        new MarketApi(state).register(this);
        new CertApi(state).register(this);
        new ChatApi(state).register(this);
        new TransportApi(state).register(this);
        new LimitedApi(state).register(this);
        new WebApi(state).register(this);
        new LockApi(state).register(this);
        new WalletApi(state).register(this);
        new BeanApi().register(this);
        state.groupApi.register(this);
        new EnquiryApi(state).register(this);
    }

    /** registers the handler of ?m=<m>&a=<a> (case ignored); each (m, a) has one handler */
    public void on(String m, String a, Handler handler) {
        if (handlers.putIfAbsent(key(m, a), handler) != null) {
            throw new IllegalStateException("handler registered twice: m=" + m + " a=" + a);
        }
    }

    public BackendState state() {
        return state;
    }

    /** the chat socket, once startChat has run */
    public ChatSocketServer chat() {
        return chat;
    }

    /** starts the HTTP side on 127.0.0.1:port (0 = a free port); returns the bound port */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return http.getAddress().getPort();
    }

    /** starts the chat socket (wss) on 127.0.0.1:port (0 = a free port); returns the bound port */
    public int startChat(int port) throws Exception {
        chat = ChatSocketServer.start(port, state);
        return chat.getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        if (chat != null) {
            try {
                chat.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            chat = null;
        }
    }

    /** the value for -Duhelp.api.url */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/index.php/";
    }

    /** the value for -Duhelp.socket.url */
    public String socketUrl() {
        return "wss://127.0.0.1:" + chat.getPort();
    }

    /** a list answer: the rows, or 102 "暂无数据" when there are none */
    public static <T> List<T> rows(List<T> rows) {
        if (rows == null || rows.isEmpty()) {
            throw new ApiError(NO_DATA, "暂无数据");
        }
        return rows;
    }

    /** rows [from, from + count) as far as the list goes (from below 0 counts as 0, count below 0 as 0); a copy */
    public static <T> List<T> slice(List<T> rows, int from, int count) {
        int start = Math.max(0, from);
        int end = Math.min(rows.size(), start + Math.max(0, count));
        return start >= end ? new ArrayList<T>() : new ArrayList<>(rows.subList(start, end));
    }

    /** page (from 1) of size rows, the numbers taken as sent: page below 1 is the first, size 0 or below none */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        return slice(rows, (page - 1) * size, size);
    }

    private static String key(String m, String a) {
        return (m == null ? "" : m.toLowerCase(Locale.ROOT)) + "/" + (a == null ? "" : a.toLowerCase(Locale.ROOT));
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            if (oss.serve(ex)) {
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/data/") || path.startsWith("/public/")) {
                serveFile(ex, path.substring(1));
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String m = query.get("m");
            String a = query.get("a");
            byte[] body = ex.getRequestBody().readAllBytes();
            Object answer;
            synchronized (state) {
                answer = dispatch(ex, m, a, query, body);
            }
            if (answer instanceof StoredFile) {
                System.out.println("[backend] m=" + m + " a=" + a + " -> page");
                sendFile(ex, (StoredFile) answer);
                return;
            }
            JsonObject out = (JsonObject) answer;
            System.out.println("[backend] m=" + m + " a=" + a + " -> " + out.get("code"));
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    /** true while a request is being answered */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    private Object dispatch(HttpExchange ex, String m, String a, Map<String, String> query, byte[] body) {
        JsonObject out = new JsonObject();
        try {
            Handler handler = handlers.get(m == null && a == null ? key(ex.getRequestURI().getPath(), null) : key(m, a));
            if (handler == null) {
                throw new ApiError(UNKNOWN, "接口不存在: m=" + m + " a=" + a);
            }
            JsonObject params = new JsonObject();
            Map<String, List<StoredFile>> files = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, boundary(type), params, files);
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    params = json.getAsJsonObject();
                }
            }
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (!q.getKey().equals("g") && !q.getKey().equals("m") && !q.getKey().equals("a") && !params.has(q.getKey())) {
                    params.addProperty(q.getKey(), q.getValue());
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            }
            Object data = handler.handle(new ApiRequest(m, a, params, files, "http://" + host, state));
            if (data instanceof StoredFile) {
                return data;
            }
            JsonElement tree = data == null ? new JsonObject() : GSON.toJsonTree(data);
            out.addProperty("code", SUCCESS);
            out.addProperty("msg", "ok");
            out.add("data", tree.isJsonNull() ? new JsonObject() : tree);
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
            out.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", FAIL);
            out.addProperty("msg", "服务器错误: " + e);
            out.add("data", JsonNull.INSTANCE);
        }
        return out;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        StoredFile file;
        synchronized (state) {
            file = state.files.get(URLDecoder.decode(name, "UTF-8"));
        }
        if (file == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendFile(ex, file);
    }

    private static void sendFile(HttpExchange ex, StoredFile file) throws IOException {
        String type = file.contentType;
        if (type == null || type.startsWith("multipart/")) {
            type = URLConnection.guessContentTypeFromName(file.name);
        }
        send(ex, 200, type == null ? "application/octet-stream" : type, file.bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(k, v);
        }
        return map;
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            throw new ApiError(FAIL, "multipart 缺少 boundary");
        }
        return m.group(1);
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** text parts (no file name) go to params; file parts are stored and listed by part name */
    private void parseMultipart(byte[] body, String boundary, JsonObject params, Map<String, List<StoredFile>> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0) {
                break;
            }
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) {
                break;
            }
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String v = line.substring(colon + 1).trim();
                if (h.equals("content-disposition")) {
                    Matcher mn = NAME.matcher(v);
                    name = mn.find() ? mn.group(1) : null;
                    Matcher mf = FILENAME.matcher(v);
                    fileName = mf.find() ? mf.group(1) : null;
                } else if (h.equals("content-type")) {
                    type = v;
                }
            }
            byte[] content = new byte[end - headEnd - 4];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            if (name != null) {
                if (fileName != null) {
                    StoredFile file = state.addFile(fileName, type, content);
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(file);
                } else {
                    JsonPrimitive value = new JsonPrimitive(new String(content, StandardCharsets.UTF_8));
                    JsonElement old = params.get(name);
                    if (old == null) {
                        params.add(name, value);
                    } else {
                        JsonArray arr = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                        if (!old.isJsonArray()) {
                            arr.add(old);
                        }
                        arr.add(value);
                        params.add(name, arr);
                    }
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 1239;
        BackendServer server = new BackendServer();
        try {
            server.start(httpPort);
            server.startChat(socketPort);
        } catch (Exception e) {
            server.stop();
            throw e;
        }
        System.out.println("[backend] API  " + server.apiUrl());
        System.out.println("[backend] chat " + server.socketUrl());
        System.out.println("[backend] app flags: -Duhelp.api.url=" + server.apiUrl()
                + " -Duhelp.socket.url=" + server.socketUrl()
                + " -Djavax.net.ssl.trustStore=stubs/backend/chat-truststore.p12"
                + " -Djavax.net.ssl.trustStorePassword=" + ChatSocketServer.STORE_PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
    }
}
