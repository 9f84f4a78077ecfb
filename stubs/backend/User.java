/*
 * Stand-in for the app's PHP backend (not available here): one user row. yonghu_id is the user's
 * address everywhere (yewuId, chat fromid/toid); id is the separate row id (LoginData.id, user_id).
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class User {

    public String id;
    public String yonghu_id;
    public String phonenum;
    public String password;
    /** "1" 个人, "2" 库存商 */
    public String type = "1";
    public String name = "";
    public String nickname = "";
    public String sex = "";
    public String address = "";
    public String detailed_addr = "";
    public String headimg = "";
    public String yewu = "";
    public String signature = "";
    public String company = "";
    public String position = "";
    public String landline = "";
    public String parent_phone = "";
    public String scores = "0";
    /** "2" = VIP */
    public String vip_type = "1";
    public String is_reg = "1";
    public String card_status = "0";
    /** 主营分类 id (TypeData.id) and their names */
    public List<String> tids = new ArrayList<>();
    public List<String> typename = new ArrayList<>();
    /** unix seconds */
    public String addtime;
    /** the session token of the last login; null when logged out */
    public String appkey;
    /** documents sent at stockist registration (cardOne, cardTow, cargo, card_c, card_d, json_card_*) */
    public JsonObject docs = new JsonObject();

    /** a stockist whose documents the back office approved: only his shop takes price locks and orders */
    public boolean certifiedStockist() {
        return "2".equals(type) && "1".equals(card_status);
    }

    /** LoginData: every field the app stores, tids/typename always arrays */
    public Map<String, Object> loginData() {
        Map<String, Object> m = profile();
        m.put("appkey", appkey == null ? "" : appkey);
        return m;
    }

    /** the raw row of RegisterSucData (no appkey yet) */
    public Map<String, Object> row() {
        Map<String, Object> m = profile();
        m.put("parent_phone", parent_phone);
        m.put("card_status", card_status);
        m.put("addtime", addtime);
        m.put("time", addtime);
        m.put("status", "1");
        return m;
    }

    private Map<String, Object> profile() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("yonghu_id", yonghu_id);
        m.put("phonenum", phonenum);
        m.put("type", type);
        m.put("name", name);
        m.put("nickname", nickname);
        m.put("sex", sex);
        m.put("address", address);
        m.put("detailed_addr", detailed_addr);
        m.put("headimg", headimg);
        m.put("yewu", yewu);
        m.put("signature", signature);
        m.put("company", company);
        m.put("position", position);
        m.put("landline", landline);
        m.put("scores", scores);
        m.put("vip_type", vip_type);
        m.put("is_reg", is_reg);
        m.put("tids", new ArrayList<>(tids));
        m.put("typename", new ArrayList<>(typename));
        return m;
    }

    /** wallet balance in yuan, changed through pay(): circle red packets (CircleApi), chat red packets and
     * withdrawals (WalletApi); wallet_detail reads it as coin */
    public BigDecimal coin = new BigDecimal("0.00");
    /** certification (CertApi): "0" none, "1" under review, "2" approved, "3" rejected */
    public String card_state = "0";
    /** 1 once a stockist's documents are approved (may shelve products and lock prices) */
    public int is_card_c = 0;
    /** push registration sent at each login: the push service's id of the phone (appid) and which service
     * (jpush_type: 2 JPush, 3 Huawei, 4 Xiaomi, 5 vivo, 6 OPPO); logout (unset_appid) clears appid */
    public String appid = "";
    public String jpush_type = "";

    /** wallet movements, oldest first: {title, coin (signed yuan), status ("0" 待审核, "1" 已到账), add_time} (零钱明细) */
    public final List<Map<String, String>> wallet = new ArrayList<>();

    /** adds amount (negative: takes it) to coin and records the movement */
    public void pay(BigDecimal amount, String title, String status) {
        coin = coin.add(amount);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("coin", (amount.signum() > 0 ? "+" : "") + amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        row.put("status", status);
        row.put("add_time", BackendState.time(BackendState.now()));
        wallet.add(row);
    }
}
