// Backend stand-in (see BackendServer): the paths of the account jobs: forgotten and changed passwords, the verification codes, the notice centre.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.fentetec.hbpay.utils.Des3Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/** Registers its paths on the server and keeps their data in the server's store. */
final class AccountRoutes {
    /** How long an issued verification code, and a passed identity check, stay good. */
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final long RESEND_WAIT = 60 * 1000L;
    private final BackendServer s;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(BackendServer server) {
        s = server;
        // No SMS goes out: the codes issued per mobile, and the agents whose identity was checked, are kept here.
        s.data.add("captchas", new JsonObject());
        s.data.add("identityChecks", new JsonObject());
        s.route("sysuser/fingByName", false, this::mobileOf);
        s.route("commsmscaptcha/sms/send", false, this::sendCode);
        s.route("sysuser/forgetPassword", false, this::forgetPassword);
        s.route("pmsagentinfo/checkUserInfo", true, this::checkIdentity);
        s.route("sysuser/checkUserChangePassword", true, this::passwordAfterIdentity);
        s.route("sysuser/changePassword", false, this::changePassword);
        s.route("", false, this::root);
        s.open("sysuser/fingByName", "commsmscaptcha/sms/send", "sysuser/forgetPassword",
                "pmsagentinfo/checkUserInfo", "sysuser/checkUserChangePassword");
    }

    /** The caller takes msg as the agent's mobile. */
    private JsonObject mobileOf(BackendServer.Request r) {
        JsonObject agent = s.agents.get(r.str("username"));
        return agent == null ? fail("A0001", "代理商号不存在") : fail("0000", agent.get("personPhone").getAsString());
    }

    /** Issues a six-digit code for the mobile, good for five minutes, and logs it (and names it in msg) since no SMS goes out. */
    private JsonObject sendCode(BackendServer.Request r) {
        String mobile = String.valueOf(r.str("mobile"));
        if (!mobile.matches("1\\d{10}")) {
            return fail("A0003", "手机号格式不正确");
        }
        JsonObject captchas = s.data.getAsJsonObject("captchas");
        long now = System.currentTimeMillis();
        if (captchas.has(mobile) && captchas.getAsJsonObject(mobile).get("sent").getAsLong() + RESEND_WAIT > now) {
            return fail("A0004", "验证码已发送，请60秒后再试");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject captcha = new JsonObject();
        captcha.addProperty("code", code);
        captcha.addProperty("sent", now);
        captchas.add(mobile, captcha);
        System.out.println("BackendServer: SMS code for " + mobile + ": " + code);
        return fail("0000", "验证码已发送（模拟短信）：" + code);
    }

    /** Takes the code issued for the mobile if it matches and has not expired. */
    private boolean useCode(String mobile, String code) {
        JsonObject captcha = s.data.getAsJsonObject("captchas").getAsJsonObject(mobile);
        if (captcha == null || !captcha.get("code").getAsString().equals(code)
                || captcha.get("sent").getAsLong() + CODE_LIFE < System.currentTimeMillis()) {
            return false;
        }
        s.data.getAsJsonObject("captchas").remove(mobile);
        return true;
    }

    private JsonObject forgetPassword(BackendServer.Request r) {
        JsonObject agent = s.agents.get(r.str("username"));
        if (agent == null) {
            return fail("A0001", "代理商号不存在");
        }
        String mobile = Des3Util.decode(String.valueOf(r.str("mobile")));
        String password = Des3Util.decode(String.valueOf(r.str("newPassWord")));
        if (!agent.get("personPhone").getAsString().equals(mobile)) {
            return fail("A0005", "手机号与代理商不符");
        }
        if (!useCode(mobile, r.str("captcha"))) {
            return fail("A0006", "验证码错误或已失效");
        }
        return newPassword(agent, password);
    }

    /** Sets the agent's new password, which must not be empty. */
    private static JsonObject newPassword(JsonObject agent, String password) {
        if (password.isEmpty()) {
            return fail("A0007", "新密码不能为空");
        }
        agent.addProperty("password", password);
        return fail("0000", "修改成功");
    }

    /** The agent's legal person's name and ID number; a match lets checkUserChangePassword set a new password. */
    private JsonObject checkIdentity(BackendServer.Request r) {
        JsonObject agent = s.agents.get(r.str("agentNum"));
        if (agent == null) {
            return fail("A0001", "代理商号不存在");
        }
        if (!agent.get("corporationName").getAsString().equals(r.str("corporationName"))
                || !agent.get("crpIdNo").getAsString().equalsIgnoreCase(String.valueOf(r.str("crpIdNo")))) {
            return fail("A0008", "姓名或身份证号不正确");
        }
        s.data.getAsJsonObject("identityChecks").addProperty(r.str("agentNum"), System.currentTimeMillis());
        return fail("0000", "身份验证成功");
    }

    private JsonObject passwordAfterIdentity(BackendServer.Request r) {
        JsonObject agent = s.agents.get(r.str("agentNum"));
        JsonElement checked = s.data.getAsJsonObject("identityChecks").remove(String.valueOf(r.str("agentNum")));
        if (agent == null || checked == null || checked.getAsLong() + CODE_LIFE < System.currentTimeMillis()) {
            return fail("A0009", "请先完成身份验证");
        }
        String password = String.valueOf(r.str("newPassWord"));
        return newPassword(agent, password.equals("null") ? "" : password);
    }

    private JsonObject changePassword(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return BackendServer.noAgent();
        }
        if (!agent.get("password").getAsString().equals(Des3Util.decode(String.valueOf(r.str("oPassWord"))))) {
            return fail("A0002", "原密码错误");
        }
        return newPassword(agent, Des3Util.decode(String.valueOf(r.str("nPassWord"))));
    }

    /** BASE_URL itself: the service that requestData's code names. */
    private JsonObject root(BackendServer.Request r) {
        return "msgCenter".equals(r.str("code")) ? noticePage(r) : fail("9404", "unknown service " + r.str("code"));
    }

    /** Page pageNum (from 1) of pageSize notices, newest first. */
    private JsonObject noticePage(BackendServer.Request r) {
        List<JsonObject> notices = new ArrayList<>();
        s.data.getAsJsonArray("notices").forEach(n -> notices.add(n.getAsJsonObject()));
        notices.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        int size = Integer.parseInt(r.str("pageSize"));
        int from = (Integer.parseInt(r.str("pageNum")) - 1) * size;
        JsonArray bills = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, notices.size()); i++) {
            JsonObject notice = notices.get(i);
            JsonObject bill = new JsonObject();
            bill.add("noticetype", notice.get("title"));
            bill.add("rechargeTime", notice.get("date"));
            bill.add("content", notice.get("content"));
            bill.addProperty("picurl", notice.has("picurl") ? notice.get("picurl").getAsString() : "");
            bills.add(bill);
        }
        JsonObject response = new JsonObject();
        response.add("billList", bills);
        return ok(response);
    }
}
