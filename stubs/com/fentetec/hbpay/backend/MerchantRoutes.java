// Backend stand-in (see BackendServer): the paths of the merchant management: list, counts, detail, fees and terminals of a merchant.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.MOVE_PAY;
import static com.fentetec.hbpay.backend.BackendServer.copy;
import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.find;
import static com.fentetec.hbpay.backend.BackendServer.money;
import static com.fentetec.hbpay.backend.BackendServer.noAgent;
import static com.fentetec.hbpay.backend.BackendServer.ok;
import static com.fentetec.hbpay.backend.BackendServer.str;
import static com.fentetec.hbpay.backend.BackendServer.today;
import static com.fentetec.hbpay.backend.BackendServer.within;

import com.fentetec.hbpay.utils.Des3Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Registers its paths on the server and keeps their data in the server's store: the "merchants"
 * (mercId, shortName, phone, mercType oneYard/prefer/other, corporationName), their fees, event
 * and pictures in "merchantFees" (by mercNum; "reviewing" while a fee change waits for review),
 * the merchants' terminals in "terminals" (mercNum) and the unbind records in "posRemovals". The
 * agents' own costs, the floors of a merchant's fees, are their fees in JoinRoutes' "agentFees": the
 * card fees and T0 fee of the "stand" event "0", the double-free wrntFee and the moveFees.
 */
final class MerchantRoutes {
    private final BackendServer s;

    MerchantRoutes(BackendServer server) {
        s = server;
        s.route("pmsmerchantinfo/mercManage", true, this::counts);
        s.route("pmsmerchantinfo/getAllMerc", true, this::merchants);
        s.route("posptransinfo/findAgents", false, r -> r.agent() == null ? noAgent() : ok(tree(r.agent())));
        s.route("pmsmerchantinfo/mercManagementInfo", true, this::detail);
        s.route("pmsagentinfo/mercUpdataFindAgentFeeList", true, this::feeLists);
        s.route("pmsmerchantmovepayfee/getAgentMovePayfeeList", true, this::movePayFees);
        s.route("pmsmerchantinfo/modifyFeeRate", true, this::modifyFees);
        s.route("pmsmerchantinfo/checkMercUpdateState", true, this::reviewState);
        s.route("pmsposinfo/mercPosUntying", true, this::terminals);
        s.route("pmsmercposremove/commitPos", true, this::unbind);
        s.route("pmsposmodel/findMercInfoByMercNum", false, this::merchantAndPos);
    }

