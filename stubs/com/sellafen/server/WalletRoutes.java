// Stand-in of the app's backend server, written for this project: wallet routes (bank cards,
// settle account, withdrawals).
package com.sellafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sellafen.server.BackendServer.Call;
import com.sellafen.server.BackendServer.Fail;
import com.sellafen.server.BackendServer.Handler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletRoutes {
    private static final String P = AccountRoutes.P;
    private static final String[] STATUS = {"提现失败", "审核中", "处理中", "提现成功"};

    private WalletRoutes() {
    }

    static void register(Map<String, Handler> r) {
        r.put(P + "/bankCard/queryBank", WalletRoutes::queryBank);
        r.put(P + "/bankCard/bankCardVerifyApply", WalletRoutes::verifyApply);
        r.put(P + "/bankCard/bindBankCard", WalletRoutes::bindCard);
        r.put(P + "/bankCard/bankCardList", WalletRoutes::cardList);
        r.put(P + "/bankCard/unBankCard", WalletRoutes::unbindCard);
        r.put(P + "/sa/bindSettleAccount", WalletRoutes::settle);
        r.put(P + "/withdraw/info", WalletRoutes::info);
        r.put(P + "/withdraw/withdrawAmount", WalletRoutes::withdraw);
        r.put(P + "/withdraw/withdrawList", WalletRoutes::records);
        r.put(P + "/withdraw/withdrawDetail", WalletRoutes::detail);
    }

    /** The bank of a card number, by its first six digits (the BIN). */
    static String bankOf(Store store, String cardNo) {
        for (JsonObject b : store.rows("banks")) {
            if (cardNo.startsWith(Json.str(b, "bin"))) {
                return Json.str(b, "bankName");
            }
        }
        return null;
    }

    static Object queryBank(Call c) throws Fail {
        c.agent();
        String no = c.str("bankCardNo").replace(" ", "");
        String bank = bankOf(c.store, no);
        if (!no.matches("\\d{12,19}") || bank == null) {
            throw new Fail("-1", "暂不支持该银行卡");
        }
        return Json.obj("bankCardNo", no, "bankName", bank);
    }

    /** Starts binding a card: checks holder and card, then texts a code to the agent's mobile. */
    static Object verifyApply(Call c) throws Fail {
        JsonObject agent = c.agent();
        String no = c.str("bankCardNo").replace(" ", "");
        if (!no.matches("\\d{12,19}") || bankOf(c.store, no) == null) {
            throw new Fail("-1", "暂不支持该银行卡");
        }
        if (!c.str("name").isEmpty() && !c.str("name").equals(Json.str(agent, "userName"))) {
            throw new Fail("-1", "持卡人姓名与实名信息不一致");
        }
        c.msg = "短信验证码已发送";
        return Json.obj("captchaId", c.store.newSms(Json.str(agent, "mobile"), "BindCard", Json.num(agent, "sid", 0)));
    }

    /** The flow must come from an SMS code sent to this agent's mobile. */
    static void requireFlow(Call c, JsonObject agent) throws Fail {
        JsonObject flow = c.store.flow(c.str("flowId"));
        if (flow == null || !Json.str(flow, "mobile").equals(Json.str(agent, "mobile"))) {
            throw new Fail("40009", "验证码超时");
        }
    }

    static Object bindCard(Call c) throws Fail {
        JsonObject agent = c.agent();
        requireFlow(c, agent);
        String no = c.str("bankCardNo").replace(" ", "");
        String bank = bankOf(c.store, no);
        if (!no.matches("\\d{12,19}") || bank == null) {
            throw new Fail("-1", "暂不支持该银行卡");
        }
        for (JsonObject card : c.store.mine("bankCards", agent)) {
            if (Json.str(card, "bankCardNo").equals(no)) {
                throw new Fail("-1", "该银行卡已绑定");
            }
        }
        c.store.table("bankCards").add(Json.obj("id", String.valueOf(c.store.nextId("bankCards", "id")),
                "owner", Json.num(agent, "sid", 0), "bankName", bank, "bankCardNo", no));
        c.store.dropFlow(c.str("flowId"));
        c.msg = "绑定成功";
        return new JsonObject();
    }

    static Object cardList(Call c) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject card : Json.page(c.store.mine("bankCards", c.agent()), c.num("page", 1), c.num("pageSize", 10))) {
            list.add(Json.pick(card, "id", "bankName", "bankCardNo"));
        }
        return Json.obj("list", list);
    }

    static Object unbindCard(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonObject card = null;
        for (JsonObject k : c.store.mine("bankCards", agent)) {
            if (Json.str(k, "id").equals(c.str("id"))) {
                card = k;
            }
        }
        if (card == null) {
            throw new Fail("-1", "银行卡不存在");
        }
        AccountRoutes.requirePayPwd(c, agent, c.str("payPwd"));
        c.store.table("bankCards").remove(card);
        c.msg = "解绑成功";
        return new JsonObject();
    }

    static Object settle(Call c) throws Fail {
        JsonObject agent = c.agent();
        requireFlow(c, agent);
        if (c.str("settleAccount").isEmpty()) {
            throw new Fail("10002", "参数为空");
        }
        agent.addProperty("settleAccount", c.str("settleAccount"));
        c.store.dropFlow(c.str("flowId"));
        c.msg = "结算账户绑定成功";
        return new JsonObject();
    }

    static Object info(Call c) throws Fail {
        JsonObject agent = c.agent();
        JsonObject s = c.store.settings();
        List<JsonObject> cards = c.store.mine("bankCards", agent);
        JsonObject card = cards.isEmpty() ? null : cards.get(0);
        String settle = Json.str(agent, "settleAccount");
        return Json.obj("amount", Json.str(agent, "canWithdrawBalance"),
                "bankCardId", card == null ? "" : Json.str(card, "id"),
                "bankCardNo", card == null ? "" : Json.str(card, "bankCardNo"),
                "bankName", card == null ? "" : Json.str(card, "bankName"),
                "isHaveCard", !settle.isEmpty(),
                "isHavePwd", !Json.str(agent, "payPwd").isEmpty(),
                "withdrawFee", Json.str(s, "withdrawRate"),
                "withdrawTxt", Json.str(s, "withdrawTxt"),
                "singleFee", Json.str(s, "singleFee"),
                "settleAccount", settle);
    }

    /**
     * The money goes to the agent's settle account, which the screen sends as bankCardId. The fee
     * (rate x amount + single fee) comes out of the amount; the whole amount leaves the balance.
     */
    static Object withdraw(Call c) throws Fail {
        JsonObject agent = c.agent();
        BigDecimal amount = Json.dec(c.str("amount"));
        if (amount.signum() <= 0) {
            throw new Fail("-1", "请输入提现金额");
        }
        String target = c.str("bankCardId");
        String settle = Json.str(agent, "settleAccount");
        if (settle.isEmpty() || !(target.isEmpty() || target.equals(settle))) {
            throw new Fail("-1", "请先绑定提现账户");
        }
        int sid = Json.num(agent, "sid", 0);
        try {
            AccountRoutes.requirePayPwd(c, agent, c.str("payPwd"));
        } catch (Fail f) {
            if ("30001".equals(f.code) && c.store.failedPayPwds.merge(sid, 1, Integer::sum) >= 3) {
                throw new Fail("20010", Json.str(c.store.settings(), "payPwdLockedUrl"));
            }
            throw f;
        }
        c.store.failedPayPwds.remove(sid);
        BigDecimal can = Json.dec(agent, "canWithdrawBalance");
        if (amount.compareTo(can) > 0) {
            throw new Fail("-1", "可提现余额不足");
        }
        JsonObject s = c.store.settings();
        BigDecimal fee = amount.multiply(Json.dec(s, "withdrawRate")).setScale(2, java.math.RoundingMode.HALF_UP)
                .add(Json.dec(s, "singleFee"));
        if (fee.compareTo(amount) >= 0) {
            throw new Fail("-1", "提现金额不足以支付手续费");
        }
        agent.addProperty("canWithdrawBalance", Json.money(can.subtract(amount)));
        agent.addProperty("balance", Json.money(Json.dec(agent, "balance").subtract(amount)));
        int id = c.store.nextId("withdrawals", "id");
        c.store.table("withdrawals").add(Json.obj("id", id, "owner", Json.num(agent, "sid", 0),
                "orderNo", c.store.newNo("WD"), "amount", Json.money(amount), "fee", Json.money(fee),
                "bankName", "支付宝", "bankCardNo", settle, "createTime", Json.now(), "status", 0, "remark", "审核中"));
        c.msg = "提现申请已提交";
        return Json.obj("id", id);
    }

    static String statusText(int status) {
        return STATUS[Math.max(0, Math.min(3, status + 1))];
    }

    /** One month ("yyyy-MM" in queryDate; every month when empty), newest first. */
    static Object records(Call c) throws Fail {
        JsonObject agent = c.agent();
        String month = Json.month(c.str("queryDate"));
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject w : c.store.mine("withdrawals", agent)) {
            if (month.isEmpty() || Json.str(w, "createTime").startsWith(month)) {
                rows.add(w);
                if (Json.num(w, "status", 0) >= 0) {
                    total = total.add(Json.dec(w, "amount"));
                }
            }
        }
        Json.newestFirst(rows, "createTime");
        JsonArray list = new JsonArray();
        for (JsonObject w : Json.page(rows, c.num("page", 1), c.num("pageSize", 10))) {
            int status = Json.num(w, "status", 0);
            list.add(Json.obj("id", Json.num(w, "id", 0), "statusCode", status, "typeDes", "提现",
                    "bankName", Json.str(w, "bankName"), "statusDes", statusText(status),
                    "date", Json.str(w, "createTime"), "amount", Json.round2(Json.dec(w, "amount"))));
        }
        String title = month.isEmpty() ? "累计提现" : month.replace("-", "年") + "月提现";
        return Json.obj("totalResponse", Json.obj("title", title, "totalAmount", Json.money(total)), "listResponse", list);
    }

    static Object detail(Call c) throws Fail {
        JsonObject agent = c.agent();
        for (JsonObject w : c.store.mine("withdrawals", agent)) {
            if (Json.num(w, "id", -1) == c.num("id", -2)) {
                JsonObject o = Json.pick(w, "status", "amount", "fee", "bankName", "createTime", "orderNo", "remark");
                o.addProperty("bankCardNo", "(" + Json.str(w, "bankCardNo") + ")");
                o.addProperty("startTime", Json.str(w, "createTime"));
                o.addProperty("jobDay", Json.str(c.store.settings(), "jobDay"));
                o.addProperty("myCs", Json.str(c.store.settings(), "myCs"));
                return o;
            }
        }
        throw new Fail("-1", "提现记录不存在");
    }
}
