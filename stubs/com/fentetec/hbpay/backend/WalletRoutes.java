// Backend stand-in (see BackendServer): the paths of the wallet withdrawals and their details, and the data charts.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.amount;
import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.money;
import static com.fentetec.hbpay.backend.BackendServer.noAgent;
import static com.fentetec.hbpay.backend.BackendServer.ok;
import static com.fentetec.hbpay.backend.BackendServer.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Registers its paths on the server and keeps their data in the server's store. */
final class WalletRoutes {
    private final BackendServer s;

    WalletRoutes(BackendServer server) {
        s = server;
        s.route("walletmanager/calculateBalance", true, this::calculateBalance);
        s.route("walletmanager/profitWithdraw", true, r -> withdraw(r, "profitWallet", r.str("profitAmount")));
        s.route("walletmanager/eventPatchWithdraw", true, r -> withdraw(r, patchOrEvent(r.str("withdrawType")), r.str("eventPatchAmount")));
        s.route("walletmanager/getCashBackDatils", true, r -> withdrawals(r, patchOrEvent(r.str("selectType")), "withdrawTime", "withdrawAmount"));
        // PayDetailActivity sends no "flag" and reads a list; the "flag" callers (ProfitDetailActivity,
        // AdvanceDetailActivity) read an object, which ProfitRoutes serves.
        s.route("advance/selectadvance", true, r -> r.element("flag") == null
                ? withdrawals(r, "profitWallet", "createTime", "money") : ProfitRoutes.payoutDetails(s, r));
        s.route("datamanager/tradingTrendChart", true, this::trendChart);
        s.route("datamanager/transProportionChart", true, this::proportionChart);
    }

    /** The wallet that a "patch" or "event" withdrawType or selectType names. */
    private static String patchOrEvent(String type) {
        return "patch".equals(type) || "event".equals(type) ? type + "Wallet" : "";
    }

    /** The rate (e.g. "0.10%") that the wallet tab states for all three wallets: the profit wallet's. */
    private static double fee(JsonObject agent, double amount) {
        String rate = agent.getAsJsonObject("wallet").getAsJsonObject("profitWallet").get("withdrawFee").getAsString();
        return Math.round(amount * Double.parseDouble(rate.replace("%", ""))) / 100.0;
    }

    /** What reaches the agent of the typed amount: the amount less the fee. */
    private JsonObject calculateBalance(BackendServer.Request r) {
        JsonObject agent = r.agent();
        Double amount = amount(r.str("withdrawAmount"));
        if (agent == null) {
            return noAgent();
        }
        return amount == null ? fail("W0001", "请输入正确的提现金额")
                : ok(new JsonPrimitive(money(Math.max(0, amount - fee(agent, amount)))));
    }

    /** Takes the amount off the wallet's balance, within balance and limit, and records it with its fee. */
    private JsonObject withdraw(BackendServer.Request r, String walletName, String text) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject wallet = agent.getAsJsonObject("wallet").getAsJsonObject(walletName);
        Double amount = amount(text);
        if (wallet == null) {
            return fail("W0003", "提现类型有误");
        } else if (amount == null || !(amount > 0)) {
            return fail("W0001", "请输入正确的提现金额");
        }
        double balance = wallet.get("balance").getAsDouble();
        if (amount > balance + 0.001) {
            return fail("W0002", "提现金额超过可提现余额" + money(balance) + "元");
        } else if (amount > Double.parseDouble(wallet.get("withdrawLimit").getAsString())) {
            return fail("W0004", "提现金额超过提现限额" + wallet.get("withdrawLimit").getAsString() + "元");
        }
        double fee = fee(agent, amount);
        wallet.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
        if (!wallet.has("withdrawals")) {
            wallet.add("withdrawals", new JsonArray());
        }
        JsonObject record = new JsonObject();
        record.addProperty("time", today("yyyy-MM-dd HH:mm:ss"));
        record.addProperty("amount", money(amount));
        record.addProperty("fee", money(fee));
        wallet.getAsJsonArray("withdrawals").add(record);
        JsonObject answer = ok(JsonNull.INSTANCE);
        answer.addProperty("msg", "提现成功，手续费" + money(fee) + "元，到账" + money(amount - fee) + "元");
        return answer;
    }

    /** The wallet's withdrawals, newest first, under the names that the caller reads. */
    private JsonObject withdrawals(BackendServer.Request r, String walletName, String timeKey, String amountKey) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject wallet = agent.getAsJsonObject("wallet").getAsJsonObject(walletName);
        if (wallet == null) {
            return fail("W0003", "提现类型有误");
        }
        JsonArray stored = wallet.has("withdrawals") ? wallet.getAsJsonArray("withdrawals") : new JsonArray();
        JsonArray list = new JsonArray();
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.add(timeKey, stored.get(i).getAsJsonObject().get("time"));
            row.add(amountKey, stored.get(i).getAsJsonObject().get("amount"));
            list.add(row);
        }
        return ok(list);
    }

    /**
     * One entry a day from the 1st of this month to today: agentTrans (直营交易) sums the trades of the
     * agent's own merchants, mercTrans (代理交易) those of the merchants under its sub-agents.
     */
    private JsonObject trendChart(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        String agentNum = agent.get("agentNum").getAsString();
        Set<String> team = s.team(agentNum);
        JsonArray own = new JsonArray(), below = new JsonArray();
        int days = Integer.parseInt(today("d"));
        for (int day = 1; day <= days; day++) {
            String date = today("yyyy-MM-") + (day < 10 ? "0" : "") + day;
            double ownAmount = 0, belowAmount = 0;
            for (JsonObject t : s.trades(team, date)) {
                if (t.get("agentNum").getAsString().equals(agentNum)) {
                    ownAmount += t.get("amount").getAsDouble();
                } else {
                    belowAmount += t.get("amount").getAsDouble();
                }
            }
            own.add(dayEntry(date, ownAmount));
            below.add(dayEntry(date, belowAmount));
        }
        JsonObject response = new JsonObject();
        response.add("agentTrans", own);
        response.add("mercTrans", below);
        return ok(response);
    }

    private static JsonObject dayEntry(String date, double amount) {
        JsonObject entry = new JsonObject();
        entry.addProperty("selectDate", date);
        entry.addProperty("transAmount", money(amount));
        return entry;
    }

    /** The team's trades of this month, summed by transType. */
    private JsonObject proportionChart(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        Map<String, Double> byType = new LinkedHashMap<>();
        for (JsonObject t : s.trades(s.team(agent.get("agentNum").getAsString()), today("yyyy-MM"))) {
            byType.merge(t.get("transType").getAsString(), t.get("amount").getAsDouble(), Double::sum);
        }
        JsonArray response = new JsonArray();
        for (Map.Entry<String, Double> type : byType.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("transType", type.getKey());
            entry.addProperty("transAmount", money(type.getValue()));
            response.add(entry);
        }
        return ok(response);
    }
}
