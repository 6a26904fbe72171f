// Stand-in of the app's backend server, written for this project: shop routes (addresses, goods,
// cart, orders, points goods and bills, cycle gifts).
package com.sellafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sellafen.server.BackendServer.Call;
import com.sellafen.server.BackendServer.Fail;
import com.sellafen.server.BackendServer.Handler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopRoutes {
    private static final String P = AccountRoutes.P;

    private ShopRoutes() {
    }

    static void register(Map<String, Handler> r) {
        r.put(P + "/account/addressList", ShopRoutes::addressList);
        r.put(P + "/account/addressDetail", ShopRoutes::addressDetail);
        r.put(P + "/account/addAddress", ShopRoutes::saveAddress);
        r.put(P + "/account/deleteAddress", ShopRoutes::deleteAddress);
        r.put(P + "/account/myDefaultAddress", ShopRoutes::defaultAddress);
        r.put(P + "/orders/goodsList", c -> goodsList(c, "goods"));
        r.put(P + "/orders/goodsDetail", c -> goodsDetail(c, "goods"));
        r.put(P + "/orders/brandGoodsList", ShopRoutes::brandGoods);
        r.put(P + "/point/goodsList", c -> goodsList(c, "pointGoods"));
        r.put(P + "/point/goodsDetail", c -> goodsDetail(c, "pointGoods"));
        r.put(P + "/orders/addToShoppingCart", ShopRoutes::addCart);
        r.put(P + "/orders/myShoppingCart", ShopRoutes::cart);
        r.put(P + "/orders/editShopCart", ShopRoutes::editCart);
        r.put(P + "/orders/deleteShopCart", ShopRoutes::deleteCart);
        r.put(P + "/orders/submitOrder", ShopRoutes::submitOrder);
        r.put(P + "/orders/toPayOrder", ShopRoutes::toPay);
        r.put(P + "/orders/myOrdersList", ShopRoutes::orders);
        r.put(P + "/orders/myOrdersDetail", ShopRoutes::orderDetail);
        r.put(P + "/point/myOrdersDetail", ShopRoutes::orderDetail);
        r.put(P + "/orders/confirmOrder", ShopRoutes::confirm);
        r.put(P + "/orders/cancleOrder", ShopRoutes::cancel);
        r.put(P + "/point/myPoint", ShopRoutes::myPoint);
        r.put(P + "/point/pointBill", ShopRoutes::pointBill);
        r.put(P + "/point/submitOrder", ShopRoutes::submitPointOrder);
        r.put(P + "/orders/cyclePresentGoodsList", ShopRoutes::cycleGoods);
        r.put(P + "/orders/cyclePresentGoodsDetail", ShopRoutes::cycleDetail);
        r.put(P + "/orders/submitCyclePresentOrder", ShopRoutes::cycleOrder);
        r.put(P + "/orders/cyclePresentExchangeList", c -> cycleRecords(c, true));
        r.put(P + "/orders/cyclePresentExchangeFailList", c -> cycleRecords(c, false));
    }

    // ---- addresses ----

    private static JsonObject address(Call c, JsonObject agent, int id) throws Fail {
        for (JsonObject a : c.store.mine("addresses", agent)) {
            if (Json.num(a, "id", -1) == id) {
                return a;
            }
        }
        throw new Fail("-1", "收货地址不存在");
    }

    /** The AddressListBean.ListBean view of an address ({} for none). */
    static JsonObject listItem(Store store, JsonObject a) {
        if (a == null) {
            return new JsonObject();
        }
        return Json.obj("id", Json.num(a, "id", 0), "receiveName", Json.str(a, "receiveName"), "mobile", Json.str(a, "mobile"),
                "content", store.areaText(Json.str(a, "areaId")) + " " + Json.str(a, "detailAddress"),
                "defaultX", Json.bool(a, "isDefault"));
    }

    static Object addressList(Call c) throws Fail {
        List<JsonObject> rows = c.store.mine("addresses", c.agent());
        rows.sort((a, b) -> Boolean.compare(Json.bool(b, "isDefault"), Json.bool(a, "isDefault")));
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) {
            list.add(listItem(c.store, a));
        }
        return Json.obj("list", list);
    }

    static Object addressDetail(Call c) throws Fail {
        JsonObject a = address(c, c.agent(), c.num("id", -1));
        JsonObject o = Json.pick(a, "receiveName", "mobile", "postCode", "detailAddress", "areaId", "isDefault");
        o.addProperty("areaText", c.store.areaText(Json.str(a, "areaId")));
        return o;
    }

    /** Adds (id 0) or edits an address; a default one takes the flag from the others. */
    static Object saveAddress(Call c) throws Fail {
        JsonObject agent = c.agent();
        String areaId = c.str("areaId");
        if (c.str("receiveName").isEmpty() || c.str("mobile").isEmpty() || c.str("detailAddress").isEmpty() || areaId.isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        if (!c.str("mobile").matches("1\\d{10}")) {
            throw new Fail("40002", "手机号码错误,或者手机号码为空");
        }
        if (c.store.find("areas", "code", areaId) == null) {
            throw new Fail("-1", "所在地区不存在");
        }
        List<JsonObject> mine = c.store.mine("addresses", agent);
        int id = c.num("id", 0);
        JsonObject a;
        if (id == 0) {
            a = Json.obj("id", c.store.nextId("addresses", "id"), "owner", Json.num(agent, "sid", 0));
            c.store.table("addresses").add(a);
        } else {
            a = address(c, agent, id);
        }
        boolean isDefault = Json.bool(c.req, "isDefault") || mine.isEmpty();
        if (isDefault) {
            for (JsonObject other : mine) {
                other.addProperty("isDefault", false);
            }
        }
        a.addProperty("receiveName", c.str("receiveName"));
        a.addProperty("mobile", c.str("mobile"));
        a.addProperty("areaId", areaId);
        a.addProperty("detailAddress", c.str("detailAddress"));
        a.addProperty("postCode", c.str("postCode"));
        a.addProperty("isDefault", isDefault);
        c.msg = id == 0 ? "添加成功" : "修改成功";
        return listItem(c.store, a);
    }

    static Object deleteAddress(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonObject a = address(c, agent, c.num("id", -1));
        c.store.table("addresses").remove(a);
        List<JsonObject> rest = c.store.mine("addresses", agent);
        if (Json.bool(a, "isDefault") && !rest.isEmpty()) {
            rest.get(0).addProperty("isDefault", true);
        }
        c.msg = "删除成功";
        return new JsonObject();
    }

    static JsonObject defaultOf(Store store, JsonObject agent) {
        for (JsonObject a : store.mine("addresses", agent)) {
            if (Json.bool(a, "isDefault")) {
                return a;
            }
        }
        return null;
    }

    static Object defaultAddress(Call c) throws Fail {
        return listItem(c.store, defaultOf(c.store, c.agent()));
    }

    // ---- goods ----

    private static JsonObject goods(Store store, String table, int id) throws Fail {
        JsonObject g = store.find(table, "id", String.valueOf(id));
        if (g == null) {
            throw new Fail("-1", "商品不存在");
        }
        return g;
    }

    /** Goods of one channel (all when empty); `point` is the agent's points for that channel. */
    static Object goodsList(Call c, String table) throws Fail {
        JsonObject agent = c.agent();
        String channel = c.str("channelName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : c.store.rows(table)) {
            if (channel.isEmpty() || Json.str(g, "channelName").equals(channel)) {
                rows.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(Json.pick(g, "id", "goodsName", "subTitle", "price", "oldPrice", "topicImgUrl"));
        }
        return Json.obj("point", points(c.store, agent, channel), "list", list);
    }

    static Object goodsDetail(Call c, String table) throws Fail {
        return Json.pick(goods(c.store, table, c.num("id", -1)), "id", "goodsName", "subTitle", "price", "topicImgUrl", "content");
    }

    static Object brandGoods(Call c) {
        Map<String, JsonArray> byBrand = new LinkedHashMap<>();
        for (JsonObject g : c.store.rows("goods")) {
            JsonObject item = Json.pick(g, "id", "goodsName", "subTitle", "price", "topicImgUrl");
            item.addProperty("headIndex", 0);
            item.addProperty("headId", 0);
            byBrand.computeIfAbsent(Json.str(g, "brand"), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byBrand.entrySet()) {
            list.add(Json.obj("brand", e.getKey(), "brandList", e.getValue()));
        }
        return Json.obj("list", list);
    }

    // ---- cart ----

    private static JsonObject cartItem(Store store, JsonObject row) throws Fail {
        JsonObject g = goods(store, "goods", Json.num(row, "goodsId", -1));
        int q = Json.num(row, "quantity", 1);
        JsonObject o = Json.obj("cartId", Json.num(row, "cartId", 0), "goodsId", Json.num(g, "id", 0), "quantity", q);
        for (String k : new String[] {"goodsName", "subTitle", "price", "topicImgUrl"}) {
            o.add(k, g.get(k).deepCopy());
        }
        o.addProperty("totalAmount", Json.money(Json.dec(g, "price").multiply(BigDecimal.valueOf(q))));
        // Ticking is screen state: the cart starts unticked with a total of 0.
        o.addProperty("selected", false);
        return o;
    }

    private static JsonObject cartRow(Store store, JsonObject agent, int goodsId) {
        for (JsonObject r : store.mine("cart", agent)) {
            if (Json.num(r, "goodsId", -1) == goodsId) {
                return r;
            }
        }
        return null;
    }

    static Object addCart(Call c) throws Fail {
        JsonObject agent = c.agent();
        int goodsId = c.num("goodsId", -1);
        goods(c.store, "goods", goodsId);
        JsonObject row = cartRow(c.store, agent, goodsId);
        if (row == null) {
            row = Json.obj("cartId", c.store.nextId("cart", "cartId"), "owner", Json.num(agent, "sid", 0), "goodsId", goodsId,
                    "quantity", 1);
            c.store.table("cart").add(row);
        } else {
            row.addProperty("quantity", Json.num(row, "quantity", 0) + 1);
        }
        c.msg = "加入购物车成功";
        return Json.pick(row, "cartId", "goodsId", "quantity");
    }

    static Object cart(Call c) throws Fail {
        List<JsonObject> rows = c.store.mine("cart", c.agent());
        rows.sort((a, b) -> Integer.compare(Json.num(b, "cartId", 0), Json.num(a, "cartId", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(cartItem(c.store, r));
        }
        return Json.obj("list", list);
    }

    /** changedValue != 0 adds it to the quantity (+1 / -1); otherwise the quantity becomes changeToValue. */
    static Object editCart(Call c) throws Fail {
        JsonObject row = cartRow(c.store, c.agent(), c.num("goodsId", -1));
        if (row == null) {
            throw new Fail("-1", "购物车中没有该商品");
        }
        int change = c.num("changedValue", 0);
        int q = change != 0 ? Json.num(row, "quantity", 0) + change : c.num("changeToValue", 0);
        if (q < 1) {
            throw new Fail("-1", "商品数量不能少于1件");
        }
        row.addProperty("quantity", q);
        return cartItem(c.store, row);
    }

    static Object deleteCart(Call c) throws Fail {
        JsonObject agent = c.agent();
        List<Integer> ids = new ArrayList<>();
        JsonElement e = c.req.get("goodsIds");
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        }
        if (ids.isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        for (JsonObject r : c.store.mine("cart", agent)) {
            if (ids.contains(Json.num(r, "goodsId", -1))) {
                c.store.table("cart").remove(r);
            }
        }
        c.msg = "删除成功";
        return new JsonObject();
    }

    // ---- orders ----

    private static JsonObject order(Call c, JsonObject agent) throws Fail {
        for (JsonObject o : c.store.mine("orders", agent)) {
            if (Json.str(o, "orderNo").equals(c.str("orderNo"))) {
                return o;
            }
        }
        throw new Fail("-1", "订单不存在");
    }

    private static JsonObject line(JsonObject g, int quantity, String price) {
        JsonObject l = Json.pick(g, "goodsName", "subTitle", "topicImgUrl");
        l.addProperty("goodsId", Json.num(g, "id", 0));
        l.addProperty("price", price);
        l.addProperty("quantity", quantity);
        return l;
    }

    /** The lines of an order request: "list" items {goodsId, quantity}, or (shop only) the cart ids in "cartList". */
    private static List<JsonObject> lines(Call c, JsonObject agent, String table, List<JsonObject> usedCart) throws Fail {
        List<JsonObject> lines = new ArrayList<>();
        JsonElement list = c.req.get("list");
        JsonElement cartList = c.req.get("cartList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = goods(c.store, table, Json.num(item, "goodsId", -1));
                int q = Json.num(item, "quantity", 0);
                if (q < 1) {
                    throw new Fail("-1", "商品数量不能少于1件");
                }
                lines.add(line(g, q, Json.str(g, "price")));
            }
        } else if (cartList != null && cartList.isJsonArray() && "goods".equals(table)) {
            for (JsonElement e : cartList.getAsJsonArray()) {
                JsonObject row = null;
                for (JsonObject r : c.store.mine("cart", agent)) {
                    if (Json.num(r, "cartId", -1) == e.getAsInt()) {
                        row = r;
                    }
                }
                if (row == null) {
                    throw new Fail("-1", "购物车商品不存在");
                }
                JsonObject g = goods(c.store, table, Json.num(row, "goodsId", -1));
                lines.add(line(g, Json.num(row, "quantity", 1), Json.str(g, "price")));
                usedCart.add(row);
            }
        }
        if (lines.isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        return lines;
    }

    private static JsonObject newOrder(Call c, JsonObject agent, String type, String prefix, int status, List<JsonObject> lines)
            throws Fail {
        JsonObject a = null;
        for (JsonObject x : c.store.mine("addresses", agent)) {
            if (Json.num(x, "id", -1) == c.num("addressId", -2)) {
                a = x;
            }
        }
        if (a == null) {
            throw new Fail("-1", "请选择收货地址");
        }
        JsonObject info = Json.pick(a, "receiveName", "mobile", "detailAddress");
        info.addProperty("areaTxt", c.store.areaText(Json.str(a, "areaId")));
        String now = Json.now();
        JsonObject o = Json.obj("orderNo", c.store.newNo(prefix), "owner", Json.num(agent, "sid", 0), "orderType", type,
                "statusCode", status, "addTime", now, "payTime", status == 0 ? "" : now, "addressInfo", info,
                "goodsList", Json.array(lines));
        c.store.table("orders").add(o);
        return o;
    }

    static BigDecimal total(JsonObject order) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject l : Json.list(order.getAsJsonArray("goodsList"))) {
            t = t.add(Json.dec(l, "price").multiply(BigDecimal.valueOf(Json.num(l, "quantity", 0))));
        }
        return t;
    }

    private static String totalText(JsonObject order) {
        BigDecimal t = total(order);
        return "point".equals(Json.str(order, "orderType")) ? t.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString() : Json.money(t);
    }

    /**
     * The pay page handed to the web view: like the provider's own form, it sends the order to the
     * Alipay gateway, where the app's Alipay SDK takes the payment over (the SDK stand-in ends it
     * unpaid).
     */
    private static JsonObject payForm(JsonObject order) {
        String no = Json.str(order, "orderNo");
        String html = "<html><body><h3>订单支付</h3><p>订单编号：" + no + "</p><p>应付金额：￥" + Json.money(total(order)) + "</p>"
                + "<form id=\"payForm\" method=\"get\" action=\"https://openapi.alipay.com/gateway.do\">"
                + "<input type=\"hidden\" name=\"out_trade_no\" value=\"" + no + "\"/>"
                + "<input type=\"submit\" value=\"确认支付\"/></form></body></html>";
        return Json.obj("orderNo", no, "formText", html);
    }

    static Object submitOrder(Call c) throws Fail {
        JsonObject agent = c.agent();
        List<JsonObject> usedCart = new ArrayList<>();
        List<JsonObject> lines = lines(c, agent, "goods", usedCart);
        JsonObject o = newOrder(c, agent, "goods", "SO", 0, lines);
        for (JsonObject r : usedCart) {
            c.store.table("cart").remove(r);
        }
        c.msg = "下单成功";
        return payForm(o);
    }

    static Object toPay(Call c) throws Fail {
        JsonObject o = order(c, c.agent());
        if (Json.num(o, "statusCode", -9) != 0) {
            throw new Fail("-1", "订单状态已变更，无法支付");
        }
        return payForm(o);
    }

    /** The goods lines of an order as the list and detail screens show them. */
    private static JsonArray goodsLines(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonObject l : Json.list(order.getAsJsonArray("goodsList"))) {
            out.add(Json.pick(l, "goodsName", "subTitle", "price", "topicImgUrl", "quantity"));
        }
        return out;
    }

    static Object orders(Call c) throws Fail {
        String status = c.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.store.mine("orders", c.agent())) {
            if (status.isEmpty() || Json.str(o, "statusCode").equals(status)) {
                rows.add(o);
            }
        }
        Json.newestFirst(rows, "addTime");
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            int quantity = 0;
            for (JsonObject l : Json.list(o.getAsJsonArray("goodsList"))) {
                quantity += Json.num(l, "quantity", 0);
            }
            list.add(Json.obj("orderNo", Json.str(o, "orderNo"), "orderType", Json.str(o, "orderType"), "totalAmount", totalText(o),
                    "quantity", quantity, "statusCode", Json.num(o, "statusCode", 0), "goodsList", goodsLines(o)));
        }
        return Json.obj("list", list);
    }

    static Object orderDetail(Call c) throws Fail {
        JsonObject o = order(c, c.agent());
        return Json.obj("orderNo", Json.str(o, "orderNo"), "totalAmount", totalText(o), "addTime", Json.str(o, "addTime"),
                "payTime", Json.str(o, "payTime"), "statusCode", Json.num(o, "statusCode", 0),
                "addressInfo", o.get("addressInfo").deepCopy(), "goodsList", goodsLines(o));
    }

    static Object confirm(Call c) throws Fail {
        JsonObject o = order(c, c.agent());
        if (Json.num(o, "statusCode", -9) != 2) {
            throw new Fail("-1", "订单未发货，不能确认收货");
        }
        o.addProperty("statusCode", 3);
        c.msg = "确认收货成功";
        return new JsonObject();
    }

    static Object cancel(Call c) throws Fail {
        JsonObject o = order(c, c.agent());
        if (Json.num(o, "statusCode", -9) != 0) {
            throw new Fail("-1", "订单已支付，不能取消");
        }
        o.addProperty("statusCode", -2);
        c.msg = "订单已取消";
        return new JsonObject();
    }

    // ---- points ----

    /** The agent's points of one channel (all channels when empty): income minus spending in its bill. */
    static int points(Store store, JsonObject agent, String channel) {
        int sum = 0;
        for (JsonObject b : store.mine("pointBills", agent)) {
            if (channel.isEmpty() || Json.str(b, "channelName").equals(channel)) {
                sum += Json.bool(b, "changeType") ? Json.num(b, "point", 0) : -Json.num(b, "point", 0);
            }
        }
        return sum;
    }

    private static List<JsonObject> bills(Store store, JsonObject agent) {
        List<JsonObject> rows = store.mine("pointBills", agent);
        Json.newestFirst(rows, "addTime");
        return rows;
    }

    static Object myPoint(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonArray list = new JsonArray();
        for (JsonObject b : bills(c.store, agent)) {
            list.add(Json.pick(b, "addTime", "changeType", "icon", "point", "remark"));
        }
        return Json.obj("point", points(c.store, agent, ""), "pointListList", list);
    }

    static Object pointBill(Call c) throws Fail {
        JsonObject agent = c.agent();
        String channel = c.str("channelName");
        int income = 0;
        int expend = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bills(c.store, agent)) {
            if ((channel.isEmpty() || Json.str(b, "channelName").equals(channel))
                    && Json.within(Json.str(b, "addTime"), c.str("startTime"), c.str("endTime"))) {
                rows.add(b);
                if (Json.bool(b, "changeType")) {
                    income += Json.num(b, "point", 0);
                } else {
                    expend += Json.num(b, "point", 0);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(Json.obj("remark", Json.str(b, "remark"), "addTime", Json.str(b, "addTime"), "point", Json.str(b, "point"),
                    "changeType", Json.bool(b, "changeType")));
        }
        return Json.obj("income", String.valueOf(income), "expend", String.valueOf(expend), "pointListList", list);
    }

    /** Pays points goods with the points of each goods' channel; the bill gets a spending row. */
    static Object submitPointOrder(Call c) throws Fail {
        JsonObject agent = c.agent();
        List<JsonObject> lines = lines(c, agent, "pointGoods", new ArrayList<>());
        AccountRoutes.requirePayPwd(c, agent, c.str("payPwd"));
        Map<String, Integer> cost = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            String ch = Json.str(c.store.find("pointGoods", "id", Json.str(l, "goodsId")), "channelName");
            cost.merge(ch, Json.num(l, "price", 0) * Json.num(l, "quantity", 0), Integer::sum);
        }
        for (Map.Entry<String, Integer> e : cost.entrySet()) {
            if (points(c.store, agent, e.getKey()) < e.getValue()) {
                throw new Fail("-1", "积分不足");
            }
        }
        JsonObject o = newOrder(c, agent, "point", "PO", 1, lines);
        for (Map.Entry<String, Integer> e : cost.entrySet()) {
            c.store.table("pointBills").add(Json.obj("id", c.store.nextId("pointBills", "id"), "owner", Json.num(agent, "sid", 0),
                    "channelName", e.getKey(), "point", e.getValue(), "changeType", false,
                    "remark", "积分兑换-" + Json.str(lines.get(0), "goodsName"), "addTime", Json.str(o, "addTime"), "icon", ""));
        }
        c.msg = "兑换成功";
        return Json.obj("orderNo", Json.str(o, "orderNo"), "formText", "");
    }

    // ---- cycle gifts ----

    /**
     * A cycle goods row with its per-agent counts in units (台): failed and still exchangeable; detailNum is the
     * goods' lot size, the units one ordered quantity stands for.
     */
    private static JsonObject cycleView(Store store, JsonObject agent, JsonObject g) {
        int done = 0;
        int failed = 0;
        for (JsonObject r : store.mine("cycleRecords", agent)) {
            if (Json.num(r, "goodsId", -1) == Json.num(g, "id", -2)) {
                if (Json.bool(r, "success")) {
                    done += Json.num(r, "exchangeTotalNum", 0);
                } else {
                    failed += Json.num(r, "exchangeTotalNum", 0);
                }
            }
        }
        JsonObject o = Json.pick(g, "brandId", "cyclePresentNum", "goodsName", "id", "limitBuyTimes", "subTitle", "termModel",
                "topicImgUrl");
        o.addProperty("detailNum", Json.num(g, "detailNum", 1));
        o.addProperty("failNum", failed);
        o.addProperty("canBuyNum", Math.max(0, Json.num(g, "cyclePresentNum", 0) - done - failed));
        return o;
    }

    static Object cycleGoods(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonArray list = new JsonArray();
        for (JsonObject g : Json.page(c.store.rows("cycleGoods"), c.num("page", 1), c.num("pageSize", 10))) {
            list.add(cycleView(c.store, agent, g));
        }
        return Json.obj("list", list);
    }

    static Object cycleDetail(Call c) throws Fail {
        JsonObject g = goods(c.store, "cycleGoods", c.num("id", -1));
        JsonObject o = cycleView(c.store, c.agent(), g);
        o.addProperty("content", Json.str(g, "content"));
        return o;
    }

    static Object cycleOrder(Call c) throws Fail {
        JsonObject agent = c.agent();
        List<JsonObject> lines = lines(c, agent, "cycleGoods", new ArrayList<>());
        AccountRoutes.requirePayPwd(c, agent, c.str("payPwd"));
        for (JsonObject l : lines) {
            JsonObject g = goods(c.store, "cycleGoods", Json.num(l, "goodsId", -1));
            JsonObject view = cycleView(c.store, agent, g);
            int times = 0;
            for (JsonObject r : c.store.mine("cycleRecords", agent)) {
                if (Json.num(r, "goodsId", -1) == Json.num(g, "id", -2) && Json.bool(r, "success")) {
                    times++;
                }
            }
            if (times >= Json.num(g, "limitBuyTimes", 0)) {
                throw new Fail("-1", "兑换次数已用完");
            }
            // The ordered quantity counts lots of detailNum units each.
            int units = Json.num(l, "quantity", 0) * Json.num(view, "detailNum", 1);
            if (units > Json.num(view, "canBuyNum", 0)) {
                throw new Fail("-1", "可兑换数量不足");
            }
            l.addProperty("price", "0.00");
            l.addProperty("units", units);
        }
        JsonObject o = newOrder(c, agent, "cycle", "CO", 1, lines);
        for (JsonObject l : lines) {
            JsonObject g = c.store.find("cycleGoods", "id", Json.str(l, "goodsId"));
            c.store.table("cycleRecords").add(Json.obj("id", c.store.nextId("cycleRecords", "id"), "owner", Json.num(agent, "sid", 0),
                    "goodsId", Json.num(g, "id", 0), "goodsName", Json.str(g, "goodsName"), "channelName", Json.str(g, "channelName"),
                    "addTime", Json.str(o, "addTime"), "exchangeTotalNum", Json.num(l, "units", 0), "success", true));
        }
        c.msg = "兑换成功";
        return Json.obj("orderNo", Json.str(o, "orderNo"), "formText", "");
    }

    static Object cycleRecords(Call c, boolean success) throws Fail {
        JsonObject agent = c.agent();
        String channel = c.str("channelName");
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        for (JsonObject r : c.store.mine("cycleRecords", agent)) {
            if (Json.bool(r, "success") == success && (channel.isEmpty() || Json.str(r, "channelName").equals(channel))
                    && Json.within(Json.str(r, "addTime"), c.str("startTime"), c.str("endTime"))) {
                rows.add(r);
                total += Json.num(r, "exchangeTotalNum", 0);
            }
        }
        Json.newestFirst(rows, "addTime");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(Json.pick(r, "goodsName", "addTime", "exchangeTotalNum"));
        }
        return Json.obj("totalNum", total, "exchangeList", list);
    }
}
