// Stand-in for the app's server and for WeChat's sign-in API (neither can be reached here): a small HTTP server on 127.0.0.1.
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
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers every path the app calls: its own server's paths (form posts or query strings, answered
 * as {"code": "S"|"F", "msg": .., "data": ..}), WeChat's sns/oauth2/access_token and sns/userinfo,
 * and the placeholder files in media/ beside the data file. Users, play lists, orders and tokens
 * live in memory for the run, seeded from data.json (system property stub.data, else
 * stubs/server/data.json from the working directory). Urls in the data are paths; answers prefix
 * them with this server's own address.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Path mediaDir;
    private final JsonObject data;
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // uid -> user
    private final Map<String, List<String>> playLists = new HashMap<>();      // uid -> item ids
    private final Map<String, String> tokens = new HashMap<>();               // access_token -> openid
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();     // order id -> order
    private int nextUid = 1001;
    private int siweiIndex = -1;

    private StubServer(int port) throws IOException {
        Path file = Paths.get(System.getProperty("stub.data", "stubs/server/data.json")).toAbsolutePath();
        data = JsonParser.parseString(Files.readString(file, UTF_8)).getAsJsonObject();
        mediaDir = file.getParent().resolve("media");
        for (JsonElement el : data.getAsJsonArray("items")) {
            items.put(str(el.getAsJsonObject(), "_id"), el.getAsJsonObject());
        }
        for (JsonElement el : data.getAsJsonArray("users")) {
            JsonObject user = el.getAsJsonObject().deepCopy();
            users.put(str(user, "uid"), user);
            try {
                nextUid = Math.max(nextUid, Integer.parseInt(str(user, "uid")) + 1);
            } catch (NumberFormatException ignored) {
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 7888);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("media/")) {
                serveMedia(ex, path.substring("media/".length()));
                return;
            }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            }
            Object answer;
            synchronized (this) {
                answer = route(path, p);
            }
            if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("no such path: " + path, null)).getBytes(UTF_8));
            } else if (answer instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) answer).getBytes(UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) answer).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(String.valueOf(e), null)).getBytes(UTF_8));
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        Path f = mediaDir.resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    // ---- Paths ----

    private Object route(String path, Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        JsonObject user = users.get(uid);
        switch (path) {
            case "cuimian/getIndex":
                return ok(videos(playList(uid)));
            case "cuimian/getIndexByYingItemId": {
                String id = p.getOrDefault("yingItemId", "");
                for (JsonObject list : lists(null)) {
                    List<String> ids = ids(list);
                    if (ids.contains(id)) {
                        return ok(videos(ids.subList(ids.indexOf(id), ids.size())));
                    }
                }
                return fail("没有这个条目", new JsonArray());
            }
            case "cuimian/cutItem":
                if (user == null) {
                    return fail("请先登录", null);
                }
                if (!playList(uid).remove(p.getOrDefault("thisposition", ""))) {
                    return fail("播放列表里没有这一条", null);
                }
                return ok(idArray(playList(uid)));
            case "cuimian/goAddPlayList": {
                String id = p.getOrDefault("addItemId", "");
                if (user == null) {
                    return fail("请先登录", null);
                }
                if (!items.containsKey(id)) {
                    return fail("没有这个条目", null);
                }
                playList(uid).remove(id);
                playList(uid).add(0, id);   // newest first, so the feed starts with it
                return ok(idArray(playList(uid)));
            }
            case "cuimian/getListByTag":
                return ok(page(new ArrayList<>(items.values()), p.get("page")));
            case "cuimian/getListByCId": {
                List<JsonObject> inCategory = new ArrayList<>();
                for (JsonObject item : items.values()) {
                    if (str(item, "category").equals(p.getOrDefault("thisIndex", ""))) {
                        inCategory.add(item);
                    }
                }
                return ok(page(inCategory, p.get("thisPage")));
            }
            case "cuimian/getYingList":
                return ok(listInfos(lists(false)));
            case "cuimian/getYingAdData":
                return ok(listInfos(lists(true)));
            case "cuimian/getYingItemByListId":
                return yingItems(uid, p.getOrDefault("yingListId", ""));
            case "cuimian/getOneSiWei": {
                JsonArray texts = data.getAsJsonArray("siwei");
                siweiIndex = (siweiIndex + 1) % texts.size();   // the next call gets the next text
                JsonObject siwei = new JsonObject();
                siwei.addProperty("title", texts.get(siweiIndex).getAsString());
                return ok(siwei);
            }
            case "member/weiXinLogin":
                return weiXinLogin(p);
            case "member/getUserData":
                return user == null ? fail("用户不存在", userData(null, uid)) : ok(userData(user, uid));
            case "member/trueVip": {
                JsonObject isVip = new JsonObject();
                isVip.addProperty("isVip", isVip(user));
                return user == null ? fail("用户不存在", isVip) : ok(isVip);
            }
            case "member/getWeiXinPayNode":
                return weiXinPay(p, user);
            case "getAliPay":
                return aliPay(p, user);
            case "sns/oauth2/access_token":
                return accessToken(p.getOrDefault("code", ""));
            case "sns/userinfo":
                return weiXinUserInfo(p.getOrDefault("access_token", ""), p.getOrDefault("openid", ""));
            default:
                return null;
        }
    }

    // ---- Items and lists ----

    /** The user's play list (seeded from the default one); a fixed copy of the default for an unknown uid. */
    private List<String> playList(String uid) {
        List<String> defaults = ids(data.getAsJsonArray("defaultPlayList"));
        return users.containsKey(uid) ? playLists.computeIfAbsent(uid, k -> defaults) : defaults;
    }

    private JsonArray videos(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject item = items.get(id);
            if (item != null) {
                JsonObject v = media(item, id);
                v.addProperty("videoWallTelUrl", url(str(item, "videoWallTelUrl")));
                out.add(v);
            }
        }
        return out;
    }

    /** The fields a feed item (VideoModel) and a play list item (YingItemModel) share. */
    private JsonObject media(JsonObject item, String id) {
        JsonObject m = new JsonObject();
        m.addProperty("videoUrl", url(str(item, "videoUrl")));
        m.addProperty("soundUrl", url(str(item, "soundUrl")));
        m.addProperty("title", str(item, "title"));
        m.addProperty("type", item.get("type").getAsInt());
        m.addProperty("_id", id);
        m.addProperty("des", str(item, "des"));
        return m;
    }

    /** One page (fixed size from the data) of items as NewInfo; pages count from 0; past the end is empty. */
    private JsonArray page(List<JsonObject> all, String pageParam) {
        int size = data.get("pageSize").getAsInt();
        int page;
        try {
            page = Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            page = 0;
        }
        JsonArray out = new JsonArray();
        for (long i = (long) page * size; page >= 0 && i < Math.min(all.size(), ((long) page + 1) * size); i++) {
            JsonObject item = all.get((int) i);
            JsonObject n = new JsonObject();
            n.addProperty("isVip", item.get("isVip").getAsBoolean());
            n.addProperty("_id", str(item, "_id"));
            n.addProperty("soundUrl", url(str(item, "soundUrl")));
            n.addProperty("videoUrl", url(str(item, "videoUrl")));
            n.addProperty("title", str(item, "title"));
            n.addProperty("des", str(item, "des"));
            n.addProperty("category", str(item, "category"));
            n.addProperty("img", url(str(item, "img")));
            n.addProperty("tagStr", str(item, "tagStr"));
            out.add(n);
        }
        return out;
    }

    /** Play lists with the given ad flag (all of them for null). */
    private List<JsonObject> lists(Boolean ad) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : data.getAsJsonArray("yingLists")) {
            if (ad == null || el.getAsJsonObject().get("ad").getAsBoolean() == ad) {
                out.add(el.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonArray listInfos(List<JsonObject> lists) {
        JsonArray out = new JsonArray();
        for (JsonObject list : lists) {
            JsonObject info = new JsonObject();
            info.addProperty("_id", str(list, "_id"));
            info.addProperty("title", str(list, "title"));
            info.addProperty("des", str(list, "des"));
            info.addProperty("img", url(str(list, "img")));
            info.addProperty("isfree", list.get("isfree").getAsBoolean());
            out.add(info);
        }
        return out;
    }

    /** The list's items with their icon: "stop" if in a signed-in user's play list, "shiting" if free to try, else "add_playlist". */
    private JsonObject yingItems(String uid, String listId) {
        for (JsonObject list : lists(null)) {
            if (str(list, "_id").equals(listId)) {
                JsonArray out = new JsonArray();
                for (String id : ids(list)) {
                    JsonObject item = items.get(id);
                    boolean vip = item.get("isVip").getAsBoolean();
                    JsonObject y = media(item, id);
                    y.addProperty("img", url(str(item, "img")));
                    y.addProperty("icon", users.containsKey(uid) && playList(uid).contains(id) ? "stop" : vip ? "add_playlist" : "shiting");
                    y.addProperty("isVip", vip);
                    out.add(y);
                }
                return ok(out);
            }
        }
        return fail("没有这个列表", new JsonArray());
    }

    // ---- Users and payment ----

    private JsonObject weiXinLogin(Map<String, String> p) {
        String openid = p.getOrDefault("weiXin", "");
        String unionid = p.getOrDefault("unionid", "");
        if (openid.isEmpty() && unionid.isEmpty()) {
            return fail("缺少微信身份", null);
        }
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if ((!openid.isEmpty() && openid.equals(str(u, "weiXin"))) || (!unionid.isEmpty() && unionid.equals(str(u, "unionid")))) {
                user = u;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uid", String.valueOf(nextUid++));
            user.addProperty("weiXin", openid);
            user.addProperty("unionid", unionid);
            user.addProperty("isVip", false);
            users.put(str(user, "uid"), user);
        }
        String name = p.getOrDefault("name", "");
        String head = p.getOrDefault("weiXinHeaderImg", "");
        user.addProperty("name", name.isEmpty() ? str(user, "name") : name);
        user.addProperty("weiXinHeaderImg", head.isEmpty() ? str(user, "weiXinHeaderImg") : head);
        return ok(userData(user, str(user, "uid")));
    }

    private JsonObject userData(JsonObject user, String uid) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", uid);
        d.addProperty("name", user == null ? "" : str(user, "name"));
        d.addProperty("weiXinHeaderImg", user == null ? "" : url(str(user, "weiXinHeaderImg")));
        d.addProperty("isSet", user != null);
        d.addProperty("plusStr", isVip(user) ? "Plus 会员" : "未开通 Plus");
        return d;
    }

    private static boolean isVip(JsonObject user) {
        return user != null && user.has("isVip") && user.get("isVip").getAsBoolean();
    }

    /** Records an unpaid order for the user and plan; null when the user or plan does not fit. */
    private JsonObject newOrder(Map<String, String> p, JsonObject user, String prefix) {
        String upType = p.getOrDefault("upType", "");
        JsonElement price = data.getAsJsonObject("plans").get(upType);
        if (user == null || price == null || !price.getAsString().equals(p.get("money"))) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", prefix + System.currentTimeMillis() + (orders.size() + 1));
        order.addProperty("uid", str(user, "uid"));
        order.addProperty("upType", upType);
        order.addProperty("money", price.getAsString());
        order.addProperty("paid", false);
        orders.put(str(order, "orderId"), order);
        return order;
    }

    /** WeChat Pay parameters (the body goes to WXPay as it is). */
    private JsonObject weiXinPay(Map<String, String> p, JsonObject user) {
        JsonObject order = newOrder(p, user, "WX");
        if (order == null) {
            return fail(user == null ? "用户不存在" : "套餐或金额不对", null);
        }
        JsonObject pay = data.getAsJsonObject("pay");
        Map<String, String> f = new TreeMap<>();
        f.put("appid", str(pay, "wxAppId"));
        f.put("partnerid", str(pay, "wxPartnerId"));
        // A real WeChat Pay prepayid comes from WeChat's unified order call; here it is this
        // server's own order id, which WeChat itself would not know.
        f.put("prepayid", str(order, "orderId"));
        f.put("package", "Sign=WXPay");
        f.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject out = new JsonObject();
        f.forEach(out::addProperty);
        // WeChat Pay signs the fields as key=value pairs joined by & with the merchant API key
        // appended; this MD5 is taken over the TreeMap's printed form ({appid=..., noncestr=...,
        // ...}) with no key, so WeChat's check would reject it.
        out.addProperty("sign", sign(f));
        return out;
    }

    /** An Alipay order string (the body goes to Alipay as it is). */
    private Object aliPay(Map<String, String> p, JsonObject user) {
        JsonObject order = newOrder(p, user, "ALI");
        if (order == null) {
            return fail(user == null ? "用户不存在" : "套餐或金额不对", null);
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", str(order, "orderId"));
        biz.addProperty("total_amount", str(order, "money"));
        biz.addProperty("subject", "会员 " + str(order, "upType"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> f = new TreeMap<>();
        f.put("app_id", str(data.getAsJsonObject("pay"), "aliAppId"));
        f.put("biz_content", GSON.toJson(biz));
        f.put("charset", "utf-8");
        f.put("method", "alipay.trade.app.pay");
        // Alipay expects this timestamp as yyyy-MM-dd HH:mm:ss; here it is seconds since the
        // epoch.
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        f.put("version", "1.0");
        // Alipay's order string is signed with RSA or RSA2 and names the algorithm in sign_type;
        // here sign is an uppercase hex MD5 of the sorted fields, and sign_type is absent.
        f.put("sign", sign(f));
        StringBuilder s = new StringBuilder();
        f.forEach((k, v) -> s.append(s.length() == 0 ? "" : "&").append(k).append('=').append(URLEncoder.encode(v, UTF_8)));
        return s.toString();
    }

    private static String sign(Map<String, String> fields) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(fields.toString().getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- WeChat sign-in ----

    /** A code made by the WeChat SDK stand-in ("code-...") signs in the data's WeChat account. */
    private JsonObject accessToken(String code) {
        JsonObject out = new JsonObject();
        // WeChat's sns/oauth2/access_token checks the appid, secret and grant_type, and takes only
        // a code that WeChat itself issued; here those parameters are ignored, any code beginning
        // with "code-" passes, and every such code signs in the same account from the data's
        // wechat object.
        if (!code.startsWith("code-")) {
            out.addProperty("errcode", 40029);
            out.addProperty("errmsg", "invalid code");
            return out;
        }
        JsonObject account = data.getAsJsonObject("wechat");
        // The token stays valid for the whole run, although expires_in says 7200 seconds as
        // WeChat's does; the refresh_token is not kept and no path here handles a refresh, so
        // unlike on WeChat it cannot be exchanged for a new token.
        String token = "token-" + UUID.randomUUID();
        tokens.put(token, str(account, "openid"));
        out.addProperty("access_token", token);
        out.addProperty("expires_in", 7200);
        out.addProperty("refresh_token", "refresh-" + UUID.randomUUID());
        out.addProperty("openid", str(account, "openid"));
        out.addProperty("scope", "snsapi_userinfo");
        out.addProperty("unionid", str(account, "unionid"));
        return out;
    }

    private JsonObject weiXinUserInfo(String token, String openid) {
        JsonObject out = new JsonObject();
        JsonObject account = data.getAsJsonObject("wechat");
        if (!openid.equals(tokens.get(token)) || !openid.equals(str(account, "openid"))) {
            out.addProperty("errcode", 40001);
            out.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
            return out;
        }
        // WeChat's sns/userinfo answer also carries sex, province, city, country and privilege,
        // and honours the lang parameter; this one has only openid, nickname, headimgurl and
        // unionid.
        out.addProperty("openid", openid);
        out.addProperty("nickname", str(account, "nickname"));
        out.addProperty("headimgurl", url(str(account, "headimgurl")));
        out.addProperty("unionid", str(account, "unionid"));
        return out;
    }

    // ---- Helpers ----

    private static JsonObject ok(JsonElement data) {
        return answer("S", "", data);
    }

    private static JsonObject fail(String msg, JsonElement data) {
        return answer("F", msg, data);
    }

    private static JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** A data path made absolute on this server; full urls and empty values stay as they are. */
    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://127.0.0.1:" + port() + "/" + path;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<String> ids(JsonObject list) {
        return ids(list.getAsJsonArray("items"));
    }

    private static List<String> ids(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement el : array) {
            out.add(el.getAsString());
        }
        return out;
    }

    private static JsonArray idArray(List<String> ids) {
        JsonArray out = new JsonArray();
        ids.forEach(out::add);
        return out;
    }
}
