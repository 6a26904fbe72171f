// Stand-in of the app's backend server, written for this project: trade routes (home page,
// transactions, profit shares, earnings, team summary), all computed from the daily rows.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TradeRoutes {
    private static final String P = AccountRoutes.P;
    private static final String[] TIERS = {"0.50", "0.55", "0.60"};

    private TradeRoutes() {
    }

    static void register(Map<String, Handler> r) {
        r.put(P + "/home/homeInfo", TradeRoutes::home);
        r.put(P + "/trans/queryTeam", TradeRoutes::team);
        r.put(P + "/trans/queryInfo", TradeRoutes::transInfo);
        r.put(P + "/trans/queryBenefitInfo", TradeRoutes::benefitInfo);
        r.put(P + "/trans/queryDayQueryList", c -> byMember(c, "amount"));
        r.put(P + "/trans/queryByTypeList", c -> byMember(c, "amount"));
        r.put(P + "/trans/queryBenefitDayQueryList", c -> byMember(c, "benefit"));
        r.put(P + "/trans/queryBenefitByTypeList", TradeRoutes::benefitByDay);
        r.put(P + "/trans/queryShopTrans", TradeRoutes::shopTrans);
        r.put(P + "/trans/incomeInfo", TradeRoutes::income);
        r.put(P + "/trans/incomeDetail", TradeRoutes::incomeDetail);
    }

    // ---- shared helpers ----

    /** The last day with transaction rows (the "max date" the screens start from). */
    static LocalDate maxDate(Store store) {
        String max = "";
        for (JsonObject t : store.rows("trans")) {
            max = Json.str(t, "date").compareTo(max) > 0 ? Json.str(t, "date") : max;
        }
        return max.isEmpty() ? LocalDate.now() : LocalDate.parse(max);
    }

    /** [start, end] from request texts; an unreadable end is the max date, an unreadable start 29 days before the end. */
    static LocalDate[] range(Store store, String start, String end) {
        LocalDate e = Json.date(end);
        if (e == null) {
            e = maxDate(store);
        }
        LocalDate s = Json.date(start);
        if (s == null) {
            s = e.minusDays(29);
        }
        return s.isAfter(e) ? new LocalDate[] {e, s} : new LocalDate[] {s, e};
    }

    /** Every day of the range, in order, mapped to 0. */
    static Map<String, Double> days(LocalDate[] range) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            out.put(d.toString(), 0.0);
        }
        return out;
    }

    /** A chart series {x: days, y: values, max}. */
    static JsonObject series(Map<String, Double> perDay, boolean ints) {
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        double max = 0;
        for (Map.Entry<String, Double> e : perDay.entrySet()) {
            x.add(e.getKey());
            double v = Math.round(e.getValue() * 100) / 100.0;
            if (ints) {
                y.add((int) v);
            } else {
                y.add(v);
            }
            max = Math.max(max, v);
        }
        return Json.obj("x", x, "y", y, "max", ints ? (Number) (int) max : (Number) max);
    }

    static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal s = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            s = s.add(Json.dec(r, field));
        }
        return s;
    }

    private static Map<Integer, JsonObject> merchants(Store store) {
        Map<Integer, JsonObject> out = new HashMap<>();
        for (JsonObject m : store.rows("merchants")) {
            out.put(Json.num(m, "sid", 0), m);
        }
        return out;
    }

    /**
     * Transaction rows of merchants in the organ's subtree, within [start, end] and of a channel
     * (any when empty). type "direct": the organ's own merchants; "aff": those of its partners;
     * anything else: both.
     */
    static List<JsonObject> trades(Store store, JsonObject agent, String channel, String start, String end, String type) {
        Map<Integer, JsonObject> mers = merchants(store);
        List<Integer> tree = store.subtree(agent);
        int self = Json.num(agent, "sid", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.rows("trans")) {
            JsonObject m = mers.get(Json.num(t, "merSid", 0));
            if (m == null) {
                continue;
            }
            int owner = Json.num(m, "owner", 0);
            boolean ok = "direct".equals(type) ? owner == self : "aff".equals(type) ? owner != self && tree.contains(owner)
                    : tree.contains(owner);
            if (ok && (channel.isEmpty() || Json.str(t, "channelName").equals(channel))
                    && Json.within(Json.str(t, "date"), start, end)) {
                out.add(t);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> rows) {
        int n = 0;
        for (JsonObject r : rows) {
            n += Json.num(r, "num", 0);
        }
        return n;
    }

    /** {total50Amount, total55Amount, total60Amount}: the field summed over rows of each rate tier. */
    private static JsonObject tiers(List<JsonObject> rows, String field) {
        JsonObject o = new JsonObject();
        for (String tier : TIERS) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject r : rows) {
                if (Json.str(r, "ratio").equals(tier)) {
                    in.add(r);
                }
            }
            o.addProperty("total" + tier.substring(2) + "Amount", Json.money(sum(in, field)));
        }
        return o;
    }

    private static Map<String, Double> perDay(LocalDate[] range, List<JsonObject> rows, String field) {
        Map<String, Double> m = days(range);
        for (JsonObject r : rows) {
            m.merge(Json.str(r, "date"), Json.dbl(r, field), Double::sum);
        }
        return m;
    }

    private static List<JsonObject> activity(Store store, JsonObject agent, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.mine("activity", agent)) {
            if (Json.within(Json.str(a, "date"), start, end)) {
                out.add(a);
            }
        }
        return out;
    }

    // ---- home and team ----

    /** The latest day (the max date) in figures, the last seven days as series, ads, news and flags. */
    static Object home(Call c) throws Fail {
        JsonObject agent = c.agent();
        Store s = c.store;
        LocalDate max = maxDate(s);
        String day = max.toString();
        List<JsonObject> today = trades(s, agent, "", day, day, "");
        List<JsonObject> activatedToday = TerminalRoutes.activated(s, agent, "", day, day, true, true);
        LocalDate[] week = {max.minusDays(6), max};
        Map<String, Double> terminalsPerDay = days(week);
        for (JsonObject t : TerminalRoutes.activated(s, agent, "", week[0].toString(), max.toString(), true, true)) {
            terminalsPerDay.merge(Json.str(t, "activeTime").substring(0, 10), 1.0, Double::sum);
        }
        JsonArray adList = new JsonArray();
        for (JsonObject a : AccountRoutes.ads(s, "banner", null)) {
            adList.add(Json.pick(a, "imgUrl", "linkUrl", "title", "content"));
        }
        JsonArray pop = new JsonArray();
        for (JsonObject a : AccountRoutes.ads(s, "pop", agent)) {
            pop.add(Json.pick(a, "sid", "imgUrl", "linkUrl", "title", "content"));
        }
        JsonArray news = new JsonArray();
        for (JsonObject n : s.rows("notices")) {
            if ("news".equals(Json.str(n, "type"))) {
                news.add(Json.obj("title", Json.str(n, "title"), "linkUrl", "", "content", Json.str(n, "content")));
            }
        }
        JsonObject st = s.settings();
        return Json.obj("buSchoolUrl", Json.str(st, "buSchoolUrl"), "leaderboardUrl", Json.str(st, "leaderboardUrl"),
                "incomeUrl", Json.str(st, "incomeUrl"),
                "transAmount", Json.money(sum(today, "amount")), "transBenefit", Json.money(sum(today, "benefit")),
                "returnAmount", Json.money(TerminalRoutes.returns(activatedToday)), "totalActiveNum", activatedToday.size(),
                "d0DirectActiveNum", TerminalRoutes.activated(s, agent, "", day, day, true, false).size(),
                "hasNewMessage", AccountRoutes.hasNewMessage(s, agent), "isRealAuth", Json.bool(agent, "realAuth"),
                "havePwd", !Json.str(agent, "payPwd").isEmpty(),
                "transData", Json.array(Collections.singletonList(series(perDay(week,
                        trades(s, agent, "", week[0].toString(), max.toString(), ""), "amount"), false))),
                "terminalData", Json.array(Collections.singletonList(series(terminalsPerDay, true))),
                "adList", adList, "newsList", news, "popAdList", pop);
    }

    /** The team summary: partner counts, merchants, and all-time trading and activations, own vs partners'. */
    static Object team(Call c) throws Fail {
        JsonObject agent = c.agent();
        Store s = c.store;
        JsonObject parent = s.organ(Json.num(agent, "parentSid", 0));
        return Json.obj("affAgentNum", String.valueOf(s.team(agent).size()),
                "directAgentNum", String.valueOf(s.children(agent).size()),
                "directMerNum", String.valueOf(s.mine("merchants", agent).size()),
                "affTransAmount", Json.money(sum(trades(s, agent, "", "", "", "aff"), "amount")),
                "affActiveNum", String.valueOf(TerminalRoutes.activated(s, agent, "", "", "", false, true).size()),
                "directTransAmount", Json.money(sum(trades(s, agent, "", "", "", "direct"), "amount")),
                "directActiveNum", String.valueOf(TerminalRoutes.activated(s, agent, "", "", "", true, false).size()),
                "recommendName", parent == null ? "" : Json.str(parent, "userName"),
                "recommendMobile", parent == null ? "" : Json.str(parent, "mobile"));
    }

    // ---- transactions and profit shares ----

    /** Trading over a range: own vs partners', by rate tier, one row per day with trades (paged, newest first), one daily series. */
    static Object transInfo(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = range(c.store, c.str("startTime"), c.str("endTime"));
        String s = range[0].toString();
        String e = range[1].toString();
        String ch = c.str("channelName");
        List<JsonObject> direct = trades(c.store, agent, ch, s, e, "direct");
        List<JsonObject> aff = trades(c.store, agent, ch, s, e, "aff");
        List<JsonObject> all = new ArrayList<>(direct);
        all.addAll(aff);
        Map<String, Double> d = perDay(range, direct, "amount");
        Map<String, Double> a = perDay(range, aff, "amount");
        List<String> dates = new ArrayList<>();
        for (String day : d.keySet()) {
            if (d.get(day) != 0 || a.get(day) != 0) {
                dates.add(day);
            }
        }
        Collections.reverse(dates);
        JsonArray dateList = new JsonArray();
        for (String day : Json.page(dates, c.num("page", 1), c.num("pageSize", 10))) {
            BigDecimal dd = BigDecimal.valueOf(d.get(day));
            BigDecimal ad = BigDecimal.valueOf(a.get(day));
            dateList.add(Json.obj("date", day, "directAmount", Json.money(dd), "indirectAmount", Json.money(ad),
                    "totalAmount", Json.money(dd.add(ad))));
        }
        return Json.obj("affTransAmount", Json.money(sum(aff, "amount")), "directTransAmount", Json.money(sum(direct, "amount")),
                "ratiosAmount", tiers(all, "amount"), "totalBenefitAmount", Json.money(sum(all, "amount")),
                "totalTransNum", count(all), "transDateList", dateList,
                "transQueryLines", Json.array(Collections.singletonList(series(perDay(range, all, "amount"), false))));
    }

    /** Profit shares over a range: own merchants' vs partners', by rate tier, one daily series. */
    static Object benefitInfo(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = range(c.store, c.str("startTime"), c.str("endTime"));
        String s = range[0].toString();
        String e = range[1].toString();
        String ch = c.str("channelName");
        List<JsonObject> direct = trades(c.store, agent, ch, s, e, "direct");
        List<JsonObject> aff = trades(c.store, agent, ch, s, e, "aff");
        List<JsonObject> all = new ArrayList<>(direct);
        all.addAll(aff);
        return Json.obj("affTransAmount", Json.money(sum(aff, "benefit")), "directTransAmount", Json.money(sum(direct, "benefit")),
                "ratiosAmount", tiers(all, "benefit"), "totalBenefitAmount", Json.money(sum(all, "benefit")),
                "totalTransNum", count(all),
                "transQueryLines", Json.array(Collections.singletonList(series(perDay(range, all, "benefit"), false))));
    }

    /** The days asked for: transDate (one day), else [startTime, endTime]. */
    private static LocalDate[] asked(Call c) {
        LocalDate day = Json.date(c.str("transDate"));
        return day != null ? new LocalDate[] {day, day} : range(c.store, c.str("startTime"), c.str("endTime"));
    }

    /**
     * Trading (field "amount") or profit shares ("benefit") grouped by who made them: for
     * queryType "direct" one row per own merchant (managerId = merchant id), otherwise one row per
     * direct partner and its subtree (managerId = partner sid). Sorted by the field, paged.
     */
    static Object byMember(Call c, String field) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = asked(c);
        String s = range[0].toString();
        String e = range[1].toString();
        String ch = c.str("channelName");
        boolean direct = "direct".equals(c.str("queryType"));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        if (direct) {
            Map<Integer, List<JsonObject>> byMer = new LinkedHashMap<>();
            for (JsonObject t : trades(c.store, agent, ch, s, e, "direct")) {
                byMer.computeIfAbsent(Json.num(t, "merSid", 0), k -> new ArrayList<>()).add(t);
            }
            for (Map.Entry<Integer, List<JsonObject>> g : byMer.entrySet()) {
                JsonObject m = c.store.find("merchants", "sid", String.valueOf(g.getKey()));
                List<JsonObject> ts = g.getValue();
                all.addAll(ts);
                rows.add(member(c.store, ts, field, Json.str(m, "shopName"), Json.str(m, "shopNo"), g.getKey(),
                        Json.str(m, "channelName"), Json.str(ts.get(0), "ratio")));
            }
        } else {
            for (JsonObject p : c.store.children(agent)) {
                List<JsonObject> ts = trades(c.store, p, ch, s, e, "");
                if (ts.isEmpty()) {
                    continue;
                }
                all.addAll(ts);
                rows.add(member(c.store, ts, field, Json.str(p, "organName"), Json.str(p, "organNum"), Json.num(p, "sid", 0), ch, ""));
            }
        }
        rows.sort((a, b) -> Json.dec(b, "transAmount").compareTo(Json.dec(a, "transAmount")));
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(o);
        }
        return Json.obj("transAmount", Json.money(sum(all, field)), "transTypeDayQueryLists", list);
    }

    private static JsonObject member(Store store, List<JsonObject> ts, String field, String name, String no, int managerId,
                                     String channel, String ratio) {
        return Json.obj("channelName", channel.isEmpty() ? "全部产品" : TerminalRoutes.channelDesc(store, channel), "managerId", managerId,
                "name", name, "ratio", ratio, "ratiosAmount", tiers(ts, field), "shopNo", no,
                "transAmount", Json.money(sum(ts, field)), "transNum", count(ts));
    }

    /** Profit shares of one kind (queryType direct / aff) per day over a range, newest first, paged. */
    static Object benefitByDay(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = range(c.store, c.str("startTime"), c.str("endTime"));
        String ch = c.str("channelName");
        List<JsonObject> ts = trades(c.store, agent, ch, range[0].toString(), range[1].toString(), c.str("queryType"));
        Map<String, List<JsonObject>> byDay = new HashMap<>();
        for (JsonObject t : ts) {
            byDay.computeIfAbsent(Json.str(t, "date"), k -> new ArrayList<>()).add(t);
        }
        List<String> dates = new ArrayList<>(byDay.keySet());
        dates.sort(Collections.reverseOrder());
        JsonArray list = new JsonArray();
        for (String d : Json.page(dates, c.num("page", 1), c.num("pageSize", 10))) {
            List<JsonObject> day = byDay.get(d);
            list.add(Json.obj("channelName", ch.isEmpty() ? "全部产品" : TerminalRoutes.channelDesc(c.store, ch), "date", d,
                    "ratiosAmount", tiers(day, "benefit"), "transAmount", Json.money(sum(day, "benefit")), "transNum", count(day)));
        }
        return Json.obj("ratiosAmount", tiers(ts, "benefit"), "transAmount", Json.money(sum(ts, "benefit")),
                "transTypeQueryLists", list);
    }

    /**
     * Single transaction rows, newest first. managerId picks a merchant (its id) or a partner's
     * subtree (its sid); without it shopNoOrName matches a shop number or name. Also filtered by
     * channelName, transType, queryType and [startTime, endTime].
     */
    static Object shopTrans(Call c) throws Fail {
        JsonObject agent = c.agent();
        LocalDate[] range = range(c.store, c.str("startTime"), c.str("endTime"));
        List<JsonObject> ts = trades(c.store, agent, c.str("channelName"), range[0].toString(), range[1].toString(), c.str("queryType"));
        String managerId = c.str("managerId");
        List<Integer> partnerTree = null;
        if (!managerId.isEmpty()) {
            for (JsonObject p : c.store.team(agent)) {
                if (Json.str(p, "sid").equals(managerId)) {
                    partnerTree = c.store.subtree(p);
                }
            }
        }
        String key = c.str("shopNoOrName");
        String type = c.str("transType");
        Map<Integer, JsonObject> mers = merchants(c.store);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : ts) {
            JsonObject m = mers.get(Json.num(t, "merSid", 0));
            boolean who = managerId.isEmpty() ? Json.str(m, "shopNo").contains(key) || Json.str(m, "shopName").contains(key)
                    : partnerTree != null ? partnerTree.contains(Json.num(m, "owner", 0)) : Json.str(m, "sid").equals(managerId);
            if (who && (type.isEmpty() || Json.str(t, "transType").equals(type))) {
                rows.add(t);
            }
        }
        Json.newestFirst(rows, "date");
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            JsonObject m = mers.get(Json.num(t, "merSid", 0));
            list.add(Json.obj("date", Json.str(t, "date"), "totalAmount", Json.str(t, "amount"), "transNum", Json.str(t, "num"),
                    "shopName", Json.str(m, "shopName"), "shopNo", Json.str(m, "shopNo"), "transType", Json.str(t, "transType")));
        }
        return Json.obj("totalAmount", Json.money(sum(rows, "amount")), "transList", list);
    }

    // ---- earnings ----

    /** Earnings per day of a range: profit shares (benefit), activation cash-back (return) and activity rewards. */
    private static Map<String, BigDecimal[]> earnings(Store store, JsonObject agent, LocalDate[] range) {
        String s = range[0].toString();
        String e = range[1].toString();
        Map<String, BigDecimal[]> out = new LinkedHashMap<>();
        for (String d : days(range).keySet()) {
            out.put(d, new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
        }
        for (JsonObject t : trades(store, agent, "", s, e, "")) {
            out.get(Json.str(t, "date"))[0] = out.get(Json.str(t, "date"))[0].add(Json.dec(t, "benefit"));
        }
        for (JsonObject t : TerminalRoutes.activated(store, agent, "", s, e, true, true)) {
            BigDecimal[] v = out.get(Json.str(t, "activeTime").substring(0, 10));
            v[1] = v[1].add(Json.dec(t, "returnAmount"));
        }
        for (JsonObject a : activity(store, agent, s, e)) {
            BigDecimal[] v = out.get(Json.str(a, "date").substring(0, 10));
            v[2] = v[2].add(Json.dec(a, "amount"));
        }
        return out;
    }

    /** Totals over a range and four daily series: total, profit shares, cash-back, activity rewards. */
    static Object income(Call c) throws Fail {
        LocalDate[] range = range(c.store, c.str("startTime"), c.str("endTime"));
        Map<String, BigDecimal[]> days = earnings(c.store, c.agent(), range);
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        List<Map<String, Double>> lines = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            lines.add(new LinkedHashMap<>());
        }
        for (Map.Entry<String, BigDecimal[]> e : days.entrySet()) {
            BigDecimal[] v = e.getValue();
            for (int i = 0; i < 3; i++) {
                total[i] = total[i].add(v[i]);
                lines.get(i + 1).put(e.getKey(), v[i].doubleValue());
            }
            lines.get(0).put(e.getKey(), v[0].add(v[1]).add(v[2]).doubleValue());
        }
        JsonArray incomeLines = new JsonArray();
        for (Map<String, Double> l : lines) {
            incomeLines.add(series(l, false));
        }
        return Json.obj("totalAmount", Json.money(total[0].add(total[1]).add(total[2])), "benefitAmount", Json.money(total[0]),
                "returnAmount", Json.money(total[1]), "activityAmount", Json.money(total[2]), "incomeLines", incomeLines);
    }

    /** The same totals with one row per day (newest first, paged). */
    static Object incomeDetail(Call c) throws Fail {
        LocalDate[] range = range(c.store, c.str("startTime"), c.str("endTime"));
        Map<String, BigDecimal[]> days = earnings(c.store, c.agent(), range);
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        List<String> dates = new ArrayList<>(days.keySet());
        for (BigDecimal[] v : days.values()) {
            for (int i = 0; i < 3; i++) {
                total[i] = total[i].add(v[i]);
            }
        }
        Collections.reverse(dates);
        JsonArray list = new JsonArray();
        for (String d : Json.page(dates, c.num("page", 1), c.num("pageSize", 10))) {
            BigDecimal[] v = days.get(d);
            list.add(Json.obj("activityAmount", Json.money(v[2]), "benefitAmount", Json.money(v[0]), "date", d,
                    "returnAmount", Json.money(v[1]), "totalAmount", Json.money(v[0].add(v[1]).add(v[2]))));
        }
        return Json.obj("activityAmount", Json.money(total[2]), "benefitAmount", Json.money(total[0]),
                "returnAmount", Json.money(total[1]), "totalAmount", Json.money(total[0].add(total[1]).add(total[2])),
                "incomeDetailLists", list);
    }
}
