/*
 * Stand-in for the app's PHP backend (not available here): accounts and sessions (m=com register,
 * logins, password reset; vipApp m=index unset_appid / mima_post / cancellation). SMS codes are
 * made here, printed on the console and checked once; each login makes a new appkey, logout and
 * cancellation drop it.
 *
 * Keys read: yanzheng / verification / login_code: phone. register: phone, password, code, type,
 * name, address, detailed_addr, parent_phone, landline, position. inventor_register: as register
 * plus cardOne, cardTow, cargo, card_c, card_d, json_card_one, json_card_c, json_card_d (kept as the
 * user's certification documents, under review).
 * app_login: phone, password. sms_login: phone, code (both also keep the push registration appid,
 * jpush_type). onekey_login: login_token. forget: phone, code,
 * password (repassword when sent). mima_post: yewuId, appkey, oldpassword (when sent), password.
 * unset_appid / cancellation: yewuId, appkey.
 */
package backend;

import java.util.HashMap;
import java.util.Set;

public class AccountApi {

    private final BackendState state;

    public AccountApi(BackendState state) {
        this.state = state;
    }

    public void register(BackendServer s) {
        s.on("com", "yanzheng", this::registerCode);
        s.on("com", "verification", this::forgetCode);
        s.on("com", "login_code", this::loginCode);
        s.on("com", "register", req -> register(req, req.has("type") ? req.s("type") : "1"));
        s.on("com", "inventor_register", req -> register(req, "2"));
        s.on("com", "app_login", this::login);
        s.on("com", "sms_login", this::smsLogin);
        s.on("com", "onekey_login", this::oneKeyLogin);
        s.on("com", "forget", this::forget);
        s.on("index", "mima_post", this::changePass);
        s.on("index", "unset_appid", this::logout);
        s.on("index", "cancellation", this::cancel);
    }

    // 注册验证码：手机号不能已注册
    private Object registerCode(ApiRequest req) {
        String phone = phone(req);
        if (state.userByPhone(phone) != null) {
            throw new ApiError(BackendServer.FAIL, "该手机号已注册，请直接登录");
        }
        state.newSmsCode(phone, "register");
        return new HashMap<>();
    }

    // 忘记密码验证码
    private Object forgetCode(ApiRequest req) {
        registered(req);
        state.newSmsCode(phone(req), "forget");
        return new HashMap<>();
    }

    // 登录验证码
    private Object loginCode(ApiRequest req) {
        registered(req);
        state.newSmsCode(phone(req), "login");
        return new HashMap<>();
    }

    private Object register(ApiRequest req, String type) {
        String phone = phone(req);
        if (state.userByPhone(phone) != null) {
            throw new ApiError(BackendServer.FAIL, "该手机号已注册，请直接登录");
        }
        if (req.s("password").isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入密码");
        }
        if (!state.useSmsCode(phone, req.str("code"))) {
            throw new ApiError(BackendServer.FAIL, "验证码错误");
        }
        User user = state.addUser(phone, req.s("password"));
        user.type = "2".equals(type) ? "2" : "1";
        user.name = req.s("name");
        user.address = req.s("address");
        user.detailed_addr = req.s("detailed_addr");
        user.parent_phone = req.s("parent_phone");
        user.landline = req.s("landline");
        user.position = req.s("position");
        CertApi.keepDocs(user, req);
        if (user.docs.has("cardOne")) {
            // 库存商注册带着认证资料，进入审核（CertApi）
            user.card_state = CertApi.REVIEWING;
        }
        return user.row();
    }

    private Object login(ApiRequest req) {
        User user = registered(req);
        if (!user.password.equals(req.s("password"))) {
            throw new ApiError(BackendServer.FAIL, "密码错误");
        }
        state.login(user);
        push(user, req);
        return user.loginData();
    }

    private Object smsLogin(ApiRequest req) {
        User user = registered(req);
        if (!state.useSmsCode(user.phonenum, req.str("code"))) {
            throw new ApiError(BackendServer.FAIL, "验证码错误");
        }
        state.login(user);
        push(user, req);
        return user.loginData();
    }

    // 运营商一键登录的 token 只有运营商能校验，这里校验不了，按校验失败回答
    private Object oneKeyLogin(ApiRequest req) {
        throw new ApiError(BackendServer.FAIL, "一键登录验证失败，请使用验证码或密码登录");
    }

    private Object forget(ApiRequest req) {
        User user = registered(req);
        if (!state.useSmsCode(user.phonenum, req.str("code"))) {
            throw new ApiError(BackendServer.FAIL, "验证码错误");
        }
        setPassword(user, req);
        return new HashMap<>();
    }

    private Object changePass(ApiRequest req) {
        User user = req.user();
        if (req.has("oldpassword") && !user.password.equals(req.s("oldpassword"))) {
            throw new ApiError(BackendServer.FAIL, "原密码错误");
        }
        setPassword(user, req);
        return new HashMap<>();
    }

    private Object logout(ApiRequest req) {
        User user = req.user();
        user.appkey = null;
        user.appid = "";
        return new HashMap<>();
    }

    // 推送注册：登录时带来的推送 id 和推送通道
    private static void push(User user, ApiRequest req) {
        user.appid = req.s("appid");
        user.jpush_type = req.s("jpush_type");
    }

    // 注销账号：删除用户，退出登录
    private Object cancel(ApiRequest req) {
        User user = req.user();
        user.appkey = null;
        state.users.remove(user.yonghu_id);
        state.smsCodes.remove(user.phonenum);
        for (Set<String> members : state.groupMembers.values()) {
            members.remove(user.yonghu_id);
        }
        return new HashMap<>();
    }

    private static void setPassword(User user, ApiRequest req) {
        String password = req.s("password");
        if (password.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入新密码");
        }
        if (req.has("repassword") && !password.equals(req.s("repassword"))) {
            throw new ApiError(BackendServer.FAIL, "两次输入的密码不一致");
        }
        user.password = password;
    }

    private static String phone(ApiRequest req) {
        String phone = req.s("phone").trim();
        if (phone.isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请输入手机号");
        }
        return phone;
    }

    // 108：未注册（登录页据此提示前往注册）
    private User registered(ApiRequest req) {
        User user = state.userByPhone(phone(req));
        if (user == null) {
            throw new ApiError(BackendServer.NOT_REGISTERED, "该手机号还未注册，请先注册");
        }
        return user;
    }
}
