package cardserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's forum: boards ("postTypes"), posts ("posts", pictures as comma-separated URLs),
 * comment floors ("postComments", toPostCommentId set on a reply to a floor), likes, rewards paid in points,
 * report types and reports; the share link serves the post's content.
 */
class Forum {

    static final int SIZE = 5;

    static void register(CardServer s) {
        s.apis.put("rest/post/type/postTypeList.do", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : s.rows("postTypes")) {
                JsonObject v = t.deepCopy();
                int posts = 0, comments = 0;
                for (JsonObject p : s.rows("posts")) {
                    if (!t.get("id").equals(p.get("postTypeId"))) continue;
                    posts++;
                    comments += count(s, "postComments", "postId", s.str(p, "id"));
                }
                v.addProperty("postCount", String.valueOf(posts));
                v.addProperty("postCommentCount", String.valueOf(comments));
                all.add(v);
            }
            return CardServer.paged(all, r, SIZE);
        });
        s.apis.put("rest/post/postList.do", r -> {
            String type = r.get("postTypeId"), title = r.get("title");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : s.rows("posts")) {
                if (type != null && !type.equals(s.str(p, "postTypeId"))) continue;
                if (title != null && !s.str(p, "title").contains(title)) continue;
                all.add(post(s, p, r.get("memberId")));
            }
            all.sort((a, b) -> (s.str(b, "isStick") + s.str(b, "createDate")).compareTo(s.str(a, "isStick") + s.str(a, "createDate")));
            return CardServer.paged(all, r, SIZE);
        });
        s.apis.put("rest/post/postDetail.do", r -> post(s, s.need("posts", "id", r.need("id")), r.get("memberId")));
        s.apis.put("rest/post/comment/list.do", r -> {
            JsonObject p = s.need("posts", "id", r.need("postId"));
            if (r.num("page", 1) == 1) p.addProperty("lookCount", String.valueOf(p.get("lookCount").getAsInt() + 1));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : s.rows("postComments")) if (p.get("id").equals(c.get("postId"))) all.add(comment(s, c));
            JsonObject d = new JsonObject();
            d.add("pageInfo", CardServer.paged(all, r, SIZE));
            return d;
        });
        s.apis.put("rest/post/comment/insertPostComment.do", r -> floor(s, r, s.need("posts", "id", r.need("postId")), ""));
        s.apis.put("rest/post/comment/insertPostUserComment.do", r -> {
            JsonObject to = s.need("postComments", "id", r.need("toPostCommentId"));
            return floor(s, r, s.need("posts", "id", s.str(to, "postId")), s.str(to, "id"));
        });
        s.apis.put("rest/post/insertPost.do", r -> {
            String type = s.need("postTypes", "id", r.need("postTypeId")).get("id").getAsString();
            JsonObject p = s.newRow("posts", r);
            p.addProperty("postTypeId", type);
            p.addProperty("title", r.need("title"));
            p.addProperty("content", r.need("content"));
            p.addProperty("imageUrl", pictures(s, r));
            p.addProperty("isStick", "0");
            p.addProperty("lookCount", "0");
            return null;
        });
        s.apis.put("rest/post/like/insertLike.do", r -> {
            String post = s.need("posts", "id", r.need("postId")).get("id").getAsString();
            for (JsonObject l : s.rows("postLikes")) {
                if (post.equals(s.str(l, "postId")) && r.need("memberId").equals(s.str(l, "memberId"))) throw new CardServer.Refuse("已点赞");
            }
            s.newRow("postLikes", r).addProperty("postId", post);
            return null;
        });
        s.apis.put("rest/post/reward/insertReward.do", r -> reward(s, r, "postId", "posts"));
        s.apis.put("rest/post/reward/insertUserReward.do", r -> reward(s, r, "postCommentId", "postComments"));
        s.apis.put("rest/report/type/list.do", r -> s.table("reportTypes"));
        s.apis.put("rest/post/report/insertReport.do", r -> report(s, r, "postId", "posts"));
        s.apis.put("rest/post/report/insertUserReport.do", r -> report(s, r, "postCommentId", "postComments"));
        s.pages.put("rest/post/sharePost.do", "posts");
    }

    /** A post as the lists and the detail show it, isLike for this member. */
    static JsonObject post(CardServer s, JsonObject p, String memberId) {
        JsonObject v = p.deepCopy();
        author(s, v, s.str(p, "memberId"));
        v.add("name", s.need("postTypes", "id", s.str(p, "postTypeId")).get("name"));
        String id = s.str(p, "id");
        boolean liked = false;
        for (JsonObject l : s.rows("postLikes")) liked |= id.equals(s.str(l, "postId")) && s.str(l, "memberId").equals(memberId);
        v.addProperty("isLike", liked ? "1" : "0");
        v.addProperty("likeCount", String.valueOf(count(s, "postLikes", "postId", id)));
        v.addProperty("replyCount", String.valueOf(count(s, "postComments", "postId", id)));
        return v;
    }

    /** A comment floor with the floor it replies to and its post. */
    static JsonObject comment(CardServer s, JsonObject c) {
        JsonObject v = c.deepCopy();
        author(s, v, s.str(c, "memberId"));
        JsonObject to = s.find("postComments", "id", s.str(c, "toPostCommentId"));
        if (to != null) {
            v.add("toNickName", s.need("members", "id", s.str(to, "memberId")).get("nickName"));
            v.add("toContent", to.get("content"));
            v.add("toSortList", to.get("sortList"));
        }
        JsonObject p = post(s, s.need("posts", "id", s.str(c, "postId")), null);
        v.add("name", p.get("name"));
        v.add("title", p.get("title"));
        v.add("postNickName", p.get("nickName"));
        v.add("postContent", p.get("content"));
        return v;
    }

    private static void author(CardServer s, JsonObject v, String memberId) {
        JsonObject m = s.need("members", "id", memberId);
        for (String f : new String[]{"nickName", "headImgUrlPath", "level"}) v.add(f, m.get(f));
    }

    private static int count(CardServer s, String table, String field, String value) {
        int n = 0;
        for (JsonObject o : s.rows(table)) if (value.equals(s.str(o, field))) n++;
        return n;
    }

    /** A new floor under the post: the next floor number, its text and pictures. */
    private static Object floor(CardServer s, CardServer.Req r, JsonObject post, String toPostCommentId) {
        String id = s.str(post, "id");
        int floor = count(s, "postComments", "postId", id) + 1;
        JsonObject c = s.newRow("postComments", r);
        c.addProperty("postId", id);
        c.addProperty("sortList", String.valueOf(floor));
        c.addProperty("content", r.need("content"));
        c.addProperty("imageUrl", pictures(s, r));
        c.addProperty("toPostCommentId", toPostCommentId);
        return null;
    }

    /** Pays the chosen reward's points (its name) from the member for a post or a floor. */
    private static Object reward(CardServer s, CardServer.Req r, String field, String table) {
        String target = s.need(table, "id", r.need(field)).get("id").getAsString();
        int points = s.need("rewards", "id", r.need("rewardId")).get("name").getAsInt();
        s.spend(r.need("memberId"), points, "打赏帖子");
        JsonObject g = s.newRow("postRewards", r);
        g.addProperty(field, target);
        g.addProperty("integral", points);
        return null;
    }

    private static Object report(CardServer s, CardServer.Req r, String field, String table) {
        String target = s.need(table, "id", r.need(field)).get("id").getAsString();
        String type = s.need("reportTypes", "id", r.need("reportTypeId")).get("id").getAsString();
        JsonObject p = s.newRow("postReports", r);
        p.addProperty(field, target);
        p.addProperty("reportTypeId", type);
        p.addProperty("content", r.need("content"));
        p.addProperty("imageUrl", pictures(s, r));
        return null;
    }

    /** The uploaded imageUrl parts, kept and joined by commas. */
    private static String pictures(CardServer s, CardServer.Req r) {
        List<String> urls = new ArrayList<>();
        for (CardServer.Part part : r.files) if ("imageUrl".equals(part.name)) urls.add(s.keep(part));
        return String.join(",", urls);
    }
}
