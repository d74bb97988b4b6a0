// Backend stand-in (see BackendServer): the paths of the terminals: stock-in and hand-out.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.copy;
import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.noAgent;
import static com.fentetec.hbpay.backend.BackendServer.ok;
import static com.fentetec.hbpay.backend.BackendServer.str;
import static com.fentetec.hbpay.backend.BackendServer.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers its paths on the server and keeps their data in the server's store: "terminals" (posNum,
 * posVendorNum, posModel, posMold key, holder and creator agent numbers, mercNum "" while unbound,
 * posbNum, eventNum, date of stock-in, bindDate), "posVendors", "posModels", "posMolds", "events",
 * and the merchants' open "installRequests".
 */
final class TerminalRoutes {
    private final BackendServer s;

    TerminalRoutes(BackendServer server) {
        s = server;
        s.route("pmsposinfo/getPosType", true, r -> r.agent() == null ? noAgent() : ok(s.data.getAsJsonArray("posMolds")));
        s.routeAsAsked("pmsmerchantpos/optionmerc", this::vendors);
        s.route("pmsmerchantpos/optinPosType", true, this::models);
        s.route("pmsevent/searchEvent", true, this::events);
        s.route("pmsposinfo/commitData", true, this::stockIn);
        s.route("pmsmerchantpos/mercposData", false, this::installRequests);
        s.route("pmsmerchantpos/childmercposData", false, this::installRequest);
        s.route("pmsmerchantpos/optinsnPos", false, this::stock);
        s.route("pmsposcodesystem/isOpenScan", false, this::scan);
        s.route("pmsmerchantpos/commitData", false, this::handOut);
    }

