// Backend stand-in (see BackendServer): the paths of the merchant video check.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.noAgent;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.fentetec.hbpay.utils.Des3Util;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** Registers its paths on the server and keeps their data in the server's store. */
final class VideoRoutes {
    private final BackendServer s;
    /** The merchant number each session last looked up: videoCheck does not name the merchant. */
    private final Map<String, String> lookedUp = new HashMap<>();

    VideoRoutes(BackendServer server) {
        s = server;
        s.route("pmsmerchantinfo/findMerByMercNum", false, this::findMerchant);
        s.route("pmsagentinfo/videoCheck", false, this::videoCheck);
    }

    /** The merchant's legal person, phone and ID number (these two sealed) and its check state. */
    private JsonObject findMerchant(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject m = s.merchant(agent, r.str("mercNum"));
        if (m == null) {
            return fail("M0001", "商户不存在");
        }
        lookedUp.put(r.token, m.get("mercNum").getAsString());
        JsonObject response = new JsonObject();
        response.add("corporationName", m.get("corporationName"));
        response.addProperty("crpIdNo", Des3Util.encode(m.get("crpIdNo").getAsString()));
        response.addProperty("phone", Des3Util.encode(m.get("phone").getAsString()));
        response.add("videoCertification", m.get("videoCertification"));
        return ok(response);
    }

    /**
     * The face check of the merchant this session last looked up: with an ID photo (a JPEG) and the
     * liveness data it passes ("2"); without the liveness data it fails ("1").
     */
    private JsonObject videoCheck(BackendServer.Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject m = s.merchant(agent, lookedUp.get(r.token));
        if (m == null) {
            return fail("M0002", "请先查询要认证的商户");
        }
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(String.valueOf(r.str("frsfz_base")));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        if (photo.length < 3 || (photo[0] & 0xFF) != 0xFF || (photo[1] & 0xFF) != 0xD8) {
            return fail("M0003", "身份证照片无效");
        }
        String live = r.str("bat_base");
        if (live == null || live.trim().isEmpty()) {
            m.addProperty("videoCertification", "1");
            return fail("M0004", "没有活体检测数据，认证未通过");
        }
        m.addProperty("videoCertification", "2");
        return ok(m.get("mercNum"));
    }
}
