// Backend stand-in (see BackendServer): the paths of profit, event rewards, advances, failed payments and examine orders.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.amount;
import static com.fentetec.hbpay.backend.BackendServer.copy;
import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.money;
import static com.fentetec.hbpay.backend.BackendServer.noAgent;
import static com.fentetec.hbpay.backend.BackendServer.ok;
import static com.fentetec.hbpay.backend.BackendServer.str;
import static com.fentetec.hbpay.backend.BackendServer.today;
import static com.fentetec.hbpay.backend.BackendServer.within;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Registers its paths on the server and keeps their data in the server's store: the trades' profit
 * (team-wide, as teamManager/transCountByMonth counts it), "payTypes" (the trades' mercFeeType keys),
 * "eventRewards" (money per terminal of an event: "reward" when activated, "standard" when up to
 * standard), "activations" (the terminal that reached a kind, and its date), "profitRules",
 * "profitPayouts" (grants "profit", advances "advance" and event-reward withdrawals "activity", made
 * here). An account (agent or merchant) has negative profit when its record holds a negativeProfit
 * above 0 or AgentRoutes' fee change marked it "negative"; an agent with negative profit is locked:
 * no grant or advance.
 */
final class ProfitRoutes {
    /** The transTypes that SearchProfitActivity's cardType codes "00" to "03" stand for. */
    private static final String[] CARD_TYPES = {"借记卡", "贷记卡", "准贷记卡", "预付费卡"};
    private final BackendServer s;

    ProfitRoutes(BackendServer server) {
        s = server;
        s.route("PosActivation/selectEventData", true, this::events);
        s.route("PosActivation/agentFeeShow", false, this::feeText);
        s.route("PosActivation/selectActivationward", true, r -> reward(r, null));
        s.route("PosActivation/withdraw", true, r -> reward(r, r.str("money")));
        s.route("PosActivation/selectActivateDetail", true, this::activateDetail);
        s.route("PosActivation/subordinateAgentActivityPos", true, this::activatedPos);
        s.route("posptransinfo/payType", true, r -> ok(s.data.getAsJsonArray("payTypes")));
        s.route("posptransinfofee/distributeData", true, this::distribute);
        s.route("posptransinfofee/moistureContent", false, r -> r.agent() == null ? noAgent()
                : ok(new JsonPrimitive(money(profit(r.agent(), today("yyyy-MM"))))));
        s.route("posptransinfofee/isItClickable", false, r -> r.agent() == null ? noAgent()
                : ok(new JsonPrimitive(negative(r.agent()) ? "2" : unpaid(r.agent()) > 0 ? "1" : "0")));
        s.route("posptransinfofee/selectPrefitGrantMoney", false, this::grantable);
        s.route("advance/select", false, this::advanceState);
        s.route("posptransinfofee/commitWithdrawCash", false, r -> payout(r, "profit"));
        s.route("advance/withAdvance", false, r -> payout(r, "advance"));
        s.route("posptransinfo/failureToPay", false, this::failedPays);
        s.route("pmssysexamineinfo/selectExaminrInfo", false, this::examines);
        s.route("pmsagentinfo/negativeProfitDetails", true, r -> r.agent() == null ? noAgent()
                : "agent".equals(r.str("flag")) || "merc".equals(r.str("flag")) ? ok(negatives(s, r.agent(), r.str("flag")))
                : fail("P0010", "查询类型有误"));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject done(String msg) {
        JsonObject answer = ok(JsonNull.INSTANCE);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static void credit(JsonObject agent, String wallet, double amount) {
        JsonObject w = agent.getAsJsonObject("wallet").getAsJsonObject(wallet);
        w.addProperty("balance", round(w.get("balance").getAsDouble() + amount));
    }

    /** The events whose terminals lie in the agent's team, in the order of "events". */
    private JsonObject events(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        Set<String> team = s.team(str(agent, "agentNum"));
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("events")) {
            for (JsonElement t : s.data.getAsJsonArray("terminals")) {
                if (team.contains(str(t.getAsJsonObject(), "holder")) && str(t.getAsJsonObject(), "eventNum").equals(str(e.getAsJsonObject(), "eventNum"))) {
                    list.add(copy(e.getAsJsonObject(), "eventName", "eventNum"));
                    break;
                }
            }
        }
        return ok(list);
    }

    /** The rule text of msgType: "1" the grant, "2" the advance, "<event>-1"/"-2" the event's rewards. */
    private JsonObject feeText(BackendServer.Request r) {
        String type = String.valueOf(r.str("msgType"));
        JsonObject agent = s.agents.get(s.tokens.get(r.token));
        if (type.equals("1") && agent != null) {
            return ok(new JsonPrimitive("分润发放至分润钱包，提现手续费" + str(agent.getAsJsonObject("wallet").getAsJsonObject("profitWallet"), "withdrawFee")));
        } else if (type.equals("2")) {
            return ok(new JsonPrimitive("预支手续费为预支金额的" + str(s.data.getAsJsonObject("profitRules"), "advanceFee")));
        }
        JsonObject rule = s.find("eventRewards", "eventNum", type.replaceFirst("-[12]$", ""));
        if (rule == null || !type.matches(".*-[12]$")) {
            return fail("P0001", "未查询到提现规则");
        }
        return type.endsWith("-1") ? ok(new JsonPrimitive("激活奖励每台" + money(rule.get("reward").getAsDouble()) + "元，提现转入活动钱包"))
                : ok(new JsonPrimitive("达标奖励每台" + money(rule.get("standard").getAsDouble()) + "元，提现转入活动钱包"));
    }

    /** The terminals of the event held by one of the agents that reached the kind, with their activation record. */
    private List<JsonObject[]> activations(Set<String> agents, String eventNum, String kind) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("activations")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject t = s.find("terminals", "posNum", str(a, "posNum"));
            if (t != null && str(a, "kind").equals(kind) && str(t, "eventNum").equals(eventNum) && agents.contains(str(t, "holder"))) {
                found.add(new JsonObject[]{t, a});
            }
        }
        return found;
    }

    /** The agent's payouts of the flag ("profit", "advance", or "activity" of the event and kind). */
    private static List<JsonObject> payouts(BackendServer s, String agentNum, String flag, String eventNum, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("profitPayouts")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "agentNum").equals(agentNum) && str(p, "flag").equals(flag)
                    && (!flag.equals("activity") || str(p, "eventNum").equals(eventNum) && str(p, "withdrawType").equals(kind))) {
                found.add(p);
            }
        }
        return found;
    }

    /**
     * The team's terminals of the event that reached the kind, those already withdrawn and the money
     * due for the rest; with money given (提现), withdraws that money when it is what is due, into the
     * event wallet.
     */
    private JsonObject reward(BackendServer.Request r, String money) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        String agentNum = str(agent, "agentNum"), eventNum = r.str("eventNum"), kind = String.valueOf(r.str("withdrawType"));
        JsonObject rule = s.find("eventRewards", "eventNum", String.valueOf(eventNum));
        if (rule == null || !rule.has(kind)) {
            return fail("P0002", "未查询到该活动的奖励");
        }
        double unit = rule.get(kind).getAsDouble(), paidMoney = 0;
        Set<String> paid = new HashSet<>();
        for (JsonObject p : payouts(s, agentNum, "activity", eventNum, kind)) {
            p.getAsJsonArray("posNums").forEach(n -> paid.add(n.getAsString()));
            paidMoney += p.get("money").getAsDouble();
        }
        List<JsonObject[]> reached = activations(s.team(agentNum), eventNum, kind);
        JsonArray due = new JsonArray();
        for (JsonObject[] a : reached) {
            if (!paid.contains(str(a[0], "posNum"))) {
                due.add(a[0].get("posNum"));
            }
        }
        if (money != null) {
            Double asked = amount(money);
            if (due.size() == 0) {
                return fail("P0003", "奖励已提现，没有可提现金额");
            } else if (asked == null || Math.abs(asked - due.size() * unit) > 0.001) {
                return fail("P0004", "可提现金额已变更，请刷新后重试");
            }
            JsonObject record = new JsonObject();
            record.addProperty("agentNum", agentNum);
            record.addProperty("flag", "activity");
            record.addProperty("eventNum", eventNum);
            record.addProperty("withdrawType", kind);
            record.add("posNums", due);
            record.addProperty("money", money(due.size() * unit));
            record.addProperty("senddate", today("yyyy-MM-dd HH:mm:ss"));
            s.data.getAsJsonArray("profitPayouts").add(record);
            credit(agent, "eventWallet", due.size() * unit);
            return done("提现成功，" + money(due.size() * unit) + "元已转入活动钱包");
        }
        JsonObject response = new JsonObject();
        response.addProperty("activateTotal", String.valueOf(reached.size()));
        response.addProperty("cashStandard", money(unit));
        response.addProperty("cashBackT", String.valueOf(reached.size() - due.size()));
        response.addProperty("cashBackM", money(paidMoney));
        response.addProperty("withdrawalT", String.valueOf(due.size()));
        response.addProperty("withdrawal", due.size() == 0 ? "0" : money(due.size() * unit));
        return ok(response);
    }

    /** The count of selectActivationward, split into the agent's own terminals and each direct sub-agent's team. */
    private JsonObject activateDetail(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        String agentNum = str(agent, "agentNum"), eventNum = r.str("eventNum"), kind = r.str("withdrawType");
        int own = activations(Collections.singleton(agentNum), eventNum, kind).size(), below = 0;
        JsonArray list = new JsonArray();
        for (JsonObject sub : s.children(agentNum)) {
            int count = activations(s.team(str(sub, "agentNum")), eventNum, kind).size();
            JsonObject row = copy(sub, "agentNum", "agentName");
            row.addProperty("activateTotal", String.valueOf(count));
            list.add(row);
            below += count;
        }
        JsonObject response = new JsonObject();
        response.addProperty("activateTotal", String.valueOf(own + below));
        response.addProperty("mercAc", String.valueOf(own));
        response.addProperty("listSize", below);
        response.add("list", list);
        return ok(response);
    }

    /**
     * The terminals that reached the kind between startData and endData: the caller's own when
     * agentNum is the caller, else the team of agentNum, which must lie in the caller's team.
     */
    private JsonObject activatedPos(BackendServer.Request r) {
        String caller = s.tokens.get(r.token), target = r.str("agentNum");
        if (caller == null || !s.agents.containsKey(target) || !s.team(caller).contains(target)) {
            return fail("P0005", "代理不在您的团队中");
        }
        JsonArray list = new JsonArray();
        for (JsonObject[] a : activations(target.equals(caller) ? Collections.singleton(caller) : s.team(target),
                r.str("eventNum"), r.str("withdrawType"))) {
            if (within(str(a[1], "date"), r.str("startData"), r.str("endData"))) {
                JsonObject merchant = s.find("merchants", "mercNum", str(a[0], "mercNum"));
                JsonObject row = new JsonObject();
                row.add("posNum", a[0].get("posNum"));
                row.addProperty("mercName", merchant == null ? "" : str(merchant, "mercName"));
                row.add("mercNum", a[0].get("mercNum"));
                row.add("activateTime", a[1].get("date"));
                list.add(row);
            }
        }
        return ok(list);
    }

    /** The team's trade profit, of the dates that start with the period ("" for all). */
    private double profit(JsonObject agent, String period) {
        double profit = 0;
        for (JsonObject t : s.trades(s.team(str(agent, "agentNum")), period)) {
            profit += t.get("profit").getAsDouble();
        }
        return profit;
    }

    /** The team's profit not yet granted or advanced: what a grant pays out and an advance draws on. */
    private double unpaid(JsonObject agent) {
        double paid = 0;
        for (String flag : new String[]{"profit", "advance"}) {
            for (JsonObject p : payouts(s, str(agent, "agentNum"), flag, null, null)) {
                paid += p.get("money").getAsDouble();
            }
        }
        return Math.max(0, round(profit(agent, "") - paid));
    }

    /** Whether the account (an agent or merchant record) has negative profit: a negativeProfit above 0, or marked "negative" by a fee change. */
    static boolean negative(JsonObject account) {
        Double amount = amount(str(account, "negativeProfit"));
        return amount != null && amount > 0 || "true".equals(str(account, "negative"));
    }

    private JsonObject grantable(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        return negative(agent) ? fail("P0006", "账户存在负利润，分润暂停发放") : ok(new JsonPrimitive(money(unpaid(agent))));
    }

    private JsonObject advanceState(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", negative(agent) ? "lock" : unpaid(agent) >= 50 ? "true" : "false");
        response.addProperty("money", money(unpaid(agent)));
        return ok(response);
    }

    /**
     * A grant ("profit": the whole unpaid profit) or an advance ("advance": 50 up to the unpaid
     * profit, less the advance fee), credited to the profit wallet.
     */
    private JsonObject payout(BackendServer.Request r, String flag) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        } else if (negative(agent)) {
            return fail("P0006", "账户锁定，请联系上级代理！");
        }
        boolean grant = flag.equals("profit");
        Double money = amount(r.str("money"));
        double unpaid = unpaid(agent);
        if (money == null || money < 50) {
            return fail("P0007", grant ? "发放金额不能低于50元" : "预支金额不能低于50元");
        } else if (grant && Math.abs(money - unpaid) > 0.001) {
            return fail("P0008", "发放金额应为剩余分润" + money(unpaid) + "元");
        } else if (money > unpaid + 0.001) {
            return fail("P0008", "预支金额超过可预支金额" + money(unpaid) + "元");
        }
        double fee = grant ? 0 : round(money * Double.parseDouble(str(s.data.getAsJsonObject("profitRules"), "advanceFee").replace("%", "")) / 100);
        JsonObject record = new JsonObject();
        record.add("agentNum", agent.get("agentNum"));
        record.addProperty("flag", flag);
        record.addProperty("money", money(money));
        record.addProperty("senddate", today("yyyy-MM-dd HH:mm:ss"));
        s.data.getAsJsonArray("profitPayouts").add(record);
        credit(agent, "profitWallet", money - fee);
        return done(grant ? "分润发放成功，" + money(money) + "元已转入分润钱包"
                : "预支成功，手续费" + money(fee) + "元，到账" + money(money - fee) + "元");
    }

    /**
     * advance/selectadvance as ProfitDetailActivity and AdvanceDetailActivity ask it (with "flag"):
     * the agent's payouts of the flag between beginDate and endDate, newest first, and their sum.
     */
    static JsonObject payoutDetails(BackendServer s, BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        String posNum = r.str("posNum");
        List<JsonObject> found = payouts(s, str(agent, "agentNum"), r.str("flag"), r.str("eventNum"), r.str("withdrawType"));
        JsonArray list = new JsonArray();
        double sum = 0;
        for (int i = found.size() - 1; i >= 0; i--) {
            JsonObject p = found.get(i);
            if (within(str(p, "senddate"), r.str("beginDate"), r.str("endDate"))
                    && (posNum == null || posNum.isEmpty() || p.getAsJsonArray("posNums").contains(new JsonPrimitive(posNum)))) {
                JsonObject row = new JsonObject();
                row.add("money", p.get("money"));
                row.add("senddate", p.get("senddate"));
                list.add(row);
                sum += p.get("money").getAsDouble();
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("moneySum", money(sum));
        response.add("list", list);
        return ok(response);
    }

    /**
     * Per day, newest first, the trades of selAgentNum's team (inside the caller's) between the
     * dates, of the card type (transType), pay type (mercFeeType) and 智能 (transType 智能匹配) asked.
     */
    private JsonObject distribute(BackendServer.Request r) {
        JsonObject agent = r.agent();
        String sel = r.str("selAgentNum"), cardType = r.str("cardType"), payType = r.str("mercFeeType"), wit = r.str("witType");
        if (agent == null) {
            return noAgent();
        } else if (sel == null || !s.agents.containsKey(sel) || !s.team(str(agent, "agentNum")).contains(sel)) {
            return fail("P0005", "代理不在您的团队中");
        }
        Set<String> team = s.team(sel);
        Map<String, double[]> days = new TreeMap<>(Collections.reverseOrder());
        double[] sum = new double[2];
        for (JsonObject t : s.trades(team, "")) {
            String type = str(t, "transType");
            if (within(str(t, "date"), r.str("startTime"), r.str("endTime"))
                    && (cardType == null || cardType.isEmpty() || type.equals(CARD_TYPES[Integer.parseInt(cardType)]))
                    && (payType == null || payType.isEmpty() || payType.equals(str(t, "mercFeeType")))
                    && (wit == null || wit.isEmpty() || wit.equals("1") == type.equals("智能匹配"))) {
                double[] day = days.computeIfAbsent(str(t, "date"), d -> new double[3]);
                day[0] += t.get("amount").getAsDouble();
                day[1]++;
                day[2] += t.get("profit").getAsDouble();
                sum[0] += t.get("amount").getAsDouble();
                sum[1] += t.get("profit").getAsDouble();
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("transAmount", money(day.getValue()[0]));
            row.addProperty("count", String.valueOf((int) day.getValue()[1]));
            row.addProperty("profitAmount", money(day.getValue()[2]));
            row.addProperty("senddate", day.getKey());
            list.add(row);
        }
        JsonObject response = new JsonObject();
        response.addProperty("transSumAmount", money(sum[0]));
        response.addProperty("profitSumAmount", money(sum[1]));
        response.add("list", list);
        return ok(response);
    }

    /** The merchant's trades of sendDate whose payout failed, of the amount TansAmount when given. */
    private JsonObject failedPays(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject merchant = s.merchant(agent, String.valueOf(r.str("mercNum")));
        if (merchant == null) {
            return fail("P0009", "商户不存在或不属于您的团队");
        }
        Double asked = amount(r.str("TansAmount"));
        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonElement e : s.data.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "mercNum").equals(str(merchant, "mercNum")) && t.has("payFailed") && str(t, "date").equals(r.str("sendDate"))
                    && (asked == null || Math.abs(asked - t.get("amount").getAsDouble()) < 0.001)) {
                JsonObject row = copy(merchant, "mercName", "mercNum");
                row.addProperty("balamt", money(t.get("amount").getAsDouble()));
                row.add("senddate", t.get("date"));
                list.add(row);
                sum += t.get("amount").getAsDouble();
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("balamtAmount", money(sum));
        response.addProperty("balamtCount", String.valueOf(list.size()));
        response.add("list", list);
        return ok(response);
    }

    /** The agent's examine orders of the flag, newest batch first; each answers within 7 days. */
    private JsonObject examines(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("examines")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "agentNum").equals(str(agent, "agentNum")) && str(x, "flag").equals(r.str("flag"))) {
                mine.add(x);
            }
        }
        mine.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        Map<String, JsonArray> batches = new LinkedHashMap<>();
        for (JsonObject x : mine) {
            JsonObject row = x.deepCopy();
            row.add("agentName", agent.get("agentName"));
            row.add("transDate", x.get("date"));
            row.addProperty("endDate", LocalDate.parse(str(x, "date")).plusDays(7).toString());
            batches.computeIfAbsent(str(x, "batchNum"), b -> new JsonArray()).add(row);
        }
        JsonArray response = new JsonArray();
        for (Map.Entry<String, JsonArray> batch : batches.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("batchNum", batch.getKey());
            group.add("list", batch.getValue());
            response.add(group);
        }
        return ok(response);
    }

    /** Whether an agent or merchant below the agent has negative profit (findByOne's isNegativeProfit). */
    static boolean negativeBelow(BackendServer s, JsonObject agent) {
        return negatives(s, agent, "agent").size() + negatives(s, agent, "merc").size() > 0;
    }

    /** The team's accounts below the agent with negative profit: agents (flag "agent") or merchants ("merc"). */
    static JsonArray negatives(BackendServer s, JsonObject agent, String flag) {
        Set<String> team = s.team(str(agent, "agentNum"));
        JsonArray list = new JsonArray();
        for (String num : team) {
            JsonObject a = s.agents.get(num);
            if ("agent".equals(flag) && a != agent && negative(a)) {
                list.add(copy(a, "agentName", "agentNum"));
            }
        }
        for (JsonElement e : s.data.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if ("merc".equals(flag) && team.contains(str(m, "agentNum")) && negative(m)) {
                list.add(copy(m, "mercName", "mercNum"));
            }
        }
        return list;
    }
}
