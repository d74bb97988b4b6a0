// Stand-in for the app's backend (URLManager.BASE_URL + "<path>.action"): data in memory, seeded from stubs/backend-data.json.
package com.fentetec.hbpay.backend;

import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.utils.Des3Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each path in the form its callers parse: {"code","msg","response"}, or for a sealed path
 * {"responseData": Des3Util.encode(that)}. Start: BackendServer [port [facePort]], system property
 * hbpay.data names the data file.
 */
public class BackendServer {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    /** Fields that findByOne answers, of which SEALED_FIELDS go out sealed with Des3Util. */
    private static final String[] AGENT_FIELDS = {"agentNum", "agentName", "taxCertId", "registAddress",
            "businessAddress", "corporationName", "crpIdNo", "personPhone", "settlementname", "clrMerc",
            "headquartersbank", "bankpro", "bankcity", "isOpenAggregation", "videoCheck"};
    private static final Set<String> SEALED_FIELDS = new HashSet<>(Arrays.asList("crpIdNo", "personPhone", "clrMerc"));
    /** The mobile-pay products and their names in refusals. */
    static final String[][] MOVE_PAY = {{"wx_pay", "微信"}, {"zfb_pay", "支付宝"}, {"yun_pay", "云闪付"}};
    /** Paths that a lapsed token does not stop: those used before login. */
    private final Set<String> noSession = new HashSet<>(Arrays.asList("sysuser/loginSysUser"));

    interface Handler {
        JsonObject handle(Request r);
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> sealed = new HashSet<>();
    /** Paths whose answer is sealed when, and only when, their requestData came sealed. */
    private final Set<String> sealedAsAsked = new HashSet<>();
    /** The data file; the pictures that answers name lie in the image folder beside it. */
    private final Path dataFile = Paths.get(System.getProperty("hbpay.data", "stubs/backend-data.json"));
    final JsonObject data;
    /** The stored agents by number: the seed's, and those that later posts add. */
    final Map<String, JsonObject> agents = new LinkedHashMap<>();
    /** Issued userTokens and the agent each belongs to. */
    final Map<String, String> tokens = new HashMap<>();

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        datesOf(data);
        for (JsonElement agent : data.getAsJsonArray("agents")) {
            agents.put(agent.getAsJsonObject().get("agentNum").getAsString(), agent.getAsJsonObject());
        }
        route("sysuser/loginSysUser", false, this::login);
        route("pmsagentinfo/findByOne", false, this::findByOne);
        route("tsysnoticeinfo/today", false, this::noticesToday);
        route("tsysnoticeinfo/selectlist", false, this::notices);
        route("pmssysexamineinfo/selectExaminrCount", false, this::examineCount);
        route("appiconimage/getAppIconList", true, this::appIcons);
        route("pmsdrumbeatingimage/getDrumbeatingImage", true, this::drumbeatingImages);
        route("teamManager/transCountByMonth", true, r -> teamCount(r, "yyyy-MM"));
        route("walletmanager/agentWallet", true, this::wallet);
        new AccountRoutes(this);
        new JoinRoutes(this);
        new AgentRoutes(this);
        new MerchantRoutes(this);
        new TerminalRoutes(this);
        new ProfitRoutes(this);
        new WalletRoutes(this);
        new VideoRoutes(this);
        server = HttpServer.create(new InetSocketAddress(URI.create(URLManager.BASE_URL).getHost(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : URI.create(URLManager.BASE_URL).getPort());
        FaceServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 8090);
    }

    void route(String path, boolean sealedAnswer, Handler handler) {
        routes.put(path, handler);
        if (sealedAnswer) {
            sealed.add(path);
        }
    }

    /** A path whose answer is sealed as its request was. */
    void routeAsAsked(String path, Handler handler) {
        routes.put(path, handler);
        sealedAsAsked.add(path);
    }

