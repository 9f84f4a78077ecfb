package com.soltenia.uhelp;

import android.app.Application;
import android.os.Looper;

import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.shared.SharedPreUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.tools.DoubleUtils;

import backend.BackendServer;
import backend.User;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in, started once per test JVM on free ports, with the app's settings pointed at it.
 */
public final class TestBackend {

    private static BackendServer server;
    private static Application current;
    private static int generation;

    private TestBackend() {
    }

    /** Call in @Before: the first call of a test also readies the app-wide singletons for it (fresh()). */
    public static synchronized BackendServer get() {
        if (RuntimeEnvironment.getApplication() != current) {
            current = RuntimeEnvironment.getApplication();
            fresh();
        }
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
     * Robolectric makes a new Application per test, while these live once per process (as on a device):
     * ARouter keeps the Application of its first init, so it is pointed at this test's; EventBus's default bus
     * would still deliver to the screens of earlier tests, so it is made anew; ButterKnife's debounce flag stays
     * off when a test ended before its looper ran the task that resets it; PictureSelector ignores an opening
     * within 800 ms (real time) of the last. Answers still on their way to an
     * earlier test's screens land first, and what they showed is cleared. Red packet dialogs play
     * assets/colinmusic.mp3: the host's player knows it as a 1 s sound.
     */
    private static void fresh() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        pickerReady();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        onlyThisTest(++generation);
        if (server != null) {
            try {
                for (int i = 0; i < 200 && server.busy(); i++) {
                    Thread.sleep(10);
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable earlierScreen) {
                // an earlier test's screen failing on its late answer is not this test's concern
            }
            ShadowDialog.reset();
            ShadowToast.reset();
            shadowOf(current).clearNextStartedActivities();
        }
    }

    /** PictureSelector ignores an opening within 800 ms (real time) of the last: the user took longer */
    public static void pickerReady() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers that come back after their test has ended would otherwise land on the main looper of a later test
     * (even while Robolectric is still setting it up): what a test's screens subscribed to is delivered only while
     * that test runs.
     */
    private static void onlyThisTest(final int test) {
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            if (test == generation) {
                                run.run();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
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
        LoginData data = register(phone, name, type, new HashMap<>());
        SharedPreUtils.getInstance().setValue("firstin", true);
        use(data);
        return data;
    }

    /**
     * Registers phone (with these further registration fields) with the SMS code the stand-in sent and logs it in,
     * without touching the stored session.
     */
    public static LoginData register(String phone, String name, String type, Map<String, Object> more) {
        // the stand-in first: it sets uhelp.api.url, which the app's Retrofit reads
        BackendServer backend = get();
        ApiServer api = ApiRetrofit.getApiServer();
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("sign", "youxie");
        codeMap.put("phone", phone);
        api.getYzm(codeMap).blockingFirst();
        Map<String, Object> reg = new HashMap<>();
        reg.put("sign", "youxie");
        reg.put("phone", phone);
        reg.put("password", "123456");
        reg.put("code", backend.state().smsCode(phone));
        reg.put("type", type);
        reg.put("name", name);
        reg.putAll(more);
        api.RegisterApp(reg).blockingFirst();
        Map<String, String> login = new HashMap<>();
        login.put("sign", "youxie");
        login.put("phone", phone);
        login.put("password", "123456");
        return api.Login(login).blockingFirst();
    }

    /** user's login (sign, yewuId, appkey), the start of the map of an API call made as user */
    public static Map<String, Object> session(LoginData user) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", user.getYonghu_id());
        map.put("appkey", user.getAppkey());
        return map;
    }

    /** the stand-in's record of the user registered with phone */
    public static User user(String phone) {
        return get().state().userByPhone(phone);
    }

    /** Makes an earlier login the phone's session again, as LoginActivity stores it; returns it. */
    public static LoginData use(LoginData data) {
        SharedPreUtils pre = SharedPreUtils.getInstance();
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
