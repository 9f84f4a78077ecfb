package com.soltenia.uhelp;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.soltenia.uhelp.activity.UChatActivity;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.CreaterGroupData;
import com.soltenia.uhelp.bean.GroupDetailData;
import com.soltenia.uhelp.bean.LoginData;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Group chat tests: a group made through the app's Retrofit, and the chat screen of a group.
 */
public final class Groups {

    private Groups() {
    }

    /** owner makes a group with members, as ChooseFriendsActivity asks for it */
    public static CreaterGroupData create(LoginData owner, LoginData... members) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ids.add(owner.getYonghu_id());
        names.add(owner.getName());
        for (LoginData m : members) {
            ids.add(m.getYonghu_id());
            names.add(m.getName());
        }
        Map<String, Object> map = TestBackend.session(owner);
        map.put("yewuIds", ids);
        map.put("name", names);
        return ApiRetrofit.getApiServer().creater_group(map).blockingFirst();
    }

    /** the Intent UChatFragment builds for a group row (nicknames shown) */
    public static Intent chatIn(CreaterGroupData group) {
        return new Intent(RuntimeEnvironment.getApplication(), UChatActivity.class)
                .putExtra("receiveId", group.getId())
                .putExtra("titleName", group.getName())
                .putExtra("leftImg", "")
                .putExtra("g_count", group.getCount())
                .putExtra("chatType", "group")
                .putExtra("creater_id", group.getCreater_id())
                .putExtra("is_name", "1")
                .putExtra("edtString", "")
                .putExtra("signName", "")
                .putExtra("remarks", "");
    }

    /** a list field of a screen (e.g. the members a screen offers to @, remove or make owner), filled by an answer */
    public static List<?> field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (List<?>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** user says text in group, as UChatActivity sends it */
    public static void say(LoginData user, CreaterGroupData group, String text) {
        Map<String, Object> map = auth(user, group);
        map.put("sendYewuId", user.getYonghu_id());
        map.put("receiveYewuId", group.getId());
        map.put("content", "{\"type\":\"txt\",\"con\":\"" + text + "\"}");
        map.put("group_name", user.getName());
        map.put("group_headimg", "");
        ApiRetrofit.getApiServer().sendGroupMsg(map).blockingFirst();
    }

    /** the group as user's info screen loads it */
    public static GroupDetailData detail(LoginData user, CreaterGroupData group) {
        return ApiRetrofit.getApiServer().group_detail(auth(user, group)).blockingFirst();
    }

    private static Map<String, Object> auth(LoginData user, CreaterGroupData group) {
        Map<String, Object> map = TestBackend.session(user);
        map.put("group_id", group.getId());
        return map;
    }

    /** the id of the newest message of user the stand-in stored */
    public static String lastId(LoginData from) {
        synchronized (TestBackend.get().state()) {
            String id = null;
            for (JsonObject m : TestBackend.get().state().messages.values()) {
                if (from.getYonghu_id().equals(m.get("fromid").getAsString())) {
                    id = m.get("id").getAsString();
                }
            }
            return id;
        }
    }

    /**
     * lets what is still on its way to this test's screens (answers, pictures loaded on other threads)
     * land now: a window laid out after the test has ended breaks the next test's start
     */
    public static void settle() {
        try {
            for (int i = 0; i < 5; i++) {
                TestBackend.await(() -> !TestBackend.get().busy());
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestBackend.await(() -> true);
    }
}
