// Backend stand-in (see BackendServer): the paths of the sub-agent management: list, counts, detail and its changes.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.MOVE_PAY;
import static com.fentetec.hbpay.backend.BackendServer.blank;
import static com.fentetec.hbpay.backend.BackendServer.copy;
import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.find;
import static com.fentetec.hbpay.backend.BackendServer.noAgent;
import static com.fentetec.hbpay.backend.BackendServer.ok;
import static com.fentetec.hbpay.backend.BackendServer.str;
import static com.fentetec.hbpay.backend.BackendServer.within;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Registers its paths on the server and keeps their data in the server's store. A sub-agent's
 * fees are JoinRoutes' "agentFees" (percent) and its cash-back per event their "patchList"; the
 * detail names each POS fee row by its merchant type and event ("stand-0") so that a change finds
 * it again. A change is applied at once (nothing in the app reviews it), only by the agent's
 * direct parent, and only within the parent's own fees and cash-back.
 */
final class AgentRoutes {
    /** The detail's photo fields and the keys of the sign-up's image record that hold them. */
    private static final String[][] PHOTOS = {{"frsfz_z", "idCard_f"}, {"frsfz_f", "idCard_b"},
            {"jsyhk_z", "bankCard_f"}, {"jsyhk_f", "bankCard_b"}};
    /** The detail's fields and the agent record's fields they come from. */
    private static final String[][] FIELDS = {{"agentNum", "agentNum"}, {"agentName", "agentName"},
            {"creationdate", "date"}, {"corporationName", "corporationName"}, {"crpIdNo", "crpIdNo"},
            {"corporationPhone", "personPhone"}, {"settlementname", "settlementname"}, {"clrMerc", "clrMerc"},
            {"bankpro", "bankpro"}, {"bankcity", "bankcity"}, {"headquartersbank", "headquartersbank"},
            {"bankname", "bankname"}, {"banksysnumber", "banksysnumber"}, {"headBankID", "headBankID"},
            {"bankProvinceCity", "bankProvinceCity"}};
    /** A POS fee row's fields: as the change sends them, as stored, whether a higher value is the stricter, and their names. */
    private static final String[][] POS_FEES = {{"t1DebitCardFee", "t1debitcardfee", "+", "借记卡费率", "%"},
            {"t1DebitCardFixed", "t1debitcardfixed", "+", "借记卡封顶", "元"},
            {"t1CreditCardFee", "t1creditcardfee", "+", "贷记卡费率", "%"}, {"profitRatio", "profitratio", "-", "分润比例", "%"}};
    private final BackendServer s;

    AgentRoutes(BackendServer server) {
        s = server;
        s.route("pmsagentinfo/agentManageCount", true, this::count);
        s.route("pmsagentinfo/agentManageSearch", true, this::search);
        s.route("pmsagentinfo/agentManageDetail", true, this::detail);
        s.route("pmsagentinfo/checkAgentUpdateStatus", true, this::updateStatus);
        s.route("pmsagentinfo/checkAgentFee", true, r -> change(r, false));
        s.route("pmsagentinfo/saveAgentChangeInfo", true, r -> change(r, true));
    }

    /** The asked agent (agentNum) when it is in the team of the token's agent, else null. */
    private JsonObject visible(BackendServer.Request r) {
        JsonObject agent = r.agent();
        String viewer = s.tokens.get(r.token);
        Set<String> team = viewer == null ? Collections.<String>emptySet() : s.team(viewer);
        return agent != null && team.contains(str(agent, "agentNum")) ? agent : null;
    }

    /** 团队代理: all below the agent; 直推代理: those directly under it. */
    private JsonObject count(BackendServer.Request r) {
        JsonObject agent = visible(r);
        if (agent == null) {
            return noAgent();
        }
        String num = str(agent, "agentNum");
        JsonObject response = new JsonObject();
        response.addProperty("tuandui", s.team(num).size() - 1);
        response.addProperty("zhitui", s.children(num).size());
        return ok(response);
    }

