package com.soltenia.uhelp;

import com.google.gson.Gson;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RedResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Wallet tests: money comes into a wallet the way the app earns it, and red packets go
 * out through the app's own ApiServer calls.
 */
public final class Wallets {

    private Wallets() {
    }

    /** user scrolls the circle square to the feed position that carries a red packet; answers its amount */
    public static BigDecimal fund(LoginData user) {
        Map<String, Object> map = TestBackend.session(user);
        map.put("num", 2);
        return new BigDecimal(ApiRetrofit.getApiServer().red_detail(map).blockingFirst().getAmount());
    }

    /** the balance wallet_detail answers */
    public static BigDecimal balance(LoginData user) {
        return new BigDecimal(ApiRetrofit.getApiServer().wallet_detail(TestBackend.session(user)).blockingFirst().getCoin());
    }

    /** from sends to a one-to-one red packet of amount: created, then sent as a chat message */
    public static String redPacket(LoginData from, LoginData to, String amount) {
        Map<String, Object> map = TestBackend.session(from);
        map.put("object_id", from.getYonghu_id());
        map.put("type", "friend");
        map.put("title", "恭喜发财，大吉大利");
        map.put("amount", amount);
        map.put("number", "1");
        RedResult red = ApiRetrofit.getApiServer().create_group_red(map).blockingFirst();
        Map<String, Object> msg = TestBackend.session(from);
        msg.put("sendYewuId", from.getYonghu_id());
        msg.put("receiveYewuId", to.getYonghu_id());
        Map<String, String> content = new HashMap<>();
        content.put("type", "redpacket");
        content.put("con", red.getId());
        content.put("title", red.getTitle());
        msg.put("content", new Gson().toJson(content));
        msg.put("group_name", from.getName());
        msg.put("group_headimg", "");
        ApiRetrofit.getApiServer().sendChatMsg(msg).blockingFirst();
        return red.getId();
    }
}
