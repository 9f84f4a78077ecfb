package com.soltenia.uhelp;

import com.google.gson.Gson;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.SubmitLockResult;

import java.util.HashMap;
import java.util.Map;

import backend.BackendState;
import backend.CertApi;
import backend.ProductApi;

/**
 * Price-lock tests: a certified stockist and his resources, and what a buyer puts in
 * through the app's own ApiServer calls (cart, address, order) without touching the stored session.
 */
public final class Locks {

    private Locks() {
    }

    /** a stockist whose documents the back office approved (his shop page shows the cart) */
    public static LoginData stockist(String phone, String name) {
        LoginData seller = Sellers.seller(phone, name, "2", "浙江省 湖州市 吴兴区");
        BackendState state = TestBackend.get().state();
        synchronized (state) {
            CertApi.review(state.user(seller.getYonghu_id()), true);
        }
        return seller;
    }

    /** releases a resource (resource_type 1 订单, 2 锁价) of 12 吨 at price; answers its id */
    public static String release(LoginData seller, String name, String price, int resourceType) {
        Map<String, Object> map = TestBackend.session(seller);
        map.put("tid", "10");
        map.put("productName", name);
        map.put("guige", "89*4");
        map.put("biaozhun", "GB");
        map.put("caizhi", "Q235");
        map.put("area", "沙钢");
        map.put("kucun", "12.00");
        map.put("unit", "吨");
        map.put("price", price);
        map.put("goods_place", "无锡仓库");
        map.put("lock_weighing", 1);
        map.put("resource_type", resourceType);
        ApiRetrofit.getApiServer().addRes(map).blockingFirst();
        BackendState state = TestBackend.get().state();
        synchronized (state) {
            ProductApi.Product last = state.productApi.products.get(state.productApi.products.size() - 1);
            return last.id;
        }
    }

    /** buyer puts amount of a resource into his cart */
    public static void cart(LoginData buyer, LoginData seller, String productId, String amount, int resourceType) {
        Map<String, Object> map = TestBackend.session(buyer);
        map.put("shop_user_id", seller.getYonghu_id());
        map.put("product_id", productId);
        map.put("unit_price", "");
        map.put("amount", amount);
        map.put("resource_type", resourceType);
        ApiRetrofit.getApiServer().cartAddPost(map).blockingFirst();
    }

    /** adds a delivery address of user; answers its id */
    public static String address(LoginData user, String name) {
        ApiServer api = ApiRetrofit.getApiServer();
        Map<String, Object> map = TestBackend.session(user);
        map.put("receiving_name", name);
        map.put("receiving_phone", "13800000000");
        map.put("receiving_address", "江苏省 无锡市 滨湖区");
        map.put("detailed_address", "钢材市场8号");
        api.addressAddPost(map).blockingFirst();
        map = TestBackend.session(user);
        map.put("page", 1);
        map.put("pagesize", 60);
        return api.addressList(map).blockingFirst().get(0).getId();
    }

    /** adds a receiving bank account of user */
    public static void account(LoginData user, String unitName) {
        Map<String, Object> map = TestBackend.session(user);
        map.put("unit_name", unitName);
        map.put("number", "6222000011112222");
        map.put("bank_name", "工商银行无锡分行");
        ApiRetrofit.getApiServer().collectionAddPost(map).blockingFirst();
    }

    /** buyer orders 2 of a new resource of seller's (cart, address, lockOrderPost as the app sends it) */
    public static SubmitLockResult order(LoginData buyer, LoginData seller, String name, int resourceType) {
        String product = release(seller, name, "3900", resourceType);
        cart(buyer, seller, product, "2", resourceType);
        Map<String, Object> map = TestBackend.session(buyer);
        map.put("shop_user_id", seller.getYonghu_id());
        map.put("resource_type", resourceType);
        map.put("lock_data", "[{\"id\":\"" + cartId(buyer, seller, resourceType) + "\"}]");
        map.put("price", "7800.00");
        map.put("amount", "2");
        map.put("address_id", address(buyer, buyer.getName()));
        map.put("invoice_id", "");
        map.put("remarks", "");
        return ApiRetrofit.getApiServer().lockOrderPost(map).blockingFirst();
    }

    private static String cartId(LoginData buyer, LoginData seller, int resourceType) {
        Map<String, Object> map = TestBackend.session(buyer);
        map.put("shop_user_id", seller.getYonghu_id());
        map.put("resource_type", resourceType);
        return ApiRetrofit.getApiServer().cartList(map).blockingFirst().get(0).getId();
    }

    /** from sends the order message (type "lock", con = SendLockChat JSON) to to, as the order form's chat does */
    public static void sendLock(LoginData from, LoginData to, String lockJson) {
        Map<String, Object> map = TestBackend.session(from);
        map.put("sendYewuId", from.getYonghu_id());
        map.put("receiveYewuId", to.getYonghu_id());
        Map<String, String> content = new HashMap<>();
        content.put("type", "lock");
        content.put("con", lockJson);
        map.put("content", new Gson().toJson(content));
        map.put("group_name", from.getName());
        map.put("group_headimg", "");
        ApiRetrofit.getApiServer().sendChatMsg(map).blockingFirst();
    }
}
