// Stand-in of the app's backend server, written for this project: account routes (login,
// captchas, SMS codes, passwords, pay password, identity, profile) and the common lookups
// (dictionaries, areas, texts, ads, messages, upgrade).
package com.sellafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sellafen.server.BackendServer.Call;
import com.sellafen.server.BackendServer.Fail;
import com.sellafen.server.BackendServer.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class AccountRoutes {
    static final String P = "/vtwo/api";

    private AccountRoutes() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/vtwo/common/getGeeStartCaptcha", c -> text(c, "geeCaptcha"));
        r.put(P + "/account/login", AccountRoutes::login);
        r.put(P + "/common/getCaptcha", AccountRoutes::captcha);
        r.put(P + "/common/sendSmsCodeUnLogin", AccountRoutes::sendSmsUnLogin);
        r.put(P + "/common/sendSmsCodeLogin", AccountRoutes::sendSmsLogin);
        r.put(P + "/common/validSmsCode", AccountRoutes::validSms);
        r.put(P + "/account/resetPwd", AccountRoutes::resetPwd);
        r.put(P + "/account/editPwd", AccountRoutes::editPwd);
        r.put(P + "/common/getRsaPublicKey", c -> Json.obj("publicKey", c.store.publicKey()));
        r.put(P + "/account/checkPayPwd", AccountRoutes::checkPayPwd);
        r.put(P + "/account/resetPayPwd", AccountRoutes::resetPayPwd);
        r.put(P + "/account/checkIdentity", AccountRoutes::checkIdentity);
        r.put(P + "/account/baseUserInfo", AccountRoutes::userInfo);
        r.put(P + "/common/getAuthToken", AccountRoutes::authToken);
        r.put(P + "/common/getAuthStatusCode", AccountRoutes::authStatus);
        r.put(P + "/common/api/common/queryDictInfo", AccountRoutes::dict);
        r.put(P + "/common/orgsList", AccountRoutes::areas);
        r.put(P + "/common/userAgreement", c -> text(c, "userAgreement"));
        r.put(P + "/common/privacyPolicy", c -> text(c, "privacyPolicy"));
        r.put(P + "/withdraw/withdrawNotice", c -> text(c, "withdrawNotice"));
        r.put(P + "/common/levelContent", c -> text(c, "levelContent"));
        r.put(P + "/common/pointRule", c -> text(c, "pointRule"));
        r.put(P + "/account/getShareImgList", c -> Json.obj("list", c.store.settings().get("shareImgs").deepCopy()));
        r.put(P + "/home/adList", AccountRoutes::adList);
        r.put(P + "/home/popAdClose", AccountRoutes::closeAd);
        r.put(P + "/message/myNotices", AccountRoutes::notices);
        r.put(P + "/message/noticeNewsDetail", AccountRoutes::notice);
        r.put(P + "/common/appUpgrade", AccountRoutes::upgrade);
    }

    // ---- login and passwords ----

    static Object login(Call c) throws Fail {
        String mobile = c.str("mobile");
        String password = c.str("password");
        if (mobile.isEmpty() || password.isEmpty()) {
            throw new Fail("40010", "账号或者密码不可以为空");
        }
        Integer failed = c.store.failedLogins.get(mobile);
        if (failed != null && failed >= 3) {
            if (c.str("captchaId").isEmpty() || c.str("captchar").isEmpty()) {
                throw new Fail("20006", "请输入图形验证码");
            }
            if (!c.store.takeCaptcha(c.str("captchaId"), c.str("captchar"))) {
                throw new Fail("20006", "图形验证码错误");
            }
        }
        JsonObject o = c.store.organByMobile(mobile);
        if (o == null || !password.equals(Json.str(o, "password"))) {
            c.store.failedLogins.put(mobile, failed == null ? 1 : failed + 1);
            throw new Fail("40011", "账号或者密码错误");
        }
        c.store.failedLogins.remove(mobile);
        c.msg = "登录成功";
        return Json.obj("token", c.store.issueToken(mobile));
    }

    static Object captcha(Call c) {
        String[] text = new String[1];
        String id = c.store.newCaptcha(text);
        return Json.obj("captchaId", id, "base64", Store.captchaPng(text[0]));
    }

    /** SMS before login: needs the image captcha; FindPassword needs a known mobile, AddOrgan a new one. */
    static Object sendSmsUnLogin(Call c) throws Fail {
        String mobile = c.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("40002", "手机号码错误,或者手机号码为空");
        }
        if (!c.store.takeCaptcha(c.str("captchaId"), c.str("captcha"))) {
            throw new Fail("20006", "图形验证码错误");
        }
        String type = c.str("type");
        JsonObject o = c.store.organByMobile(mobile);
        if ("FindPassword".equals(type) && o == null) {
            throw new Fail("40005", "账号不存在");
        }
        if ("AddOrgan".equals(type) && o != null) {
            throw new Fail("40012", "账号已存在,无法重新注册");
        }
        c.msg = "短信验证码已发送";
        return Json.obj("captchaId", c.store.newSms(mobile, type, o == null ? 0 : Json.num(o, "sid", 0)));
    }

    /** SMS after login: goes to the agent's own mobile; needs the image captcha. */
    static Object sendSmsLogin(Call c) throws Fail {
        JsonObject agent = c.agent();
        if (!c.store.takeCaptcha(c.str("captchaId"), c.str("captcha"))) {
            throw new Fail("20006", "图形验证码错误");
        }
        c.msg = "短信验证码已发送";
        return Json.obj("captchaId", c.store.newSms(Json.str(agent, "mobile"), c.str("type"), Json.num(agent, "sid", 0)));
    }

    static Object validSms(Call c) throws Fail {
        JsonObject sms = c.store.sms(c.str("captchaId"));
        if (sms == null) {
            throw new Fail("40009", "验证码超时");
        }
        if (!Json.str(sms, "code").equals(c.str("code"))) {
            throw new Fail("40004", "短信验证码错误");
        }
        return Json.obj("token", c.store.newFlow(c.str("captchaId")));
    }

    static Object resetPwd(Call c) throws Fail {
        JsonObject flow = c.store.flow(c.str("flowId"));
        if (flow == null) {
            throw new Fail("40009", "验证码超时");
        }
        JsonObject o = c.store.organByMobile(Json.str(flow, "mobile"));
        if (o == null) {
            throw new Fail("40005", "账号不存在");
        }
        String pwd = c.str("password");
        checkNewPassword(pwd, c.str("confirmPassword"));
        o.addProperty("password", pwd);
        c.store.dropFlow(c.str("flowId"));
        c.store.failedLogins.remove(Json.str(o, "mobile"));
        c.msg = "密码重置成功";
        return new JsonObject();
    }

    static Object editPwd(Call c) throws Fail {
        JsonObject agent = c.agent();
        if (!c.str("oldPassword").equals(Json.str(agent, "password"))) {
            throw new Fail("40008", "密码错误");
        }
        checkNewPassword(c.str("password"), c.str("confirmPassword"));
        agent.addProperty("password", c.str("password"));
        c.msg = "密码修改成功";
        return new JsonObject();
    }

    private static void checkNewPassword(String pwd, String again) throws Fail {
        if (pwd.length() < 6) {
            throw new Fail("40003", "密码长度最少6位");
        }
        if (!pwd.equals(again)) {
            throw new Fail("-1", "两次输入的密码不一致");
        }
    }

    // ---- pay password and identity ----

    /** Checks an RSA-encrypted pay password against the agent's: "-1" when none is set, "30001" when wrong. */
    static void requirePayPwd(Call c, JsonObject agent, String encrypted) throws Fail {
        if (Json.str(agent, "payPwd").isEmpty()) {
            throw new Fail("-1", "请先设置支付密码");
        }
        if (encrypted.isEmpty() || !c.store.decrypt(encrypted).equals(Json.str(agent, "payPwd"))) {
            throw new Fail("30001", "支付密码错误");
        }
    }

    /** A wrong pay password answers "20008" here, the code on which the pay password screen clears its entry. */
    static Object checkPayPwd(Call c) throws Fail {
        try {
            requirePayPwd(c, c.agent(), c.str("payPwd"));
        } catch (Fail f) {
            throw "30001".equals(f.code) ? new Fail("20008", f.getMessage()) : f;
        }
        c.msg = "验证成功";
        return new JsonObject();
    }

    /** type 0: first setup; 1: change, with the old one in payPwd; 2: after the forget flow (flowId, name, id card). */
    static Object resetPayPwd(Call c) throws Fail {
        JsonObject agent = c.agent();
        String pwd = c.store.decrypt(c.str("newPayPwd"));
        String again = c.store.decrypt(c.str("newPayPwdAgain"));
        if (!pwd.matches("\\d{6}")) {
            throw new Fail("-1", "支付密码须为6位数字");
        }
        if (!pwd.equals(again)) {
            throw new Fail("-1", "两次输入的支付密码不一致");
        }
        int type = c.num("type", 0);
        boolean has = !Json.str(agent, "payPwd").isEmpty();
        if (type == 0 && has) {
            throw new Fail("-1", "已设置支付密码");
        } else if (type == 1) {
            requirePayPwd(c, agent, c.str("payPwd"));
        } else if (type == 2) {
            JsonObject flow = c.store.flow(c.str("flowId"));
            if (flow == null || !Json.str(flow, "mobile").equals(Json.str(agent, "mobile"))) {
                throw new Fail("40009", "验证码超时");
            }
            checkIdentity(c, agent, c.str("realName"), c.str("idCardNo"));
            c.store.dropFlow(c.str("flowId"));
        } else if (type != 0) {
            throw new Fail("20001", "非法参数");
        }
        agent.addProperty("payPwd", pwd);
        c.msg = "支付密码设置成功";
        return new JsonObject();
    }

    static Object checkIdentity(Call c) throws Fail {
        checkIdentity(c, c.agent(), c.str("realName"), c.str("idCardNo"));
        c.msg = "身份验证成功";
        return new JsonObject();
    }

    private static void checkIdentity(Call c, JsonObject agent, String name, String encryptedIdCard) throws Fail {
        String idCard = c.store.decrypt(encryptedIdCard);
        if (!name.equals(Json.str(agent, "userName")) || !idCard.equalsIgnoreCase(Json.str(agent, "idCard"))) {
            throw new Fail("-1", "姓名与身份证号不匹配");
        }
    }

    // ---- profile and real-name authentication ----

    static Object userInfo(Call c) throws Fail {
        JsonObject a = c.agent();
        JsonObject parent = c.store.organ(Json.num(a, "parentSid", 0));
        JsonObject s = c.store.settings();
        JsonObject o = Json.pick(a, "auditBalance", "balance", "canWithdrawBalance", "levelName", "mobile", "userName",
                "organName", "idCode", "levelIcon", "headImgUrl", "settleAccount");
        o.addProperty("idCard", mask(Json.str(a, "idCard"), 4, 4));
        o.addProperty("myCs", Json.str(s, "myCs"));
        o.addProperty("strCopyRight", Json.str(s, "strCopyRight"));
        o.addProperty("isHavePwd", !Json.str(a, "payPwd").isEmpty());
        o.addProperty("isRealAuth", Json.bool(a, "realAuth"));
        o.addProperty("parentMobile", parent == null ? "" : Json.str(parent, "mobile"));
        o.addProperty("hasNewMessage", hasNewMessage(c.store, a));
        return o;
    }

    /** Whether the agent's own message list (its notices and those of no owner) holds an unread one. */
    static boolean hasNewMessage(Store store, JsonObject agent) {
        int sid = Json.num(agent, "sid", -1);
        for (JsonObject n : store.rows("notices")) {
            if (!Json.bool(n, "read") && Json.num(n, "owner", sid) == sid) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the first `head` and last `tail` characters and stars the rest. */
    static String mask(String s, int head, int tail) {
        if (s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    static Object authToken(Call c) throws Fail {
        JsonObject agent = c.agent();
        String ticket = UUID.randomUUID().toString().replace("-", "");
        c.store.authTickets.put(ticket, Json.num(agent, "sid", 0));
        return Json.obj("token", "rp-" + ticket, "ticketId", ticket);
    }

    /** The identity check passed on the phone for this ticket: the agent becomes real-name authenticated. */
    static Object authStatus(Call c) throws Fail {
        JsonObject agent = c.agent();
        Integer sid = c.store.authTickets.remove(c.str("ticketId"));
        if (sid == null || sid != Json.num(agent, "sid", -1)) {
            throw new Fail("-1", "认证信息不存在");
        }
        agent.addProperty("realAuth", true);
        c.msg = "实名认证成功";
        return Json.obj("status", "实名认证成功");
    }

    // ---- lookups ----

    static Object text(Call c, String name) {
        JsonObject t = c.store.db.getAsJsonObject("texts").getAsJsonObject(name);
        return Json.pick(t, "title", "content");
    }

    static Object dict(Call c) {
        JsonArray list = new JsonArray();
        JsonObject dicts = c.store.db.getAsJsonObject("dicts");
        JsonElement types = c.req.get("dictTypes");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) {
                String name = t.getAsString();
                JsonArray entries = new JsonArray();
                if (dicts.has(name)) {
                    for (JsonObject e : Json.list(dicts.getAsJsonArray(name))) {
                        entries.add(Json.obj("code", Json.str(e, "code"), "codeDesc", Json.str(e, "codeDesc"), "select", false));
                    }
                }
                list.add(Json.obj("name", name, "list", entries));
            }
        }
        return Json.obj("list", list);
    }

    /** The areas under a code ("1" is the country), grouped by initial letter. */
    static Object areas(Call c) {
        String code = c.str("code").isEmpty() ? "1" : c.str("code");
        TreeMap<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject a : c.store.rows("areas")) {
            if (Json.str(a, "parent").equals(code)) {
                byLetter.computeIfAbsent(Json.str(a, "initial"), k -> new JsonArray()).add(Json.pick(a, "code", "name", "initial"));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            list.add(Json.obj("letter", e.getKey(), "list", e.getValue()));
        }
        return Json.obj("list", list);
    }

    /** Ads of a kind ("banner", "pop", "start"); pop ads this agent closed are left out. */
    static List<JsonObject> ads(Store store, String kind, JsonObject agent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.rows("ads")) {
            if (Json.str(a, "kind").equals(kind) && (agent == null || !closed(store, agent, Json.num(a, "sid", 0)))) {
                out.add(a);
            }
        }
        return out;
    }

    private static boolean closed(Store store, JsonObject agent, int sid) {
        for (JsonObject r : store.mine("closedAds", agent)) {
            if (Json.num(r, "sid", 0) == sid) {
                return true;
            }
        }
        return false;
    }

    static Object adList(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject a : ads(c.store, "start", null)) {
            list.add(Json.pick(a, "imgUrl", "linkUrl", "title"));
        }
        return Json.obj("list", list);
    }

    static Object closeAd(Call c) throws Fail {
        JsonObject agent = c.agent();
        int sid = c.num("id", 0);
        if (c.store.find("ads", "sid", String.valueOf(sid)) == null) {
            throw new Fail("-1", "广告不存在");
        }
        if (!closed(c.store, agent, sid)) {
            c.store.table("closedAds").add(Json.obj("owner", Json.num(agent, "sid", 0), "sid", sid));
        }
        return new JsonObject();
    }

    /** Messages of a type, paged, newest first: announcements (no owner) and this agent's own messages. */
    static Object notices(Call c) throws Fail {
        int sid = Json.num(c.agent(), "sid", -1);
        String type = c.str("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : c.store.rows("notices")) {
            if ((type.isEmpty() || Json.str(n, "type").equals(type)) && Json.num(n, "owner", sid) == sid) {
                rows.add(n);
            }
        }
        Json.newestFirst(rows, "date");
        JsonArray list = new JsonArray();
        for (JsonObject n : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            list.add(Json.pick(n, "id", "title", "summary", "date", "read"));
        }
        return Json.obj("list", list);
    }

    /** The latest app version; a download url given as a path is served by this stand-in (GET). */
    static Object upgrade(Call c) {
        JsonObject u = c.store.settings().getAsJsonObject("upgrade").deepCopy();
        if (Json.str(u, "url").startsWith("/")) {
            u.addProperty("url", c.base + Json.str(u, "url"));
        }
        return u;
    }

    /** A message's text; reading it marks it read. */
    static Object notice(Call c) throws Fail {
        c.agent();
        JsonObject n = c.store.find("notices", "id", String.valueOf(c.num("id", 0)));
        if (n == null) {
            throw new Fail("-1", "消息不存在");
        }
        n.addProperty("read", true);
        return Json.pick(n, "title", "content");
    }
}