    /** Paths that run before login, so that a lapsed token does not stop them. */
    void open(String... paths) {
        noSession.addAll(Arrays.asList(paths));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "").replaceFirst("\\.action$", "");
        JsonElement page = data.getAsJsonObject("pages").get(path);
        if (page != null) {
            send(exchange, 200, "text/html", page.getAsString());
            return;
        }
        if (path.startsWith("image/")) {
            sendImage(exchange, dataFile.resolveSibling(path));
            return;
        }
        Handler handler = routes.get(path);
        JsonObject answer;
        boolean seal = sealed.contains(path);
        try {
            Request r = new Request(exchange);
            seal |= sealedAsAsked.contains(path) && r.sealedRequest;
            if (handler == null) {
                answer = fail("9404", "unknown path");
            } else if (!r.token.isEmpty() && !tokens.containsKey(r.token) && !noSession.contains(path)) {
                answer = fail("A0798", "登录已失效，请重新登录");
            } else {
                answer = handler.handle(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail("9999", "请求数据有误：" + e);
        }
        if (seal) {
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("responseData", Des3Util.encode(answer.toString()));
            answer = wrapped;
        }
        send(exchange, handler == null ? 404 : 200, "application/json", answer.toString());
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type + ";charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A picture that an answer names. */
    private static void sendImage(HttpExchange exchange, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "no such picture");
        }
    }

    /** The request's form fields (url-encoded, multipart or query), requestData opened into JSON. */
    final class Request {
        final JsonObject params = new JsonObject();
        final String token;
        final String host;
        /** Whether requestData came sealed with Des3Util. */
        boolean sealedRequest;

