/*
 * Stand-in for Aliyun OSS (the app's chat pictures and recorded videos go there through the real
 * OSS SDK, oss/UploadHelper): PUT Object stores the body, GET Object serves it back. An object is
 * named by the Host it was sent to (without port) and its path, so virtual-host style
 * (Host: <bucket>.oss-cn-hangzhou.aliyuncs.com, path /<key>), path style (/<bucket>/<key>) and the
 * SDK's IP style all work. The SDK drops the endpoint's port from the public URLs it makes
 * (presignPublicObjectURL), so the app reaches the stand-in as a plain-HTTP proxy: with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<API port> and -Duhelp.oss.endpoint=
 * http://oss-cn-hangzhou.aliyuncs.com, requests for OSS hosts arrive here in absolute form.
 * Signatures are not checked (the stand-in has no account secrets).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OssStore {

    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    /**
     * answers PUT (any path), GET of a stored object and every proxied (absolute-URL) request;
     * returns false for everything else, which the API server then handles
     */
    public boolean serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String name = name(ex);
        boolean proxied = ex.getRequestURI().isAbsolute();
        if ("PUT".equals(method)) {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                objects.put(name, body);
                types.put(name, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            System.out.println("[oss] PUT " + name + " (" + body.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return true;
        }
        byte[] body;
        String type;
        synchronized (this) {
            body = objects.get(name);
            type = types.get(name);
        }
        if (!proxied && (body == null || !"GET".equals(method))) {
            return false;
        }
        if (!"GET".equals(method)) {
            // 代理来的其它请求：这里只有 OSS
            ex.sendResponseHeaders(502, -1);
        } else if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            if (type == null || type.isEmpty()) {
                type = URLConnection.guessContentTypeFromName(name);
            }
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
        return true;
    }

    /** host (no port, lower case) + path, e.g. "uhelper-cn.oss-cn-hangzhou.aliyuncs.com/android_1.mp4" */
    private static String name(HttpExchange ex) {
        String host = ex.getRequestURI().getHost();
        if (host == null) {
            host = ex.getRequestHeaders().getFirst("Host");
        }
        host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
        return host + ex.getRequestURI().getPath().replaceAll("^/+", "/");
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