    /** The agents directly under agentNum (isParent "true") or further down ("false"), by number, name and join date. */
    private JsonObject search(BackendServer.Request r) {
        JsonObject agent = visible(r);
        if (agent == null) {
            return noAgent();
        }
        String num = str(agent, "agentNum");
        Set<String> team = s.team(num);
        boolean direct = !"false".equals(r.str("isParent"));
        String start = r.str("startTime"), end = r.str("endTime");
        JsonArray rows = new JsonArray();
        for (JsonObject a : s.agents.values()) {
            String sub = str(a, "agentNum"), date = str(a, "date");
            if (!team.contains(sub) || sub.equals(num) || str(a, "parentAgentNum").equals(num) != direct
                    || !blank(r.str("searchAgentNum")) && !sub.contains(r.str("searchAgentNum").trim())
                    || !blank(r.str("searchAgentName")) && !str(a, "agentName").contains(r.str("searchAgentName").trim())
                    || !within(date, start, end)) {
                continue;
            }
            JsonObject row = copy(a, "agentName", "agentNum");
            row.add("parentNum", a.get("parentAgentNum"));
            rows.add(row);
        }
        return ok(rows);
    }

    /** The agent's fees (an empty set, not stored, for an agent without any). */
    private JsonObject fees(String agentNum) {
        JsonObject fees = s.agentFees(agentNum);
        return fees == null ? new JsonObject() : fees;
    }