    /** The terminals the agent holds unbound, those of the vendor when one is given. */
    private List<JsonObject> inStock(String agentNum, String vendor) {
        List<JsonObject> stock = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "holder").equals(agentNum) && str(t, "mercNum").isEmpty()
                    && (vendor == null || str(t, "posVendorNum").equals(vendor))) {
                stock.add(t);
            }
        }
        stock.sort((a, b) -> str(a, "posNum").compareTo(str(b, "posNum")));
        return stock;
    }

    /**
     * Sealed: flag "1" every vendor, flag "0" those of the agent's stock. Plain (the merchant
     * sign-up's form): the vendor (selectType "0") or model name of the terminal posNum.
     */
    private JsonObject vendors(BackendServer.Request r) {
        if (!r.sealedRequest) {
            JsonObject t = s.find("terminals", "posNum", String.valueOf(r.str("posNum")).trim());
            if (t == null) {
                return fail("0001", "终端不存在");
            }
            return ok(new JsonPrimitive("0".equals(r.str("selectType"))
                    ? str(s.find("posVendors", "posVendorNum", str(t, "posVendorNum")), "posVendorName") : str(t, "posModel")));
        }
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonArray vendors = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("posVendors")) {
            JsonObject v = e.getAsJsonObject();
            if ("1".equals(r.str("flag")) || !inStock(str(agent, "agentNum"), str(v, "posVendorNum")).isEmpty()) {
                vendors.add(v);
            }
        }
        return ok(vendors);
    }

    private JsonObject models(BackendServer.Request r) {
        JsonArray models = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("posModels")) {
            if (str(e.getAsJsonObject(), "posVendorNum").equals(r.str("posVendorNum"))) {
                models.add(e);
            }
        }
        return r.agent() == null ? noAgent() : ok(models);
    }

    /** The events for the use "type"; for a terminal's event (type 2 with eventNum) the others. */
    private JsonObject events(BackendServer.Request r) {
        JsonArray events = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (event.getAsJsonArray("types").contains(new JsonPrimitive(String.valueOf(r.str("type"))))
                    && !(str(event, "eventNum").equals(r.str("eventNum")) && "2".equals(r.str("type")))) {
                events.add(event);
            }
        }
        return r.agent() == null ? noAgent() : ok(events);
    }

    /** Stocks snCount terminals in from posNum up (its trailing digits counted up), all or none. */
    private JsonObject stockIn(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        String posNum = String.valueOf(r.str("posNum")).trim();
        String digits = posNum.replaceFirst("^.*?(\\d*)$", "$1");
        int count;
        try {
            count = Integer.parseInt(String.valueOf(r.str("snCount")));
        } catch (NumberFormatException e) {
            count = 0;
        }
        JsonObject model = s.find("posModels", "posModel", String.valueOf(r.str("modelNum")));
        String mold = String.valueOf(r.str("posmold"));
        String eventNum = String.valueOf(r.str("eventNum"));
        if (posNum.isEmpty() || count < 1 || count > 100 || (count > 1 && digits.isEmpty())) {
            return fail("0001", "SN号或终端数量有误");
        }
        if (model == null || !str(model, "posVendorNum").equals(r.str("posVendorNum"))) {
            return fail("0002", "厂商或型号不存在");
        }
        if (s.find("posMolds", "key", mold) == null || !mold.equals("zbj") && s.find("events", "eventNum", eventNum) == null) {
            return fail("0003", "终端类型或活动类型有误");
        }
        String prefix = posNum.substring(0, posNum.length() - digits.length());
        List<String> sns = new ArrayList<>();
        List<String> stocked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StringBuilder n = new StringBuilder(digits.isEmpty() ? "" : new BigInteger(digits).add(BigInteger.valueOf(i)).toString());
            while (n.length() < digits.length()) {
                n.insert(0, '0');
            }
            String sn = prefix + n;
            sns.add(sn);
            if (s.find("terminals", "posNum", sn) != null) {
                stocked.add(sn);
            }
        }
        if (!stocked.isEmpty()) {
            return fail("0004", "终端" + String.join(",", stocked) + "已入库");
        }
        for (String sn : sns) {
            JsonObject t = new JsonObject();
            t.addProperty("posNum", sn);
            t.add("posVendorNum", model.get("posVendorNum"));
            t.add("posModel", model.get("posModel"));
            t.addProperty("posMold", mold);
            t.add("holder", agent.get("agentNum"));
            t.add("creator", agent.get("agentNum"));
            t.addProperty("mercNum", "");
            t.addProperty("posbNum", "");
            t.addProperty("eventNum", mold.equals("zbj") ? "" : eventNum);
            t.addProperty("date", today("yyyy-MM-dd"));
            s.data.getAsJsonArray("terminals").add(t);
        }
        return fail("0000", "成功入库" + count + "台");
    }

    /** The open install requests of the agent's own merchants. */
    private JsonObject installRequests(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("installRequests")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject merchant = s.find("merchants", "mercNum", str(q, "mercNum"));
            if (merchant != null && merchant.get("agentNum").equals(agent.get("agentNum"))) {
                JsonObject row = copy(q, "id", "mercNum", "mercName");
                row.add("creationdate", q.get("date"));
                list.add(row);
            }
        }
        return ok(list);
    }

    private JsonObject installRequest(BackendServer.Request r) {
        JsonObject q = s.find("installRequests", "id", String.valueOf(r.str("id")));
        if (q == null) {
            return fail("0001", "下装申请不存在或已处理");
        }
        JsonArray list = new JsonArray();
        list.add(q);
        return ok(list);
    }

    /** The agent's unbound terminals of the vendor ("merc") and model ("type"). */
    private JsonObject stock(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : inStock(str(agent, "agentNum"), r.str("merc"))) {
            if (str(t, "posModel").equals(r.str("type"))) {
                JsonObject row = new JsonObject();
                row.add("posNum", t.get("posNum"));
                list.add(row);
            }
        }
        return ok(list);
    }

    /** "0000" when the terminal exists and its vendor offers scan pay. */
    private JsonObject scan(BackendServer.Request r) {
        JsonObject t = s.find("terminals", "posNum", String.valueOf(r.str("posNum")));
        if (t == null) {
            return fail("0001", "终端不存在");
        }
        return s.find("posVendors", "posVendorNum", str(t, "posVendorNum")).get("scan").getAsBoolean()
                ? fail("0000", "可开通扫码") : fail("0002", "该厂商不支持扫码");
    }

    /** Binds the agent's unbound terminal snNum to the merchant of the open request mercId, closing it. */
    private JsonObject handOut(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject q = s.find("installRequests", "mercId", String.valueOf(r.str("mercId")));
        JsonObject t = s.find("terminals", "posNum", String.valueOf(r.str("snNum")));
        if (q == null) {
            return fail("0001", "该商户没有待下装的申请");
        }
        if (t == null || !t.get("holder").equals(agent.get("agentNum")) || !str(t, "mercNum").isEmpty()) {
            return fail("0002", "终端不在您的库存中");
        }
        t.add("mercNum", q.get("mercNum"));
        t.add("posbNum", q.get("posbNum"));
        t.addProperty("bindDate", today("yyyy-MM-dd"));
        t.addProperty("scanApplyfor", "on".equals(r.str("scanApplyfor")) ? "on" : "off");
        s.data.getAsJsonArray("installRequests").remove(q);
        return fail("0000", "下装成功");
    }
}
