package cardserver;

import com.google.gson.JsonObject;

import java.util.Collections;

/** The backend stand-in's members: register, log in (also through a platform key), SMS codes, password and phone. */
class Account {

    /** The member fields that hold a third-party platform's user key. */
    static final String[] KEYS = {"weChatKey", "qqKey", "microblogKey"};

    static void register(CardServer s) {
        s.apis.put("rest/sms/code/sendCode.do", r -> {
            if (s.find("members", "mobile", r.need("mobile")) != null) throw new CardServer.Refuse("该手机号已注册");
            s.sendSms(r.get("mobile"), "register");
            return null;
        });
        s.apis.put("rest/member/register.do", r -> {
            if (s.find("members", "mobile", r.need("mobile")) != null) throw new CardServer.Refuse("该手机号已注册");
            s.checkSms(r.get("mobile"), "register", r.need("code"));
            return view(add(s, r.get("mobile"), r.need("userPwd")));
        });
        s.apis.put("rest/member/login.do", r -> {
            JsonObject m = s.find("members", "mobile", r.need("mobile"));
            if (m == null || !r.need("userPwd").equals(s.str(m, "userPwd"))) throw new CardServer.Refuse("手机号或密码错误");
            return view(m);
        });
        s.apis.put("rest/member/findLoginPlatform.do", r -> {
            String key = key(r);
            JsonObject m = s.find("members", key, r.get(key));
            return m == null ? null : view(m);
        });
        s.apis.put("rest/sms/code/sendMobileCodePlatform.do", r -> {
            boolean registered = s.find("members", "mobile", r.need("mobile")) != null;
            s.sendSms(r.get("mobile"), "bind");
            return Collections.singletonMap("count", registered ? 1 : 0);
        });
        s.apis.put("rest/member/updateMobilePlatform.do", r -> {
            String key = key(r);
            s.checkSms(r.need("mobile"), "bind", r.need("code"));
            JsonObject m = s.find("members", "mobile", r.get("mobile"));
            if (m == null) {
                m = add(s, r.get("mobile"), r.need("userPwd"));
                if (r.get("promiseeRecommend") != null) m.addProperty("promiseeRecommend", r.get("promiseeRecommend"));
            }
            m.addProperty(key, r.get(key));
            return view(m);
        });
        s.apis.put("rest/sms/code/sendLoginCode.do", r -> {
            if (s.find("members", "mobile", r.need("mobile")) == null) throw new CardServer.Refuse("该手机号未注册");
            s.sendSms(r.get("mobile"), "resetPwd");
            return null;
        });
        s.apis.put("rest/member/updateUserPwd.do", r -> {
            JsonObject m = s.find("members", "mobile", r.need("mobile"));
            if (m == null) throw new CardServer.Refuse("该手机号未注册");
            if (r.get("id") != null && !r.get("id").equals(s.str(m, "id"))) throw new CardServer.Refuse("手机号与帐号不符");
            s.checkSms(r.get("mobile"), "resetPwd", r.need("code"));
            m.addProperty("userPwd", r.need("userPwd"));
            return null;
        });
        s.apis.put("rest/sms/code/sendMobileCode.do", r -> {
            s.need("members", "id", r.need("id"));
            if (s.find("members", "mobile", r.need("mobile")) != null) throw new CardServer.Refuse("该手机号已注册");
            s.sendSms(r.get("mobile"), "mobile");
            return null;
        });
        s.apis.put("rest/member/updateMobile.do", r -> {
            JsonObject m = s.need("members", "id", r.need("id"));
            // 此接口的密码是明文提交的
            if (!md5(r.need("userPwd")).equals(s.str(m, "userPwd"))) throw new CardServer.Refuse("密码错误");
            if (s.find("members", "mobile", r.need("mobile")) != null) throw new CardServer.Refuse("该手机号已注册");
            s.checkSms(r.get("mobile"), "mobile", r.need("code"));
            m.addProperty("mobile", r.get("mobile"));
            return null;
        });
        s.apis.put("rest/member/findMember.do", r -> view(s.need("members", "id", r.need("id"))));
    }

    /** The platform key sent: its parameter name, which is also the member field keeping it. */
    static String key(CardServer.Req r) {
        for (String k : KEYS) if (r.get(k) != null && !r.get(k).isEmpty()) return k;
        throw new CardServer.Refuse("缺少第三方登录标识");
    }

    /** A new member with this phone and (MD5'd) password. */
    static JsonObject add(CardServer s, String mobile, String userPwd) {
        JsonObject m = new JsonObject();
        String id = s.newId("members");
        m.addProperty("id", id);
        m.addProperty("mobile", mobile);
        m.addProperty("userPwd", userPwd);
        m.addProperty("nickName", "卡友" + mobile.substring(7));
        m.addProperty("signature", "");
        m.addProperty("sex", "");
        m.addProperty("headImgUrlPath", "");
        m.addProperty("level", "1");
        m.addProperty("integral", 0);
        m.addProperty("recommend", "K" + (10000 + Integer.parseInt(id)));
        s.table("members").add(m);
        return m;
    }

    /** The member as the app sees it: everything but the password and platform keys. */
    static JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("userPwd");
        for (String k : KEYS) v.remove(k);
        return v;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
