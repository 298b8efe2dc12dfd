package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not the real server): answers every path named in
 * app.config.ApiUrls with the envelope {code, data, message, timestamp}. code 200 = success,
 * 888 = login needed, 10005 = balance too low, 400 = request refused (message says why).
 * Answers are computed from stub-data.json and the in-memory {@link StubState}.
 * Also serves the H5 pay page (pay/h5), the customer-service page (cs), images, APKs and uploads.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18089;
    private static final int OK = 200, BAD = 400, NEED_LOGIN = 888, LOW_BALANCE = 10005;
    private static final Pattern LEVEL_RECEIVE = Pattern.compile("api/user/level-coupons/(\\d+)/receive");
    /** 1x1 PNG served for every image path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static StubServer running;

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final long startedAt = System.currentTimeMillis() / 1000;
    private StubState state;

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query, form, multipart or JSON params merged; headers by lower-case name. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject json;
        String base, path;
        int searchId;

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        BigDecimal money(String k) {
            try {
                return new BigDecimal(p(k));
            } catch (NumberFormatException e) {
                return BigDecimal.ZERO;
            }
        }

        String token() {
            for (String v : new String[]{headers.get("token"), headers.get("usertoken"), params.get("usertoken"), params.get("token")})
                if (v != null && !v.isEmpty()) return v;
            return "";
        }
    }

    // ------------------------------------------------------------------ test hooks

    /** Starts the server on the port, or returns the one already running. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start on port " + port, e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Drops everything users did and seeds the data file's accounts again. */
    public static void reset() {
        synchronized (running) {
            running.seed();
        }
    }

    /** Every SMS code sent to the phone, oldest first. */
    public static List<String> smsOutbox(String phone) {
        synchronized (running) {
            return new ArrayList<>(running.state.smsOutbox.getOrDefault(phone, List.of()));
        }
    }

    public static String lastSmsCode(String phone) {
        List<String> codes = smsOutbox(phone);
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** What the Alipay/WeChat page would do on success; false if the order is unknown or already paid. */
    public static boolean markOrderPaid(String orderNo) {
        synchronized (running) {
            StubState.Order o = running.state.orders.get(orderNo);
            if (o == null || o.status == 2) return false;
            running.pay(o);
            return true;
        }
    }

    /** 1 unpaid, 2 paid, 0 unknown. */
    public static int orderStatus(String orderNo) {
        synchronized (running) {
            StubState.Order o = running.state.orders.get(orderNo);
            return o == null ? 0 : o.status;
        }
    }

    /** A session for the account, for tests that start logged in (SP token / userid). */
    public static String login(String mobile) {
        synchronized (running) {
            return running.state.newSession(running.state.userByMobile(mobile));
        }
    }

    public static int userId(String mobile) {
        synchronized (running) {
            StubState.User u = running.state.userByMobile(mobile);
            return u == null ? 0 : u.id;
        }
    }

    /** The account, to assert on balance, follows, profile and the like; null if none. */
    public static StubState.User user(String mobile) {
        synchronized (running) {
            return running.state.userByMobile(mobile);
        }
    }

    public static List<StubState.UserCoupon> coupons(String mobile) {
        synchronized (running) {
            int id = userId(mobile);
            return running.state.userCoupons.stream().filter(c -> c.userId == id).toList();
        }
    }

    public static List<StubState.RequestedGame> requestedGames() {
        synchronized (running) {
            return new ArrayList<>(running.state.requestedGames);
        }
    }

    /** The live data file, for a test that changes what the operator publishes (restore it afterwards). */
    public static JsonObject data() {
        return running.data;
    }

    /** The devices registered through api/device/register, their params as sent (and user_id when logged in). */
    public static List<Map<String, String>> devices() {
        synchronized (running) {
            return new ArrayList<>(running.state.devices);
        }
    }

    /** The network-change reports received, each the JSON body as sent. */
    public static List<String> netChanges() {
        synchronized (running) {
            return new ArrayList<>(running.state.netChanges);
        }
    }

    public static List<StubState.Withdrawal> withdrawals() {
        synchronized (running) {
            return new ArrayList<>(running.state.withdrawals);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server on http://127.0.0.1:" + running.http.getAddress().getPort() + "/");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ server

    private StubServer(int port) throws IOException {
        data = loadData();
        seed();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub-data.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/server/resources/stub-data.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void seed() {
        state = new StubState();
        for (JsonObject c : list("coupons")) state.couponStock.put(n(c, "id"), n(c, "stock"));
        for (JsonObject u : list("users")) {
            StubState.User user = state.addUser(s(u, "mobile"), s(u, "password"));
            user.nickname = s(u, "nickname");
            user.balance = new BigDecimal(s(u, "balance"));
            user.income = new BigDecimal(s(u, "income"));
            user.totalIncome = user.income;
        }
    }

    private void routes() {
        // home and discovery
        routes.put("api/splash", this::splash);
        routes.put("api/banner", this::banner);
        routes.put("api/recommend", this::recommend);
        routes.put("api/recommend/games", this::moduleGames);
        routes.put("api/game/types", this::types);
        routes.put("api/game/list", this::gameList);
        routes.put("api/search/default", r -> obj("default_search", s(data, "default_search")));
        routes.put("api/topic", this::topic);
        routes.put("api/game/rank", this::rank);
        routes.put("api/search/hot", this::rank);
        routes.put("api/game/open-service", this::openService);
        // game detail
        routes.put("api/game/detail", this::gameDetail);
        routes.put("api/game/activities", this::activities);
        routes.put("api/game/activity", this::activity);
        routes.put("api/game/open-times", this::openTimes);
        routes.put("api/game/vip-prices", this::vipPrices);
        routes.put("api/game/coupons", this::gameCoupons);
        routes.put("api/coupon/desc", this::couponDesc);
        routes.put("api/coupon/receive", this::receiveCoupon);
        routes.put("api/game/follow", r -> follow(r, true));
        routes.put("api/game/unfollow", r -> follow(r, false));
        routes.put("api/game/unlock-discount", this::unlock);
        routes.put("api/game/platforms", r -> plates(r, platesOf(r.i("app_game_id", 0))));
        routes.put("api/platform-game/batch", this::batchPlates);
        routes.put("api/platform-game/download-failed", this::downloadFailed);
        routes.put("api/game/request", this::requestGame);
        // app and device
        routes.put("api/agreement", this::agreement);
        routes.put("api/app/version", this::version);
        routes.put("api/device/register", this::deviceRegister);
        routes.put("api/device/net-change", r -> {
            state.netChanges.add(r.json == null ? "" : r.json.toString());
            return "";
        });
        routes.put("api/app/customer", r -> data.get("customer"));
        // account
        routes.put("api/user/login", this::login);
        routes.put("api/user/login/one-key", this::oneKeyLogin);
        routes.put("api/user/register", this::register);
        routes.put("api/sms/send", this::sendSms);
        routes.put("api/user/password/reset", this::resetPassword);
        routes.put("api/user/logout", this::logout);
        // profile
        routes.put("api/user/info", r -> userInfo(r, mustUser(r)));
        routes.put("api/user/nickname", this::nickname);
        routes.put("api/user/password", this::password);
        routes.put("api/upload/image", this::upload);
        routes.put("api/user/avatar", this::avatar);
        routes.put("api/user/mobile", this::changeMobile);
        routes.put("api/user/certification", this::certification);
        routes.put("api/user/settle-account", this::settleAccount);
        routes.put("api/user/games", this::userGames);
        routes.put("api/user/games/delete", this::deleteUserGame);
        routes.put("api/user/follows", this::follows);
        routes.put("api/user/coupons", this::myCoupons);
        routes.put("api/user/coupon/desc", this::myCouponDesc);
        routes.put("api/user/coupon", r -> couponData(myCoupon(r, r.i("id", 0))));
        routes.put("api/user/level-coupons", this::levelCoupons);
        routes.put("api/user/first-vip", this::firstVipStatus);
        routes.put("api/user/first-vip/receive", this::firstVipReceive);
        // messages and sharing
        routes.put("api/user/message-count", this::messageCount);
        routes.put("api/user/messages", this::messages);
        routes.put("api/user/message", this::message);
        routes.put("api/notices", this::notices);
        routes.put("api/notice", this::notice);
        routes.put("api/user/share", this::share);
        routes.put("api/user/invites", this::invites);
        routes.put("api/user/invite-income", this::inviteIncome);
        // wallet and withdrawal
        routes.put("api/wallet/info", this::walletInfo);
        routes.put("api/wallet/order", this::walletOrder);
        routes.put("api/pay/status", this::payStatus);
        routes.put("api/wallet/records", this::walletRecords);
        routes.put("api/withdraw/config", this::withdrawConfig);
        routes.put("api/withdraw", this::withdraw);
        routes.put("api/withdraw/list", this::withdrawList);
        // quick recharge
        routes.put("api/recharge/last-game", this::lastGame);
        routes.put("api/recharge/info", this::rechargeInfo);
        routes.put("api/recharge/check-account", this::checkAccount);
        routes.put("api/recharge/discount", this::discount);
        routes.put("api/recharge/pay-types", r -> data.get("pay_types"));
        routes.put("api/recharge/order", this::rechargeOrder);
        routes.put("api/recharge/records", this::rechargeRecords);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = parse(ex, path);
            if (path.startsWith("api/")) {
                Object body;
                synchronized (this) {
                    body = envelope(r, path);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("pay/h5")) {
                send(ex, 200, "text/html; charset=utf-8", payPage(r).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("cs") || path.startsWith("cs/")) {
                // This page is fixed text in this stub; no live customer-service chat sits behind
                // it, unlike the real backend.
                send(ex, 200, "text/html; charset=utf-8", page("在线客服", "<p>您好，客服在线，请描述您的问题。</p>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("invite")) {
                send(ex, 200, "text/html; charset=utf-8", page("邀请好友", "<p>邀请码：" + esc(r.p("code")) + "</p>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("uploads/") && state.uploads.containsKey(path)) {
                send(ex, 200, "image/png", state.uploads.get(path));
            } else if (path.startsWith("static/apk/pg") && apkRemoved(path)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("static/") && path.endsWith(".apk")) {
                // The body is a short text naming the path, not an installable package, so only
                // the download itself can be tested.
                send(ex, 200, "application/vnd.android.package-archive", ("stub apk " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("static/") && path.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", page("H5游戏", "<p>" + esc(path) + "</p>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("static/")) {
                send(ex, 200, "image/png", PNG);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private Object envelope(Req r, String path) {
        Handler h = routes.get(path);
        Matcher m = LEVEL_RECEIVE.matcher(path);
        if (h == null && m.matches()) {
            r.params.put("level", m.group(1));
            h = this::levelCouponReceive;
        }
        int code = OK;
        String message = "ok";
        Object result = null;
        if (h == null) {
            code = 404;
            message = "接口不存在: " + path;
        } else {
            try {
                result = h.handle(r);
            } catch (ApiError e) {
                code = e.code;
                message = e.getMessage();
            }
        }
        return obj("code", code, "data", result, "message", message, "timestamp", (int) (System.currentTimeMillis() / 1000));
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.path = path;
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        r.base = "http://" + r.headers.getOrDefault("host", "127.0.0.1:" + DEFAULT_PORT) + "/";
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (type.contains("json") && body.length > 0) {
            JsonElement el = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (el.isJsonObject()) {
                r.json = el.getAsJsonObject();
                r.json.entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
                });
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body; ISO-8859-1 keeps the bytes as they were. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ data helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byId(String key, int id) {
        for (JsonObject o : list(key)) if (n(o, "id") == id) return o;
        return null;
    }

    private JsonObject found(String key, int id) throws ApiError {
        JsonObject o = byId(key, id);
        if (o == null) throw new ApiError(BAD, "数据不存在");
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String part : csv.split(","))
            if (part.trim().matches("\\d+")) out.add(Integer.parseInt(part.trim()));
        return out;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String time(long sec) {
        return sec == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long midnight() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String abs(Req r, String path) {
        return path.isEmpty() ? "" : r.base + path;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** page/limit paging with the fields BaseListResponseData reads. */
    private static Map<String, Object> paged(Req r, List<?> all, int defLimit) {
        int limit = Math.max(1, r.i("limit", defLimit)), pageNo = Math.max(1, r.i("page", 1));
        int from = Math.min(all.size(), (pageNo - 1) * limit), to = Math.min(all.size(), from + limit);
        return obj("count", all.size(), "list", new ArrayList<>(all.subList(from, to)),
                "total_page", (all.size() + limit - 1) / limit, "page", pageNo, "search_id", r.searchId);
    }

    private StubState.User user(Req r) {
        Integer id = state.sessions.get(r.token());
        return id == null ? null : state.users.get(id);
    }

    private StubState.User mustUser(Req r) throws ApiError {
        StubState.User u = user(r);
        if (u == null) throw new ApiError(NEED_LOGIN, "请先登录");
        return u;
    }

    private static void require(boolean ok, String message) throws ApiError {
        if (!ok) throw new ApiError(BAD, message);
    }

    // ------------------------------------------------------------------ games

    private List<JsonObject> platesOf(int gameId) {
        return list("platform_games").stream().filter(p -> n(p, "game_app_id") == gameId).toList();
    }

    /** Lowest first-charge discount over the game's platforms, "10.0" (none) without platforms. */
    private String bestDiscount(int gameId) {
        return platesOf(gameId).stream().map(p -> new BigDecimal(s(p, "first_recharge_up")))
                .min(Comparator.naturalOrder()).map(BigDecimal::toPlainString).orElse("10.0");
    }

    /** A locked discount shows as "10.0" (the app's unlock icon) until the user unlocks it. */
    private String shownDiscount(Req r, JsonObject g) {
        StubState.User u = user(r);
        boolean locked = g.get("locked").getAsBoolean() && (u == null || !u.unlocked.contains(n(g, "id")));
        return locked ? "10.0" : bestDiscount(n(g, "id"));
    }

    private long openTime(JsonObject g) {
        return g.get("open_day").isJsonNull() ? 0 : midnight() + n(g, "open_day") * 86400L + n(g, "open_hour") * 3600L;
    }

    private List<Integer> typeIds(JsonObject g) {
        List<Integer> out = new ArrayList<>();
        g.getAsJsonArray("type_ids").forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    private List<String> typeNames(JsonObject g) {
        return typeIds(g).stream().map(id -> s(byId("types", id), "name")).toList();
    }

    private List<String> strings(JsonArray a, Req r, boolean absolute) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(absolute ? abs(r, e.getAsString()) : e.getAsString()));
        return out;
    }

    /** The list-item shape shared by GameApp, NewGameItemData, GameAppInfo, RankListData, TopicApp and the like. */
    private Map<String, Object> gameItem(Req r, JsonObject g) {
        long open = openTime(g);
        String typeIdCsv = String.join(",", typeIds(g).stream().map(String::valueOf).toList());
        return obj("id", n(g, "id"), "name", s(g, "name"), "icon", abs(r, s(g, "icon")),
                "tags", strings(g.getAsJsonArray("tags"), r, false), "game_type_id", typeIdCsv,
                "game_type", typeNames(g), "game_type_text", String.join(" ", typeNames(g)),
                "discount_ratio", shownDiscount(r, g), "open_time", open,
                "game_service_text", open == 0 ? "动态开服" : new SimpleDateFormat("MM-dd HH:mm").format(new Date(open * 1000)) + "开服",
                "created_at", String.valueOf(midnight() - n(g, "created_days_ago") * 86400L + 36000),
                "same_game_app", "", "same_game_app_id", "", "search_id", r.searchId);
    }

    private List<Map<String, Object>> gameItems(Req r, List<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject g = byId("games", id);
            if (g != null) out.add(gameItem(r, g));
        }
        return out;
    }

    private Object splash(Req r) {
        int scene = r.i("scene", 2);
        List<Object> items = new ArrayList<>();
        for (JsonObject s : list("splash")) {
            if (n(s, "scene") != scene) continue;
            items.add(obj("id", n(s, "id"), "image", abs(r, s(s, "image")), "scene", scene,
                    "scene_text", scene == 2 ? "启动页" : "弹窗", "type", n(s, "type"),
                    "type_text", new String[]{"", "网页", "游戏", "专题"}[n(s, "type")], "type_val", s(s, "type_val")));
        }
        return paged(r, items, 10);
    }

    private Object banner(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : list("banners")) {
            Map<String, Object> item = gameItem(r, byId("games", n(b, "game_id")));
            item.put("banner_icon", abs(r, s(b, "banner_icon")));
            item.put("banner_name", s(b, "banner_name"));
            out.add(item);
        }
        return out;
    }

    private Object recommend(Req r) {
        List<JsonObject> modules = new ArrayList<>(list("recommend"));
        modules.sort(Comparator.comparingInt(m -> -n(m, "weigh")));
        List<Object> out = new ArrayList<>();
        for (JsonObject m : modules)
            out.add(obj("id", n(m, "id"), "name", s(m, "name"), "image", abs(r, s(m, "image")), "weigh", n(m, "weigh"),
                    "type", s(m, "type"), "style", s(m, "style"), "game_app_ids", s(m, "game_app_ids"),
                    "game_app", gameItems(r, ids(s(m, "game_app_ids")))));
        return out;
    }

    /** The "more" list of a home module: {list, count}. */
    private Object moduleGames(Req r) throws ApiError {
        Map<String, Object> p = paged(r, gameItems(r, ids(s(found("recommend", r.i("id", 0)), "game_app_ids"))), 10);
        return obj("list", p.get("list"), "count", p.get("count"));
    }

    private Object types(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("types")) out.add(obj("id", n(t, "id"), "name", s(t, "name"), "flag", false));
        return paged(r, out, 10);
    }

    /** Filters: search (name or tag), game_type_id (0 or empty = all), type 1 = newest first, else by popularity. */
    private Object gameList(Req r) {
        String search = r.p("search");
        int typeId = r.i("game_type_id", 0);
        if (!search.isEmpty()) r.searchId = state.nextId();
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : list("games")) {
            boolean hit = search.isEmpty() || s(g, "name").contains(search)
                    || strings(g.getAsJsonArray("tags"), r, false).stream().anyMatch(t -> t.contains(search));
            if (hit && (typeId == 0 || typeIds(g).contains(typeId))) games.add(g);
        }
        games.sort(r.i("type", 0) == 1 ? Comparator.comparingInt(g -> n(g, "created_days_ago"))
                : Comparator.comparingInt(g -> -n(g, "hot")));
        return paged(r, games.stream().map(g -> gameItem(r, g)).toList(), 10);
    }

    private Object topic(Req r) throws ApiError {
        JsonObject t = found("topics", r.i("id", 0));
        List<Map<String, Object>> games = gameItems(r, ids(s(t, "game_app_ids")));
        return obj("content", s(t, "content"), "game_app", paged(r, games, 10).get("list"), "game_app_ids", s(t, "game_app_ids"),
                "image", abs(r, s(t, "image")), "name", s(t, "name"), "status", 1, "count", games.size());
    }

    private Object rank(Req r) {
        List<JsonObject> games = new ArrayList<>(list("games"));
        games.sort(Comparator.comparingInt(g -> -n(g, "hot")));
        return games.stream().limit(10).map(g -> gameItem(r, g)).toList();
    }

    /** type 2 = servers opening today, 3 = tomorrow; one row per server, at its opening time. */
    private Object openService(Req r) {
        int day = r.i("type", 2) == 3 ? 1 : 0;
        List<JsonObject> servers = new ArrayList<>(list("servers").stream().filter(s -> n(s, "day") == day).toList());
        servers.sort(Comparator.comparingInt(s -> n(s, "hour")));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : servers) {
            Map<String, Object> item = gameItem(r, byId("games", n(s, "game_app_id")));
            item.put("open_time", midnight() + day * 86400L + n(s, "hour") * 3600L);
            out.add(item);
        }
        return paged(r, out, 10);
    }

    private Object gameDetail(Req r) throws ApiError {
        JsonObject g = found("games", r.i("game_id", 0));
        int id = n(g, "id");
        StubState.User u = user(r);
        Map<String, Object> d = gameItem(r, g);
        List<Object> types = new ArrayList<>();
        for (int t : typeIds(g)) types.add(obj("id", t, "name", s(byId("types", t), "name")));
        List<String> images = strings(g.getAsJsonArray("images"), r, true);
        d.put("game_type", types);
        d.put("typeid", d.get("game_type_id"));
        d.put("title", s(g, "name"));
        d.put("intro", s(g, "intro"));
        d.put("images", images);
        d.put("game_has_channel", images);
        d.put("is_follow", u != null && u.follows.contains(id) ? 1 : 0);
        d.put("can_follow", n(g, "can_follow"));
        d.put("activity_num", list("activities").stream().filter(a -> n(a, "game_app_id") == id).count());
        d.put("platform_game_count", platesOf(id).size());
        d.put("game_service", list("servers").stream().filter(s -> n(s, "game_app_id") == id).count());
        return d;
    }

    private Map<String, Object> gameInfo(Req r, int gameId) {
        JsonObject g = byId("games", gameId);
        return obj("id", gameId, "name", s(g, "name"), "icon", abs(r, s(g, "icon")));
    }

    private Map<String, Object> activityItem(Req r, JsonObject a) {
        String at = time(startedAt);
        return obj("id", n(a, "id"), "name", s(a, "name"), "content", s(a, "content"), "jump", s(a, "jump"),
                "game_app_id", n(a, "game_app_id"), "game_app_info", gameInfo(r, n(a, "game_app_id")),
                "created_at", at, "created_at_text", at, "updated_at", at, "updated_at_text", at);
    }

    private Object activities(Req r) {
        int gameId = r.i("game_app_id", 0);
        Map<String, Object> p = paged(r, list("activities").stream().filter(a -> n(a, "game_app_id") == gameId).map(a -> activityItem(r, a)).toList(), 10);
        JsonObject g = byId("games", gameId);
        p.put("jump", g == null ? 0 : n(g, "activity_jump"));  // 1: tapping an activity opens customer service
        return p;
    }

    private Object activity(Req r) throws ApiError {
        // GameActivityDetilActivity sends the activity id as a header.
        String id = r.params.containsKey("id") ? r.p("id") : r.headers.getOrDefault("id", "");
        return activityItem(r, found("activities", id.matches("\\d+") ? Integer.parseInt(id) : 0));
    }

    private Object openTimes(Req r) {
        int gameId = r.i("game_app_id", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list("servers")) {
            if (n(s, "game_app_id") != gameId) continue;
            long t = midnight() + n(s, "day") * 86400L + n(s, "hour") * 3600L;
            out.add(obj("id", n(s, "id"), "game_app_id", gameId, "name", s(s, "name"), "open_time", String.valueOf(t),
                    "open_time_text", new SimpleDateFormat("MM-dd HH:mm").format(new Date(t * 1000))));
        }
        return paged(r, out, 10);
    }

    private Object vipPrices(Req r) {
        int gameId = r.i("game_app_id", 0);
        return paged(r, list("vip_prices").stream().filter(v -> n(v, "game_app_id") == gameId)
                .map(v -> obj("id", n(v, "id"), "game_app_id", gameId, "game_app_info", gameInfo(r, gameId),
                        "name", s(v, "name"), "price", s(v, "price"))).toList(), 10);
    }

    private Object follow(Req r, boolean on) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject g = found("games", r.i("id", 0));
        require(n(g, "can_follow") == 1, "该游戏不支持关注");
        if (on) u.follows.add(n(g, "id"));
        else u.follows.remove(n(g, "id"));
        return "";
    }

    private Object unlock(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject g = found("games", r.i("game_id", 0));
        if (platesOf(n(g, "id")).isEmpty()) return obj("error", "该游戏暂无折扣", "discount", "");
        u.unlocked.add(n(g, "id"));
        return obj("error", "", "discount", bestDiscount(n(g, "id")));
    }

    private Map<String, Object> plateItem(Req r, JsonObject p) {
        JsonObject plat = byId("platforms", n(p, "game_platform_id")), g = byId("games", n(p, "game_app_id"));
        return obj("id", n(p, "id"), "name", s(g, "name"), "game_app_id", n(p, "game_app_id"), "app_game_icon", abs(r, s(g, "icon")),
                "game_platform_id", n(plat, "id"), "platform_name", s(plat, "name"), "platform_icon", abs(r, s(plat, "icon")),
                "download_url", r.base + "static/apk/pg" + n(p, "id") + ".apk", "level", n(p, "level"), "select", 0, "isdownloading", false,
                "first_recharge_up", s(p, "first_recharge_up"), "second_recharge_up", s(p, "second_recharge_up"),
                "first_recharge_start", s(p, "first_recharge_start"), "first_recharge_limit", s(p, "first_recharge_limit"),
                "min_recharge_up", s(p, "min_recharge_up"), "is_check_send_mark", n(p, "is_check_send_mark"),
                "h5_link", abs(r, s(p, "h5_link")), "recharge_mode", n(plat, "recharge_mode"));
    }

    /** A platform game's APK (static/apk/pgID.apk) marked "apk_removed" in the data is gone from the server. */
    private boolean apkRemoved(String path) {
        JsonObject p = byId("platform_games", ids(path.replaceAll("\\D", "")).stream().findFirst().orElse(0));
        return p != null && p.has("apk_removed");
    }

    private Object plates(Req r, List<JsonObject> plates) {
        return plates.stream().map(p -> plateItem(r, p)).toList();
    }

    private Object batchPlates(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids(r.p("platform_game_ids"))) {
            JsonObject p = byId("platform_games", id);
            if (p != null) out.add(p);
        }
        return plates(r, out);
    }

    private Object downloadFailed(Req r) {
        state.downloadFailures.add(r.i("game_platform_app_id", 0));
        return "";
    }

    private Object requestGame(Req r) throws ApiError {
        require(!r.p("game_name").isEmpty(), "请输入游戏名称");
        StubState.RequestedGame g = new StubState.RequestedGame();
        StubState.User u = user(r);
        g.userId = u == null ? 0 : u.id;
        g.gameName = r.p("game_name");
        g.platformName = r.p("platform_name");
        state.requestedGames.add(g);
        return "";
    }

    // ------------------------------------------------------------------ coupons

    private static final String[] COUPON_TYPES = {"", "满减券", "无门槛券"};

    private Object gameCoupons(Req r) {
        int gameId = r.i("game_app_id", 0);
        StubState.User u = user(r);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("coupons")) {
            int cg = n(c, "game_app_id");
            if (c.has("hidden") || (cg != 0 && cg != gameId)) continue;
            int id = n(c, "id"), days = n(c, "valid_days");
            boolean received = u != null && state.userCoupons.stream().anyMatch(x -> x.userId == u.id && x.templateId == id);
            out.add(obj("id", id, "name", s(c, "name"), "type", n(c, "type"), "type_text", COUPON_TYPES[n(c, "type")],
                    "deduction_amount", s(c, "deduction_amount"), "threshold_amount", s(c, "threshold_amount"),
                    "game_app_id", cg == 0 ? "" : String.valueOf(cg), "game_platform_id", "", "promote_id", "",
                    "stock", state.couponStock.get(id), "is_receive", received ? 1 : 0,
                    "valid_type", 1, "valid_type_text", "领取后生效", "valid_time", days * 86400, "valid_time_text", "领取后" + days + "天有效",
                    "valid_time_arr", obj("day", days, "hour", "00", "minute", "00", "second", "00"),
                    "start_time", 0, "start_time_text", "", "end_time", 0, "end_time_text", "",
                    "receive_start_time", 0, "receive_start_time_text", "", "receive_end_time", 0, "receive_end_time_text", ""));
        }
        return paged(r, out, 10);
    }

    private Map<String, Object> descData(int gameAppId, int type, long start, long end, int validDays) {
        return obj("game_app", gameAppId == 0 ? "全部游戏" : s(byId("games", gameAppId), "name"), "game_platform", "全部平台",
                "type", type, "type_text", COUPON_TYPES[type], "start_time", start, "start_time_text", time(start),
                "end_time", end, "end_time_text", time(end), "valid_type", 1, "valid_time", validDays * 86400,
                "valid_time_text", validDays > 0 ? "领取后" + validDays + "天有效" : time(end) + "前有效");
    }

    private Object couponDesc(Req r) throws ApiError {
        JsonObject c = found("coupons", r.i("coupon_id", 0));
        return descData(n(c, "game_app_id"), n(c, "type"), 0, 0, n(c, "valid_days"));
    }

    private StubState.UserCoupon grant(StubState.User u, int templateId, String name, int gameAppId, int type,
                                       BigDecimal deduction, BigDecimal threshold, int days) {
        StubState.UserCoupon c = new StubState.UserCoupon();
        c.id = state.nextId();
        c.userId = u.id;
        c.templateId = templateId;
        c.name = name;
        c.gameAppId = gameAppId;
        c.type = type;
        c.deduction = deduction;
        c.threshold = threshold;
        c.start = now();
        c.end = c.start + days * 86400L;
        state.userCoupons.add(c);
        return c;
    }

    private StubState.UserCoupon grantTemplate(StubState.User u, JsonObject c) {
        return grant(u, n(c, "id"), s(c, "name"), n(c, "game_app_id"), n(c, "type"),
                new BigDecimal(s(c, "deduction_amount")), new BigDecimal(s(c, "threshold_amount")), n(c, "valid_days"));
    }

    private Object receiveCoupon(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject c = found("coupons", r.i("id", 0));
        int id = n(c, "id");
        require(!c.has("hidden"), "该优惠券不可领取");
        require(state.userCoupons.stream().noneMatch(x -> x.userId == u.id && x.templateId == id), "已领取过该优惠券");
        require(state.couponStock.get(id) > 0, "优惠券已领完");
        state.couponStock.put(id, state.couponStock.get(id) - 1);
        grantTemplate(u, c);
        return "";
    }

    /** 1 unused, 2 used, 4 expired (as the coupon list reads it). */
    private static int status(StubState.UserCoupon c) {
        return c.status == 1 && c.end < now() ? 4 : c.status;
    }

    private Map<String, Object> couponData(StubState.UserCoupon c) {
        int st = status(c);
        return obj("id", c.id, "user_id", c.userId, "name", c.name, "type", c.type, "type_text", COUPON_TYPES[c.type],
                "deduction_amount", money(c.deduction), "threshold_amount", money(c.threshold),
                "game_app_id", c.gameAppId == 0 ? "" : String.valueOf(c.gameAppId), "game_platform_id", "",
                "start_time", c.start, "start_time_text", time(c.start), "end_time", c.end, "end_time_text", time(c.end),
                "status", st, "status_text", new String[]{"", "未使用", "已使用", "", "已过期"}[st]);
    }

    private StubState.UserCoupon myCoupon(Req r, int id) throws ApiError {
        StubState.User u = mustUser(r);
        return state.userCoupons.stream().filter(c -> c.id == id && c.userId == u.id).findFirst()
                .orElseThrow(() -> new ApiError(BAD, "优惠券不存在"));
    }

    private Object myCoupons(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return paged(r, state.userCoupons.stream().filter(c -> c.userId == u.id).map(this::couponData).toList(), 10);
    }

    private Object myCouponDesc(Req r) throws ApiError {
        StubState.UserCoupon c = myCoupon(r, r.i("user_coupon_id", 0));
        return descData(c.gameAppId, c.type, c.start, c.end, 0);
    }

    private JsonObject level(int level) {
        for (JsonObject l : list("vip_levels")) if (n(l, "level") == level) return l;
        return null;
    }

    private int userLevel(StubState.User u) {
        int level = 0;
        for (JsonObject l : list("vip_levels")) if (totalRecharge(u) >= n(l, "score")) level = Math.max(level, n(l, "level"));
        return level;
    }

    /** The lowest level pack not yet received (it may be above the user's level); level -1 when none is left. */
    private Object levelCoupons(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        for (JsonObject l : list("vip_levels")) {
            if (n(l, "level") < 1 || u.levelPacks.contains(n(l, "level"))) continue;
            int days = 0;
            for (JsonElement c : l.getAsJsonArray("coupons")) days = Math.max(days, n(c.getAsJsonObject(), "expire"));
            return obj("level", n(l, "level"), "coupon", l.get("coupons"), "expire", days + "天");
        }
        return obj("level", -1, "coupon", List.of(), "expire", "");
    }

    private Object levelCouponReceive(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        int level = r.i("level", 0);
        require(level > 0 && level <= userLevel(u), "等级不足");
        require(!u.levelPacks.contains(level), "该等级礼包已领取");
        u.levelPacks.add(level);
        for (JsonElement e : level(level).getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            grant(u, 0, "VIP" + level + "专属券", 0, n(c, "type"), new BigDecimal(n(c, "deduction_amount")),
                    new BigDecimal(n(c, "threshold_amount")), n(c, "expire"));
        }
        return "";
    }

    /** Not logged in counts as not received, so the gift is advertised. */
    private Object firstVipStatus(Req r) {
        StubState.User u = user(r);
        return obj("is_received", u != null && u.firstVipReceived ? 1 : 0);
    }

    private Object firstVipReceive(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        require(!u.firstVipReceived, "新人礼包已领取");
        u.firstVipReceived = true;
        for (JsonElement id : data.getAsJsonArray("first_vip_coupons")) grantTemplate(u, byId("coupons", id.getAsInt()));
        return "";
    }

    // ------------------------------------------------------------------ app, account and profile

    private Object agreement(Req r) throws ApiError {
        JsonObject a = data.getAsJsonObject("agreements").getAsJsonObject(r.p("agreement"));
        require(a != null, "协议不存在");
        return a;
    }

    private Object version(Req r) {
        JsonObject v = data.getAsJsonObject("version").deepCopy();
        // The latest release; its url only while the sent code is older (url null = no update).
        if (r.i("code", 0) < n(v, "code")) v.addProperty("url", abs(r, s(v, "url")));
        else v.add("url", com.google.gson.JsonNull.INSTANCE);
        return v;
    }

    private Object deviceRegister(Req r) {
        Map<String, String> device = new HashMap<>(r.params);
        StubState.User u = user(r);
        if (u != null) {
            u.hasDevice = true;
            device.put("user_id", String.valueOf(u.id));
        }
        state.devices.add(device);
        return "";
    }

    private Object session(StubState.User u) {
        return obj("id", u.id, "mobile", u.mobile, "token", state.newSession(u), "token_expires", time(now() + 30 * 86400L));
    }

    private static void requireMobile(String mobile) throws ApiError {
        require(mobile.matches("1\\d{10}"), "手机号格式不正确");
    }

    private Object login(Req r) throws ApiError {
        StubState.User u = state.userByMobile(r.p("mobile"));
        require(u != null && state.checkPassword(u, r.p("password")), "账号或密码错误");
        return session(u);
    }

    /** One-key login: the carrier stand-in's token is "onekey-" + the number it was given; a new number registers. */
    private Object oneKeyLogin(Req r) throws ApiError {
        String mobile = r.p("token").replaceFirst("^onekey-", "");
        requireMobile(mobile);
        StubState.User u = state.userByMobile(mobile);
        return session(u != null ? u : state.addUser(mobile, state.newToken()));
    }

    private void checkCode(String mobile, String scene, String code) throws ApiError {
        String key = mobile + "|" + scene;
        require(!code.isEmpty() && code.equals(state.smsCodes.get(key)), "验证码错误");
        state.smsCodes.remove(key);
    }

    private static void checkNewPassword(String password, String confirmation) throws ApiError {
        require(password.length() >= 6, "密码至少6位");
        require(password.equals(confirmation), "两次密码不一致");
    }

    private Object register(Req r) throws ApiError {
        String mobile = r.p("mobile");
        requireMobile(mobile);
        require(state.userByMobile(mobile) == null, "该手机号已注册");
        checkNewPassword(r.p("password"), r.p("password_confirmation"));
        checkCode(mobile, "user_register", r.p("captcha"));
        StubState.User u = state.addUser(mobile, r.p("password"));
        if (state.users.containsKey(r.i("invite_id", 0))) u.inviterId = r.i("invite_id", 0);
        return session(u);
    }

    /** scene: user_register, user_forget_pass, user_change_mobile (own number), user_change_mobile_new. */
    private Object sendSms(Req r) throws ApiError {
        String mobile = r.p("mobile"), scene = r.p("scene");
        requireMobile(mobile);
        boolean known = state.userByMobile(mobile) != null;
        switch (scene) {
            case "user_register", "user_change_mobile_new" -> require(!known, "该手机号已注册");
            case "user_forget_pass" -> require(known, "该手机号未注册");
            case "user_change_mobile" -> require(mustUser(r).mobile.equals(mobile), "手机号与当前账号不符");
            default -> throw new ApiError(BAD, "未知的短信场景");
        }
        // No SMS is sent in this stub, unlike the real backend. The code is only kept for
        // checkCode and in the per-phone outbox that tests read through smsOutbox and lastSmsCode.
        String code = state.randomDigits(6);
        state.smsCodes.put(mobile + "|" + scene, code);
        state.smsOutbox.computeIfAbsent(mobile, k -> new ArrayList<>()).add(code);
        return "";
    }

    private Object resetPassword(Req r) throws ApiError {
        StubState.User u = state.userByMobile(r.p("mobile"));
        require(u != null, "该手机号未注册");
        checkNewPassword(r.p("password"), r.p("password_confirmation"));
        checkCode(u.mobile, "user_forget_pass", r.p("captcha"));
        state.setPassword(u, r.p("password"));
        state.sessions.values().removeIf(id -> id == u.id);
        return "";
    }

    private Object logout(Req r) {
        state.sessions.remove(r.token());
        return "";
    }

    private int totalRecharge(StubState.User u) {
        return state.orders.values().stream().filter(o -> o.userId == u.id && o.kind.equals("recharge") && o.status == 2)
                .map(o -> o.money).reduce(BigDecimal.ZERO, BigDecimal::add).intValue();
    }

    private Map<String, Object> settle(StubState.User u) {
        return obj("ali", obj("name", u.aliName, "account", u.aliAccount, "phone", u.aliPhone));
    }

    private Object userInfo(Req r, StubState.User u) {
        int level = userLevel(u);
        JsonObject next = level(level + 1) != null ? level(level + 1) : level(level);
        return obj("id", u.id, "mobile", u.mobile, "nickname", u.nickname, "avatar", u.avatar,
                "real_name", u.realName, "id_card", u.idCard, "is_real_auth", u.realName.isEmpty() ? 0 : 1,
                "settle_account", settle(u), "not_set_login_pass", false, "not_set_pay_pass", false, "status", 1,
                "balance", money(u.balance), "income", money(u.income), "has_device", u.hasDevice ? 1 : 0,
                "user_mark", "ID" + u.id, "current_score", totalRecharge(u), "user_level", level,
                "level_icon", abs(r, s(level(level), "icon")), "next_level", n(next, "level"), "next_score", n(next, "score"),
                "user_promote_account", "", "total_recharge_money", totalRecharge(u), "pack_type", 0);
    }

    private Object nickname(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        String name = r.p("nickname");
        require(!name.isEmpty() && name.length() <= 12, "昵称为1-12个字");
        u.nickname = name;
        return "";
    }

    private Object password(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        require(state.checkPassword(u, r.p("old_password")), "原密码错误");
        checkNewPassword(r.p("new_password"), r.p("new_password_confirmation"));
        state.setPassword(u, r.p("new_password"));
        return "";
    }

    private Object upload(Req r) throws ApiError {
        mustUser(r);
        byte[] file = r.files.get("file");
        require(file != null && file.length > 0, "请选择图片");
        String name = r.fileNames.get("file"), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
        String path = "uploads/" + state.nextId() + ext;
        state.uploads.put(path, file);
        return obj("path", path, "url", r.base + path);
    }

    private Object avatar(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        require(!r.p("avatar").isEmpty(), "请上传头像");
        u.avatar = r.p("avatar");
        return "";
    }

    /** step 1: code sent to the current number, answers a _token; step 2: code sent to new_mobile plus that _token. */
    private Object changeMobile(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        if (r.i("step", 1) == 1) {
            checkCode(u.mobile, "user_change_mobile", r.p("captcha"));
            String token = state.newToken();
            state.changeMobileTokens.put(token, u.id);
            return obj("_token", token);
        }
        Integer owner = state.changeMobileTokens.get(r.p("_token"));
        require(owner != null && owner == u.id, "请先验证原手机号");
        String mobile = r.p("new_mobile");
        requireMobile(mobile);
        require(state.userByMobile(mobile) == null, "该手机号已注册");
        checkCode(mobile, "user_change_mobile_new", r.p("captcha"));
        state.changeMobileTokens.remove(r.p("_token"));
        u.mobile = mobile;
        return "";
    }

    private Object certification(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        require(u.realName.isEmpty(), "已完成实名认证");
        require(!r.p("real_name").isEmpty(), "请输入真实姓名");
        require(r.p("id_card").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
        u.realName = r.p("real_name");
        u.idCard = r.p("id_card");
        return "";
    }

    /** JSON body {"settle_account":{"ali":{name,account,phone}}}. */
    private Object settleAccount(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject ali = r.json != null && r.json.has("settle_account") ? r.json.getAsJsonObject("settle_account").getAsJsonObject("ali") : null;
        require(ali != null && !s(ali, "name").isEmpty() && !s(ali, "account").isEmpty(), "请填写支付宝姓名和账号");
        u.aliName = s(ali, "name");
        u.aliAccount = s(ali, "account");
        u.aliPhone = s(ali, "phone");
        return "";
    }

    /** A bare JSON array (UserGameListItemData). */
    private Object userGames(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        List<Object> out = new ArrayList<>();
        for (StubState.UserGame ug : state.userGames) {
            if (ug.userId != u.id) continue;
            Map<String, Object> p = plateItem(r, byId("platform_games", ug.platformGameId));
            out.add(obj("id", p.get("id"), "user_game_id", ug.id, "game_app_id", p.get("game_app_id"), "name", p.get("name"),
                    "app_game_icon", p.get("app_game_icon"), "platform_icon", p.get("platform_icon"), "platform_name", p.get("platform_name"),
                    "first_recharge_up", p.get("first_recharge_up"), "second_recharge_up", p.get("second_recharge_up")));
        }
        return paged(r, out, 50).get("list");
    }

    private Object deleteUserGame(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        int id = r.i("id", 0);
        require(state.userGames.removeIf(g -> g.id == id && g.userId == u.id), "游戏不存在");
        return "";
    }

    private Object follows(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        List<Object> out = new ArrayList<>();
        for (int gameId : u.follows) {
            JsonObject g = byId("games", gameId);
            Map<String, Object> item = gameItem(r, g);
            List<Object> types = new ArrayList<>();
            for (int t : typeIds(g)) types.add(obj("id", t, "name", s(byId("types", t), "name")));
            out.add(obj("id", gameId, "user_id", u.id, "game_app_id", gameId, "created_at", time(startedAt),
                    "discount_ratio", item.get("discount_ratio"), "game_sevice_text", item.get("game_service_text"),
                    "game_type_text", item.get("game_type_text"), "game_type", types,
                    "game_app_info", obj("id", gameId, "name", s(g, "name"), "icon", item.get("icon"),
                            "game_type_id", item.get("game_type_id"), "tags", String.join(",", strings(g.getAsJsonArray("tags"), r, false)))));
        }
        return paged(r, out, 10);
    }

    // ------------------------------------------------------------------ messages and sharing

    private Object messageCount(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return obj("message", list("messages").stream().filter(m -> !u.readMessages.contains(n(m, "id"))).count(),
                "notice", list("notices").stream().filter(m -> !u.readNotices.contains(n(m, "id"))).count());
    }

    /** status 1 = unread, 2 = read (SystemNewsAdapter draws 1 as unread). */
    private Map<String, Object> messageItem(StubState.User u, JsonObject m) {
        boolean read = u.readMessages.contains(n(m, "id"));
        String at = time(startedAt);
        return obj("id", n(m, "id"), "user_id", u.id, "title", s(m, "title"), "content", s(m, "content"),
                "status", read ? 2 : 1, "status_text", read ? "已读" : "未读",
                "created_at", at, "created_at_text", at, "updated_at", at, "updated_at_text", at);
    }

    private Object messages(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return paged(r, list("messages").stream().map(m -> messageItem(u, m)).toList(), 10);
    }

    /** Opening a message marks it read. */
    private Object message(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject m = found("messages", r.i("id", 0));
        u.readMessages.add(n(m, "id"));
        return messageItem(u, m);
    }

    private Map<String, Object> noticeItem(StubState.User u, JsonObject m) {
        String at = time(startedAt);
        return obj("id", n(m, "id"), "name", s(m, "name"), "content", s(m, "content"), "type", n(m, "type"),
                "type_text", s(m, "type_text"), "is_popup", n(m, "is_popup"), "is_popup_text", n(m, "is_popup") == 1 ? "弹窗" : "不弹窗",
                "is_read", u.readNotices.contains(n(m, "id")) ? 1 : 0, "top_time", n(m, "top") == 1 ? startedAt : 0,
                "created_at", at, "created_at_text", at, "updated_at", at, "updated_at_text", at);
    }

    private Object notices(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return paged(r, list("notices").stream().map(m -> noticeItem(u, m)).toList(), 10);
    }

    private Object notice(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject m = found("notices", r.i("id", 0));
        u.readNotices.add(n(m, "id"));
        return noticeItem(u, m);
    }

    private Object share(Req r) throws ApiError {
        String url = r.base + "invite?code=" + mustUser(r).id;
        return obj("invite_url", url, "url", url, "path", "invite", "base64", "");
    }

    private Object invites(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return paged(r, state.users.values().stream().filter(x -> x.inviterId == u.id)
                .map(x -> obj("id", x.id, "nickname", x.nickname, "avatar", x.avatar, "depth", 1,
                        "mobile", x.mobile.substring(0, 3) + "****" + x.mobile.substring(7),
                        "created_at", time(x.createdAt), "created_at_text", time(x.createdAt))).toList(), 10);
    }

    private Object inviteIncome(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return paged(r, state.incomes.stream().filter(i -> i.userId == u.id)
                .map(i -> obj("money", money(i.money), "order_user_mobile", i.fromMobile,
                        "created_at", time(i.createdAt), "created_at_text", time(i.createdAt))).toList(), 10);
    }

    // ------------------------------------------------------------------ wallet, orders and withdrawal

    /** One answer for type=balance (WalletInfoData) and type=income (IncomeInfoData). */
    private Object walletInfo(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return obj("id", u.id, "user_id", u.id, "balance", money(u.balance), "income", money(u.income),
                "total_income", money(u.totalIncome), "total_withdraw", money(u.totalWithdraw));
    }

    private StubState.Order newOrder(StubState.User u, String kind, BigDecimal money, String payType) {
        StubState.Order o = new StubState.Order();
        o.id = state.nextId();
        o.orderNo = (kind.equals("wallet") ? "W" : "R") + System.currentTimeMillis() + o.id;
        o.kind = kind;
        o.userId = u.id;
        o.money = money;
        o.payMoney = money;
        o.payType = payType;
        o.createdAt = now();
        state.orders.put(o.orderNo, o);
        return o;
    }

    private Map<String, Object> orderAnswer(Req r, StubState.Order o) {
        String extend = o.status == 2 ? "" : r.base + "pay/h5?order_no=" + o.orderNo + "&pay_type=" + o.payType;
        return obj("order_no", o.orderNo, "status", o.status, "pay_extend", extend);
    }

    /** Wallet top-up through Alipay/WeChat: stays unpaid until a test calls markOrderPaid. */
    private Object walletOrder(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        BigDecimal money = r.money("recharge_money");
        require(money.signum() > 0, "请输入充值金额");
        require(r.p("pay_type").equals("ali_app") || r.p("pay_type").equals("wx_app"), "请选择支付方式");
        return orderAnswer(r, newOrder(u, "wallet", money, r.p("pay_type")));
    }

    private Object payStatus(Req r) throws ApiError {
        StubState.Order o = state.orders.get(r.p("order_no"));
        require(o != null, "订单不存在");
        return obj("order_no", o.orderNo, "status", o.status);
    }

    private void record(StubState.User u, String inOut, int scene, BigDecimal amount, String orderNo, String remark) {
        StubState.Record rec = new StubState.Record();
        rec.id = state.nextId();
        rec.userId = u.id;
        rec.inOut = inOut;
        rec.scene = scene;
        rec.amount = amount;
        rec.after = u.balance;
        rec.orderNo = orderNo;
        rec.remark = remark;
        rec.createdAt = now();
        state.records.add(rec);
    }

    /** Completes a paid order: top-up credits the balance; a recharge uses its coupon, adds the game and pays the inviter. */
    private void pay(StubState.Order o) {
        StubState.User u = state.users.get(o.userId);
        o.status = 2;
        o.payTime = now();
        if (o.kind.equals("wallet")) {
            u.balance = u.balance.add(o.money);
            record(u, "in", 1, o.money, o.orderNo, "余额充值");
            return;
        }
        state.userCoupons.stream().filter(c -> c.id == o.userCouponId).forEach(c -> c.status = 2);
        if (state.userGames.stream().noneMatch(g -> g.userId == u.id && g.platformGameId == o.platformGameId)) {
            StubState.UserGame g = new StubState.UserGame();
            g.id = state.nextId();
            g.userId = u.id;
            g.platformGameId = o.platformGameId;
            state.userGames.add(g);
        }
        StubState.User inviter = state.users.get(u.inviterId);
        if (inviter != null) {
            StubState.Income in = new StubState.Income();
            in.userId = inviter.id;
            in.fromMobile = u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
            in.money = o.payMoney.multiply(new BigDecimal(s(data, "invite_rate"))).setScale(2, RoundingMode.HALF_UP);
            in.createdAt = now();
            state.incomes.add(in);
            inviter.income = inviter.income.add(in.money);
            inviter.totalIncome = inviter.totalIncome.add(in.money);
        }
    }

    /** Not wrapped in BaseListResponseData: {count, list, total_page}; in_out = in | out. */
    private Object walletRecords(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        List<Object> out = new ArrayList<>();
        for (int i = state.records.size() - 1; i >= 0; i--) {
            StubState.Record rec = state.records.get(i);
            if (rec.userId != u.id || !rec.inOut.equals(r.p("in_out"))) continue;
            out.add(obj("id", rec.id, "user_id", u.id, "order_no", rec.orderNo, "remark", rec.remark, "scene", rec.scene,
                    "scene_text", rec.scene == 1 ? "充值" : "消费", "amount", (rec.inOut.equals("in") ? "" : "-") + money(rec.amount),
                    "after_balance", money(rec.after), "created_at", time(rec.createdAt), "created_at_text", time(rec.createdAt)));
        }
        Map<String, Object> p = paged(r, out, 10);
        return obj("count", p.get("count"), "list", p.get("list"), "total_page", p.get("total_page"));
    }

    private Object withdrawConfig(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject w = data.getAsJsonObject("withdraw");
        return obj("balance", money(u.balance), "income", money(u.income), "is_set_settle_account", !u.aliAccount.isEmpty(),
                "config_descr", w.get("config_descr"),
                "config", obj("min", s(w, "min"), "max", s(w, "max"), "rate", s(w, "rate"), "day_total_limit", s(w, "day_total_limit"),
                        "month_fee_count", s(w, "month_fee_count"), "descr", s(w, "descr")));
    }

    /** Withdraws referral income to the Alipay settlement account; the first month_fee_count in 30 days are free. */
    private Object withdraw(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject w = data.getAsJsonObject("withdraw");
        BigDecimal amount = r.money("amount");
        require(!u.aliAccount.isEmpty(), "请先设置结算账户");
        require(amount.compareTo(new BigDecimal(s(w, "min"))) >= 0, "提现金额不能低于" + s(w, "min") + "元");
        require(amount.compareTo(new BigDecimal(s(w, "max"))) <= 0, "提现金额不能高于" + s(w, "max") + "元");
        require(amount.compareTo(u.income) <= 0, "可提现收益不足");
        long thisMonth = state.withdrawals.stream().filter(x -> x.userId == u.id && x.createdAt >= midnight() - 30 * 86400L).count();
        StubState.Withdrawal x = new StubState.Withdrawal();
        x.id = state.nextId();
        x.userId = u.id;
        x.orderNo = "T" + System.currentTimeMillis() + x.id;
        x.amount = amount;
        x.fee = thisMonth < n(w, "month_fee_count") ? BigDecimal.ZERO
                : amount.multiply(new BigDecimal(s(w, "rate"))).setScale(2, RoundingMode.HALF_UP);
        x.aliName = u.aliName;
        x.aliAccount = u.aliAccount;
        x.aliPhone = u.aliPhone;
        x.createdAt = now();
        state.withdrawals.add(x);
        u.income = u.income.subtract(amount);
        u.totalWithdraw = u.totalWithdraw.add(amount);
        return "";
    }

    private Object withdrawList(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        return paged(r, state.withdrawals.stream().filter(x -> x.userId == u.id)
                .map(x -> obj("id", x.id, "order_no", x.orderNo, "amount", money(x.amount), "hand_fee", money(x.fee),
                        "real_amount", money(x.amount.subtract(x.fee)), "status", x.status, "status_text", "审核中",
                        "reason", "", "third_trade_no", "",
                        "settle_account", obj("ali", obj("name", x.aliName, "account", x.aliAccount, "phone", x.aliPhone)),
                        "created_at", time(x.createdAt), "created_at_text", time(x.createdAt),
                        "updated_at", time(x.createdAt), "updated_at_text", time(x.createdAt))).toList(), 10);
    }

    // ------------------------------------------------------------------ quick recharge

    private static final String[] MODES = {"", "延迟到账", "即时到账", "人工代充"};

    private Object lastGame(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        int last = 0;
        for (StubState.Order o : state.orders.values()) if (o.userId == u.id && o.kind.equals("recharge")) last = o.platformGameId;
        return obj("game_platform_app_id", last);
    }

    private JsonObject plate(Req r) throws ApiError {
        return found("platform_games", r.i("platform_game_id", 0));
    }

    /** is_first: the user has never placed a recharge order. */
    private Object rechargeInfo(Req r) throws ApiError {
        JsonObject p = plate(r), g = byId("games", n(p, "game_app_id")), plat = byId("platforms", n(p, "game_platform_id"));
        StubState.User u = user(r);
        boolean first = u == null || state.orders.values().stream().noneMatch(o -> o.userId == u.id && o.kind.equals("recharge"));
        return obj("name", s(g, "name"), "icon", abs(r, s(g, "icon")), "platform_id", n(plat, "id"), "platform_name", s(plat, "name"),
                "platform_icon", abs(r, s(plat, "icon")), "coin_name", s(plat, "coin_name"), "use_intro", s(plat, "use_intro"),
                "account_search", s(plat, "account_search"), "recharge_mode", n(plat, "recharge_mode"), "is_first", first ? 1 : 0,
                "first_recharge_start", s(p, "first_recharge_start"), "first_recharge_limit", s(p, "first_recharge_limit"),
                "first_recharge_expired", 0, "second_recharge_expired", 0, "template_code", n(p, "template_code"),
                "is_repeat", n(p, "is_repeat"), "step_discount", p.get("step_discount"));
    }

    /** 1 = the account looks valid for the platform (at least 4 letters or digits). */
    private Object checkAccount(Req r) throws ApiError {
        plate(r);
        return obj("check_status", r.p("game_account").matches("[A-Za-z0-9_@.]{4,}") ? 1 : 0);
    }

    /** First charge of a game account on a platform game gets first_recharge_up, later ones second_recharge_up. */
    private boolean isFirstRecharge(int plateId, String account) {
        return state.orders.values().stream().noneMatch(o -> o.kind.equals("recharge") && o.status == 2
                && o.platformGameId == plateId && o.account.equals(account));
    }

    private boolean usable(StubState.UserCoupon c, int gameAppId, BigDecimal money) {
        return status(c) == 1 && (c.gameAppId == 0 || c.gameAppId == gameAppId) && c.threshold.compareTo(money) <= 0;
    }

    private Object discount(Req r) throws ApiError {
        JsonObject p = plate(r);
        StubState.User u = user(r);
        boolean first = isFirstRecharge(n(p, "id"), r.p("game_account"));
        BigDecimal money = r.money("recharge_money");
        List<Object> coupons = new ArrayList<>();
        if (u != null) for (StubState.UserCoupon c : state.userCoupons)
            if (c.userId == u.id && usable(c, n(p, "game_app_id"), money)) {
                Map<String, Object> d = couponData(c);
                coupons.add(obj("id", c.id, "name", c.name, "type", c.type, "status", 1, "deduction_amount", d.get("deduction_amount"),
                        "threshold_amount", d.get("threshold_amount"), "start_time", c.start, "end_time", c.end));
            }
        return obj("discount", s(p, first ? "first_recharge_up" : "second_recharge_up"), "is_first_recharge", first ? 1 : 0,
                "coupon_count", coupons.size(), "coupon_list", paged(r, coupons, 10).get("list"));
    }

    /**
     * Creates a recharge order. pay_type balance is paid here (10005 when the balance is short);
     * ali_app / wx_app answer an H5 pay page and stay unpaid until a test calls markOrderPaid.
     */
    private Object rechargeOrder(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        JsonObject p = plate(r);
        String account = r.p("game_account"), payType = r.p("pay_type");
        BigDecimal money = r.money("recharge_money");
        require(!account.isEmpty(), "请输入游戏账号");
        require(money.signum() > 0, "请输入充值金额");
        require(List.of("ali_app", "wx_app", "balance").contains(payType), "请选择支付方式");
        boolean first = isFirstRecharge(n(p, "id"), account);
        BigDecimal start = new BigDecimal(s(p, "first_recharge_start")), limit = new BigDecimal(s(p, "first_recharge_limit"));
        require(!first || money.compareTo(start) >= 0, "首充最低" + s(p, "first_recharge_start") + "元");
        require(!first || limit.signum() == 0 || money.compareTo(limit) <= 0, "首充最高" + s(p, "first_recharge_limit") + "元");
        StubState.UserCoupon coupon = null;
        if (r.i("coupon_id", 0) > 0) {
            coupon = myCoupon(r, r.i("coupon_id", 0));
            require(usable(coupon, n(p, "game_app_id"), money), "优惠券不可用");
        }
        StubState.Order o = newOrder(u, "recharge", money, payType);
        o.platformGameId = n(p, "id");
        o.account = account;
        o.remark = r.p("remark");
        o.password = r.p("account_info_password");
        o.service = r.p("account_info_service");
        o.role = r.p("account_info_role");
        o.images = r.p("account_info_images");
        o.discount = new BigDecimal(s(p, first ? "first_recharge_up" : "second_recharge_up"));
        o.userCouponId = coupon == null ? 0 : coupon.id;
        o.couponMoney = coupon == null ? BigDecimal.ZERO : coupon.deduction;
        o.payMoney = money.subtract(o.couponMoney).max(BigDecimal.ZERO).multiply(o.discount)
                .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        if (payType.equals("balance")) {
            if (u.balance.compareTo(o.payMoney) < 0) {
                state.orders.remove(o.orderNo);
                throw new ApiError(LOW_BALANCE, "余额不足");
            }
            u.balance = u.balance.subtract(o.payMoney);
            record(u, "out", 2, o.payMoney, o.orderNo, "游戏充值");
            pay(o);
        }
        return orderAnswer(r, o);
    }

    private Object rechargeRecords(Req r) throws ApiError {
        StubState.User u = mustUser(r);
        List<Object> out = new ArrayList<>();
        List<StubState.Order> orders = new ArrayList<>(state.orders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            StubState.Order o = orders.get(i);
            if (o.userId == u.id && o.kind.equals("recharge")) out.add(rechargeRecord(r, o));
        }
        return paged(r, out, 10);
    }

    /** recharge_status as the record list reads it: 1 not paid, 2 paid and waiting (delayed modes), 3 done (instant mode). */
    private Map<String, Object> rechargeRecord(Req r, StubState.Order o) {
        JsonObject p = byId("platform_games", o.platformGameId), plat = byId("platforms", n(p, "game_platform_id"));
        JsonObject g = byId("games", n(p, "game_app_id"));
        int mode = n(plat, "recharge_mode");
        boolean paid = o.status == 2;
        Map<String, Object> platInfo = obj("id", n(plat, "id"), "name", s(plat, "name"), "icon", abs(r, s(plat, "icon")),
                "coin_name", s(plat, "coin_name"), "use_intro", s(plat, "use_intro"), "account_search", s(plat, "account_search"),
                "account", "", "password", "", "encode", "", "recharge_mode", mode, "recharge_mode_txt", MODES[mode],
                "first_recharge_expired", 0, "second_recharge_expired", 0);
        Map<String, Object> plate = plateItem(r, p);
        Map<String, Object> extend = obj("id", n(p, "id"), "name", s(g, "name"), "game_app_id", n(g, "id"),
                "game_app_info", gameInfo(r, n(g, "id")), "game_platform_id", n(plat, "id"), "game_platform_info", platInfo,
                "download_url", plate.get("download_url"), "level", n(p, "level"), "divide", 0, "remark", "",
                "first_recharge_up", s(p, "first_recharge_up"), "second_recharge_up", s(p, "second_recharge_up"),
                "first_recharge_cost", s(p, "first_recharge_up"), "second_recharge_cost", s(p, "second_recharge_up"),
                "first_recharge_start", s(p, "first_recharge_start"), "first_recharge_limit", s(p, "first_recharge_limit"),
                "recharge_mode", mode, "recharge_mode_txt", MODES[mode], "updated_at", time(startedAt), "updated_at_text", time(startedAt));
        String payTypeText = switch (o.payType) {
            case "ali_app" -> "支付宝";
            case "wx_app" -> "微信";
            default -> "余额";
        };
        return obj("id", o.id, "user_id", o.userId, "admin_id", 0, "order_no", o.orderNo,
                "game_account", o.account, "game_platform_app_id", o.platformGameId,
                "game_account_info", obj("account", o.account, "password", o.password, "service", o.service, "role", o.role, "images", o.images),
                "game_platform_app_info", obj("id", n(p, "id"), "name", s(g, "name"), "game_platform_id", n(plat, "id"), "game_platform_info", platInfo),
                "extend", extend, "recharge_money", money(o.money), "pay_money", money(o.payMoney), "coupon_money", money(o.couponMoney),
                "discount_ratio", o.discount.toPlainString(), "discount_money", money(o.money.subtract(o.payMoney)),
                "discount_type", 1, "discount_type_text", "折扣", "user_coupon_id", o.userCouponId,
                "pay_type", o.payType, "pay_type_text", payTypeText, "pay_time", o.payTime, "pay_time_text", time(o.payTime),
                "pay_end_time", o.createdAt + 1800, "pay_end_time_text", time(o.createdAt + 1800),
                "status", o.status, "status_text", paid ? "已支付" : "待支付",
                "recharge_status", paid ? (mode == 2 ? 3 : 2) : 1, "recharge_status_text", paid ? (mode == 2 ? "充值成功" : "待充值") : "取消支付",
                "recharge_mode", mode, "recharge_mode_text", MODES[mode], "recharge_trade_no", "", "recharge_ip", "127.0.0.1",
                "settle_status", 0, "settle_status_text", "未结算", "third_trade_no", "", "reason", "", "remark", o.remark,
                "created_at", time(o.createdAt), "created_at_text", time(o.createdAt),
                "updated_at", time(o.createdAt), "updated_at_text", time(o.createdAt));
    }

    /** The H5 pay page an order's pay_extend points at; it only shows the order, paying is a test's call. */
    private String payPage(Req r) {
        StubState.Order o;
        synchronized (this) {
            o = state.orders.get(r.p("order_no"));
        }
        if (o == null) return page("收银台", "<p>订单不存在</p>");
        return page("收银台", "<p>订单号：" + esc(o.orderNo) + "</p><p>支付方式：" + esc(o.payType) + "</p><p>应付金额：￥"
                + money(o.payMoney) + "</p><p id=\"status\">" + (o.status == 2 ? "已支付" : "待支付") + "</p>");
    }
}
