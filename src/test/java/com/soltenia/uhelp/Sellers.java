package com.soltenia.uhelp;

import android.app.Activity;
import android.content.Intent;

import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.LoginData;

import java.util.HashMap;
import java.util.Map;

/**
 * Sellers and their resources for the market tests, made through the app's own ApiServer calls
 * (register, log in, product_add) without touching the viewer's stored session.
 */
public final class Sellers {

    private Sellers() {
    }

    /** registers phone (type "1" personal, "2" stockist) with an address and logs it in */
    public static LoginData seller(String phone, String name, String type, String address) {
        Map<String, Object> more = new HashMap<>();
        more.put("address", address);
        more.put("detailed_addr", "钢材市场1号");
        return TestBackend.register(phone, name, type, more);
    }

    /** releases a resource of category tid as seller (ReleaseActivity's product_add keys) */
    public static void release(LoginData seller, String tid, String name, String guige, boolean isPublic) {
        release(seller, tid, "", name, guige, isPublic);
    }

    /** the same with the picked product name id (ReleaseNameData.id) */
    public static void release(LoginData seller, String tid, String productnameId, String name, String guige, boolean isPublic) {
        Map<String, Object> map = TestBackend.session(seller);
        map.put("tid", tid);
        map.put("productname_id", productnameId);
        map.put("productName", name);
        map.put("guige", guige);
        map.put("biaozhun", "GB");
        map.put("caizhi", "Q235");
        map.put("area", "沙钢");
        map.put("kucun", "12.00");
        map.put("unit", "吨");
        map.put("price", "3900");
        map.put("beizhu", "");
        map.put("goods_place", "");
        map.put("public", String.valueOf(isPublic));
        map.put("lock_weighing", 2);
        map.put("resource_type", 1);
        map.put("futures_time", "");
        map.put("lock_remarks", "");
        ApiRetrofit.getApiServer().addRes(map).blockingFirst();
    }

    /** the next activity the app starts (ARouter may start it from a posted task) */
    public static Intent next(Activity from) {
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }
}