        Request(HttpExchange exchange) throws IOException {
            String tokenHeader = exchange.getRequestHeaders().getFirst("userToken");
            token = tokenHeader == null ? "" : tokenHeader.trim();
            host = exchange.getRequestHeaders().getFirst("Host");
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            addForm(exchange.getRequestURI().getRawQuery());
            if (type.startsWith("multipart/form-data")) {
                String boundary = type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
                for (String part : body.split(Pattern.quote("--" + boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                    if (name.find()) {
                        String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                        add(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            } else {
                addForm(body);
            }
        }

        private void addForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                add(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void add(String name, String value) {
            if (name.equals("requestData")) {
                if (value.trim().isEmpty()) {
                    return;
                }
                sealedRequest = !value.trim().startsWith("{");
                String json = sealedRequest ? Des3Util.decode(value) : value;
                params.add(name, JsonParser.parseString(json));
            } else {
                params.addProperty(name, value);
            }
        }

        /** The named field, looked up in the form and in the objects that requestData nests. */
        String str(String name) {
            return find(params, name);
        }

        /** The named field as given (an array or object too), or null. */
        JsonElement element(String name) {
            return findElement(params, name);
        }

        /** The agent that agentNum names, else the one the token was issued to. */
        JsonObject agent() {
            String num = str("agentNum");
            return agents.get(num == null || num.isEmpty() ? tokens.get(token) : num);
        }
    }

    private static String find(JsonObject object, String name) {
        JsonElement value = findElement(object, name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static JsonElement findElement(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value != null && !value.isJsonNull()) {
            return value;
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                JsonElement found = findElement(entry.getValue().getAsJsonObject(), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Gives each seeded object that holds "daysAgo" its "date" (yyyy-MM-dd), counted from today. */
    private static void datesOf(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                datesOf(item);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("daysAgo")) {
                long time = System.currentTimeMillis() - object.get("daysAgo").getAsLong() * 86400000L;
                object.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                datesOf(entry.getValue());
            }
        }
    }

    static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    static JsonObject ok(JsonElement response) {
        JsonObject answer = fail("0000", "成功");
        answer.add("response", response);
        return answer;
    }

    static JsonObject noAgent() {
        return fail("A0001", "代理商不存在");
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** A typed amount, or null when it is no number. */
    static Double amount(String text) {
        try {
            return Double.valueOf(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the text is missing or only spaces. */
    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The field as text: "" when the record or the field is missing or null. */
    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The row of the list whose key field has the value, or null. */
    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (str(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The record of the stored table whose key field has the value, or null. */
    JsonObject find(String table, String key, String value) {
        return find(data.getAsJsonArray(table), key, value);
    }

    /** A new row that holds the named fields of the record. */
    static JsonObject copy(JsonObject record, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.add(field, record.get(field));
        }
        return row;
    }

    /** Whether the date (yyyy-MM-dd, or a time that starts with it) lies in [begin, end]; a blank bound is open. */
    static boolean within(String date, String begin, String end) {
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        return (blank(begin) || day.compareTo(begin) >= 0) && (blank(end) || day.compareTo(end) <= 0);
    }

    /** The root of the agent's chain of parent agents. */
    JsonObject topAgent(JsonObject agent) {
        while (agent.has("parentAgentNum") && agents.containsKey(agent.get("parentAgentNum").getAsString())) {
            agent = agents.get(agent.get("parentAgentNum").getAsString());
        }
        return agent;
    }

    /** The agents whose parent is the agent agentNum. */
    List<JsonObject> children(String agentNum) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject agent : agents.values()) {
            if (str(agent, "parentAgentNum").equals(agentNum)) {
                children.add(agent);
            }
        }
        return children;
    }

    /** The merchant mercNum when it belongs to the agent's team, else null. */
    JsonObject merchant(JsonObject agent, String mercNum) {
        JsonObject m = find("merchants", "mercNum", mercNum);
        return m != null && !mercNum.isEmpty() && team(str(agent, "agentNum")).contains(str(m, "agentNum")) ? m : null;
    }

    /** The trades of the team's agents whose date starts with the period ("" for all). */
    List<JsonObject> trades(Set<String> team, String period) {
        List<JsonObject> trades = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            if (team.contains(str(t, "agentNum")) && str(t, "date").startsWith(period)) {
                trades.add(t);
            }
        }
        return trades;
    }

    /** The agent's own fees (JoinRoutes' "agentFees", in percent), or null. */
    JsonObject agentFees(String agentNum) {
        JsonElement fees = data.getAsJsonObject("agentFees").get(agentNum);
        return fees == null ? null : fees.getAsJsonObject();
    }

    /** The agent's number and those of every agent below it. */
    Set<String> team(String agentNum) {
        Set<String> team = new HashSet<>();
        for (JsonObject agent : agents.values()) {
            for (JsonObject up = agent; up != null; ) {
                if (up.get("agentNum").getAsString().equals(agentNum)) {
                    team.add(agent.get("agentNum").getAsString());
                    break;
                }
                up = up.has("parentAgentNum") ? agents.get(up.get("parentAgentNum").getAsString()) : null;
            }
        }
        return team;
    }

    private JsonObject login(Request r) {
        JsonObject agent = agents.get(r.str("username"));
        if (agent == null) {
            return fail("A0001", "代理商号不存在");
        }
        String password;
        try {
            password = Des3Util.decode(String.valueOf(r.str("password")));
        } catch (RuntimeException e) {
            password = null;
        }
        if (!agent.get("password").getAsString().equals(password)) {
            return fail("A0002", "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, agent.get("agentNum").getAsString());
        JsonObject response = new JsonObject();
        response.add("sysAgentNum", topAgent(agent).get("agentNum"));
        response.addProperty("userToken", token);
        return ok(response);
    }

    private JsonObject findByOne(Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject response = new JsonObject();
        for (String field : AGENT_FIELDS) {
            String value = agent.has(field) ? agent.get(field).getAsString() : "";
            response.addProperty(field, SEALED_FIELDS.contains(field) ? Des3Util.encode(value) : value);
        }
        response.addProperty("isNegativeProfit", String.valueOf(ProfitRoutes.negative(agent) || ProfitRoutes.negativeBelow(this, agent)));
        response.addProperty("regMercQRCode", "http://" + r.host + "/merchantRegister.html?agentNum="
                + agent.get("agentNum").getAsString());
        return ok(response);
    }

    /** Notices dated today. */
    private JsonObject noticesToday(Request r) {
        JsonArray today = new JsonArray();
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            if (notice.getAsJsonObject().get("date").getAsString().equals(today("yyyy-MM-dd"))) {
                today.add(notice);
            }
        }
        return ok(today);
    }

    /** Every notice, newest first. */
    private JsonObject notices(Request r) {
        List<JsonElement> list = new ArrayList<>();
        data.getAsJsonArray("notices").forEach(list::add);
        list.sort((a, b) -> b.getAsJsonObject().get("date").getAsString().compareTo(a.getAsJsonObject().get("date").getAsString()));
        JsonArray response = new JsonArray();
        list.forEach(response::add);
        return ok(response);
    }

    /** How many of the agent's examine requests (flag "0") are still open, as a String. */
    private JsonObject examineCount(Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        int open = 0;
        for (JsonElement examine : data.getAsJsonArray("examines")) {
            JsonObject e = examine.getAsJsonObject();
            if (e.get("agentNum").equals(agent.get("agentNum")) && e.get("flag").getAsString().equals("0")) {
                open++;
            }
        }
        return ok(new JsonPrimitive(String.valueOf(open)));
    }

    /** The icons of the asked appType and goalType. */
    private JsonObject appIcons(Request r) {
        JsonArray icons = new JsonArray();
        for (JsonElement icon : data.getAsJsonArray("icons")) {
            JsonObject i = icon.getAsJsonObject();
            if (i.get("appType").getAsString().equals(r.str("appType")) && i.get("goalType").getAsString().equals(r.str("goalType"))) {
                icons.add(withAddress(r, i, "imageUrl"));
            }
        }
        return ok(icons);
    }

    private JsonObject drumbeatingImages(Request r) {
        if (r.agent() == null) {
            return noAgent();
        }
        JsonArray images = new JsonArray();
        for (JsonElement image : data.getAsJsonArray("drumbeatingImages")) {
            images.add(withAddress(r, image.getAsJsonObject(), "imageUrl"));
        }
        return ok(images);
    }

    /** A copy of the record whose field, a path on this server, becomes its address as the app reached it. */
    static JsonObject withAddress(Request r, JsonObject record, String field) {
        JsonObject copy = record.deepCopy();
        copy.addProperty(field, "http://" + r.host + "/" + record.get(field).getAsString());
        return copy;
    }

    /**
     * The team's figures (the agent and all below it) over the current period, the dates that
     * start with today's date in the given pattern: activated and new merchants, new agents, trade
     * profit and amount.
     */
    private JsonObject teamCount(Request r, String period) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        String agentNum = agent.get("agentNum").getAsString();
        String now = today(period);
        Set<String> team = team(agentNum);
        int active = 0, merchants = 0, subAgents = 0;
        double profit = 0, amount = 0;
        for (JsonElement e : data.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (team.contains(m.get("agentNum").getAsString()) && m.get("date").getAsString().startsWith(now)) {
                merchants++;
                active += m.get("active").getAsBoolean() ? 1 : 0;
            }
        }
        for (String num : team) {
            subAgents += !num.equals(agentNum) && agents.get(num).get("date").getAsString().startsWith(now) ? 1 : 0;
        }
        for (JsonObject t : trades(team, now)) {
            profit += t.get("profit").getAsDouble();
            amount += t.get("amount").getAsDouble();
        }
        JsonObject response = new JsonObject();
        response.addProperty("activeCount", String.valueOf(active));
        response.addProperty("merchantCount", String.valueOf(merchants));
        response.addProperty("agentCount", String.valueOf(subAgents));
        response.addProperty("profit", money(profit));
        response.addProperty("amount", money(amount));
        return ok(response);
    }

    /** The agent's three wallets; withdrawAmount is the stored balance. */
    private JsonObject wallet(Request r) {
        JsonObject agent = r.agent();
        if (agent == null) {
            return noAgent();
        }
        JsonObject response = new JsonObject();
        for (Map.Entry<String, JsonElement> stored : agent.getAsJsonObject("wallet").entrySet()) {
            JsonObject wallet = stored.getValue().getAsJsonObject().deepCopy();
            wallet.addProperty("withdrawAmount", money(wallet.remove("balance").getAsDouble()));
            response.add(stored.getKey(), wallet);
        }
        return ok(response);
    }
}
