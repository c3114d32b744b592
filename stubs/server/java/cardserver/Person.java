package cardserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The backend stand-in's personal area: profile edits (head image as a file part), the "关于我们" page ("fullTexts"),
 * the points ledger ("pointTrades"), the daily log ("dayRules", each counting the member's rows of today in the
 * table it names), system messages ("messages"), the member's posts and the replies to them (the forum's "posts" and
 * "postComments") and shipping addresses ("addresses", one default per member).
 */
class Person {

    private static final int SIZE = 10;

    static void register(CardServer s) {
        s.pages.put("systemFullText.do", "fullTexts");
        s.apis.put("rest/member/updateMember.do", r -> {
            JsonObject m = s.need("members", "id", r.need("id"));
            for (String f : new String[]{"nickName", "signature", "sex"}) if (r.get(f) != null) m.addProperty(f, r.get(f));
            for (CardServer.Part p : r.files) if ("headImgUrlPath".equals(p.name)) m.addProperty("headImgUrlPath", s.keep(p));
            return Account.view(m);
        });
        s.apis.put("rest/member/account/trade/list.do", r -> CardServer.paged(newest(s, mine(s, "pointTrades", r.need("accountId"))), r, SIZE));
        s.apis.put("rest/login/rule/info/list.do", r -> {
            String member = r.need("memberId");
            JsonArray a = new JsonArray();
            for (JsonObject rule : s.rows("dayRules")) {
                int done = s.doneToday(s.str(rule, "countTable"), member);
                JsonObject d = new JsonObject();
                d.add("name", rule.get("name"));
                d.addProperty("statistics", String.valueOf(Math.min(done, rule.get("content").getAsInt())));
                d.add("content", rule.get("content"));
                d.add("rule", rule.get("rule"));
                a.add(d);
            }
            return a;
        });
        s.apis.put("rest/member/message/list.do", r -> CardServer.paged(newest(s, mine(s, "messages", r.need("memberId"))), r, SIZE));
        s.apis.put("rest/member/message/read.do", r -> {
            s.need("messages", "id", r.need("id")).addProperty("isRead", "1");
            return null;
        });
        s.apis.put("rest/member/message/delete.do", r -> s.table("messages").remove(s.need("messages", "id", r.need("id"))));
        s.apis.put("rest/post/myPostList.do", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : newest(s, mine(s, "posts", r.need("memberId")))) all.add(Forum.post(s, p, r.get("memberId")));
            return CardServer.paged(all, r, SIZE);
        });
        s.apis.put("rest/post/comment/myPostCommentReplyList.do", r -> {
            String me = r.need("toMemberId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : newest(s, s.rows("postComments"))) {
                JsonObject to = s.find("postComments", "id", s.str(c, "toPostCommentId"));
                JsonObject answered = to != null ? to : s.need("posts", "id", s.str(c, "postId"));
                if (!me.equals(s.str(c, "memberId")) && me.equals(s.str(answered, "memberId"))) all.add(Forum.comment(s, c));
            }
            return CardServer.paged(all, r, SIZE);
        });
        s.apis.put("rest/member/receipt/address/list.do", r -> mine(s, "addresses", r.need("memberId")));
        s.apis.put("rest/member/receipt/address/add.do", r -> {
            String member = s.need("members", "id", r.need("memberId")).get("id").getAsString();
            JsonObject a = fill(s, new JsonObject(), r);
            a.addProperty("id", s.newId("addresses"));
            a.addProperty("memberId", member);
            a.addProperty("isDefault", defaultOf(s, member) == null ? "1" : "0");
            s.table("addresses").add(a);
            return a;
        });
        s.apis.put("rest/member/receipt/address/edit.do", r -> fill(s, s.need("addresses", "id", r.need("id")), r));
        s.apis.put("rest/member/receipt/address/set/default.do", r -> {
            JsonObject a = s.need("addresses", "id", r.need("id"));
            if (!r.need("memberId").equals(s.str(a, "memberId"))) throw new CardServer.Refuse("数据不存在");
            for (JsonObject o : mine(s, "addresses", r.get("memberId"))) o.addProperty("isDefault", o == a ? "1" : "0");
            return null;
        });
        s.apis.put("rest/member/receipt/address/delete.do", r -> {
            JsonObject a = s.need("addresses", "id", r.need("id"));
            s.table("addresses").remove(a);
            List<JsonObject> left = mine(s, "addresses", s.str(a, "memberId"));
            if (defaultOf(s, s.str(a, "memberId")) == null && !left.isEmpty()) left.get(0).addProperty("isDefault", "1");
            return null;
        });
    }

    /** The member's rows of a table, in the order they were written. */
    private static List<JsonObject> mine(CardServer s, String table, String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.rows(table)) if (memberId.equals(s.str(o, "memberId"))) list.add(o);
        return list;
    }

    /** The rows, the newest first (of the same time, the one written last). */
    private static List<JsonObject> newest(CardServer s, List<JsonObject> list) {
        Collections.reverse(list);
        list.sort((a, b) -> s.str(b, "createDate").compareTo(s.str(a, "createDate")));
        return list;
    }

    private static JsonObject defaultOf(CardServer s, String memberId) {
        for (JsonObject o : mine(s, "addresses", memberId)) if ("1".equals(s.str(o, "isDefault"))) return o;
        return null;
    }

    /** Writes the form into the address, with the region's names from the app's region file (assets/city.json). */
    private static JsonObject fill(CardServer s, JsonObject a, CardServer.Req r) {
        JsonObject province = place(regions(), r.need("province"));
        JsonObject city = place(province.getAsJsonArray("cities"), r.need("city"));
        String area = r.need("area");
        String areaName = area.equals(s.str(city, "areaId")) ? "" : s.str(place(city.getAsJsonArray("counties"), area), "areaName");
        for (String f : new String[]{"linkMan", "linkWay", "linkAddress", "province", "city", "area"}) a.addProperty(f, r.need(f));
        a.add("provinceName", province.get("areaName"));
        a.add("cityName", city.get("areaName"));
        a.addProperty("areaName", areaName);
        a.addProperty("address", s.str(province, "areaName") + s.str(city, "areaName") + areaName + r.get("linkAddress"));
        return a;
    }

    private static JsonObject place(JsonArray list, String id) {
        for (JsonElement e : list) if (id.equals(e.getAsJsonObject().get("areaId").getAsString())) return e.getAsJsonObject();
        throw new CardServer.Refuse("请选择所在地区");
    }

    private static JsonArray regions() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/city.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