    private static JsonArray list(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject object(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonObject(name) : new JsonObject();
    }

    /** The image record that holds the agent's card photos, or null. */
    private JsonObject images(JsonObject agent) {
        return s.find("cardImages", "id", str(agent, "imageId"));
    }

    /** The agent's data and fees, in the units its editing screen sends back (mobile pay in percent). */
    private JsonObject detail(BackendServer.Request r) {
        JsonObject agent = visible(r);
        if (agent == null) {
            return noAgent();
        }
        JsonObject fees = fees(str(agent, "agentNum"));
        JsonObject response = new JsonObject();
        response.add("patchList", list(fees, "patchList"));
        for (String[] field : FIELDS) {
            response.addProperty(field[0], str(agent, field[1]));
        }
        JsonArray movePay = new JsonArray();
        for (String[] product : MOVE_PAY) {
            if (object(fees, "moveFees").has(product[0])) {
                JsonObject row = new JsonObject();
                row.addProperty("productType", product[0]);
                row.addProperty("id", product[0]);
                row.add("agentT1Fee", fees.getAsJsonObject("moveFees").get(product[0]));
                movePay.add(row);
            }
        }
        response.add("movePayList", movePay);
        response.add("tierList", new JsonArray());
        response.add("witList", new JsonArray());
        JsonArray wrnt = new JsonArray();
        if (fees.has("wrntFee")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", "wrnt");
            row.add("t1CreditCardFee", fees.get("wrntFee"));
            row.add("profitRatio", fees.get("wrntProfitRatio"));
            wrnt.add(row);
        }
        response.add("wrntList", wrnt);
        response.add("oneYardList", posFees(fees, "oneYard"));
        JsonArray prefer = posFees(fees, "stand");
        prefer.addAll(posFees(fees, "prefer"));
        response.add("preferList", prefer);
        JsonObject images = images(agent);
        for (String[] photo : PHOTOS) {
            response.add(photo[0], images == null || !images.has(photo[1]) ? JsonNull.INSTANCE : images.get(photo[1]));
        }
        return ok(response);
    }

    /** The POS fee rows of one merchant type, named by type and event. */
    private static JsonArray posFees(JsonObject fees, String type) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list(object(fees, "eventFees"), type)) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject row = copy(stored, "eventname", "eventnum");
            for (String[] fee : POS_FEES) {
                row.add(fee[0], stored.get(fee[1]));
            }
            row.addProperty("id", type + "-" + str(stored, "eventnum"));
            rows.add(row);
        }
        return rows;
    }

    /** "true" while a change of the agent waits for review (marked "changePending" in the data). */
    private JsonObject updateStatus(BackendServer.Request r) {
        JsonObject agent = s.agents.get(r.str("updateAgentNum"));
        return agent == null ? noAgent() : ok(new JsonPrimitive(String.valueOf("true".equals(str(agent, "changePending")))));
    }

    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Checks the change that the editor (agentNum) makes to its direct sub-agent updataAgentNum;
     * with save, stores it. The check answers the sub-agent's own sub-agents whose fees the new
     * ones pass (they would work at a loss); a save with isDebtFee marks those listed as negative.
     */
    private JsonObject change(BackendServer.Request r, boolean save) {
        JsonObject editor = s.agents.get(r.str("agentNum"));
        JsonObject agent = s.agents.get(r.str("updataAgentNum"));
        if (editor == null || agent == null) {
            return noAgent();
        }
        if (!str(agent, "parentAgentNum").equals(str(editor, "agentNum"))) {
            return fail("A0401", "非直属代理无法变更信息!");
        }
        if ("true".equals(str(agent, "changePending"))) {
            return fail("A0402", "信息正在审核，无法变更！");
        }
        if (!String.valueOf(r.str("corporationPhone")).matches("1\\d{10}")) {
            return fail("A0403", "手机号格式不正确");
        }
        if (!String.valueOf(r.str("clrMerc")).matches("\\d{15,19}")) {
            return fail("A0403", "银行卡号格式不正确");
        }
        String[] region = String.valueOf(r.str("bankProvinceCity")).split("-");
        JsonObject city = region.length < 2 ? null : s.find("cities", "cityCode", region[1]);
        if (city == null || !str(city, "provinceCode").equals(region[0])) {
            return fail("A0404", "请选择开户省份和城市");
        }
        JsonObject branch = s.find("branches", "alliedBankCode", r.str("banksysnumber"));
        if (branch == null || !str(branch, "cityCode").equals(region[1])) {
            return fail("A0404", "开户行联行号不能为空，请重新选择开户行!");
        }
        JsonObject own = fees(str(editor, "agentNum"));
        JsonObject changed = fees(str(agent, "agentNum")).deepCopy();
        String refusal = changeFees(r, own, changed);
        if (refusal != null) {
            return fail("A0405", refusal);
        }
        if (!save) {
            JsonObject response = new JsonObject();
            response.add("agent", debtors(str(agent, "agentNum"), changed));
            response.addProperty("isDebtFee", String.valueOf(response.getAsJsonArray("agent").size() > 0));
            response.add("merc", new JsonArray());
            return ok(response);
        }
        agent.addProperty("personPhone", r.str("corporationPhone"));
        agent.addProperty("clrMerc", r.str("clrMerc"));
        agent.addProperty("bankProvinceCity", r.str("bankProvinceCity"));
        agent.add("bankpro", s.find("provinces", "provinceCode", region[0]).get("provinceName"));
        agent.add("bankcity", city.get("name"));
        agent.add("bankname", branch.get("name"));
        agent.add("banksysnumber", branch.get("alliedBankCode"));
        agent.add("headBankID", branch.get("bankid"));
        agent.add("headquartersbank", s.find("banks", "bankid", str(branch, "bankid")).get("bankname"));
        storePhotos(r, agent);
        s.data.getAsJsonObject("agentFees").add(str(agent, "agentNum"), changed);
        if ("true".equals(r.str("isDebtFee"))) {
            markNegative(r.element("agentDebtList"), s.data.getAsJsonArray("agents"), "agentNum");
            markNegative(r.element("mercDebtList"), s.data.getAsJsonArray("merchants"), "mercNum");
        }
        return fail("0000", "变更成功");
    }

    /** Applies the sent fee and cash-back rows to the sub-agent's fees; the reason of a refusal, or null. */
    private static String changeFees(BackendServer.Request r, JsonObject own, JsonObject changed) {
        JsonElement movePay = r.element("movePayList");
        for (JsonElement e : movePay == null ? new JsonArray() : movePay.getAsJsonArray()) {
            String product = str(e.getAsJsonObject(), "productType");
            BigDecimal fee = number(str(e.getAsJsonObject(), "agentT1Fee"));
            String name = product;
            for (String[] p : MOVE_PAY) {
                name = p[0].equals(product) ? p[1] : name;
            }
            String floor = str(object(own, "moveFees"), product);
            if (fee == null || floor.isEmpty()) {
                return name + "费率有误";
            }
            String percent = fee.movePointRight(2).stripTrailingZeros().toPlainString();
            if (fee.movePointRight(2).compareTo(new BigDecimal(floor)) < 0) {
                return name + "费率不能低于" + floor + "%";
            }
            if (!changed.has("moveFees")) {
                changed.add("moveFees", new JsonObject());
            }
            changed.getAsJsonObject("moveFees").addProperty(product, percent);
        }
        JsonElement wrnt = r.element("wrntList");
        if (wrnt != null && wrnt.getAsJsonArray().size() > 0) {
            JsonObject row = wrnt.getAsJsonArray().get(0).getAsJsonObject();
            BigDecimal fee = number(str(row, "t1CreditCardFee")), ratio = number(str(row, "profitRatio"));
            if (fee == null || ratio == null || !own.has("wrntFee")) {
                return "双免费率有误";
            }
            if (fee.compareTo(new BigDecimal(str(own, "wrntFee"))) < 0) {
                return "双免费率不能低于" + str(own, "wrntFee") + "%";
            }
            if (ratio.compareTo(new BigDecimal(str(own, "wrntProfitRatio"))) > 0) {
                return "双免分润比例不能高于" + str(own, "wrntProfitRatio") + "%";
            }
            changed.addProperty("wrntFee", str(row, "t1CreditCardFee"));
            changed.addProperty("wrntProfitRatio", str(row, "profitRatio"));
        }
        JsonElement posFees = r.element("posFeeList");
        for (JsonElement e : posFees == null ? new JsonArray() : posFees.getAsJsonArray()) {
            String refusal = changePosFee(e.getAsJsonObject(), own, changed);
            if (refusal != null) {
                return refusal;
            }
        }
        String patches = r.str("patchList");
        for (JsonElement e : blank(patches) ? new JsonArray() : JsonParser.parseString(patches).getAsJsonArray()) {
            String event = str(e.getAsJsonObject(), "eventNum");
            BigDecimal amount = number(str(e.getAsJsonObject(), "cashAmount"));
            JsonObject ownPatch = find(list(own, "patchList"), "eventNum", event);
            if (amount == null || amount.signum() < 0 || ownPatch == null) {
                return event + "返现金额有误";
            }
            if (amount.compareTo(new BigDecimal(str(ownPatch, "cashAmount"))) > 0) {
                return event + "返现金额不能高于" + str(ownPatch, "cashAmount") + "元";
            }
            JsonObject patch = find(list(changed, "patchList"), "eventNum", event);
            if (patch == null) {
                patch = new JsonObject();
                patch.addProperty("eventNum", event);
                if (!changed.has("patchList")) {
                    changed.add("patchList", new JsonArray());
                }
                changed.getAsJsonArray("patchList").add(patch);
            }
            patch.addProperty("cashAmount", amount.toPlainString());
        }
        return null;
    }

    /**
     * One POS fee row: a row with id ("stand-0") changes that row, one without (from the fee
     * expansion screen, which offers the editor's "stand" events) adds it; each fee must not pass
     * the editor's own for that event.
     */
    private static String changePosFee(JsonObject row, JsonObject own, JsonObject changed) {
        String id = str(row, "id");
        String type = id.contains("-") ? id.substring(0, id.indexOf('-')) : "stand";
        String event = str(row, "eventNum");
        JsonObject floor = find(list(object(own, "eventFees"), type), "eventnum", event);
        if (floor == null) {
            return "上级代理未开通该活动";
        }
        String name = str(floor, "eventname");
        for (String[] fee : POS_FEES) {
            BigDecimal value = number(str(row, fee[0]));
            if (value == null) {
                return name + fee[3] + "不能为空";
            }
            int side = value.compareTo(new BigDecimal(str(floor, fee[1])));
            if (fee[2].equals("+") ? side < 0 : side > 0) {
                return name + fee[3] + (fee[2].equals("+") ? "不能低于" : "不能高于") + str(floor, fee[1]) + fee[4];
            }
        }
        if (!changed.has("eventFees")) {
            changed.add("eventFees", new JsonObject());
        }
        JsonObject events = changed.getAsJsonObject("eventFees");
        if (!events.has(type)) {
            events.add(type, new JsonArray());
        }
        JsonObject stored = find(events.getAsJsonArray(type), "eventnum", event);
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("eventnum", event);
            stored.add("eventname", floor.get("eventname"));
            stored.add("t0fee", floor.get("t0fee"));
            stored.add("t0singlefee", floor.get("t0singlefee"));
            events.getAsJsonArray(type).add(stored);
        }
        for (String[] fee : POS_FEES) {
            stored.addProperty(fee[1], str(row, fee[0]));
        }
        return null;
    }

    /** The agents directly under agentNum whose own fees lie below the changed ones. */
    private JsonArray debtors(String agentNum, JsonObject changed) {
        JsonArray debtors = new JsonArray();
        for (JsonObject a : s.children(agentNum)) {
            if (below(fees(str(a, "agentNum")), changed)) {
                debtors.add(copy(a, "agentName", "agentNum"));
            }
        }
        return debtors;
    }

    /** Whether any mobile-pay, double-free or POS card fee of theirs is below the same fee of the parent's. */
    private static boolean below(JsonObject theirs, JsonObject parent) {
        for (String[] p : MOVE_PAY) {
            if (lower(str(object(theirs, "moveFees"), p[0]), str(object(parent, "moveFees"), p[0]))) {
                return true;
            }
        }
        if (lower(str(theirs, "wrntFee"), str(parent, "wrntFee"))) {
            return true;
        }
        for (Map.Entry<String, JsonElement> type : object(parent, "eventFees").entrySet()) {
            for (JsonElement e : type.getValue().getAsJsonArray()) {
                JsonObject mine = find(list(object(theirs, "eventFees"), type.getKey()), "eventnum", str(e.getAsJsonObject(), "eventnum"));
                if (lower(str(mine, "t1debitcardfee"), str(e.getAsJsonObject(), "t1debitcardfee"))
                        || lower(str(mine, "t1creditcardfee"), str(e.getAsJsonObject(), "t1creditcardfee"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean lower(String value, String than) {
        return number(value) != null && number(than) != null && number(value).compareTo(number(than)) < 0;
    }

    /** Stores the photos sent again in the agent's image record (a new one when it has none). */
    private void storePhotos(BackendServer.Request r, JsonObject agent) {
        for (String[] photo : PHOTOS) {
            if (blank(r.str(photo[0]))) {
                continue;
            }
            JsonObject images = images(agent);
            if (images == null) {
                JsonArray records = s.data.getAsJsonArray("cardImages");
                images = new JsonObject();
                images.addProperty("id", String.valueOf(records.size() + 1));
                records.add(images);
                agent.add("imageId", images.get("id"));
            }
            images.addProperty(photo[1], r.str(photo[0]));
        }
    }

    /** Marks the listed accounts (by the key field) as working at a negative profit ("negative", as ProfitRoutes.negative reads it). */
    private static void markNegative(JsonElement listed, JsonArray records, String key) {
        for (JsonElement e : listed == null || !listed.isJsonArray() ? new JsonArray() : listed.getAsJsonArray()) {
            JsonObject record = find(records, key, str(e.getAsJsonObject(), key));
            if (record != null) {
                record.addProperty("negative", true);
            }
        }
    }
}
