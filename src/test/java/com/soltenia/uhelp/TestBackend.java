package com.soltenia.uhelp;

import android.os.Looper;

import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.shared.SharedPreUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in, started once per test JVM on free ports, with the app's settings pointed at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** Call in @Before: also points ARouter at this test's Application. */
    public static synchronized BackendServer get() {
        router();
        if (server == null) {
            try {
                server = new BackendServer();
                server.start(0);
                server.startChat(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("uhelp.api.url", server.apiUrl());
            System.setProperty("uhelp.socket.url", server.socketUrl());
        }
        return server;
    }

    /**
     * ARouter keeps the Application of its first init (once per process, as on a device); Robolectric makes a
     * new Application per test, so point ARouter at the current one. ButterKnife's debounce flag stays off when
     * a test ended before its looper ran the task that resets it. Red packet dialogs play
     * assets/colinmusic.mp3: the host's player knows it as a 1 s sound.
     */
    private static void router() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs the main looper until cond holds: requests run on RxJava's io threads and answer on the main looper. */
    public static void await(Callable<Boolean> cond) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (cond.call()) {
                    return;
                }
                if (System.nanoTime() > end) {
                    fail("condition not met in 10 s");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers phone with the SMS code the stand-in sent, logs in and keeps the session as LoginActivity does. */
    public static LoginData login(String phone, String name, String type) {
        ApiServer api = ApiRetrofit.getApiServer();
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("sign", "youxie");
        codeMap.put("phone", phone);
        api.getYzm(codeMap).blockingFirst();
        Map<String, Object> reg = new HashMap<>();
        reg.put("sign", "youxie");
        reg.put("phone", phone);
        reg.put("password", "123456");
        reg.put("code", get().state().smsCode(phone));
        reg.put("type", type);
        reg.put("name", name);
        api.RegisterApp(reg).blockingFirst();
        Map<String, String> login = new HashMap<>();
        login.put("sign", "youxie");
        login.put("phone", phone);
        login.put("password", "123456");
        LoginData data = api.Login(login).blockingFirst();
        SharedPreUtils pre = SharedPreUtils.getInstance();
        pre.setValue("firstin", true);
        pre.setValue("name", data.getName());
        pre.setValue("id", data.getId());
        pre.setValue("phonenum", data.getPhonenum());
        pre.setValue("appkey", data.getAppkey());
        pre.setValue("yonghu_id", data.getYonghu_id());
        pre.setValue("type", data.getType());
        pre.setValue("headimg", data.getHeadimg());
        pre.setValue("tids", data.getTids().toString());
        return data;
    }
}
