/*
 * Stand-in for the app's PHP backend (not available here): the wallet and the chat red packets
 * (wallet_detail / extract_post / extract_log: balance and withdrawals; m=ChatRed: red packets).
 *
 * The balance is User.coin (yuan); every movement goes through User.pay and is listed, newest first,
 * by extract_log (零钱明细). A withdrawal (extract_post) takes the amount at once and waits for the
 * back office's transfer (status "0").
 * A chat red packet (create_group_red) is paid from the sender's balance: type "friend" is one packet
 * for the other side of a one-to-one chat (object_id is the sender), type "group" is split at random
 * into number shares for the members of chat group object_id. receive_red gives the opener the next
 * share once: the sender cannot open his own friend packet; no share left -> "红包已领完"; 24 hours
 * after sending -> 106 expired, and what is left goes back to the sender. The chat record (chat_id)
 * of an opened friend packet, or of a group packet with no share left, shows it opened (is_receive 2).
 * receive_red_log shows the packet, its claims (the best share marked once all are taken) and the
 * caller's own share.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletApi {

    static final long RED_LIFETIME = 24 * 3600;

    private final BackendState state;
    private final SecureRandom random = new SecureRandom();
    /** chat red packets by id */
    private final Map<String, Red> reds = new HashMap<>();
    private int nextId = 1;

    static class Red {
        String id;
        String sender;
        String type;
        String object;
        String title;
        BigDecimal amount;
        int number;
        /** the shares not taken yet */
        final List<BigDecimal> shares = new ArrayList<>();
        /** {yonghu_id, amount, time} in the order taken */
        final List<Object[]> claims = new ArrayList<>();
        long time;
    }

    public WalletApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("red", "wallet_detail", req -> {
            Map<String, Object> m = new HashMap<>();
            m.put("coin", req.user().coin.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            return m;
        });
        s.on("red", "extract_post", this::withdraw);
        s.on("red", "extract_log", this::log);
        s.on("ChatRed", "chat_red_white", req -> {
            req.user();
            return new HashMap<>();
        });
        s.on("ChatRed", "create_group_red", this::create);
        s.on("ChatRed", "receive_red", this::open);
        s.on("ChatRed", "receive_red_log", this::claims);
    }

    private Object withdraw(ApiRequest req) {
        User me = req.user();
        BigDecimal coin = LockApi.number(req.s("coin"));
        if (req.s("wx_number").trim().isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入微信号");
        }
        if (req.s("name").trim().isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入姓名");
        }
        if (coin == null || coin.signum() <= 0 || coin.scale() > 2) {
            throw new ApiError(BackendServer.FAIL, "请输入提现金额");
        }
        if (coin.compareTo(me.coin) > 0) {
            throw new ApiError(BackendServer.FAIL, "提现金额大于钱包余额");
        }
        me.pay(coin.negate(), "提现", "0");
        return new HashMap<>();
    }

    private Object log(ApiRequest req) {
        User me = req.user();
        List<Map<String, String>> newest = new ArrayList<>(me.wallet);
        Collections.reverse(newest);
        return BackendServer.rows(req.page(newest, 20));
    }

    private Object create(ApiRequest req) {
        User me = req.user();
        boolean group = "group".equals(req.s("type"));
        BigDecimal amount = LockApi.number(req.s("amount"));
        int number = req.num("number", 0);
        if (amount == null || amount.signum() <= 0) {
            throw new ApiError(BackendServer.FAIL, "请输入红包金额");
        }
        if (number < 1) {
            throw new ApiError(BackendServer.FAIL, "请输入红包个数");
        }
        if (number > 100) {
            throw new ApiError(BackendServer.FAIL, "一次最多发100个红包");
        }
        if (!group && (number != 1 || !me.yonghu_id.equals(req.s("object_id")))) {
            throw new ApiError(BackendServer.FAIL, "单聊红包只能发1个");
        }
        if (group && !state.members(req.s("object_id")).contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "你不在这个群里");
        }
        long cents = amount.movePointRight(2).longValue();
        if (amount.scale() > 2 || cents < number) {
            throw new ApiError(BackendServer.FAIL, "单个红包金额不能少于0.01元");
        }
        if (amount.compareTo(me.coin) > 0) {
            throw new ApiError(BackendServer.FAIL, "金额不能超过红包余额");
        }
        me.pay(amount.negate(), "发红包", "1");
        Red red = new Red();
        red.id = String.valueOf(nextId++);
        red.sender = me.yonghu_id;
        red.type = group ? "group" : "friend";
        red.object = req.s("object_id");
        red.title = req.s("title");
        red.amount = amount;
        red.number = number;
        red.time = BackendState.now();
        // 随机分成 number 份：每份至少 1 分，不超过余下平均数的两倍
        for (int left = number; left > 0; left--) {
            long share = left == 1 ? cents : 1 + (long) (random.nextDouble() * (cents * 2 / left - 1));
            red.shares.add(BigDecimal.valueOf(share, 2));
            cents -= share;
        }
        reds.put(red.id, red);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", red.id);
        m.put("title", red.title);
        return m;
    }

    private Object open(ApiRequest req) {
        User me = req.user();
        Red red = red(req);
        if (BackendState.now() - red.time >= RED_LIFETIME) {
            if (!red.shares.isEmpty()) {
                BigDecimal left = BigDecimal.ZERO;
                for (BigDecimal share : red.shares) {
                    left = left.add(share);
                }
                red.shares.clear();
                state.user(red.sender).pay(left, "红包退回", "1");
            }
            throw new ApiError(106, "红包已过期");
        }
        if (share(red, me) != null) {
            throw new ApiError(BackendServer.FAIL, "你已领过这个红包");
        }
        if ("friend".equals(red.type) && red.sender.equals(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "不能领取自己发的红包");
        }
        if ("group".equals(red.type) && !state.members(red.object).contains(me.yonghu_id)) {
            throw new ApiError(BackendServer.FAIL, "你不在这个群里");
        }
        if (red.shares.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "红包已领完");
        }
        BigDecimal share = red.shares.remove(0);
        red.claims.add(new Object[]{me.yonghu_id, share, BackendState.now()});
        me.pay(share, "领取红包", "1");
        JsonObject record = state.messages.get(req.s("chat_id"));
        if (record != null && red.shares.isEmpty()) {
            record.addProperty("is_receive", 2);
        }
        Map<String, Object> m = new HashMap<>();
        m.put("amount", share.toPlainString());
        return m;
    }

    private Object claims(ApiRequest req) {
        User me = req.user();
        Red red = red(req);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("name", state.user(red.sender).name);
        detail.put("title", red.title);
        detail.put("number", String.valueOf(red.number));
        detail.put("amount", red.amount.toPlainString());
        BigDecimal best = null;
        for (Object[] c : red.claims) {
            best = best == null || ((BigDecimal) c[1]).compareTo(best) > 0 ? (BigDecimal) c[1] : best;
        }
        List<Object> log = new ArrayList<>();
        for (Object[] c : red.claims) {
            User u = state.user((String) c[0]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", u.name);
            row.put("headimg", u.headimg);
            row.put("amount", ((BigDecimal) c[1]).toPlainString());
            row.put("r_time", BackendState.time((Long) c[2]));
            row.put("optimum", red.number > 1 && red.shares.isEmpty() && c[1] == best ? 1 : 0);
            log.add(row);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("redDetail", detail);
        m.put("redLog", log);
        BigDecimal mine = share(red, me);
        if (mine != null) {
            m.put("resAmount", mine.toPlainString());
        }
        return m;
    }

    private Red red(ApiRequest req) {
        Red red = reds.get(req.s("rid"));
        if (red == null) {
            throw new ApiError(BackendServer.FAIL, "红包不存在");
        }
        return red;
    }

    /** what user took from red, or null */
    private static BigDecimal share(Red red, User user) {
        for (Object[] c : red.claims) {
            if (c[0].equals(user.yonghu_id)) {
                return (BigDecimal) c[1];
            }
        }
        return null;
    }
}
