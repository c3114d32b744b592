package cardserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The backend stand-in's shop: categories ("goodsTypes", "goodsTypeTwos"), goods ("goods", its "content" is the detail
 * page) with their specs ("goodsSpecs": id, oneId, twoName, pic, price, integral, stock:int), the home banner
 * ("shopCarousels"), carts ("carts": ShopCartDataBean rows plus memberId), orders ("orders", "orderItems"),
 * evaluations ("goodsComments") and express companies ("expresses"). Addresses are the person area's "addresses".
 */
class Shop {

    static void register(CardServer s) {
        s.pages.put("rest/commodity/detail/full.do", "goods");
        s.apis.put("rest/commodity/home/list.do", r -> {
            JsonObject o = new JsonObject();
            o.add("carouselList", s.table("shopCarousels"));
            JsonArray home = new JsonArray();
            for (JsonObject g : s.rows("goods")) if ("1".equals(s.str(g, "isHome"))) home.add(g);
            o.add("commodityList", home);
            o.add("typeList", s.table("goodsTypes"));
            return o;
        });
        s.apis.put("rest/commodity/type/list.do", r -> s.table("goodsTypes"));
        s.apis.put("rest/commodity/type/two/list.do", r -> where(s, "goodsTypeTwos", "oneTypeId", r.need("oneTypeId")));
        s.apis.put("rest/commodity/one/list.do", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : s.rows("goods")) {
                if (same(s, g, "priceType", r.get("priceType")) && same(s, g, "typeId", r.get("typeId")) && same(s, g, "twoTypeId", r.get("twoTypeId"))) {
                    JsonObject row = g.deepCopy();
                    row.add("oneId", g.get("id"));
                    found.add(row);
                }
            }
            return CardServer.paged(found, r, 4);
        });
        s.apis.put("rest/commodity/search.do", r -> {
            String name = r.get("commodityName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : s.rows("goods")) if (name == null || s.str(g, "commodityName").contains(name)) found.add(g);
            return CardServer.paged(found, r, 4);
        });
        s.apis.put("rest/commodity/detail.do", r -> {
            JsonObject g = s.need("goods", "id", r.need("id")).deepCopy();
            g.remove("content");
            int stock = 0;
            List<JsonObject> specs = where(s, "goodsSpecs", "oneId", s.str(g, "id"));
            for (JsonObject spec : specs) stock += spec.get("stock").getAsInt();
            g.addProperty("stock", String.valueOf(stock));
            g.add("twoList", s.gson.toJsonTree(specs));
            return g;
        });
        s.apis.put("rest/order/comment/list.do", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : where(s, "goodsComments", "oneId", r.need("oneId"))) {
                JsonObject m = s.need("members", "id", s.str(c, "memberId"));
                JsonObject row = c.deepCopy();
                for (String f : new String[]{"nickName", "headImgUrlPath", "level"}) row.add(f, m.get(f));
                rows.add(0, row);
            }
            return CardServer.paged(rows, r, 10);
        });

        s.apis.put("rest/shop/cart/add.do", r ->
                addToCart(s, r.need("memberId"), s.need("goodsSpecs", "id", r.need("twoCommodityId")), r.num("goodsQuantity", 1)));
        s.apis.put("rest/shop/cart/list.do", r -> {
            List<JsonObject> mine = where(s, "carts", "memberId", r.need("memberId"));
            for (JsonObject c : mine) {
                c.addProperty("isSale", s.need("goodsSpecs", "id", s.str(c, "twoCommodityId")).get("stock").getAsInt() > 0 ? "1" : "0");
            }
            return CardServer.paged(mine, r, 10);
        });
        s.apis.put("rest/shop/cart/edit/quantity.do", r -> {
            JsonObject c = s.need("carts", "id", r.need("id"));
            int n = r.num("goodsQuantity", 1);
            if (n < 1 || n > s.need("goodsSpecs", "id", s.str(c, "twoCommodityId")).get("stock").getAsInt()) throw new CardServer.Refuse("库存不足");
            c.addProperty("goodsQuantity", n);
            return c;
        });
        s.apis.put("rest/shop/cart/two/list.do", r -> where(s, "goodsSpecs", "oneId", r.need("oneCommodityId")));
        s.apis.put("rest/shop/cart/edit/two.do", r -> {
            JsonObject c = s.need("carts", "id", r.need("id"));
            JsonObject spec = s.need("goodsSpecs", "id", r.need("twoCommodityId"));
            if (!s.str(spec, "oneId").equals(s.str(c, "oneCommodityId"))) throw new CardServer.Refuse("规格不属于该商品");
            if (spec.get("stock").getAsInt() < 1) throw new CardServer.Refuse("该规格库存不足");
            for (JsonObject other : where(s, "carts", "memberId", s.str(c, "memberId"))) {
                if (other != c && s.str(spec, "id").equals(s.str(other, "twoCommodityId"))) throw new CardServer.Refuse("购物车中已有该规格");
            }
            setSpec(s, c, spec);
            return c;
        });
        s.apis.put("rest/shop/cart/delete.do", r -> {
            for (String id : r.need("ids").split(",")) s.table("carts").remove(s.need("carts", "id", id));
            return null;
        });
        s.apis.put("rest/shop/cart/confirm.do", r -> {
            List<JsonObject> lines = cartLines(s, r);
            JsonObject o = totals(lines);
            o.add("totalCount", o.remove("totalQuantity"));
            o.add("address", addresses(s, r.need("memberId")));
            o.add("cartList", s.gson.toJsonTree(lines));
            return o;
        });
        s.apis.put("rest/shop/order/confirm.do", r -> {
            JsonObject l = line(s, s.need("goodsSpecs", "id", r.need("twoId")), r.num("totalQuantity", 1));
            JsonObject o = totals(Collections.singletonList(l));
            o.add("address", addresses(s, r.need("memberId")));
            o.add("oneName", l.get("oneName"));
            o.add("twoName", l.get("typeName"));
            o.add("pic", l.get("pic"));
            return o;
        });
        s.apis.put("rest/express/list.do", r -> s.table("expresses"));
        s.apis.put("rest/shop/order/add.do", r -> {
            List<JsonObject> lines = cartLines(s, r);
            JsonObject o = order(s, r, lines);
            for (JsonObject l : lines) s.table("carts").remove(s.need("carts", "id", s.str(l, "cartId")));
            return o;
        });
        s.apis.put("rest/shop/order/immediately/add.do", r ->
                order(s, r, Collections.singletonList(line(s, s.need("goodsSpecs", "id", r.need("twoId")), r.num("totalQuantity", 1)))));

        s.apis.put("rest/shop/pay/integral/order.do", r -> {
            JsonObject o = unpaid(s, s.need("orders", "id", r.need("id")));
            if (money(o) > 0) throw new CardServer.Refuse("该订单需在线支付");
            s.spend(s.str(o, "memberId"), o.get("integral").getAsInt(), "商城订单" + s.str(o, "orderSn"));
            o.addProperty("orderStatus", "2");
            return null;
        });
        s.apis.put("rest/order/pay/wechat/order.do", r -> {
            JsonObject o = unpaid(s, s.need("orders", "orderSn", r.need("orderSn")));
            JsonObject p = new JsonObject();
            // The appid and mch_id are fixed values in this stub, not the application and merchant
            // ids that WeChat Pay issues and checks on every payment.
            p.addProperty("appid", "YOUR_WECHAT_APP_ID");
            p.addProperty("mch_id", "0");
            // The prepay_id is built locally in this stub from "wx", the order number and the
            // current milliseconds. In real WeChat Pay it comes back from WeChat's servers for a
            // unified-order request, so this one names no payment order WeChat knows of.
            p.addProperty("prepay_id", "wx" + s.str(o, "orderSn") + System.currentTimeMillis());
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("nonce_str", Long.toHexString(s.random.nextLong()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // signNew is only the hex Java hashCode of the object's text at this point, so it
            // covers the six fields above. A WeChat Pay signature is instead an MD5 or HMAC-SHA256
            // digest of the sorted parameters, keyed with the merchant's API key.
            p.addProperty("signNew", Integer.toHexString(p.toString().hashCode()));
            return p;
        });
        s.apis.put("rest/shop/pay/alipay/order.do", r -> {
            JsonObject o = unpaid(s, s.need("orders", "orderSn", r.need("orderSn")));
            JsonObject p = new JsonObject();
            // signResult here is just out_trade_no and total_amount, unsigned. The order string
            // Alipay's app SDK takes also carries app_id, method, charset, sign_type, timestamp
            // and version, puts the trade fields inside biz_content, and ends with a sign made
            // with the merchant's private key.
            p.addProperty("signResult", "out_trade_no=" + s.str(o, "orderSn") + "&total_amount=" + String.format("%.2f", money(o)));
            return p;
        });

        s.apis.put("rest/shop/order/member/list.do", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : where(s, "orders", "memberId", r.need("memberId"))) {
                if (!same(s, o, "orderStatus", r.get("orderStatus"))) continue;
                JsonObject item = where(s, "orderItems", "orderId", s.str(o, "id")).get(0);
                JsonObject row = o.deepCopy();
                row.add("oneName", item.get("firstCommodityName"));
                row.add("twoName", item.get("secondCommodity"));
                row.add("pic", item.get("pic"));
                row.add("quantity", item.get("totalQuantity"));
                row.add("itemPayFee", item.get("payFee"));
                row.add("itemIntegral", item.get("integral"));
                row.addProperty("payFee", String.format("%.2f", money(o)));
                rows.add(0, row);
            }
            return CardServer.paged(rows, r, 10);
        });
        s.apis.put("rest/shop/order/item/member/list.do", r -> {
            JsonObject o = s.need("orders", "id", r.need("orderId")).deepCopy();
            if (!r.need("memberId").equals(s.str(o, "memberId"))) throw new CardServer.Refuse("数据不存在");
            o.add("item", s.gson.toJsonTree(where(s, "orderItems", "orderId", s.str(o, "id"))));
            return o;
        });
        s.apis.put("rest/shop/order/cancel.do", r -> {
            JsonObject o = s.need("orders", "id", r.need("id"));
            String state = s.str(o, "orderStatus");
            if (!"1".equals(state) && !"2".equals(state)) throw new CardServer.Refuse("订单已发货，无法取消");
            for (JsonObject item : where(s, "orderItems", "orderId", s.str(o, "id"))) {
                JsonObject spec = s.need("goodsSpecs", "id", s.str(item, "secondCommodityId"));
                spec.addProperty("stock", spec.get("stock").getAsInt() + item.get("totalQuantity").getAsInt());
            }
            int points = o.get("integral").getAsInt();
            if ("2".equals(state) && points > 0) s.earn(s.str(o, "memberId"), points, "取消订单" + s.str(o, "orderSn"));
            o.addProperty("orderStatus", "6");
            return null;
        });
        s.apis.put("rest/shop/order/take.do", r -> {
            JsonObject o = shipped(s, r);
            if (!"0".equals(s.str(o, "returnStatus")) && !"4".equals(s.str(o, "returnStatus"))) throw new CardServer.Refuse("退货中，无法确认收货");
            o.addProperty("orderStatus", "4");
            return null;
        });
        s.apis.put("rest/shop/order/return/commodity.do", r -> {
            JsonObject o = shipped(s, r);
            if (!"0".equals(s.str(o, "returnStatus"))) throw new CardServer.Refuse("已申请过退货");
            o.addProperty("returnStatus", "1");
            o.addProperty("returnReason", r.need("returnReason"));
            return null;
        });
        s.apis.put("rest/order/comment/add.do", r -> {
            JsonObject item = s.need("orderItems", "id", r.need("itemId"));
            JsonObject o = s.need("orders", "id", s.str(item, "orderId"));
            if (!"4".equals(s.str(o, "orderStatus")) || !r.need("memberId").equals(s.str(o, "memberId"))) throw new CardServer.Refuse("该订单不能评价");
            if (!"0".equals(s.str(item, "commentCount"))) throw new CardServer.Refuse("您已评价过该商品");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.newId("goodsComments"));
            c.add("oneId", item.get("firstCommodityId"));
            c.addProperty("memberId", r.need("memberId"));
            c.addProperty("content", r.need("content"));
            c.addProperty("createDate", CardServer.now());
            s.table("goodsComments").add(c);
            item.addProperty("commentCount", "1");
            boolean all = true;
            for (JsonObject i : where(s, "orderItems", "orderId", s.str(o, "id"))) all &= "1".equals(s.str(i, "commentCount"));
            if (all) o.addProperty("orderStatus", "5");
            return null;
        });
    }

    /** Puts a spec into the member's cart (adding to the row of the same spec), refusing more than its stock. */
    static JsonObject addToCart(CardServer s, String memberId, JsonObject spec, int quantity) {
        JsonObject row = null;
        for (JsonObject c : where(s, "carts", "memberId", memberId)) if (s.str(spec, "id").equals(s.str(c, "twoCommodityId"))) row = c;
        int total = quantity + (row == null ? 0 : row.get("goodsQuantity").getAsInt());
        if (quantity < 1 || total > spec.get("stock").getAsInt()) throw new CardServer.Refuse("库存不足");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", s.newId("carts"));
            row.addProperty("memberId", memberId);
            row.addProperty("oneCommodityId", s.str(spec, "oneId"));
            row.addProperty("oneName", s.str(s.need("goods", "id", s.str(spec, "oneId")), "commodityName"));
            setSpec(s, row, spec);
            s.table("carts").add(row);
        }
        row.addProperty("goodsQuantity", total);
        return row;
    }

    /** Takes the spec's id, name, picture and prices into a cart row. */
    private static void setSpec(CardServer s, JsonObject row, JsonObject spec) {
        row.add("twoCommodityId", spec.get("id"));
        row.add("typeName", spec.get("twoName"));
        row.add("pic", spec.get("pic"));
        row.add("price", spec.get("price"));
        row.add("integral", spec.get("integral"));
        row.addProperty("isSale", spec.get("stock").getAsInt() > 0 ? "1" : "0");
    }

    /** The order lines of the member's cart rows named by ids (comma-separated, param "ids" or "cartId"). */
    private static List<JsonObject> cartLines(CardServer s, CardServer.Req r) {
        String ids = r.get("ids") != null ? r.get("ids") : r.need("cartId");
        List<JsonObject> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject c = s.need("carts", "id", id);
            if (!r.need("memberId").equals(s.str(c, "memberId"))) throw new CardServer.Refuse("数据不存在");
            JsonObject l = line(s, s.need("goodsSpecs", "id", s.str(c, "twoCommodityId")), c.get("goodsQuantity").getAsInt());
            l.addProperty("cartId", id);
            lines.add(l);
        }
        return lines;
    }

    /** One order line (ConfirmOrderDataBean's cartList row plus the ids), stock checked. */
    private static JsonObject line(CardServer s, JsonObject spec, int quantity) {
        JsonObject g = s.need("goods", "id", s.str(spec, "oneId"));
        if (quantity < 1 || quantity > spec.get("stock").getAsInt()) throw new CardServer.Refuse(s.str(g, "commodityName") + "库存不足");
        JsonObject l = new JsonObject();
        l.add("oneId", g.get("id"));
        l.add("twoId", spec.get("id"));
        l.add("oneName", g.get("commodityName"));
        l.add("typeName", spec.get("twoName"));
        l.add("pic", spec.get("pic"));
        l.addProperty("goodsQuantity", String.valueOf(quantity));
        l.addProperty("totalPrice", String.format("%.2f", spec.get("price").getAsDouble() * quantity));
        l.addProperty("totalIntegral", String.valueOf(spec.get("integral").getAsInt() * quantity));
        return l;
    }

    /** {totalQuantity, price, integral} over the lines. */
    private static JsonObject totals(List<JsonObject> lines) {
        int count = 0, points = 0;
        double price = 0;
        for (JsonObject l : lines) {
            count += l.get("goodsQuantity").getAsInt();
            price += l.get("totalPrice").getAsDouble();
            points += l.get("totalIntegral").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalQuantity", String.valueOf(count));
        o.addProperty("price", String.format("%.2f", price));
        o.addProperty("integral", String.valueOf(points));
        return o;
    }

    /** Places an unpaid order of the lines to the address and express sent, taking their stock. */
    private static JsonObject order(CardServer s, CardServer.Req r, List<JsonObject> lines) {
        String memberId = r.need("memberId");
        JsonObject address = s.need("addresses", "id", r.need("receiptId"));
        if (!memberId.equals(s.str(address, "memberId"))) throw new CardServer.Refuse("请选择收货地址");
        JsonObject express = s.need("expresses", "id", r.need("expressId"));
        JsonObject t = totals(lines);
        JsonObject o = new JsonObject();
        String id = s.newId("orders");
        o.addProperty("id", id);
        o.addProperty("memberId", memberId);
        o.addProperty("orderSn", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id);
        o.addProperty("createDate", CardServer.now());
        o.addProperty("orderStatus", "1");
        o.addProperty("returnStatus", "0");
        o.add("receiptMan", address.get("linkMan"));
        o.add("receiptLinkWay", address.get("linkWay"));
        o.add("receiptAddress", address.get("address"));
        o.addProperty("description", r.get("description"));
        o.add("expressName", express.get("expressName"));
        o.addProperty("deliveryNum", "");
        o.add("payFee", t.get("price"));
        o.addProperty("logisticsFee", String.format("%.2f", express.get("price").getAsDouble()));
        o.add("integral", t.get("integral"));
        o.add("totalQuantity", t.get("totalQuantity"));
        for (JsonObject l : lines) {
            JsonObject spec = s.need("goodsSpecs", "id", s.str(l, "twoId"));
            spec.addProperty("stock", spec.get("stock").getAsInt() - l.get("goodsQuantity").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("id", s.newId("orderItems"));
            item.addProperty("orderId", id);
            item.add("firstCommodityId", l.get("oneId"));
            item.add("firstCommodityName", l.get("oneName"));
            item.add("secondCommodityId", l.get("twoId"));
            item.add("secondCommodity", l.get("typeName"));
            item.add("pic", l.get("pic"));
            item.add("totalQuantity", l.get("goodsQuantity"));
            item.add("payFee", l.get("totalPrice"));
            item.add("integral", l.get("totalIntegral"));
            item.addProperty("commentCount", "0");
            s.table("orderItems").add(item);
        }
        s.table("orders").add(o);
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.add("orderSn", o.get("orderSn"));
        info.addProperty("payFee", String.format("%.2f", money(o)));
        info.add("integral", o.get("integral"));
        JsonObject data = new JsonObject();
        data.add("orderInfo", info);
        return data;
    }

    /** The money to pay: goods and freight. */
    private static double money(JsonObject order) {
        return order.get("payFee").getAsDouble() + order.get("logisticsFee").getAsDouble();
    }

    private static JsonObject unpaid(CardServer s, JsonObject order) {
        if (!"1".equals(s.str(order, "orderStatus"))) throw new CardServer.Refuse("订单不是待付款状态");
        return order;
    }

    private static JsonObject shipped(CardServer s, CardServer.Req r) {
        JsonObject o = s.need("orders", "id", r.need("id"));
        if (!"3".equals(s.str(o, "orderStatus"))) throw new CardServer.Refuse("订单不是待收货状态");
        return o;
    }

    /** The member's addresses, the default one first. */
    private static JsonElement addresses(CardServer s, String memberId) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonObject o : where(s, "addresses", "memberId", memberId)) a.add("1".equals(s.str(o, "isDefault")) ? 0 : a.size(), o);
        return s.gson.toJsonTree(a);
    }

    private static List<JsonObject> where(CardServer s, String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : s.rows(table)) if (value.equals(s.str(o, field))) found.add(o);
        return found;
    }

    /** True when the filter is not sent or the row's field has its value. */
    private static boolean same(CardServer s, JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || value.equals(s.str(o, field));
    }
}
