// Stand-in of the app's backend server, written for this project: terminal routes (lists,
// activations, transfers and their records) and partner/merchant routes.
package com.sellafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sellafen.server.BackendServer.Call;
import com.sellafen.server.BackendServer.Fail;
import com.sellafen.server.BackendServer.Handler;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TerminalRoutes {
    private static final String P = AccountRoutes.P;

    private TerminalRoutes() {
    }

    static void register(Map<String, Handler> r) {
        r.put(P + "/terminal/queryInfo", TerminalRoutes::activations);
        r.put(P + "/terminal/queryTerminalList", TerminalRoutes::terminalList);
        r.put(P + "/terminal/queryTransferNum", TerminalRoutes::transferNum);
        r.put(P + "/terminal/queryTransferInfo", TerminalRoutes::transferInfo);
        r.put(P + "/terminal/terminalTransfer", TerminalRoutes::transfer);
        r.put(P + "/terminal/terminalIntervalTransfer", TerminalRoutes::intervalTransfer);
        r.put(P + "/terminal/terminalUpLogList", TerminalRoutes::transferLog);
        r.put(P + "/terminal/queryMaxDate", c -> TradeRoutes.maxDate(c.store).toString());
        r.put(P + "/terminal/queryDayActiveList", TerminalRoutes::dayActive);
        r.put(P + "/terminal/queryTerminalDetail", TerminalRoutes::terminalDetail);
        r.put(P + "/terminal/queryTerminalManager", TerminalRoutes::manager);
        r.put(P + "/terminal/queryList", TerminalRoutes::activeList);
        r.put(P + "/organ/agentList", TerminalRoutes::agentList);
        r.put(P + "/organ/agentDetail", TerminalRoutes::agentDetail);
        r.put(P + "/organ/agentUpdate", TerminalRoutes::agentUpdate);
        r.put(P + "/organ/accountExist", c -> Json.obj("isExist", c.store.organByMobile(c.str("mobile")) != null));
        r.put(P + "/organ/addOrgan", TerminalRoutes::addOrgan);
        r.put(P + "/organ/queryOrganSelect", TerminalRoutes::organSelect);
        r.put(P + "/organ/merList", TerminalRoutes::merList);
        r.put(P + "/organ/merDetail", TerminalRoutes::merDetail);
    }

    // ---- terminals ----

    static String channelDesc(Store store, String code) {
        for (JsonObject e : Json.list(store.db.getAsJsonObject("dicts").getAsJsonArray("dict_channel"))) {
            if (Json.str(e, "code").equals(code)) {
                return Json.str(e, "codeDesc");
            }
        }
        return code;
    }

    static boolean active(JsonObject t) {
        return "1".equals(Json.str(t, "activeStatus"));
    }

    /** The list view of a terminal (QueryBean / QueryInfoBean / TerminalDetailBean rows). */
    private static JsonObject view(Store store, JsonObject t, boolean withSelect) {
        JsonObject owner = store.organ(Json.num(t, "owner", 0));
        JsonObject o = new JsonObject();
        if (withSelect) {
            o.addProperty("isSelect", false);
        }
        o.addProperty("activeStatus", active(t) ? "已激活" : "未激活");
        o.addProperty("channelName", channelDesc(store, Json.str(t, "channelName")));
        o.addProperty("organName", owner == null ? "" : Json.str(owner, "organName"));
        o.addProperty("serialNo", Json.str(t, "serialNo"));
        return o;
    }

    /** Terminals held by this organ, optionally of one channel. */
    static List<JsonObject> held(Store store, JsonObject agent, String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.mine("terminals", agent)) {
            if (channel.isEmpty() || Json.str(t, "channelName").equals(channel)) {
                out.add(t);
            }
        }
        out.sort(Json.byText("serialNo"));
        return out;
    }

    /** Terminals of the organ's whole subtree activated within [start, end] (open bounds when unreadable). */
    static List<JsonObject> activated(Store store, JsonObject agent, String channel, String start, String end, boolean direct,
                                      boolean aff) {
        List<Integer> tree = store.subtree(agent);
        int self = Json.num(agent, "sid", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.rows("terminals")) {
            int owner = Json.num(t, "owner", 0);
            boolean mine = owner == self;
            if (active(t) && tree.contains(owner) && (mine ? direct : aff)
                    && (channel.isEmpty() || Json.str(t, "channelName").equals(channel))
                    && Json.within(Json.str(t, "activeTime"), start, end)) {
                out.add(t);
            }
        }
        return out;
    }

    static BigDecimal returns(List<JsonObject> terminals) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : terminals) {
            sum = sum.add(Json.dec(t, "returnAmount"));
        }
        return sum;
    }

    /** Activation totals of the subtree over a date range, with one series of activations per day. */
    static Object activations(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = TradeRoutes.range(c.store, c.str("startTime"), c.str("endTime"));
        String channel = c.str("channelName");
        String s = range[0].toString();
        String e = range[1].toString();
        List<JsonObject> direct = activated(c.store, agent, channel, s, e, true, false);
        List<JsonObject> aff = activated(c.store, agent, channel, s, e, false, true);
        Map<String, Double> perDay = TradeRoutes.days(range);
        for (JsonObject t : direct) {
            perDay.merge(Json.str(t, "activeTime").substring(0, 10), 1.0, Double::sum);
        }
        for (JsonObject t : aff) {
            perDay.merge(Json.str(t, "activeTime").substring(0, 10), 1.0, Double::sum);
        }
        return Json.obj("totalReturnAmount", Json.money(returns(direct).add(returns(aff))),
                "affActiveAmount", Json.round2(returns(aff)), "affActiveNum", aff.size(),
                "directActiveNum", direct.size(), "directReturnAmount", Json.round2(returns(direct)),
                "totalActiveNum", direct.size() + aff.size(),
                "terminalData", Json.array(Collections.singletonList(TradeRoutes.series(perDay, true))));
    }

    static Object terminalList(Call c) throws Fail {
        JsonObject agent = c.agent();
        String status = c.str("activeStatus");
        String key = c.str("keyWords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : held(c.store, agent, c.str("channelName"))) {
            if ((status.isEmpty() || Json.str(t, "activeStatus").equals(status)) && Json.str(t, "serialNo").contains(key)) {
                rows.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(view(c.store, t, false));
        }
        return Json.obj("list", list);
    }

    /** The agent's not yet activated terminals with serial numbers in [start, end] (all when both are empty). */
    static List<JsonObject> transferable(Store store, JsonObject agent, String channel, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : held(store, agent, channel)) {
            String sn = Json.str(t, "serialNo");
            if (!active(t) && (start.isEmpty() || sn.compareTo(start) >= 0) && (end.isEmpty() || sn.compareTo(end) <= 0)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Both bounds empty: the count of all transferable terminals (the range tab asks so on opening). */
    static Object transferNum(Call c) throws Fail {
        String start = c.str("startPosSn");
        String end = c.str("endPosSn");
        if (start.isEmpty() != end.isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        return String.valueOf(transferable(c.store, c.agent(), c.str("channelName"), start, end).size());
    }

    /** accountNo holds the channel, param a part of the serial number. */
    static Object transferInfo(Call c) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : transferable(c.store, c.agent(), c.str("accountNo"), "", "")) {
            if (Json.str(t, "serialNo").contains(c.str("param"))) {
                rows.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.page(rows, c.num("page", 1), c.num("rows", 10))) {
            list.add(view(c.store, t, true));
        }
        return Json.obj("totalTransferNum", rows.size(), "terminalList", list);
    }

    /** The partner a transfer goes to: an organ below the agent. */
    private static JsonObject target(Call c, JsonObject agent) throws Fail {
        int sid = c.num("organId", -1);
        for (JsonObject o : c.store.team(agent)) {
            if (Json.num(o, "sid", -2) == sid) {
                return o;
            }
        }
        throw new Fail("-1", "请选择归属伙伴");
    }

    private static void move(Call c, JsonObject agent, JsonObject to, List<JsonObject> terminals, String operType) {
        List<String> serials = new ArrayList<>();
        for (JsonObject t : terminals) {
            t.addProperty("owner", Json.num(to, "sid", 0));
            serials.add(Json.str(t, "serialNo"));
        }
        c.store.table("transfers").add(Json.obj("id", c.store.nextId("transfers", "id"), "orderNo", c.store.newNo("TF"),
                "operType", operType, "fromSid", Json.num(agent, "sid", 0), "toSid", Json.num(to, "sid", 0),
                "channelName", Json.str(terminals.get(0), "channelName"), "serialNos", Json.array(serials), "status", "1",
                "createTime", Json.now()));
        c.msg = "划拨成功，共" + terminals.size() + "台";
    }

    /** serialNos: the serial numbers, separated by commas. */
    static Object transfer(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonObject to = target(c, agent);
        List<JsonObject> picked = new ArrayList<>();
        for (String sn : c.str("serialNos").split("[,，\\s]+")) {
            if (sn.isEmpty()) {
                continue;
            }
            JsonObject t = c.store.find("terminals", "serialNo", sn);
            if (t == null || Json.num(t, "owner", -1) != Json.num(agent, "sid", -2) || active(t)) {
                throw new Fail("-1", "终端" + sn + "不可划拨");
            }
            picked.add(t);
        }
        if (picked.isEmpty()) {
            throw new Fail("-1", "请选择要划拨的终端");
        }
        move(c, agent, to, picked, "select");
        return new JsonObject();
    }

    static Object intervalTransfer(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonObject to = target(c, agent);
        if (c.str("startPosSn").isEmpty() || c.str("endPosSn").isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        List<JsonObject> picked = transferable(c.store, agent, "", c.str("startPosSn"), c.str("endPosSn"));
        if (picked.isEmpty()) {
            throw new Fail("-1", "区间内没有可划拨的终端");
        }
        move(c, agent, to, picked, "interval");
        return new JsonObject();
    }

    /**
     * Transfers from or to the agent, newest first; organName is the other side. Filters:
     * accountNo (channel), beginDateTime / endDateTime, operType ("select" / "interval"), status,
     * orderNo, param (a part of the other side's name or of a serial number).
     */
    static Object transferLog(Call c) throws Fail {
        JsonObject agent = c.agent();
        int self = Json.num(agent, "sid", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.store.rows("transfers")) {
            boolean out = Json.num(r, "fromSid", 0) == self;
            JsonObject other = c.store.organ(Json.num(r, out ? "toSid" : "fromSid", 0));
            String text = Json.str(other, "organName") + " " + r.get("serialNos");
            if ((out || Json.num(r, "toSid", 0) == self)
                    && (c.str("accountNo").isEmpty() || Json.str(r, "channelName").equals(c.str("accountNo")))
                    && (c.str("operType").isEmpty() || Json.str(r, "operType").equals(c.str("operType")))
                    && (c.str("status").isEmpty() || Json.str(r, "status").equals(c.str("status")))
                    && (c.str("orderNo").isEmpty() || Json.str(r, "orderNo").equals(c.str("orderNo")))
                    && text.contains(c.str("param"))
                    && Json.within(Json.str(r, "createTime"), c.str("beginDateTime"), c.str("endDateTime"))) {
                rows.add(Json.obj("orderNo", Json.str(r, "orderNo"), "organName", Json.str(other, "organName"),
                        "transferNum", r.getAsJsonArray("serialNos").size(), "createTime", Json.str(r, "createTime"),
                        "id", Json.num(r, "id", 0)));
            }
        }
        rows.sort((a, b) -> Json.num(b, "id", 0) - Json.num(a, "id", 0));
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.page(rows, c.num("page", 1), c.num("rows", 10))) {
            o.remove("id");
            list.add(o);
        }
        return Json.obj("list", list);
    }

    /** One day's activations in the subtree, by holder and channel. */
    static Object dayActive(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate day = Json.date(c.str("transDate"));
        String d = day == null ? TradeRoutes.maxDate(c.store).toString() : day.toString();
        List<JsonObject> ts = activated(c.store, agent, c.str("channelName"), d, d, true, true);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject t : ts) {
            JsonObject owner = c.store.organ(Json.num(t, "owner", 0));
            String key = Json.str(owner, "organNum") + "|" + Json.str(t, "channelName");
            JsonObject g = groups.get(key);
            if (g == null) {
                g = Json.obj("activeNum", 0, "channelName", channelDesc(c.store, Json.str(t, "channelName")),
                        "organNum", Json.str(owner, "organNum"), "returnAmount", "0.00");
                groups.put(key, g);
            }
            g.addProperty("activeNum", Json.num(g, "activeNum", 0) + 1);
            g.addProperty("returnAmount", Json.money(Json.dec(g, "returnAmount").add(Json.dec(t, "returnAmount"))));
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : Json.page(new ArrayList<>(groups.values()), c.num("page", 1), c.num("pageSize", 10))) {
            list.add(g);
        }
        return Json.obj("activeNum", ts.size(), "returnAmount", Json.money(returns(ts)), "terminalDayActiveList", list);
    }

    static Object terminalDetail(Call c) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject t : held(c.store, c.agent(), "")) {
            list.add(view(c.store, t, true));
        }
        return Json.obj("list", list);
    }

    static Object manager(Call c) throws Fail {
        JsonObject agent = c.agent();
        int active = 0;
        int idle = 0;
        JsonArray per = new JsonArray();
        for (JsonObject ch : Json.list(c.store.db.getAsJsonObject("dicts").getAsJsonArray("dict_channel"))) {
            String code = Json.str(ch, "code");
            if (code.isEmpty()) {
                continue;
            }
            int a = 0;
            int n = 0;
            for (JsonObject t : held(c.store, agent, code)) {
                if (active(t)) {
                    a++;
                } else {
                    n++;
                }
            }
            active += a;
            idle += n;
            per.add(Json.obj("channelCode", code, "activeNum", a, "channelName", Json.str(ch, "codeDesc"), "noActiveNum", n, "num", a + n));
        }
        return Json.obj("noActiveNum", idle, "activeNum", active, "totalNum", active + idle, "terminalManagerLists", per);
    }

    /** queryType "direct": the agent's own activations one by one; otherwise one row per direct partner (its subtree). */
    static Object activeList(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = TradeRoutes.range(c.store, c.str("startTime"), c.str("endTime"));
        String s = range[0].toString();
        String e = range[1].toString();
        String channel = c.str("channelName");
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        if ("direct".equals(c.str("queryType"))) {
            List<JsonObject> ts = activated(c.store, agent, channel, s, e, true, false);
            Json.newestFirst(ts, "activeTime");
            for (JsonObject t : ts) {
                JsonObject m = c.store.find("merchants", "sid", Json.str(t, "merSid"));
                rows.add(Json.obj("name", m == null ? "" : Json.str(m, "shopName"), "mobile", m == null ? "" : Json.str(m, "mobile"),
                        "date", Json.str(t, "activeTime"), "serialNo", Json.str(t, "serialNo"), "activeNum", 1));
            }
            total = ts.size();
        } else {
            for (JsonObject p : c.store.children(agent)) {
                int n = activated(c.store, p, channel, s, e, true, true).size();
                total += n;
                rows.add(Json.obj("name", Json.str(p, "organName"), "mobile", Json.str(p, "mobile"), "date", "", "serialNo", "",
                        "activeNum", n));
            }
            rows.sort((a, b) -> Integer.compare(Json.num(b, "activeNum", 0), Json.num(a, "activeNum", 0)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(o);
        }
        return Json.obj("directActiveNum", total, "terminalActiveLists", list);
    }

    // ---- partners ----

    private static JsonObject teamMember(Call c, JsonObject agent, int sid) throws Fail {
        if (sid == Json.num(agent, "sid", -1)) {
            return agent;
        }
        for (JsonObject o : c.store.team(agent)) {
            if (Json.num(o, "sid", -2) == sid) {
                return o;
            }
        }
        throw new Fail("-1", "伙伴不存在");
    }

    /** Direct partners with what their subtree did in [startTime, endTime], sorted by orderType. */
    static Object agentList(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = TradeRoutes.range(c.store, c.str("startTime"), c.str("endTime"));
        String s = range[0].toString();
        String e = range[1].toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.store.children(agent)) {
            int newAgents = 0;
            for (JsonObject o : c.store.team(p)) {
                if (Json.within(Json.str(o, "registerTime"), s, e)) {
                    newAgents++;
                }
            }
            int newMer = 0;
            List<Integer> tree = c.store.subtree(p);
            for (JsonObject m : c.store.rows("merchants")) {
                if (tree.contains(Json.num(m, "owner", 0)) && Json.within(Json.str(m, "registerTime"), s, e)) {
                    newMer++;
                }
            }
            BigDecimal amount = TradeRoutes.sum(TradeRoutes.trades(c.store, p, "", s, e, ""), "amount");
            JsonObject o = Json.pick(p, "levelName", "mobile", "organName", "organNum", "sid", "registerTime");
            o.addProperty("newAgentNum", newAgents);
            o.addProperty("newMachinesNum", activated(c.store, p, "", s, e, true, true).size());
            o.addProperty("newMerNum", newMer);
            o.addProperty("transAmount", Json.money(amount));
            rows.add(o);
        }
        Comparator<JsonObject> byAmount = Comparator.comparing(o -> Json.dec(o, "transAmount"));
        String order = c.str("orderType");
        if ("trans_asc".equals(order)) {
            rows.sort(byAmount);
        } else if ("machines_desc".equals(order)) {
            rows.sort((a, b) -> Integer.compare(Json.num(b, "newMachinesNum", 0), Json.num(a, "newMachinesNum", 0)));
        } else if ("time_desc".equals(order)) {
            Json.newestFirst(rows, "registerTime");
        } else {
            rows.sort(byAmount.reversed());
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            o.remove("registerTime");
            list.add(o);
        }
        return Json.obj("totalNum", rows.size(), "agentLists", list);
    }

    static Object agentDetail(Call c) throws Fail {
        JsonObject o = teamMember(c, c.agent(), c.num("id", -1));
        JsonObject out = Json.pick(o, "organName", "levelName", "registerTime", "mobile", "address", "email", "sid", "areaId");
        out.addProperty("areaTxt", c.store.areaText(Json.str(o, "areaId")));
        return out;
    }

    static Object agentUpdate(Call c) throws Fail {
        JsonObject o = teamMember(c, c.agent(), c.num("sid", -1));
        if (c.str("areaId").isEmpty() || c.str("address").isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        String areaId = c.str("areaId");
        if (c.store.find("areas", "code", areaId) == null) {
            throw new Fail("-1", "所在地区不存在");
        }
        o.addProperty("areaId", areaId);
        o.addProperty("address", c.str("address"));
        o.addProperty("email", c.str("email"));
        c.msg = "修改成功";
        return new JsonObject();
    }

    /** Registers a partner under the agent (or under parentOrganId, when that is in the agent's team). */
    static Object addOrgan(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonObject flow = c.store.flow(c.str("flowId"));
        if (flow == null || !"AddOrgan".equals(Json.str(flow, "type"))) {
            throw new Fail("40009", "验证码超时");
        }
        String mobile = Json.str(flow, "mobile");
        if (c.store.organByMobile(mobile) != null) {
            throw new Fail("40012", "账号已存在,无法重新注册");
        }
        if (c.str("organName").isEmpty() || c.str("areaId").isEmpty() || c.str("address").isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        String pwd = c.store.decrypt(c.str("newPwd"));
        if (pwd.length() < 6) {
            throw new Fail("40003", "密码长度最少6位");
        }
        if (!pwd.equals(c.store.decrypt(c.str("newPwdAgain")))) {
            throw new Fail("-1", "两次输入的密码不一致");
        }
        JsonObject parent = agent;
        int parentSid = c.num("parentOrganId", 0);
        if (parentSid > 0) {
            parent = teamMember(c, agent, parentSid);
        }
        int sid = c.store.nextId("organs", "sid");
        JsonObject o = Json.obj("sid", sid, "organNum", String.format("SLF%06d", sid), "organName", c.str("organName"),
                "userName", "", "mobile", mobile, "password", pwd, "payPwd", null, "idCard", "", "realAuth", false,
                "levelName", "白银合伙人", "parentSid", Json.num(parent, "sid", 0), "areaId", c.str("areaId"),
                "address", c.str("address"), "email", c.str("email"), "registerTime", Json.now(), "balance", "0.00",
                "canWithdrawBalance", "0.00", "auditBalance", "0.00", "settleAccount", "", "idCode", "SLF" + sid,
                "headImgUrl", "", "levelIcon", "");
        c.store.table("organs").add(o);
        c.store.dropFlow(c.str("flowId"));
        c.msg = "伙伴注册成功";
        return new JsonObject();
    }

    /** The agent's team (and the agent itself when isInclude is 1), filtered by keywords. */
    static Object organSelect(Call c) throws Fail {
        JsonObject agent = c.agent();
        List<JsonObject> rows = new ArrayList<>();
        if (c.num("isInclude", 0) == 1) {
            rows.add(agent);
        }
        rows.addAll(c.store.team(agent));
        String key = c.str("keywords");
        JsonArray list = new JsonArray();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : rows) {
            String text = Json.str(o, "organName") + " " + Json.str(o, "organNum") + " " + Json.str(o, "mobile");
            if (text.contains(key)) {
                hits.add(o);
            }
        }
        for (JsonObject o : Json.page(hits, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(Json.pick(o, "organName", "organNum", "sid"));
        }
        return Json.obj("list", list);
    }

    // ---- merchants ----

    /** The agent's own merchants with their trading in [startTime, endTime], sorted by orderType. */
    static Object merList(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = TradeRoutes.range(c.store, c.str("startTime"), c.str("endTime"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : c.store.mine("merchants", agent)) {
            List<JsonObject> inRange = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : c.store.rows("trans")) {
                if (Json.num(t, "merSid", -1) == Json.num(m, "sid", -2)) {
                    all.add(t);
                    if (Json.within(Json.str(t, "date"), range[0].toString(), range[1].toString())) {
                        inRange.add(t);
                    }
                }
            }
            int num = 0;
            for (JsonObject t : inRange) {
                num += Json.num(t, "num", 0);
            }
            JsonObject o = Json.pick(m, "sid", "shopName", "mobile", "registerTime");
            o.addProperty("transAmount", Json.money(TradeRoutes.sum(inRange, "amount")));
            o.addProperty("totalTransAmount", Json.money(TradeRoutes.sum(all, "amount")));
            o.addProperty("transNum", num);
            rows.add(o);
        }
        Comparator<JsonObject> byAmount = Comparator.comparing(o -> Json.dec(o, "transAmount"));
        String order = c.str("orderType");
        if ("trans_asc".equals(order)) {
            rows.sort(byAmount);
        } else if ("time_desc".equals(order)) {
            Json.newestFirst(rows, "registerTime");
        } else {
            rows.sort(byAmount.reversed());
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            o.remove("registerTime");
            list.add(o);
        }
        return Json.obj("totalNum", rows.size(), "merLists", list);
    }

    static Object merDetail(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonObject m = c.store.find("merchants", "sid", String.valueOf(c.num("id", -1)));
        if (m == null || !c.store.subtree(agent).contains(Json.num(m, "owner", 0))) {
            throw new Fail("-1", "商户不存在");
        }
        List<JsonObject> trades = new ArrayList<>();
        String last = "";
        for (JsonObject t : c.store.rows("trans")) {
            if (Json.num(t, "merSid", -1) == Json.num(m, "sid", -2)) {
                trades.add(t);
                last = Json.str(t, "date").compareTo(last) > 0 ? Json.str(t, "date") : last;
            }
        }
        JsonObject o = Json.pick(m, "shopName", "activeTime", "mobile", "machinesNo", "registerTime", "terModel", "address", "shopNo");
        o.addProperty("totalAmount", Json.money(TradeRoutes.sum(trades, "amount")));
        o.addProperty("lastTransTime", last);
        o.addProperty("managerId", Json.str(m, "sid"));
        return o;
    }
}