    private static String arg(BackendServer.Request r, String name) {
        return r.str(name) == null ? "" : r.str(name).trim();
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** The merchant's fees, event and pictures; an empty set for a merchant that has none yet. */
    private JsonObject fees(String mercNum) {
        JsonObject f = s.find("merchantFees", "mercNum", mercNum);
        if (f == null) {
            f = new JsonObject();
            f.addProperty("mercNum", mercNum);
            f.addProperty("eventNum", "");
            f.addProperty("reviewing", false);
            f.add("posFees", new JsonArray());
            f.add("movePay", new JsonArray());
            f.add("images", new JsonArray());
            s.data.getAsJsonArray("merchantFees").add(f);
        }
        return f;
    }

    /** The agent's own fees, else those of the nearest agent above it whose fees hold card fees. */
    private JsonObject cost(JsonObject agent) {
        for (JsonObject a = agent; a != null; a = s.agents.get(str(a, "parentAgentNum"))) {
            JsonObject fees = s.agentFees(str(a, "agentNum"));
            if (card(fees) != null) {
                return fees;
            }
        }
        return null;
    }

    /** The card fees among the agent's fees: those of the "stand" event "0", or null. */
    private static JsonObject card(JsonObject fees) {
        JsonObject events = fees == null ? null : fees.getAsJsonObject("eventFees");
        return events == null || !events.has("stand") ? null : find(events.getAsJsonArray("stand"), "eventnum", "0");
    }

    /** count values from the cost up by step, as text with the given decimals. */
    private static JsonArray steps(JsonObject cost, String field, double step, int count, int decimals) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            list.add(new BigDecimal(cost.get(field).getAsString()).add(BigDecimal.valueOf(step * i)).setScale(decimals, RoundingMode.HALF_UP).toPlainString());
        }
        return list;
    }

    /** Whether the value is one of the list's, compared as numbers. */
    private static boolean allowed(JsonArray list, String value) {
        for (JsonElement e : list) {
            try {
                if (new BigDecimal(e.getAsString()).compareTo(new BigDecimal(value)) == 0) {
                    return true;
                }
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        return false;
    }

    /** Debit rates (double-free ones for "wrnt"), caps in yuan and credit rates the agent may give, and its T0 fee. */
    private static JsonObject feeLists(JsonObject cost, String productType) {
        JsonObject card = card(cost), lists = new JsonObject();
        lists.add("debitCardFee", productType.equals("wrnt") ? steps(cost, "wrntFee", 0.01, 11, 2) : steps(card, "t1debitcardfee", 0.01, 11, 2));
        lists.add("debitCardFixed", steps(card, "t1debitcardfixed", 5, 3, 0));
        lists.add("creditCardFee", steps(card, "t1creditcardfee", 0.01, 11, 2));
        lists.addProperty("t0Fee", card.get("t0fee").getAsString());
        return lists;
    }

    /** No trade in the last 30 days and signed up more than 30 days ago. */
    private boolean sleeping(JsonObject m) {
        String since = daysAgo(30);
        for (JsonElement e : s.data.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "mercNum").equals(str(m, "mercNum")) && str(t, "date").compareTo(since) >= 0) {
                return false;
            }
        }
        return str(m, "date").compareTo(since) < 0;
    }

    /**
     * The merchants of the team of selAgentNum (when inside the agent's team) or of the agent,
     * narrowed by the search form: directly/undirectly owned, merchant number, name, sign-up
     * dates, routeType and, for mercType "sleepMerc", the dormant ones.
     */
    private List<JsonObject> search(BackendServer.Request r, JsonObject agent) {
        String agentNum = str(agent, "agentNum");
        String owner = s.team(agentNum).contains(arg(r, "selAgentNum")) ? arg(r, "selAgentNum") : agentNum;
        Set<String> scope = s.team(owner);
        String belong = arg(r, "mercBelongTo"), name = arg(r, "shortName"), from = arg(r, "startTime"), to = arg(r, "endTime");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            String a = str(m, "agentNum"), date = str(m, "date");
            if (scope.contains(a) && !(belong.equals("directly") && !a.equals(owner)) && !(belong.equals("undirectly") && a.equals(owner))
                    && str(m, "mercNum").contains(arg(r, "mercNum")) && (str(m, "shortName").contains(name) || str(m, "mercName").contains(name))
                    && within(date, from, to)
                    && (arg(r, "routeType").isEmpty() || arg(r, "routeType").equals(str(m, "mercType")))
                    && (!arg(r, "mercType").equals("sleepMerc") || sleeping(m))) {
                list.add(m);
            }
        }
        list.sort((x, y) -> str(x, "mercNum").compareTo(str(y, "mercNum")));
        return list;
    }

    private JsonObject counts(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        List<JsonObject> list = search(r, agent);
        int todays = 0, oneYard = 0, stand = 0, other = 0;
        for (JsonObject m : list) {
            todays += str(m, "date").equals(today("yyyy-MM-dd")) ? 1 : 0;
            oneYard += str(m, "mercType").equals("oneYard") ? 1 : 0;
            stand += str(m, "mercType").equals("prefer") ? 1 : 0;
            other += str(m, "mercType").equals("other") ? 1 : 0;
        }
        JsonObject response = new JsonObject();
        response.addProperty("addMercForDay", String.valueOf(todays));
        response.addProperty("totalMerc", String.valueOf(list.size()));
        response.addProperty("oneYard", String.valueOf(oneYard));
        response.addProperty("stand", String.valueOf(stand));
        response.addProperty("other", String.valueOf(other));
        return ok(response);
    }

    private JsonObject merchants(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonArray rows = new JsonArray();
        for (JsonObject m : search(r, agent)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"mercNum", "mercId", "shortName", "phone", "mercType"}) {
                row.addProperty(field, str(m, field));
            }
            row.addProperty("parentNum", str(m, "agentNum"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** The agent and, below it, the agents whose parent it is, and so on down. */
    private JsonArray tree(JsonObject agent) {
        JsonObject node = copy(agent, "agentName", "agentNum");
        JsonArray children = new JsonArray();
        for (JsonObject a : s.children(str(agent, "agentNum"))) {
            children.addAll(tree(a));
        }
        node.add("children", children);
        JsonArray list = new JsonArray();
        list.add(node);
        return list;
    }

    private JsonObject detail(BackendServer.Request r) {
        JsonObject agent = r.agent();
        JsonObject m = agent == null ? null : s.merchant(agent, arg(r, "mercNum"));
        if (m == null) {
            return agent == null ? noAgent() : fail("0001", "商户不存在");
        }
        JsonObject f = fees(str(m, "mercNum"));
        JsonObject info = new JsonObject();
        for (String field : new String[]{"mercNum", "mercName", "phone"}) {
            info.addProperty(field, str(m, field));
        }
        info.addProperty("createTime", str(m, "date"));
        info.add("eventNum", f.get("eventNum"));
        JsonObject response = new JsonObject();
        response.add("mercInfo", info);
        response.add("mercPosFeeList", f.get("posFees"));
        response.add("movePayList", f.get("movePay"));
        response.addProperty("jsyhk_zPicture", "");
        response.addProperty("jsyhk_zPictureID", 0);
        response.addProperty("jsyhk_fPictureID", 0);
        JsonArray images = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("images")) {
            JsonObject image = BackendServer.withAddress(r, e.getAsJsonObject(), "path");
            image.addProperty("mercId", str(m, "mercId"));
            String type = str(image, "mercImgType");
            if (type.startsWith("jsyhk_")) {
                response.add(type + "Picture", image.get("path"));
                response.add(type + "PictureID", image.get("id"));
            } else {
                images.add(image);
            }
        }
        response.add("imageList", images);
        return ok(response);
    }

    private JsonObject feeLists(BackendServer.Request r) {
        JsonObject agent = r.agent();
        JsonObject cost = agent == null ? null : cost(agent);
        if (cost == null) {
            return agent == null ? noAgent() : fail("0001", "未设置代理成本");
        }
        String productType = arg(r, "productType");
        return productType.equals("commonly") || productType.equals("wrnt") ? ok(feeLists(cost, productType)) : fail("0002", "产品类型有误");
    }

    private JsonObject movePayFees(BackendServer.Request r) {
        JsonObject agent = r.agent();
        JsonObject cost = agent == null ? null : cost(agent);
        if (cost == null) {
            return agent == null ? noAgent() : fail("0001", "未设置代理成本");
        }
        JsonObject move = cost.getAsJsonObject("moveFees");
        if (move == null || !move.has(arg(r, "productType")) || !arg(r, "productType").endsWith("_pay")) {
            return fail("0002", "产品类型有误");
        }
        JsonObject response = new JsonObject();
        response.add("movePayFee", steps(move, arg(r, "productType"), 0.01, 11, 2));
        return ok(response);
    }

    /** The token's agent changes the fees of its own merchant within its lists; the change then waits for review. */
    private JsonObject modifyFees(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject m = s.merchant(agent, arg(r, "mercNum"));
        if (m == null || !str(m, "agentNum").equals(str(agent, "agentNum"))) {
            return fail("0001", "非直属商户无法变更信息!");
        }
        JsonObject f = fees(str(m, "mercNum"));
        if (f.get("reviewing").getAsBoolean()) {
            return fail("0002", "信息正在审核，无法变更！");
        }
        JsonObject cost = cost(agent), lists = feeLists(cost, "commonly");
        String[][] card = {{"t1DebitCardFee", "debitCardFee"}, {"t1DebitCardFixed", "debitCardFixed"}, {"t1CreditCardFee", "creditCardFee"}};
        for (String[] c : card) {
            if (!allowed(lists.getAsJsonArray(c[1]), arg(r, c[0]))) {
                return fail("0003", "费率不在可选范围内");
            }
        }
        for (String[] pay : MOVE_PAY) {
            if (!arg(r, pay[0]).isEmpty() && !allowed(steps(cost.getAsJsonObject("moveFees"), pay[0], 0.01, 11, 2), arg(r, pay[0]))) {
                return fail("0003", "费率不在可选范围内");
            }
        }
        try {
            if (new BigDecimal(arg(r, "t0Fee")).compareTo(card(cost).get("t0fee").getAsBigDecimal()) < 0 || new BigDecimal(arg(r, "addCardFee")).signum() < 0) {
                return fail("0004", "T0手续费或加收费有误");
            }
        } catch (NumberFormatException e) {
            return fail("0004", "T0手续费或加收费有误");
        }
        JsonObject commonly = null;
        for (JsonElement e : f.getAsJsonArray("posFees")) {
            commonly = str(e.getAsJsonObject(), "productType").equals("commonly") ? e.getAsJsonObject() : commonly;
        }
        if (commonly == null) {
            commonly = new JsonObject();
            commonly.addProperty("productType", "commonly");
            f.getAsJsonArray("posFees").add(commonly);
        }
        for (String field : new String[]{"t1DebitCardFee", "t1DebitCardFixed", "t1CreditCardFee", "t0Fee", "addCardFee"}) {
            commonly.addProperty(field, arg(r, field));
        }
        for (JsonElement e : f.getAsJsonArray("movePay")) {
            JsonObject pay = e.getAsJsonObject();
            if (!arg(r, str(pay, "payType")).isEmpty()) {
                pay.addProperty("mercT1Fee", arg(r, str(pay, "payType")));
            }
        }
        f.addProperty("reviewing", true);
        return fail("0000", "提交成功，请等待审核");
    }

    private JsonObject reviewState(BackendServer.Request r) {
        JsonObject agent = r.agent();
        JsonObject m = agent == null ? null : s.merchant(agent, arg(r, "mercNum"));
        if (m == null) {
            return agent == null ? noAgent() : fail("0001", "商户不存在");
        }
        return ok(new JsonPrimitive(fees(str(m, "mercNum")).get("reviewing").getAsString()));
    }

    /** The merchant's trades since the terminal was bound, summed. */
    private double traded(JsonObject t) {
        double amount = 0;
        for (JsonElement e : s.data.getAsJsonArray("trades")) {
            JsonObject trade = e.getAsJsonObject();
            if (str(trade, "mercNum").equals(str(t, "mercNum")) && str(trade, "date").compareTo(str(t, "bindDate")) >= 0) {
                amount += trade.get("amount").getAsDouble();
            }
        }
        return amount;
    }

    /** The terminals bound to the merchant; one is activated once the merchant trades after its binding. */
    private JsonObject terminals(BackendServer.Request r) {
        JsonObject agent = r.agent();
        JsonObject m = agent == null ? null : s.merchant(agent, arg(r, "mercNum"));
        if (m == null) {
            return agent == null ? noAgent() : fail("0001", "商户不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "mercNum").equals(str(m, "mercNum"))) {
                continue;
            }
            JsonObject row = new JsonObject(), event = s.find("events", "eventNum", str(t, "eventNum"));
            for (String field : new String[]{"posNum", "posModel", "posMold", "mercNum", "posbNum", "eventNum"}) {
                row.addProperty(field, str(t, field));
            }
            row.addProperty("status", String.valueOf(traded(t) > 0));
            row.addProperty("transAmount", money(traded(t)));
            String bind = str(t, "bindDate");
            // the event runs for a year from the binding
            row.addProperty("endTime", bind.isEmpty() ? "" : (Integer.parseInt(bind.substring(0, 4)) + 1) + bind.substring(4));
            row.addProperty("posVendorName", str(s.find("posVendors", "posVendorNum", str(t, "posVendorNum")), "posVendorName"));
            row.addProperty("posOrigin", str(s.find("posMolds", "key", str(t, "posMold")), "value"));
            row.addProperty("eventName", str(event, "eventName"));
            row.addProperty("childEventName", str(event, "childEventName"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** Unbinds a terminal of the agent's team from its merchant, back into its holder's stock, and records it. */
    private JsonObject unbind(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject t = s.find("terminals", "posNum", arg(r, "posNum"));
        if (t == null || str(t, "mercNum").isEmpty() || !str(t, "mercNum").equals(arg(r, "mercNum"))) {
            return fail("0001", "该终端未绑定此商户");
        }
        if (!s.team(str(agent, "agentNum")).contains(str(t, "holder"))) {
            return fail("0002", "终端不属于您的团队");
        }
        String join = arg(r, "joinEventNum");
        if (arg(r, "isJoinEvent").equals("yes") && !join.isEmpty()) {
            if (s.find("events", "eventNum", join) == null) {
                return fail("0003", "活动不存在");
            }
            t.addProperty("eventNum", join);
        }
        JsonObject record = new JsonObject();
        record.add("agentNum", agent.get("agentNum"));
        record.add("posNum", t.get("posNum"));
        record.add("mercNum", t.get("mercNum"));
        record.addProperty("mercName", str(s.find("merchants", "mercNum", str(t, "mercNum")), "mercName"));
        record.addProperty("createTime", today("yyyy-MM-dd HH:mm:ss"));
        record.addProperty("status", "解绑成功");
        s.data.getAsJsonArray("posRemovals").add(record);
        t.addProperty("mercNum", "");
        t.addProperty("posbNum", "");
        t.remove("bindDate");
        return fail("0000", "解绑成功");
    }

    /** The merchant of the agent's team with one row per bound terminal (one row without a terminal when it has none). */
    private JsonObject merchantAndPos(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        if (arg(r, "mercNum").isEmpty()) {
            return fail("0001", "请输入商户编号");
        }
        JsonObject m = s.merchant(agent, arg(r, "mercNum"));
        if (m == null) {
            return fail("0002", "商户不存在");
        }
        List<JsonObject> bound = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("terminals")) {
            if (str(e.getAsJsonObject(), "mercNum").equals(str(m, "mercNum"))) {
                bound.add(e.getAsJsonObject());
            }
        }
        if (bound.isEmpty()) {
            bound.add(new JsonObject());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject t : bound) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"mercName", "mercNum", "agentNum", "corporationName"}) {
                row.addProperty(field, str(m, field));
            }
            row.addProperty("corporationPhone", Des3Util.encode(str(m, "phone")));
            row.addProperty("posNum", str(t, "posNum"));
            row.addProperty("posModel", str(t, "posModel"));
            row.addProperty("posVendorName", str(s.find("posVendors", "posVendorNum", str(t, "posVendorNum")), "posVendorName"));
            rows.add(row);
        }
        JsonObject answer = fail("0000", "成功");
        answer.add("response1", rows);
        return answer;
    }
}
