package cardserver;

import com.google.gson.JsonObject;

/** The backend stand-in's members: log in and the member's own data. */
class Account {

    static void register(CardServer s) {
        s.apis.put("rest/member/login.do", r -> {
            JsonObject m = s.find("members", "mobile", r.need("mobile"));
            if (m == null || !r.need("userPwd").equals(s.str(m, "userPwd"))) throw new CardServer.Refuse("手机号或密码错误");
            return view(m);
        });
        s.apis.put("rest/member/findMember.do", r -> view(s.need("members", "id", r.need("id"))));
    }

    /** The member as the app sees it: everything but the password. */
    static JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("userPwd");
        return v;
    }
}
