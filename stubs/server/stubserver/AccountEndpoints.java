/*
 * Stands in for the account server: users (by uid, with their phone, password, passport and
 * face), SMS codes (the last code sent to each phone, read back by tests through
 * /test/account/sms as a user reads the SMS), device tokens and uploaded avatars. Answers are
 * {"rCode": 0 or a failure code, "rMsg": why, "data": the user}; an uploaded photo is served as
 * its bytes.
 */
package stubserver;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class AccountEndpoints {

    private static final Random random = new Random();

    static void register(StubServer s) {
        s.on("/account/sms/send", (p, st) -> {
            String mobile = p.getOrDefault("mobile", "");
            Map<String, Object> user = byId(st, p.get("uid"));
            if (mobile.isEmpty() && user != null) {
                mobile = (String) user.get("mobile");
            }
            if (mobile == null || !mobile.matches("\\d{11}")) {
                return res(1, "手机号格式不正确", null);
            }
            if ("resetpwd".equals(p.get("type")) && byMobile(st, mobile) == null) {
                return res(4, "该手机号未注册", null);
            }
            return sendCode(st, mobile);
        });
        s.on("/test/account/sms", (p, st) -> {
            Map<String, Object> sms = st.table("sms").get(Long.parseLong(p.get("mobile")));
            return res(0, "ok", sms == null ? null : sms.get("code"));
        });
        s.on("/test/account/user", (p, st) -> {
            Map<String, Object> user = newUser(st, p.get("mobile"));
            user.put("password", p.get("password"));
            user.put("mobileVerified", !"false".equals(p.get("mobileVerified")));
            return res(0, "ok", data(user, false));
        });
        s.on("/account/login/sms", (p, st) -> {
            String mobile = p.getOrDefault("mobile", "");
            if (!codeMatches(st, mobile, p.get("code"))) {
                return res(2, "验证码错误", null);
            }
            Map<String, Object> user = byMobile(st, mobile);
            boolean register = user == null;
            if (register && !"true".equals(p.get("autoRegister"))) {
                return res(4, "该手机号未注册", null);
            }
            if (register) {
                user = newUser(st, mobile);
            }
            user.put("mobileVerified", true);
            return login(user, register);
        });
        s.on("/account/login/password", (p, st) -> {
            Map<String, Object> user = byMobile(st, p.getOrDefault("username", ""));
            if (user == null || user.get("password") == null || !user.get("password").equals(p.get("password"))) {
                return res(3, "账号或密码错误", null);
            }
            return login(user, false);
        });
        s.on("/account/login/wechat", (p, st) -> {
            for (Map<String, Object> user : st.table("users").values()) {
                if (p.getOrDefault("code", "").equals(user.get("wechat"))) {
                    return login(user, false);
                }
            }
            return res(6, "未绑定手机号", null);
        });
        s.on("/account/user/exist", (p, st) -> {
            Map<String, Object> user = byMobile(st, p.getOrDefault("mobile", ""));
            return user == null ? res(4, "该手机号未注册", null) : res(0, "ok", data(user, false));
        });
        s.on("/account/password/reset", (p, st) -> {
            Map<String, Object> user = byId(st, p.get("uid"));
            if (user == null || !codeMatches(st, (String) user.get("mobile"), p.get("code"))) {
                return res(2, "验证码错误", null);
            }
            if (!p.getOrDefault("password", "").matches("[\\dA-Za-z_]{6,20}")) {
                return res(7, "密码格式不正确", null);
            }
            user.put("password", p.get("password"));
            return res(0, "ok", null);
        });
        s.on("/account/phone/user", (p, st) -> {
            Map<String, Object> owner = byMobile(st, p.getOrDefault("mobile", ""));
            if (owner != null && !owner.get("uid").toString().equals(p.get("uid"))) {
                return res(5, "该手机号已绑定其他账号", null);
            }
            return sendCode(st, p.get("mobile"));
        });
        s.on("/account/phone/bind", (p, st) -> {
            Map<String, Object> user = byPassport(st, p);
            if (user == null) {
                return res(401, "未登录", null);
            }
            if (!codeMatches(st, p.get("mobile"), p.get("code"))) {
                return res(2, "验证码错误", null);
            }
            user.put("mobile", p.get("mobile"));
            user.put("mobileVerified", true);
            return res(0, "ok", data(user, false));
        });
        s.on("/account/third/bind", (p, st) -> {
            Map<String, Object> user = byPassport(st, p);
            if (user == null) {
                return res(401, "未登录", null);
            }
            String openIds = p.getOrDefault("openIds", "");
            int at = openIds.indexOf("\"openId\":\"");
            user.put("wechat", at < 0 ? null : openIds.substring(at + 10, openIds.indexOf('"', at + 10)));
            return res(0, "ok", data(user, false));
        });
        s.on("/account/face/update", (p, st) -> {
            Map<String, Object> user = byPassport(st, p);
            if (user == null) {
                return res(401, "未登录", null);
            }
            user.put("face", p.get("face"));
            return res(0, "ok", data(user, false));
        });
        s.on("/account/image/upload", (p, st) -> {
            Map<String, Object> owner = null;
            for (Map<String, Object> user : st.table("users").values()) {
                if (user.get("passport").equals(p.get("passport"))) {
                    owner = user;
                }
            }
            if (owner == null || p.getOrDefault("image", "").isEmpty()) {
                return res(401, "上传失败", null);
            }
            long id = st.nextId();
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("image", p.get("image"));
            st.table("images").put(id, image);
            Map<String, Object> urls = new LinkedHashMap<>();
            urls.put("imageUrls", new String[]{s.url() + "/account/image?id=" + id});
            return res(0, "ok", urls);
        });
        // the uploaded photo's bytes (the address the upload handed out)
        s.on("/account/image", (p, st) -> {
            Map<String, Object> image = st.table("images").get(Long.parseLong(p.getOrDefault("id", "0")));
            return image == null ? res(404, "no such image", null) : Base64.getDecoder().decode((String) image.get("image"));
        });
        s.on("/account/devtoken", (p, st) -> {
            Map<String, Object> user = byId(st, p.get("uid"));
            if (user == null || !user.get("passport").equals(p.get("token"))) {
                return res(401, "token 无效", null);
            }
            user.put("devToken", "dev" + Long.toHexString(random.nextLong()));
            return res(0, "ok", data(user, false));
        });
        s.on("/account/user/info", (p, st) -> {
            Map<String, Object> user = byId(st, p.get("uid"));
            if (user == null || user.get("devToken") == null || !user.get("devToken").equals(p.get("devToken"))) {
                return res(401, "token 无效", null);
            }
            return res(0, "ok", data(user, false));
        });
    }

    private static Map<String, Object> sendCode(StubServer.State st, String mobile) {
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("code", String.format("%06d", random.nextInt(1000000)));
        st.table("sms").put(Long.parseLong(mobile), sms);
        return res(0, "验证码已发送", null);
    }

    /** the code sent last to the phone; a matching code is used up */
    private static boolean codeMatches(StubServer.State st, String mobile, String code) {
        if (mobile == null || !mobile.matches("\\d{11}") || code == null) {
            return false;
        }
        Map<String, Object> sms = st.table("sms").get(Long.parseLong(mobile));
        if (sms == null || !code.equals(sms.get("code"))) {
            return false;
        }
        st.table("sms").remove(Long.parseLong(mobile));
        return true;
    }

    private static Map<String, Object> newUser(StubServer.State st, String mobile) {
        long uid = st.nextId();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid);
        user.put("mobile", mobile);
        user.put("name", "user" + uid);
        user.put("nickName", "user" + uid);
        user.put("passport", "");
        st.table("users").put(uid, user);
        return user;
    }

    private static Map<String, Object> byId(StubServer.State st, String uid) {
        return uid == null || uid.isEmpty() ? null : st.table("users").get(Long.parseLong(uid));
    }

    private static Map<String, Object> byMobile(StubServer.State st, String mobile) {
        for (Map<String, Object> user : st.table("users").values()) {
            if (mobile.equals(user.get("mobile"))) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> byPassport(StubServer.State st, Map<String, String> p) {
        Map<String, Object> user = byId(st, p.get("uid"));
        String passport = p.get("passport");
        return user != null && passport != null && !passport.isEmpty() && passport.equals(user.get("passport")) ? user : null;
    }

    /** a new passport for the user */
    private static Map<String, Object> login(Map<String, Object> user, boolean register) {
        user.put("passport", "pp" + Long.toHexString(random.nextLong()));
        user.put("devToken", "dev" + Long.toHexString(random.nextLong()));
        return res(0, "ok", data(user, register));
    }

    private static Map<String, Object> data(Map<String, Object> user, boolean register) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("password");
        data.remove("wechat");
        data.put("loginReg", register);
        return data;
    }

    private static Map<String, Object> res(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rCode", code);
        answer.put("rMsg", msg);
        answer.put("data", data);
        return answer;
    }
}
