package cardserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The backend stand-in's news endpoints: types, banners, articles, comments, rewards, shares, reports, hot words. */
class News {

    static final int SIZE = 10;

    static void register(CardServer s) {
        s.apis.put("rest/information/type/list.do", r -> {
            JsonObject d = new JsonObject();
            d.add("carouselList", s.table("informationBanners"));
            d.add("pageInfo", CardServer.paged(s.rows("informationTypes"), r, r.num("size", SIZE)));
            return d;
        });
        s.apis.put("rest/information/list.do", r -> {
            String type = r.get("informationTypeId"), title = r.get("title");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject a : s.rows("informations")) {
                if (type != null && !type.equals(s.str(a, "informationTypeId"))) continue;
                if (title != null && !s.str(a, "title").contains(title)) continue;
                all.add(summary(s, a));
            }
            all.sort((a, b) -> s.str(b, "createDate").compareTo(s.str(a, "createDate")));
            return CardServer.paged(all, r, r.num("size", SIZE));
        });
        s.apis.put("rest/information/detail.do", r -> {
            JsonObject a = s.need("informations", "id", r.need("id"));
            JsonObject info = summary(s, a);
            for (String f : new String[]{"type", "nickName", "videoUrl", "videoPicUrl", "commodityOneLevelId"}) info.add(f, a.get(f));
            JsonObject d = new JsonObject();
            d.add("information", info);
            d.add("list", a.has("list") ? a.get("list") : new JsonArray());
            return d;
        });
        s.pages.put("rest/information/detail/full.do", "informations");
        s.pages.put("rest/information/shareInformation.do", "informations");
        s.apis.put("rest/information/comment/commenttList.do", r -> {
            String id = r.need("informationId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : s.rows("informationComments")) {
                if (!id.equals(s.str(c, "informationId"))) continue;
                JsonObject m = s.find("members", "id", s.str(c, "memberId"));
                JsonObject v = c.deepCopy();
                for (String f : new String[]{"nickName", "headImgUrlPath", "level"}) v.add(f, m == null ? null : m.get(f));
                all.add(v);
            }
            Collections.reverse(all);
            return CardServer.paged(all, r, r.num("size", SIZE));
        });
        s.apis.put("rest/information/comment/insertComment.do", r -> {
            String info = s.need("informations", "id", r.need("informationId")).get("id").getAsString();
            String content = r.need("content");
            JsonObject c = s.newRow("informationComments", r);
            c.addProperty("informationId", info);
            c.addProperty("content", content);
            return null;
        });
        s.apis.put("rest/reward/list.do", r -> s.table("rewards"));
        s.apis.put("rest/information/reward/insertReward.do", r -> {
            String info = s.need("informations", "id", r.need("informationId")).get("id").getAsString();
            int points = s.need("rewards", "id", r.need("rewardId")).get("name").getAsInt();
            s.spend(r.need("memberId"), points, "打赏资讯");
            JsonObject g = s.newRow("informationRewards", r);
            g.addProperty("informationId", info);
            g.addProperty("integral", points);
            return null;
        });
        s.apis.put("rest/information/share/update/operation.do", r -> {
            String info = s.need("informations", "id", r.need("informationId")).get("id").getAsString();
            s.newRow("informationShares", r).addProperty("informationId", info);
            return null;
        });
        s.apis.put("rest/information/report/insertInformationReport.do", r -> {
            String comment = s.need("informationComments", "id", r.need("informationCommentId")).get("id").getAsString();
            String type = r.need("reportTypeId"), content = r.need("content");
            JsonObject p = s.newRow("informationReports", r);
            p.addProperty("informationCommentId", comment);
            p.addProperty("reportTypeId", type);
            p.addProperty("content", content);
            if (!r.files.isEmpty()) p.addProperty("imageUrl", s.keep(r.files.get(0)));
            return null;
        });
        s.apis.put("rest/post/host/keyword/findKeyword.do", r -> {
            JsonArray words = new JsonArray();
            for (JsonObject w : s.rows("hotWords")) {
                if (r.need("type").equals(s.str(w, "type"))) words.add(w);
            }
            return words;
        });
    }

    /** An article as the lists show it: its comment count and the points it was rewarded with. */
    private static JsonObject summary(CardServer s, JsonObject a) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "title", "subheadTitle", "imageUrl", "createDate"}) v.add(f, a.get(f));
        int replies = 0, price = 0;
        for (JsonObject c : s.rows("informationComments")) if (a.get("id").equals(c.get("informationId"))) replies++;
        for (JsonObject g : s.rows("informationRewards")) if (a.get("id").equals(g.get("informationId"))) price += g.get("integral").getAsInt();
        v.addProperty("replyCount", String.valueOf(replies));
        v.addProperty("price", String.valueOf(price));
        return v;
    }
}
