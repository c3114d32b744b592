package cardserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's card tools: games and their tools ("cardGames"), the card catalogue ("cards", with category
 * ids in attrs, prints in bags, shop specs in specIds), categories ("cardCategoryOnes"/"cardCategoryTwos"), card bags
 * ("cardBagSeries"/"cardBags"), decks ("cardGroups": type "0" plaza, "1" a member's own, "2" a member's collection of
 * groupId) and error reports ("cardErrors").
 */
class Tools {

    static final int SIZE = 5;
    static final String[] SECTIONS = {"principalMap", "additionalMap", "viceMap"};

    static void register(CardServer s) {
        s.apis.put("rest/card/game/category/list.do", r -> CardServer.paged(s.rows("cardGames"), r, SIZE));
        s.apis.put("rest/card/category/one/list.do", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject one : s.rows("cardCategoryOnes")) {
                if (!r.need("type").equals(s.str(one, "type"))) continue;
                JsonArray twos = new JsonArray();
                for (JsonObject two : s.rows("cardCategoryTwos")) {
                    if (s.str(one, "id").equals(s.str(two, "oneId"))) twos.add(two);
                }
                JsonObject o = new JsonObject();
                o.add("id", one.get("id"));
                o.add("name", one.get("name"));
                o.add("cardCategoryTwo", twos);
                list.add(o);
            }
            return list;
        });
        s.apis.put("rest/card/attr/info/list.do", r -> search(s, r));
        s.apis.put("rest/card/info/list.do", r -> {
            String code = r.get("cardCode"), relevant = r.get("relevantCard");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : s.rows("cards")) {
                if (relevant != null ? relevant.equals(s.str(c, "cardCode")) && !s.str(c, "id").equals(r.get("id"))
                        : printed(s, c, r.need("cardCode") + "-")) all.add(result(s, c));
            }
            return CardServer.paged(all, r, SIZE);
        });
        s.apis.put("rest/card/info/detail.do", r -> {
            JsonObject c = s.need("cards", "id", r.need("id"));
            c.addProperty("views", c.get("views").getAsInt() + 1);
            JsonObject d = c.deepCopy();
            JsonArray attrs = new JsonArray();
            for (String name : attrNames(s, c)) {
                JsonObject a = new JsonObject();
                a.addProperty("attrName", name);
                attrs.add(a);
            }
            d.add("attrList", attrs);
            d.add("subsidiaryList", c.get("prints"));
            return d;
        });
        s.apis.put("rest/card/info/commodity/list.do", r -> {
            List<JsonObject> specs = new ArrayList<>();
            for (JsonElement id : s.need("cards", "id", r.need("id")).getAsJsonArray("specIds")) {
                JsonObject spec = s.find("goodsSpecs", "id", id.getAsString());
                if (spec != null) specs.add(spec);
            }
            return specs;
        });
        s.apis.put("rest/card/group/setting/ascription.do", r -> {
            JsonObject d = new JsonObject();
            d.add("cardType", s.need("cards", "id", r.need("cardId")).get("cardType"));
            return d;
        });
        s.apis.put("rest/card/bag/series/list.do", r -> s.table("cardBagSeries"));
        s.apis.put("rest/card/bag/info/list.do", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject b : s.rows("cardBags")) if (r.need("seriesId").equals(s.str(b, "seriesId"))) all.add(b);
            return CardServer.paged(all, r, SIZE);
        });

        s.apis.put("rest/card/group/info/list.do", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject g : s.rows("cardGroups")) {
                if (!"0".equals(s.str(g, "type"))) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "createDate", "imgUrlPath"}) o.add(f, g.get(f));
                o.add("name", g.get("groupName"));
                o.addProperty("cardCount", String.valueOf(count(g)));
                all.add(o);
            }
            return CardServer.paged(all, r, SIZE);
        });
        s.apis.put("rest/card/group/detail.do", r -> {
            JsonObject d = detail(s, s.need("cardGroups", "id", r.need("id")));
            d.addProperty("isCollection", collection(s, r.need("memberId"), r.get("id")) == null ? "0" : "1");
            return d;
        });
        s.pages.put("rest/card/group/share.do", "cardGroups");
        s.pages.put("rest/card/info/share.do", "cards");
        s.apis.put("rest/card/group/collection.do", r -> {
            s.need("cardGroups", "id", r.need("id"));
            if (collection(s, r.need("memberId"), r.get("id")) != null) throw new CardServer.Refuse("已收藏");
            newGroup(s, "2", r.get("memberId")).addProperty("groupId", r.get("id"));
            return null;
        });
        s.apis.put("rest/card/group/cancel.do", r -> {
            s.table("cardGroups").remove(collection(s, r.need("memberId"), r.need("id")));
            return null;
        });
        s.apis.put("rest/member/card/detail/add/cart.do", r -> {
            String member = r.need("memberId");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : s.need("cardGroups", "id", r.need("groupId")).getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject();
                counts.merge(s.str(c, "cardId"), c.get("cardCount").getAsInt(), Integer::sum);
            }
            JsonArray noStock = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject card = s.need("cards", "id", e.getKey());
                JsonArray specs = card.getAsJsonArray("specIds");
                JsonObject spec = specs.size() == 0 ? null : s.find("goodsSpecs", "id", specs.get(0).getAsString());
                try {
                    if (spec == null) throw new CardServer.Refuse("无货");
                    Shop.addToCart(s, member, spec, e.getValue());
                } catch (CardServer.Refuse no) {
                    JsonObject o = new JsonObject();
                    o.add("commodityName", card.get("name"));
                    noStock.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("stockList", noStock);
            return d;
        });

        s.apis.put("rest/member/card/group/list.do", r -> {
            String type = r.need("type"), member = r.need("memberId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject g : s.rows("cardGroups")) {
                if (!type.equals(s.str(g, "type")) || !member.equals(s.str(g, "memberId"))) continue;
                all.add(myCard(s, g));
            }
            Collections.reverse(all);
            JsonObject d = new JsonObject();
            d.addProperty("amount", String.valueOf(all.size()));
            d.add("pageInfo", CardServer.paged(all, r, SIZE));
            return d;
        });
        s.apis.put("rest/member/card/group/add.do", r -> {
            String name = r.need("groupName");
            JsonObject g = newGroup(s, "1", r.need("memberId"));
            g.addProperty("groupName", name);
            g.add("cards", new JsonArray());
            return myCard(s, g);
        });
        s.apis.put("rest/member/card/group/copy.do", r -> {
            JsonObject from = null;
            for (JsonObject g : s.rows("cardGroups")) if (r.need("groupCode").equals(s.str(g, "groupCode"))) from = g;
            if (from == null) throw new CardServer.Refuse("套牌编码不存在");
            JsonObject g = newGroup(s, "1", r.need("memberId"));
            g.add("groupName", from.get("groupName"));
            g.add("cards", from.get("cards").deepCopy());
            return myCard(s, g);
        });
        s.apis.put("rest/member/card/group/delete.do", r -> {
            for (String id : r.need("ids").split(",")) s.table("cardGroups").remove(s.need("cardGroups", "id", id));
            return null;
        });
        s.apis.put("rest/member/card/group/detail.do", r -> detail(s, s.need("cardGroups", "id", r.need("id"))));
        s.apis.put("rest/member/card/group/update.do", r -> {
            JsonObject g = s.need("cardGroups", "id", r.need("id"));
            JsonArray cards = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("jsonDate")).getAsJsonArray()) add(s, cards, e.getAsJsonObject());
            g.add("cards", cards);
            if (r.get("groupName") != null) g.addProperty("groupName", r.get("groupName"));
            return null;
        });
        s.apis.put("rest/member/card/detail/add.do", r -> {
            Map<String, JsonArray> changed = new HashMap<>();
            for (JsonElement e : JsonParser.parseString(r.need("jsonDate")).getAsJsonArray()) {
                String id = e.getAsJsonObject().get("groupId").getAsString();
                if (!changed.containsKey(id)) changed.put(id, s.need("cardGroups", "id", id).getAsJsonArray("cards").deepCopy());
                add(s, changed.get(id), e.getAsJsonObject());
            }
            for (Map.Entry<String, JsonArray> e : changed.entrySet()) s.need("cardGroups", "id", e.getKey()).add("cards", e.getValue());
            return null;
        });

        s.apis.put("rest/card/error/info/add.do", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("id", s.newId("cardErrors"));
            e.addProperty("memberId", r.need("memberId"));
            e.add("cardId", s.need("cards", "id", r.need("cardId")).get("id"));
            e.addProperty("msgContent", r.need("msgContent"));
            e.addProperty("imgUrlPath", r.files.isEmpty() ? "" : s.keep(r.files.get(0)));
            e.addProperty("createDate", CardServer.now());
            s.table("cardErrors").add(e);
            return null;
        });
    }

    /** SingleSearch: cards of the type, by name, by the picked categories (one of each category one) and link arrows. */
    private static Object search(CardServer s, CardServer.Req r) {
        Map<String, Set<String>> picked = new HashMap<>();
        if (r.get("categoryTwoIds") != null) {
            for (JsonElement e : JsonParser.parseString(r.get("categoryTwoIds")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                picked.computeIfAbsent(s.str(o, "categoryOneId"), k -> new HashSet<>()).add(s.str(o, "categoryTwoId"));
            }
        }
        Set<String> links = new HashSet<>();
        if (r.get("linkIds") != null) for (String id : r.get("linkIds").split(",")) links.add(id.replace("'", "").trim());
        String name = r.get("cardName");
        boolean forDeck = "2".equals(r.get("wayType"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : s.rows("cards")) {
            Set<String> attrs = new HashSet<>();
            for (JsonElement a : c.getAsJsonArray("attrs")) attrs.add(a.getAsString());
            boolean ok = r.need("type").equals(s.str(c, "type")) && (name == null || s.str(c, "name").contains(name));
            for (Set<String> ids : picked.values()) ok &= !Collections.disjoint(attrs, ids);
            if (!links.isEmpty()) ok &= "2".equals(r.get("linkType")) ? !Collections.disjoint(attrs, links) : attrs.containsAll(links);
            if (!ok) continue;
            if (!forDeck) {
                all.add(result(s, c));
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("cardId", c.get("id"));
            o.add("cardName", c.get("name"));
            o.addProperty("attrName", String.join("/", attrNames(s, c)));
            o.add("cardType", c.get("cardType"));
            o.addProperty("numMain", "0");
            o.addProperty("numExtra", "0");
            all.add(o);
        }
        if (!forDeck) return CardServer.paged(all, r, SIZE);
        JsonObject d = new JsonObject();
        d.add("list", CardServer.paged(all, r, SIZE));
        return d;
    }

    /** Whether the card was printed under a code starting with this prefix. */
    private static boolean printed(CardServer s, JsonObject card, String prefix) {
        for (JsonElement p : card.getAsJsonArray("prints")) {
            if (s.str(p.getAsJsonObject(), "cardCode").startsWith(prefix)) return true;
        }
        return false;
    }

    private static JsonObject result(CardServer s, JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("cardId", c.get("id"));
        o.add("name", c.get("name"));
        o.add("imgUrlPath", c.get("imgUrlPath"));
        return o;
    }

    private static List<String> attrNames(CardServer s, JsonObject card) {
        List<String> names = new ArrayList<>();
        for (JsonElement a : card.getAsJsonArray("attrs")) names.add(s.str(s.need("cardCategoryTwos", "id", a.getAsString()), "name"));
        return names;
    }

    /** Adds count copies of a card to a section of the deck's cards, keeping at most three of one card in the deck. */
    private static void add(CardServer s, JsonArray cards, JsonObject in) {
        String id = s.need("cards", "id", in.get("cardId").getAsString()).get("id").getAsString();
        String section = in.get("cardType").getAsString();
        int count = Integer.parseInt(in.get("cardCount").getAsString()), total = count;
        if (count < 1 || !section.matches("[123]")) throw new CardServer.Refuse("卡片数量错误");
        JsonObject row = null;
        for (JsonElement e : cards) {
            JsonObject c = e.getAsJsonObject();
            if (!id.equals(s.str(c, "cardId"))) continue;
            total += c.get("cardCount").getAsInt();
            if (section.equals(s.str(c, "cardType"))) row = c;
        }
        if (total > 3) throw new CardServer.Refuse("同一张卡牌在套卡内不能超过三张");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cardType", section);
            row.addProperty("cardId", id);
            row.addProperty("cardCount", "0");
            cards.add(row);
        }
        row.addProperty("cardCount", String.valueOf(row.get("cardCount").getAsInt() + count));
    }

    /** A deck as DeckDetailDataBean has it: its cards in the main, extra and side sections and the goods that sell them. */
    private static JsonObject detail(CardServer s, JsonObject g) {
        JsonObject d = new JsonObject();
        d.add("groupName", g.get("groupName"));
        d.add("groupCode", g.get("groupCode"));
        JsonArray[] sections = {new JsonArray(), new JsonArray(), new JsonArray()};
        JsonArray goods = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : g.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject card = s.need("cards", "id", s.str(c, "cardId"));
            c.add("cardName", card.get("name"));
            c.addProperty("attrName", String.join("/", attrNames(s, card)));
            sections[Integer.parseInt(s.str(c, "cardType")) - 1].add(c);
            for (JsonElement id : card.getAsJsonArray("specIds")) {
                JsonObject spec = s.find("goodsSpecs", "id", id.getAsString());
                JsonObject one = spec == null ? null : s.find("goods", "id", s.str(spec, "oneId"));
                if (one == null || !seen.add(s.str(one, "id"))) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "commodityName", "picOne", "price", "integral"}) o.add(f, one.get(f));
                goods.add(o);
            }
        }
        for (int i = 0; i < 3; i++) {
            JsonObject map = new JsonObject();
            map.add("card", sections[i]);
            d.add(SECTIONS[i], map);
        }
        d.add("commodityList", goods);
        return d;
    }

    private static JsonObject collection(CardServer s, String member, String groupId) {
        for (JsonObject g : s.rows("cardGroups")) {
            if ("2".equals(s.str(g, "type")) && member.equals(s.str(g, "memberId")) && groupId.equals(s.str(g, "groupId"))) return g;
        }
        return null;
    }

    private static JsonObject newGroup(CardServer s, String type, String member) {
        JsonObject g = new JsonObject();
        String id = s.newId("cardGroups");
        g.addProperty("id", id);
        g.addProperty("type", type);
        g.addProperty("memberId", member);
        if (!"2".equals(type)) g.addProperty("groupCode", "KM" + (10000 + Integer.parseInt(id)));
        g.addProperty("createDate", CardServer.now());
        s.table("cardGroups").add(g);
        return g;
    }

    /** A member's deck or collection row as MyCardDataBean.MyCardBean has it. */
    private static JsonObject myCard(CardServer s, JsonObject g) {
        JsonObject deck = "2".equals(s.str(g, "type")) ? s.need("cardGroups", "id", s.str(g, "groupId")) : g;
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("groupId", deck.get("id"));
        o.add("groupName", deck.get("groupName"));
        o.addProperty("cardCount", String.valueOf(count(deck)));
        o.add("creatDate", g.get("createDate"));
        return o;
    }

    private static int count(JsonObject g) {
        int n = 0;
        for (JsonElement e : g.getAsJsonArray("cards")) n += e.getAsJsonObject().get("cardCount").getAsInt();
        return n;
    }
}
