// Backend stand-in (see BackendServer): the paths of the sub-agent sign-up: region, bank, MCC and dictionary lookups, card images, fee products, addAgent.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.MOVE_PAY;
import static com.fentetec.hbpay.backend.BackendServer.blank;
import static com.fentetec.hbpay.backend.BackendServer.copy;
import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.noAgent;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.fentetec.hbpay.utils.Des3Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Registers its paths on the server and keeps their data in the server's store. One code scheme
 * runs through the region tables (provinceCode, cityCode, a county's own code), the banks (bankid),
 * their branches (by cityCode and bankid) and the card BINs. All paths run before login too (the
 * QR sign-up), so none checks the session. Fees are kept per agent in "agentFees", in percent.
 */
final class JoinRoutes {
    /** addAgent's fields that a form may leave empty, and the refusal for each. */
    private static final String[][] REQUIRED = {{"agentNum", "上级代理号不能为空"}, {"corporation_name", "请输入姓名"},
            {"crp_id_no", "请输入身份证号"}, {"corporation_phone", "请输入银行预留手机号"}, {"clr_merc", "请输入结算卡号"},
            {"headquartersbank", "请选择总行名称"}, {"bankname", "请选择分行名称"}, {"banksysnumber", "请选择分行名称"},
            {"bank_province_city", "请选择开户省市"}};
    private final BackendServer s;

    JoinRoutes(BackendServer server) {
        s = server;
        s.route("tsysprovince/findByList", false, r -> list(table("provinces", null, null)));
        s.route("tsyscity/findByProvinceOne", false, r -> list(table("cities", "provinceCode", r.str("provinceCode"))));
        s.route("tsyscitycode/findByCityCode", false, r -> list(table("counties", "city", r.str("citynum"))));
        s.route("pmssupportbankinfo/findPSBankInfo", false, r -> list(table("banks", null, null)));
        s.route("pmsmcc/findByMCC", false, r -> list(table("mccs", null, null)));
        s.route("pmsdictionaryusers/findByclear", false, r -> list(table("dictionary", "type", r.str("type"))));
        s.route("bankbranch/findBranch", false, this::branches);
        s.route("Pmsimage/findImageInfo", false, this::scan);
        s.route("Pmsimage/findInformation", false, this::information);
        s.route("pmsagentinfo/findAgentFee", false, this::agentFee);
        s.route("pmsagentprofitnew/selAgentMoveFee", true, this::moveFees);
        s.route("pmsagentprofitnew/selAgentProTypeAndWFee", true, this::wrntFees);
        s.route("pmsagentprofitnew/selectAgentEventTypeAndEFee", true, this::eventFees);
        s.route("pmsagentinfo/addAgent", false, this::addAgent);
        s.open("tsysprovince/findByList", "tsyscity/findByProvinceOne", "tsyscitycode/findByCityCode",
                "pmssupportbankinfo/findPSBankInfo", "pmsmcc/findByMCC", "pmsdictionaryusers/findByclear",
                "bankbranch/findBranch", "Pmsimage/findImageInfo", "Pmsimage/findInformation", "pmsagentinfo/findAgentFee",
                "pmsagentprofitnew/selAgentMoveFee", "pmsagentprofitnew/selAgentProTypeAndWFee",
                "pmsagentprofitnew/selectAgentEventTypeAndEFee", "pmsagentinfo/addAgent");
    }

    /** The rows of a seed table whose field equals value (all rows when field is null), without that field. */
    private JsonArray table(String name, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : s.data.getAsJsonArray(name)) {
            if (field == null || row.getAsJsonObject().get(field).getAsString().equals(value)) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                if (field != null) {
                    copy.remove(field);
                }
                rows.add(copy);
            }
        }
        return rows;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject response = new JsonObject();
        response.add("list", rows);
        return ok(response);
    }

    /** The branches of bank mainbank in city citycode, in the shape its callers read. */
    private JsonObject branches(BackendServer.Request r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("cityCode").getAsString().equals(r.str("citycode")) && b.get("bankid").getAsString().equals(r.str("mainbank"))) {
                rows.add(copy(b, "name", "alliedBankCode"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("response", fail("0000", "成功"));
        answer.add("data", rows);
        return answer;
    }

    /**
     * Stores a card picture in the image record named by id (a new one without id) and answers
     * what it reads: the text of a QR code in the picture stands for the card number, since no OCR
     * runs here; what is not read comes back as "[]" (ID card) or null (bank card).
     */
    private JsonObject scan(BackendServer.Request r) {
        String action = String.valueOf(r.str("action"));
        if (!action.startsWith("idcard") && !action.startsWith("bankcard") || r.str("base64") == null) {
            return fail("A0301", "请上传证件照片");
        }
        JsonObject record = imageRecord(r.str("id"));
        record.addProperty(action.replace(".scan", ""), r.str("base64"));
        String read = readCode(r.str("base64"));
        JsonObject response = new JsonObject();
        response.add("id", record.get("id"));
        if (action.startsWith("idcard")) {
            response.addProperty("cardno", read == null ? "[]" : read);
            response.addProperty("name", "[]");
            response.addProperty("valid_period", "[]");
        } else {
            response.addProperty("cardno", read);
        }
        JsonObject answer = ok(response);
        answer.addProperty("msg", read == null ? "识别失败" : "识别成功");
        return answer;
    }

    /** The image record with that id, or a new one. */
    private JsonObject imageRecord(String id) {
        JsonObject record = id == null ? null : s.find("cardImages", "id", id);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", String.valueOf(s.data.getAsJsonArray("cardImages").size() + 1));
            s.data.getAsJsonArray("cardImages").add(record);
        }
        return record;
    }

    /** The text of the QR code in a base64 picture, or null. */
    private static String readCode(String base64) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (IOException | ReaderException | RuntimeException e) {
            return null;
        }
    }

    /** bankcard_one: the bank and region of a card's BIN; bankcard_four: the check of ID, name, phone and card. */
    private JsonObject information(BackendServer.Request r) {
        if ("bankcard_four".equals(r.str("action"))) {
            String refusal = fourElements(r.str("idcardno"), r.str("name"), r.str("phone"), r.str("bankcardno"));
            return refusal == null ? ok(new JsonObject()) : fail("A0302", refusal);
        }
        JsonObject bin = bin(r.str("bankcardno"));
        if (bin == null) {
            return fail("A0303", "未查询到卡信息");
        }
        JsonObject bank = s.find("banks", "bankid", bin.get("bankid").getAsString());
        JsonObject city = s.find("cities", "cityCode", bin.get("cityCode").getAsString());
        JsonObject province = s.find("provinces", "provinceCode", city.get("provinceCode").getAsString());
        JsonObject response = new JsonObject();
        response.add("province", province.get("provinceName"));
        response.add("provinceCode", province.get("provinceCode"));
        response.add("city", city.get("name"));
        response.add("cityCode", city.get("cityCode"));
        response.add("bankname", bank.get("bankname"));
        response.add("bankid", bank.get("bankid"));
        response.add("banknum", bank.get("banknum"));
        return ok(response);
    }

    /** The card BIN row that the card number starts with, the longest one first, or null. */
    private JsonObject bin(String cardNo) {
        JsonObject found = null;
        for (JsonElement e : s.data.getAsJsonArray("cardBins")) {
            String prefix = e.getAsJsonObject().get("bin").getAsString();
            if (cardNo != null && cardNo.startsWith(prefix) && (found == null || prefix.length() > found.get("bin").getAsString().length())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** Why the four elements do not match a real card holder, or null when they pass. */
    private String fourElements(String idNo, String name, String phone, String cardNo) {
        if (idNo == null || !idNo.matches("\\d{17}[\\dX]")) {
            return "身份证号格式不正确";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        if ("10X98765432".charAt(sum % 11) != idNo.charAt(17)) {
            return "身份证号校验失败";
        }
        if (name == null || name.trim().isEmpty()) {
            return "姓名不能为空";
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        int luhn = 0;
        for (int i = 0; cardNo != null && i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            luhn += i % 2 == 0 ? digit : digit * 2 - (digit > 4 ? 9 : 0);
        }
        if (cardNo == null || !cardNo.matches("\\d{15,19}") || luhn % 10 != 0 || bin(cardNo) == null) {
            return "结算卡号有误或不支持该银行";
        }
        return null;
    }

    /**
     * The agent's own rates per fee type, the floors of the legacy sign-up form: the first event's
     * fees of each merchant type it has ("stand" is its fee type "standard"), and its cash-back by
     * event name as the activities.
     */
    private JsonObject agentFee(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject fees = s.agentFees(agent.get("agentNum").getAsString());
        JsonObject events = fees == null || !fees.has("eventFees") ? new JsonObject() : fees.getAsJsonObject("eventFees");
        JsonArray activities = new JsonArray();
        for (JsonElement e : fees == null || !fees.has("patchList") ? new JsonArray() : fees.getAsJsonArray("patchList")) {
            JsonObject activity = new JsonObject();
            activity.add("name", s.find("events", "eventNum", e.getAsJsonObject().get("eventNum").getAsString()).get("eventName"));
            activity.add("profit", e.getAsJsonObject().get("cashAmount"));
            activities.add(activity);
        }
        JsonArray types = new JsonArray();
        for (JsonElement merchantType : s.data.getAsJsonArray("merchantTypes")) {
            String key = merchantType.getAsJsonObject().get("proTypeKey").getAsString();
            if (!events.has(key) || events.getAsJsonArray(key).size() == 0) {
                continue;
            }
            JsonObject first = events.getAsJsonArray(key).get(0).getAsJsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("feeType", key.equals("stand") ? "standard" : key);
            type.add("typeName", merchantType.getAsJsonObject().get("proTypeValue"));
            type.add("debitCardFee", first.get("t1debitcardfee"));
            type.add("debitCardFixed", first.get("t1debitcardfixed"));
            type.add("creditCardFee", first.get("t1creditcardfee"));
            type.add("profit_radio", first.get("profitratio"));
            type.add("T0MinFee", first.get("t0fee"));
            type.add("T0SingleMinFee", first.get("t0singlefee"));
            type.add("activityList", activities);
            types.add(type);
        }
        return ok(types);
    }

    /** The agent's mobile-pay rates, one row for each product. */
    private JsonObject moveFees(BackendServer.Request r) {
        JsonObject fees = r.agent() == null ? null : s.agentFees(r.agent().get("agentNum").getAsString());
        if (fees == null || !fees.has("moveFees")) {
            return fail("A0304", "上级代理未设置移动支付费率");
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> fee : fees.getAsJsonObject("moveFees").entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("productType", fee.getKey());
            row.add("agentT1Fee", fee.getValue());
            rows.add(row);
        }
        return ok(rows);
    }

    /** The agent's double-free fee and profit ratio, and the merchant types it has event fees for. */
    private JsonObject wrntFees(BackendServer.Request r) {
        JsonObject fees = r.agent() == null ? null : s.agentFees(r.agent().get("agentNum").getAsString());
        if (fees == null || !fees.has("eventFees")) {
            return fail("A0304", "上级代理未设置收单费率");
        }
        JsonArray types = new JsonArray();
        for (JsonElement type : s.data.getAsJsonArray("merchantTypes")) {
            if (fees.getAsJsonObject("eventFees").has(type.getAsJsonObject().get("proTypeKey").getAsString())) {
                types.add(type);
            }
        }
        JsonObject response = new JsonObject();
        response.add("wrntFee", fees.get("wrntFee"));
        response.add("wrntProfitRatio", fees.get("wrntProfitRatio"));
        response.add("feeTypeList", types);
        return ok(response);
    }

    /** The agent's costs per event of a merchant type; with checkAgent, only the events that agent lacks. */
    private JsonObject eventFees(BackendServer.Request r) {
        JsonObject fees = r.agent() == null ? null : s.agentFees(r.agent().get("agentNum").getAsString());
        if (fees == null || !fees.has("eventFees")) {
            return fail("A0304", "上级代理未设置收单费率");
        }
        String type = String.valueOf(r.str("mercType"));
        JsonObject other = r.str("checkAgent") == null ? null : s.agentFees(r.str("checkAgent"));
        JsonArray theirs = other == null || !other.has("eventFees") || !other.getAsJsonObject("eventFees").has(type)
                ? new JsonArray() : other.getAsJsonObject("eventFees").getAsJsonArray(type);
        JsonArray own = fees.getAsJsonObject("eventFees").has(type) ? fees.getAsJsonObject("eventFees").getAsJsonArray(type) : new JsonArray();
        JsonArray rows = new JsonArray();
        for (JsonElement row : own) {
            boolean had = false;
            for (JsonElement their : theirs) {
                had |= their.getAsJsonObject().get("eventnum").equals(row.getAsJsonObject().get("eventnum"));
            }
            if (!had) {
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /**
     * Creates the sub-agent under agentNum from either sign-up form, with password 123456, the
     * decoded ID number, phone and card, the bank and business region by name, the images of the
     * scan record id, and its fees in percent (the forms send fractions). Without a business name
     * (the QR form leaves it optional) the agent takes the person's name.
     */
    private JsonObject addAgent(BackendServer.Request r) {
        for (String[] field : REQUIRED) {
            if (blank(r.str(field[0]))) {
                return fail("A0305", field[1]);
            }
        }
        JsonObject parent = s.agents.get(r.str("agentNum"));
        if (parent == null) {
            return fail("A0001", "上级代理商不存在");
        }
        String idNo = Des3Util.decode(r.str("crp_id_no"));
        String phone = Des3Util.decode(r.str("corporation_phone"));
        String cardNo = Des3Util.decode(r.str("clr_merc"));
        String refusal = fourElements(idNo, r.str("corporation_name"), phone, cardNo);
        if (refusal != null) {
            return fail("A0302", refusal);
        }
        for (JsonObject agent : s.agents.values()) {
            if (agent.has("crpIdNo") && agent.get("crpIdNo").getAsString().equals(idNo)) {
                return fail("A0306", "该身份证号已注册代理商");
            }
        }
        JsonObject fees = newFees(r, s.agentFees(parent.get("agentNum").getAsString()));
        if (fees == null) {
            return fail("A0305", "请设置费率");
        }
        long last = 0;
        for (String num : s.agents.keySet()) {
            last = Math.max(last, Long.parseLong(num));
        }
        String agentNum = String.valueOf(last + 1);
        String[] bankRegion = regionNames(r.str("bank_province_city"));
        JsonObject agent = new JsonObject();
        agent.addProperty("agentNum", agentNum);
        agent.addProperty("password", "123456");
        agent.add("parentAgentNum", parent.get("agentNum"));
        agent.addProperty("date", BackendServer.today("yyyy-MM-dd"));
        boolean named = !blank(r.str("agent_name"));
        agent.add("agentName", r.element(named ? "agent_name" : "corporation_name"));
        agent.addProperty("taxCertId", String.valueOf(r.str("tax_cert_id") == null ? "" : r.str("tax_cert_id")));
        agent.addProperty("registAddress", String.valueOf(r.str("registeredaddress") == null ? "" : r.str("registeredaddress")));
        agent.addProperty("provinceCity", r.str("province_city") == null ? "" : r.str("province_city"));
        agent.addProperty("businessAddress", String.join("", regionNames(r.str("province_city"))));
        agent.add("corporationName", r.element("corporation_name"));
        agent.addProperty("crpIdNo", idNo);
        agent.addProperty("personPhone", phone);
        agent.add("personIdStart", r.element("person_idstart"));
        agent.add("personIdEnd", r.element("person_idend"));
        agent.add("settlementname", r.element("corporation_name"));
        agent.addProperty("clrMerc", cardNo);
        agent.add("headquartersbank", r.element("headquartersbank"));
        agent.add("bankname", r.element("bankname"));
        agent.add("banksysnumber", r.element("banksysnumber"));
        JsonObject branch = s.find("branches", "alliedBankCode", r.str("banksysnumber"));
        agent.add("headBankID", branch == null ? JsonNull.INSTANCE : branch.get("bankid"));
        agent.add("bankProvinceCity", r.element("bank_province_city"));
        agent.addProperty("bankpro", bankRegion.length > 0 ? bankRegion[0] : "");
        agent.addProperty("bankcity", bankRegion.length > 1 ? bankRegion[1] : "");
        agent.addProperty("isOpenAggregation", "close");
        agent.addProperty("videoCheck", "0");
        agent.addProperty("negativeProfit", 0);
        agent.add("imageId", storeImages(r));
        JsonObject wallet = new JsonObject();
        for (Map.Entry<String, JsonElement> w : parent.getAsJsonObject("wallet").entrySet()) {
            JsonObject empty = w.getValue().getAsJsonObject().deepCopy();
            empty.addProperty("balance", 0);
            wallet.add(w.getKey(), empty);
        }
        agent.add("wallet", wallet);
        s.agents.put(agentNum, agent);
        s.data.getAsJsonArray("agents").add(agent);
        s.data.getAsJsonObject("agentFees").add(agentNum, fees);
        return ok(new JsonPrimitive(agentNum));
    }

    /** The names of the provinces, cities and counties that a "prov-city[-county]" code string names. */
    private String[] regionNames(String codes) {
        String[] parts = codes == null || codes.isEmpty() ? new String[0] : codes.split("-");
        String[][] tables = {{"provinces", "provinceCode", "provinceName"}, {"cities", "cityCode", "name"}, {"counties", "citycode", "area"}};
        String[] names = new String[Math.min(parts.length, 3)];
        for (int i = 0; i < names.length; i++) {
            JsonObject row = s.find(tables[i][0], tables[i][1], parts[i]);
            names[i] = row == null ? parts[i] : row.get(tables[i][2]).getAsString();
        }
        return names;
    }

    /** Files the four card photos in the scan record that the form names (a new one without), and answers its id. */
    private JsonElement storeImages(BackendServer.Request r) {
        JsonObject record = imageRecord(r.str("id"));
        for (String photo : new String[]{"idCard_f", "idCard_b", "bankCard_f", "bankCard_b"}) {
            if (r.str(photo) != null) {
                record.addProperty(photo, r.str(photo));
            }
        }
        return record.get("id");
    }

    /**
     * The new sub-agent's fees in percent, from the QR form (ydPay and sdPay) or from the legacy
     * form (feeTypes: each as the first event of its merchant type, its activities as cash-back),
     * named as the parent's; null when the form sets none.
     */
    private JsonObject newFees(BackendServer.Request r, JsonObject parentFees) {
        JsonObject fees = new JsonObject();
        JsonElement feeTypes = r.element("feeTypes");
        if (feeTypes != null && feeTypes.isJsonArray() && feeTypes.getAsJsonArray().size() > 0) {
            JsonObject events = new JsonObject();
            JsonArray patches = new JsonArray();
            for (JsonElement e : feeTypes.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                String type = in.get("feeType").getAsString().equals("standard") ? "stand" : in.get("feeType").getAsString();
                JsonElement own = parentFees == null ? null : parentFees.getAsJsonObject("eventFees").get(type);
                if (own == null || own.getAsJsonArray().size() == 0) {
                    return null;
                }
                JsonObject row = copy(own.getAsJsonArray().get(0).getAsJsonObject(), "eventnum", "eventname");
                row.addProperty("t1debitcardfee", percent(in.get("debitCardFee")));
                row.add("t1debitcardfixed", in.get("debitCardFixed"));
                row.addProperty("t1creditcardfee", percent(in.get("creditCardFee")));
                row.add("profitratio", in.get("profit_radio"));
                row.addProperty("t0fee", percent(in.get("t0MinFee")));
                row.add("t0singlefee", in.get("t0SingleMinFee"));
                JsonArray rows = new JsonArray();
                rows.add(row);
                events.add(type, rows);
                for (JsonElement a : in.has("activityList") ? in.getAsJsonArray("activityList") : new JsonArray()) {
                    JsonObject event = s.find("events", "eventName", a.getAsJsonObject().get("name").getAsString());
                    if (event != null && BackendServer.find(patches, "eventNum", event.get("eventNum").getAsString()) == null) {
                        JsonObject patch = new JsonObject();
                        patch.add("eventNum", event.get("eventNum"));
                        patch.add("cashAmount", a.getAsJsonObject().get("profit"));
                        patches.add(patch);
                    }
                }
            }
            fees.add("eventFees", events);
            fees.add("patchList", patches);
            return fees;
        }
        JsonElement feeList = r.element("feeList");
        JsonElement ydPay = r.element("ydPay");
        if (feeList == null || !feeList.isJsonArray() || feeList.getAsJsonArray().size() == 0 || ydPay == null) {
            return null;
        }
        JsonObject move = new JsonObject();
        for (String[] product : MOVE_PAY) {
            if (!ydPay.getAsJsonObject().has(product[0])) {
                return null;
            }
            move.addProperty(product[0], percent(ydPay.getAsJsonObject().get(product[0])));
        }
        fees.add("moveFees", move);
        fees.addProperty("wrntFee", percent(r.element("wrntFee")));
        fees.addProperty("wrntProfitRatio", percent(r.element("wrntProfitRatio")));
        JsonObject events = new JsonObject();
        for (JsonElement e : feeList.getAsJsonArray()) {
            String type = e.getAsJsonObject().get("proTypeKey").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("parentFeeList")) {
                JsonObject in = p.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("eventnum", in.get("eventnum"));
                JsonElement own = parentFees == null ? null : parentFees.getAsJsonObject("eventFees").get(type);
                for (JsonElement o : own == null ? new JsonArray() : own.getAsJsonArray()) {
                    if (o.getAsJsonObject().get("eventnum").equals(in.get("eventnum"))) {
                        row.add("eventname", o.getAsJsonObject().get("eventname"));
                        row.add("t0singlefee", o.getAsJsonObject().get("t0singlefee"));
                    }
                }
                row.addProperty("t1debitcardfee", percent(in.get("t1debitcardfee")));
                row.add("t1debitcardfixed", in.get("t1debitcardfixed"));
                row.addProperty("t1creditcardfee", percent(in.get("t1creditcardfee")));
                row.addProperty("profitratio", percent(in.get("profitratio")));
                row.addProperty("t0fee", percent(in.get("t0fee")));
                rows.add(row);
            }
            events.add(type, rows);
        }
        fees.add("eventFees", events);
        return fees;
    }

    /** A fraction that a form sends, in percent ("0.0038" gives "0.38"). */
    private static String percent(JsonElement fraction) {
        return fraction == null || fraction.isJsonNull() ? "" : new BigDecimal(fraction.getAsString()).movePointRight(2).stripTrailingZeros().toPlainString();
    }
}
