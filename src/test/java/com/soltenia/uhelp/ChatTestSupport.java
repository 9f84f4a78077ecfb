package com.soltenia.uhelp;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.soltenia.uhelp.activity.UChatActivity;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.SendChatResult;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.shared.SharedPreUtils;
import com.soltenia.uhelp.socket.JWebSClient;
import com.soltenia.uhelp.socket.SocketManager;

import org.java_websocket.client.DefaultSSLWebSocketClientFactory;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat tests: two users on one test JVM. The app keeps one logged-in user in its preferences, so
 * "switching phones" means writing the other user's session back (use); a second phone's socket
 * is a JWebSClient of the app bound as that user.
 */
public final class ChatTestSupport {

    /** the screens open() showed and the sockets socket() connected, for stop() */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static final List<JWebSClient> sockets = new ArrayList<>();

    private ChatTestSupport() {
    }

    /**
     * the backend, reached as the phone's plain-HTTP proxy for the OSS host (the OSS SDK's public
     * URLs carry no port); the OSS endpoint and keys are read once, when UploadHelper loads.
     */
    public static void start() {
        TestBackend.get();
        String port = TestBackend.get().apiUrl().replaceAll(".*:(\\d+)/.*", "$1");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("uhelp.oss.endpoint", "http://oss-cn-hangzhou.aliyuncs.com");
        System.setProperty("uhelp.oss.accessKeyId", "stand-in");
        System.setProperty("uhelp.oss.accessKeySecret", "stand-in");
    }

    /**
     * for each test's @After: the phone's proxy setting off again (the OSS settings stay: UploadHelper read them
     * once), the screens open() showed destroyed, the app's chat socket and those socket() connected closed
     */
    public static void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        screens.clear();
        SocketManager.getInstance().closeClient();
        for (JWebSClient socket : sockets) {
            socket.close();
        }
        sockets.clear();
    }

    /** a screen built and shown (destroyed by stop()); intent null: started without extras */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return screen(type, intent).get();
    }

    /** the chat with peer, as UChatFragment opens it (destroyed by stop()) */
    public static UChatActivity open(LoginData peer) {
        return open(UChatActivity.class, chatWith(peer));
    }

    /** the same as open, kept as its controller */
    public static <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        if (intent != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    /** the Intent UChatFragment builds for a friend row */
    public static Intent chatWith(LoginData peer) {
        return new Intent(RuntimeEnvironment.getApplication(), UChatActivity.class)
                .putExtra("receiveId", peer.getYonghu_id())
                .putExtra("titleName", peer.getName())
                .putExtra("leftImg", peer.getHeadimg())
                .putExtra("chatType", "friend")
                .putExtra("edtString", "")
                .putExtra("creater_id", "")
                .putExtra("is_name", "")
                .putExtra("signName", "")
                .putExtra("remarks", "");
    }

    /** from sends text to to through the app's Retrofit (setting up a conversation) */
    public static SendChatResult sendText(LoginData from, LoginData to, String text) {
        Map<String, Object> map = TestBackend.session(from);
        map.put("sendYewuId", from.getYonghu_id());
        map.put("receiveYewuId", to.getYonghu_id());
        map.put("content", "{\"type\":\"txt\",\"con\":\"" + text + "\"}");
        map.put("group_name", from.getName());
        map.put("group_headimg", "");
        return ApiRetrofit.getApiServer().sendChatMsg(map).blockingFirst();
    }

    /** the content of the newest message from user the stand-in stored, or null */
    public static ChatRecordData.DataObject lastSent(LoginData from) {
        synchronized (TestBackend.get().state()) {
            JsonObject last = null;
            for (JsonObject m : TestBackend.get().state().messages.values()) {
                if (from.getYonghu_id().equals(m.get("fromid").getAsString())) {
                    last = m;
                }
            }
            return last == null ? null : new Gson().fromJson(last.get("data").getAsString(), ChatRecordData.DataObject.class);
        }
    }

    /**
     * user's phone's chat socket, made the app's SocketManager connection (as SocketService does,
     * without closing the one it held): connected over TLS, bound as user; frames go to listener; closed by stop()
     */
    public static JWebSClient socket(LoginData user, JWebSClient.OnReceiveMessageListener listener) {
        try {
            JWebSClient client = new JWebSClient(new URI(SocketManager.SOCKET_URL), new Draft_17());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, null, null);
            client.setWebSocketFactory(new DefaultSSLWebSocketClientFactory(ssl));
            client.setOnReceiveMessageListener(listener);
            SocketManager.getInstance().connect2Service(client);
            TestBackend.await(client::isConnect);
            client.send("{\"type\":\"bind\",\"fromid\":" + user.getYonghu_id() + "}");
            TestBackend.await(() -> TestBackend.get().chat().online(user.getYonghu_id()));
            sockets.add(client);
            return client;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** a listener that keeps the frames */
    public static class Frames implements JWebSClient.OnReceiveMessageListener {
        public final List<String> frames = new ArrayList<>();

        @Override
        public void onOpen(ServerHandshake handshakedata) {
        }

        @Override
        public synchronized void onMessage(String message) {
            frames.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }

        public synchronized boolean has(String part) {
            for (String f : frames) {
                if (f.contains(part)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** a JPEG of width x height on the phone's storage */
    public static File photo(String name, int width, int height) {
        try {
            File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
            dir.mkdirs();
            File file = new File(dir, name);
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * the phone's media store: lists the given pictures (the album SelectPhotoActivity reads);
     * a new entry (a camera shot) is stored in the first of them
     */
    public static void album(File... pictures) {
        Album.pictures = pictures;
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    public static class Album extends ContentProvider {
        static File[] pictures;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, "bucket_id"});
            for (int i = 0; i < pictures.length; i++) {
                rows.addRow(new Object[]{pictures[i].getPath(), i + 1, "image/jpeg", pictures[i].length(), 1});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(pictures[0], ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** the phone's camera app, which answers MediaStore.ACTION_IMAGE_CAPTURE */
    public static void cameraApp() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** long-presses a message and taps item of the menu that pops up */
    public static void menu(View bubble, String item) {
        bubble.performLongClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    /** taps the first view under root showing text */
    public static void tap(View root, String text) {
        TextView view = Me.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" to tap");
        }
        Me.click(view);
    }

    /** the length of what an http GET of url answers (a file the app uploaded, served back) */
    public static long served(String url) {
        try {
            okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
            if (got.code() != 200) {
                throw new AssertionError("GET " + url + ": " + got.code());
            }
            return got.body().bytes().length;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
