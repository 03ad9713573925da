/*
 * Stand-in for the app's HTTP API server (POST <host>/baseapi.php?action=NAME, form or multipart params,
 * JSON answers {code,message,data}); written from this app's callers (HttpUtils, the ui call sites and the
 * result classes in com.cts.cloudcar.data). The state lives in memory, seeded from stubs/seed.json.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The API stand-in. Codes: 401 success; 406 no data / past the last page; 418 city without merchants or shop;
 * 402/403 register, 404/405/422 login, 420 sendmsg, 421/425 wrong/expired code, 423/424/426 passwords,
 * 408 edit user, 410/411/412/452 addresses, 413-416 cars, 427/447/428 applications, 429 booking,
 * 430 not logged in, 431/433/434 order, 432 collection undone, 440 post, 446/448 transfer, 450/451 payment.
 */
public class ApiServer implements HttpHandler {

    /** Codes last sent by sendmsg, by phone (what the SMS gateway would have delivered). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Uploaded files (headimg, newsurl) by the relative image path stored in the records. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The whole state; the fields below are its arrays. */
    public final JsonObject db;
    public final JsonArray cities, serviceClasses, merchants, banners, ads, tiles, goodsCats, goods, shipping, carTypes,
            suppliers, users, friends, friendRequests, messages, addresses, cars, orders, bookings, collections, records,
            articles, comments, likes, reports, roadTripBanners, roadTrips, applications;

    /** The server's web pages that the app's web views load (shop.host, app.host). */
    private static final List<String> PAGES = List.of("/goods.php", "/article.php", "/yunapp/user_pay.php");

    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Random rnd = new Random();
    private HttpServer server;
    private Map<String, String> params;
    private Map<String, byte[]> files;
    private Path pictures;
    private int pageStatus;

    public ApiServer(JsonObject db) {
        this.db = db;
        cities = arr("cities"); serviceClasses = arr("serviceClasses"); merchants = arr("merchants"); banners = arr("banners");
        ads = arr("ads"); tiles = arr("tiles"); goodsCats = arr("goodsCats"); goods = arr("goods"); shipping = arr("shipping");
        carTypes = arr("carTypes"); suppliers = arr("suppliers"); users = arr("users"); friends = arr("friends");
        friendRequests = arr("friendRequests"); messages = arr("messages"); addresses = arr("addresses"); cars = arr("cars");
        orders = arr("orders"); bookings = arr("bookings"); collections = arr("collections"); records = arr("records");
        articles = arr("articles"); comments = arr("comments"); likes = arr("likes"); reports = arr("reports");
        roadTripBanners = arr("roadTripBanners"); roadTrips = arr("roadTrips"); applications = arr("applications");
    }

    /** Loads the seed (system property apistub.seed, else stubs/seed.json) and serves on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        String seed = System.getProperty("apistub.seed", "stubs/seed.json");
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        ApiServer api = new ApiServer(db);
        api.pictures = Paths.get(seed).resolveSibling("img");
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.server.createContext("/", api);
        api.server.start();
        System.out.println("[apistub] listening on http://127.0.0.1:" + api.port() + "/baseapi.php?action=");
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    /** The stored user with this phone, or null. */
    public JsonObject userByPhone(String phone) {
        return first(users, u -> phone.equals(s(u, "mobile_phone")) || phone.equals(s(u, "user_name")));
    }

    // ---- HTTP ----

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] img = path.startsWith("/img/") ? picture(path.substring(5)) : null;
        if (img != null) {
            // The image host (img.host = api.host + "img/") serves the uploaded files and the seed's pictures.
            send(ex, 200, "image/png", img);
            return;
        }
        if (PAGES.contains(path)) {
            params = new HashMap<>();
            form(ex.getRequestURI().getRawQuery());
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String html = page(path, ex.getRequestMethod().equals("POST"));
            send(ex, pageStatus, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        int status = 200;
        JsonObject out;
        try {
            params = new HashMap<>();
            files = new HashMap<>();
            if (!"/baseapi.php".equals(path)) {
                status = 404;
                out = res(404, "资源不存在");
            } else {
                form(ex.getRequestURI().getRawQuery());
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.startsWith("multipart/form-data")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9));
                else form(new String(body, StandardCharsets.UTF_8));
                out = call(params.getOrDefault("action", ""));
                if (out == null) {
                    status = 400;
                    out = res(400, "未知的接口: " + params.get("action"));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = res(500, "服务器内部错误");
        }
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** An uploaded file, else a seeded picture from the folder img beside the seed, else null. */
    private byte[] picture(String name) throws IOException {
        Path f = pictures.resolve(name);
        return uploads.containsKey(name) ? uploads.get(name) : Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to the params, file parts to files (bytes kept 1:1 through ISO-8859-1). */
    private void multipart(byte[] body, String boundary) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + boundary.replace("\"", ""))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            if (attr(head, "filename") != null) files.put(name, val.getBytes(StandardCharsets.ISO_8859_1));
            else params.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    // ---- actions ----

    private JsonObject call(String action) {
        JsonObject u = first(users, x -> s(x, "user_id").equals(q("user_id")));
        switch (action) {
            // account
            case "sendmsg": {
                String m = q("mobile"), t = q("codetype");
                if (!m.matches("1\\d{10}")) return res(420, "手机号格式不正确");
                if ("1".equals(t) && userByPhone(m) != null) return res(420, "该手机号已注册");
                if ("2".equals(t) && userByPhone(m) == null) return res(420, "该手机号未注册");
                if ("3".equals(t) && userByPhone(m) != null) return res(420, "该手机号已被绑定");
                String code = String.valueOf(1000 + rnd.nextInt(9000));
                codes.put(m, code);
                codeTimes.put(m, System.currentTimeMillis());
                System.out.println("[apistub] code for " + m + ": " + code);
                return res(401, "验证码已发送");
            }
            case "verifycode": {
                int c = checkCode(q("mobile_phone"), q("code"));
                return c == 401 ? res(401, "验证成功") : res(c, c == 421 ? "验证码错误" : "验证码已过期，请重新获取");
            }
            case "userRegist": {
                String m = q("mobile_phone");
                if (!m.matches("1\\d{10}") || q("password").isEmpty()) return res(403, "请输入正确的手机号和密码");
                if (userByPhone(m) != null) return res(402, "该手机号已注册");
                JsonObject n = newUser("用户" + m.substring(7), "");
                n.addProperty("user_name", m);
                n.addProperty("mobile_phone", m);
                n.addProperty("password", q("password"));
                return res(401, "注册成功");
            }
            case "userLogin": {
                if (q("user_name").isEmpty() || q("password").isEmpty()) return res(422, "请输入账号和密码");
                JsonObject x = userByPhone(q("user_name"));
                if (x == null) return res(404, "用户不存在");
                if (!q("password").equals(s(x, "password"))) return res(405, "密码错误");
                return res(401, "登录成功", one(userView(x)));
            }
            case "UMLogin": {
                if (q("openid").isEmpty()) return res(404, "授权失败");
                JsonObject x = first(users, y -> q("openid").equals(s(y, "openid")));
                if (x == null) {
                    x = newUser(q("realname").isEmpty() ? "微信用户" : q("realname"), q("headimg"));
                    x.addProperty("user_name", "um" + s(x, "user_id"));
                    x.addProperty("mobile_phone", "");
                    x.addProperty("openid", q("openid"));
                    x.addProperty("location", q("location"));
                }
                return res(401, "登录成功", one(userView(x)));
            }
            case "forgetPassword": {
                JsonObject x = userByPhone(q("mobile"));
                if (x == null) return res(426, "该手机号未注册");
                if (q("password").isEmpty()) return res(423, "密码不能为空");
                x.addProperty("password", q("password"));
                return res(401, "密码已重置，请登录");
            }
            case "rePassword": {
                JsonObject x = userByPhone(q("mobile"));
                if (x == null || q("newpwd").isEmpty()) return res(423, "修改失败");
                if (!q("oldpwd").equals(s(x, "password"))) return res(424, "旧密码不正确");
                x.addProperty("password", q("newpwd"));
                return res(401, "修改成功");
            }
            case "getuserByid":
                return u == null ? res(404, "用户不存在") : res(401, "获取成功", one(userView(u)));
            case "edituserInfo": {
                if (u == null) return res(408, "用户不存在");
                if (!q("real_name").isEmpty()) u.addProperty("real_name", q("real_name"));
                if (!q("sex").isEmpty()) u.addProperty("sex", q("sex"));
                if (files.containsKey("headimg")) u.addProperty("headimg", upload("head/" + s(u, "user_id"), files.get("headimg")));
                return res(401, "修改成功", one(userView(u)));
            }
            case "addPhone": {
                if (u == null) return res(404, "用户不存在");
                JsonObject o = userByPhone(q("mobile"));
                if (o != null && o != u) return res(420, "该手机号已被绑定");
                int c = checkCode(q("mobile"), q("code"));
                if (c != 401) return res(c, c == 421 ? "验证码错误" : "验证码已过期，请重新获取");
                u.addProperty("mobile_phone", q("mobile"));
                return res(401, "绑定成功");
            }
            case "carClublist":
                return list(suppliers, "暂无车友会");
            case "choiceSupplier": {
                JsonObject sp = first(suppliers, x -> s(x, "supplier_id").equals(q("supplier_id")));
                if (u == null || sp == null) return res(406, "绑定失败");
                u.addProperty("supplier_id", s(sp, "supplier_id"));
                u.addProperty("supplier_name", s(sp, "supplier_name"));
                return res(401, "绑定成功");
            }
            // home
            case "bannerList":
                return list(view(filter(banners, x -> s(x, "location").equals(q("location"))), "ad_code", "ad_name"), "暂无广告");
            case "adList":
                return list(view(filter(ads, x -> s(x, "location").equals(q("location"))), "ad_code", "ad_name"), "暂无广告");
            case "topPageserver":
                return list(serviceClasses, "暂无服务");
            case "activityClom":
                return list(tiles, "暂无活动");
            case "hotGoods": {
                JsonArray all = filter(goods, x -> s(x, "location").equals(q("location")));
                if (all.size() == 0) return res(418, "本市暂未开放");
                return paged(view(filter(all, x -> q("g_type").isEmpty() || s(x, "g_type").equals(q("g_type"))),
                        "goods_id", "goods_name", "shop_price", "market_price", "goods_img"), "暂无商品");
            }
            case "getLocations2": {
                if (cities.size() == 0) return res(406, "暂无城市");
                JsonObject d = new JsonObject();
                d.add("hotArea", view(filter(cities, x -> x.has("hot") && x.get("hot").getAsBoolean()), "region_id", "region_name"));
                d.add("area", byLetter(cities, x -> view(x, "region_id", "region_name")));
                return res(401, "获取成功", one(d));
            }
            case "baycarfen":
            case "baoxianBuy": {
                boolean fen = action.equals("baycarfen");
                int err = fen ? 427 : 447;
                if (u == null) return res(err, "请先登录");
                if (q("name").isEmpty() || q("tel").isEmpty() || q("idcar").isEmpty() || q("cartype").isEmpty() || (fen && q("car_msg").isEmpty()))
                    return res(err, "请完善信息");
                JsonObject a = apply(fen ? "installment" : "insurance", "car_msg", "cartype", "name", "tel", "idcar");
                JsonObject ct = first(carTypes, x -> s(x, "cartype_id").equals(q("cartype")));
                a.addProperty("cartype_name", ct == null ? q("cartype") : s(ct, "name"));
                if (fen) message(s(u, "user_id"), "4", "购车分期申请已提交", "您提交的" + s(a, "cartype_name") + "（" + q("car_msg") + "）购车分期申请已受理，请等待审核。");
                return res(401, fen ? "申请已提交，请等待客服联系" : "投保申请已提交，请等待客服联系");
            }
            case "getAcartype":
                return carTypes.size() == 0 ? res(406, "暂无车型") : res(401, "获取成功", one(byLetter(carTypes, x -> view(x, "cartype_id", "name", "logo"))));
            case "selfimg":
                return list(roadTripBanners, "暂无图片");
            case "selfyouList":
                return paged(view(roadTrips, "aself_id", "title", "add_time", "file_url"), "暂无路线");
            case "selfyouInfo": {
                JsonObject t = first(roadTrips, x -> s(x, "aself_id").equals(q("aself_id")));
                return t == null ? res(406, "暂无数据") : res(401, "获取成功", one(view(t, "aself_id", "title", "m_title", "m_content", "l_title", "l_url", "z_content")));
            }
            case "selfyou": {
                if (u == null) return res(428, "请先登录");
                if (q("name").isEmpty() || q("phone").isEmpty() || q("id_car").isEmpty()) return res(428, "请完善报名信息");
                if (first(roadTrips, x -> s(x, "aself_id").equals(q("aself_id"))) == null) return res(428, "路线不存在");
                if (first(applications, x -> "roadtrip".equals(s(x, "kind")) && s(x, "aself_id").equals(q("aself_id")) && s(x, "user_id").equals(q("user_id"))) != null)
                    return res(428, "您已报名该路线");
                apply("roadtrip", "aself_id", "name", "phone", "id_car");
                return res(401, "报名成功，请保持电话畅通");
            }
            // club
            case "serverList":
            case "searchFgoods": {
                JsonArray all = filter(merchants, x -> s(x, "location").equals(q("location")));
                if (all.size() == 0) return res(418, "本市暂无代理");
                String cat = q("cat_id"), key = q("goods_name");
                all = filter(all, x -> (cat.isEmpty() || first(x.getAsJsonArray("services"), sv -> s(sv, "cat_id").equals(cat)) != null)
                        && (key.isEmpty() || s(x, "business_name").contains(key) || first(x.getAsJsonArray("services"), sv -> s(sv, "goods_name").contains(key)) != null));
                return paged(view(all, "business_id", "business_name", "address", "business_bond", "business_img"), "暂无商家");
            }
            case "servicesList":
                return list(view(filter(serviceClasses, x -> !s(x, "postion").equals("1") && !s(x, "postion").equals("2")), "cat_id", "cat_name"), "暂无服务");
            case "businessLun": {
                JsonObject m = merchant();
                if (m == null) return res(406, "商家不存在");
                JsonArray d = new JsonArray();
                for (JsonElement e : m.getAsJsonArray("banners")) d.add(obj("ad_code", e.getAsString()));
                return list(d, "暂无图片");
            }
            case "businessDetails": {
                JsonObject m = merchant();
                if (m == null) return res(406, "暂无数据");
                JsonObject d = view(m, "business_id", "business_name", "address", "longitude", "latitude", "tel", "business_profile", "business_brand",
                        "business_hours", "business_gongwei", "business_shebei", "business_sheshi", "business_ywfw", "business_jishi");
                d.addProperty("is_collection", collection("2", q("business_id")) == null ? 0 : 1);
                JsonArray img = new JsonArray();
                for (JsonElement e : m.getAsJsonArray("banners")) img.add(obj("img_url", e.getAsString()));
                d.add("busimg", img);
                return res(401, "获取成功", one(d));
            }
            case "businessSlist": {
                JsonObject m = merchant();
                return m == null ? res(406, "商家不存在") : list(view(m.getAsJsonArray("services"), "goods_id", "goods_name", "shop_price"), "暂无服务");
            }
            case "collectGoods": {
                String t = q("sctype"), id = q("sc_id");
                if (u == null) return res(406, "请先登录");
                if (t.equals("1") ? goodsById(id) == null : first(merchants, x -> s(x, "business_id").equals(id)) == null) return res(406, "收藏失败");
                JsonObject c = collection(t, id);
                if (c != null) {
                    collections.remove(c);
                    return res(432, "已取消收藏");
                }
                collections.add(obj("user_id", q("user_id"), "sctype", t, "sc_id", id, "add_time", now()));
                return res(401, "收藏成功");
            }
            case "serveryue": {
                JsonObject m = merchant();
                if (u == null || m == null || q("shipping_time").trim().isEmpty()) return res(429, "请完善预约信息");
                JsonObject ct = first(carTypes, x -> s(x, "cartype_id").equals(q("defaultbank")));
                if (ct == null) return res(429, "请选择车辆类型");
                List<String> names = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                for (String sid : q("s_id").split(",")) {
                    JsonObject sv = first(m.getAsJsonArray("services"), x -> s(x, "goods_id").equals(sid.trim()));
                    if (sv == null) continue;
                    names.add(s(sv, "goods_name"));
                    sum = sum.add(new BigDecimal(s(sv, "shop_price")));
                }
                if (names.isEmpty()) return res(429, "请选择服务项目");
                String id = nextOrderId();
                bookings.add(obj("order_id", id, "order_sn", sn(id), "user_id", q("user_id"), "business_id", s(m, "business_id"), "logo", s(ct, "logo"),
                        "name", s(ct, "name"), "add_time", now(), "business_img", s(m, "business_img"), "business_name", s(m, "business_name"),
                        "goods_name", String.join("、", names), "shipping_time", q("shipping_time"), "goods_price", money(sum), "pay_status", "0",
                        "order_status", "0", "postscript", q("postscript")));
                message(q("user_id"), "2", "预约成功", "您已预约" + s(m, "business_name") + "的" + String.join("、", names) + "，预约时间" + q("shipping_time") + "。");
                return res(401, "预约成功");
            }
            // parts and orders
            case "goodsPlist":
            case "searchSgoods": {
                JsonArray all = filter(goods, x -> s(x, "location").equals(q("location")));
                if (all.size() == 0) return res(418, "本市暂未开放");
                String cat = q("cat_id"), fen = q("fen_id"), key = q("goods_name");
                all = filter(all, x -> (cat.isEmpty() || s(x, "cat_id").equals(cat)) && (key.isEmpty() || s(x, "goods_name").contains(key))
                        && (fen.isEmpty() || s(x, "fen_id").equals(fen) || fen.equals(parentCat(s(x, "fen_id")))));
                return paged(view(all, "goods_id", "goods_name", "shop_price", "goods_hp", "goods_num", "goods_img"), key.isEmpty() ? "暂无商品" : "未找到相关商品");
            }
            case "goodsTypel":
                return list(goodsCats, "暂无分类");
            case "goodslunImg": {
                JsonObject g = goodsById(q("goods_id"));
                if (g == null) return res(406, "商品不存在");
                JsonArray d = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("pictures")) d.add(obj("img_url", e.getAsString()));
                return list(d, "暂无图片");
            }
            case "goodsDetail": {
                JsonObject g = goodsById(q("goods_id"));
                if (g == null) return res(406, "商品不存在");
                JsonObject d = view(g, "goods_id", "goods_name", "shop_price", "market_price", "goods_img");
                d.addProperty("is_collection", collection("1", q("goods_id")) == null ? 0 : 1);
                return res(401, "获取成功", one(d));
            }
            case "userAddresslist":
                return list(view(filter(addresses, x -> s(x, "user_id").equals(q("user_id")) && (!q("is_default").equals("1") || s(x, "is_default").equals("1"))),
                        "address_id", "consignee", "mobile", "address", "doornum", "sex", "is_default"), "暂无收货地址");
            case "shippingList":
                return list(shipping, "暂无配送方式");
            case "getOrder": {
                if (u == null) return res(430, "请先登录");
                JsonObject g = goodsById(q("goods_id"));
                int n = toInt(q("goods_num"), 0);
                if (g == null || n < 1) return res(431, "商品不存在或数量有误");
                if (first(addresses, x -> s(x, "address_id").equals(q("address_id")) && s(x, "user_id").equals(q("user_id"))) == null) return res(433, "请选择收货地址");
                if (first(shipping, x -> s(x, "shipping_id").equals(q("shipping_id"))) == null) return res(434, "请选择配送方式");
                String id = nextOrderId(), amount = money(new BigDecimal(s(g, "shop_price")).multiply(BigDecimal.valueOf(n)));
                JsonObject o = obj("order_id", id, "order_sn", sn(id), "user_id", q("user_id"), "add_time", now(), "order_amount", amount, "pay_status", "0",
                        "address_id", q("address_id"), "shipping_id", q("shipping_id"), "postscript", q("postscript"), "location", q("location"));
                JsonObject og = obj("goods_id", s(g, "goods_id"), "goods_img", s(g, "goods_img"), "goods_name", s(g, "goods_name"),
                        "goods_price", s(g, "shop_price"), "goods_number", String.valueOf(n));
                o.add("orderGoods", one(og));
                orders.add(o);
                message(q("user_id"), "1", "下单成功", "您的订单" + s(o, "order_sn") + "已提交，应付" + amount + "元，请尽快支付。");
                JsonObject d = new JsonObject();
                d.addProperty("order_id", Integer.parseInt(id));
                d.addProperty("order_sn", s(o, "order_sn"));
                d.addProperty("order_amount", amount);
                return res(401, "下单成功", one(d));
            }
            case "orderPay": {
                Predicate<JsonObject> mine = x -> s(x, "order_id").equals(q("order_id")) && s(x, "user_id").equals(q("user_id")) && s(x, "pay_status").equals("0");
                JsonObject o = first(orders, mine), b = o != null ? null : first(bookings, mine);
                if (u == null || (o == null && b == null)) return res(451, "请选择有效的订单支付");
                JsonObject x = o != null ? o : b;
                BigDecimal amount = new BigDecimal(s(x, o != null ? "order_amount" : "goods_price"));
                if (!addMoney(u, amount.negate())) return res(450, "余额不足");
                x.addProperty("pay_status", "1");
                x.addProperty("pay_time", now());
                if (o != null) for (JsonElement e : o.getAsJsonArray("orderGoods")) {
                    JsonObject g = goodsById(s(e.getAsJsonObject(), "goods_id"));
                    if (g != null) g.addProperty("goods_num", String.valueOf(toInt(s(g, "goods_num"), 0) + toInt(s(e.getAsJsonObject(), "goods_number"), 0)));
                }
                String what = o != null ? "商城订单" + s(x, "order_sn") : s(b, "business_name") + "预约服务";
                record(u, o != null ? "配件商城" : s(b, "business_name"), s(u, "headimg"), "-" + money(amount), "支付" + what);
                message(s(u, "user_id"), "1", "支付成功", "您已支付" + what + "，金额" + money(amount) + "元。");
                return res(401, "支付成功");
            }
            // find and messages
            case "articleCatlist": {
                JsonArray d = new JsonArray();
                for (JsonObject a : iter(reversed(filter(articles, x -> s(x, "cat_id").equals(q("cat_id")))))) {
                    JsonObject v = view(a, "article_id", "title", "click", "file_url", "content", "add_time");
                    JsonObject w = first(users, x -> s(x, "user_id").equals(s(a, "user_id")));
                    v.addProperty("user_name", w == null ? s(a, "user_name") : s(w, "real_name"));
                    v.addProperty("headimg", w == null ? "" : s(w, "headimg"));
                    v.addProperty("zan", String.valueOf(filter(likes, x -> s(x, "article_id").equals(s(a, "article_id"))).size()));
                    v.addProperty("ping", String.valueOf(filter(comments, x -> s(x, "id_value").equals(s(a, "article_id"))).size()));
                    d.add(v);
                }
                return paged(d, "暂无数据");
            }
            case "articlePraise": {
                if (u == null) return res(430, "请先登录");
                if (article(q("article_id")) == null) return res(404, "内容不存在");
                JsonObject l = first(likes, x -> s(x, "article_id").equals(q("article_id")) && s(x, "user_id").equals(q("user_id")));
                if (l != null) {
                    likes.remove(l);
                    return res(406, "已取消点赞");
                }
                likes.add(obj("article_id", q("article_id"), "user_id", q("user_id")));
                return res(401, "点赞成功");
            }
            case "reportM": {
                if (u == null) return res(430, "请先登录");
                if (article(q("article_id")) == null || q("rep_title").isEmpty()) return res(406, "举报失败");
                reports.add(obj("report_id", nextId(reports, "report_id"), "article_id", q("article_id"), "user_id", q("user_id"), "rep_title", q("rep_title"), "add_time", now()));
                return res(401, "已收到举报信息，感谢您的支持");
            }
            case "pingList": {
                JsonArray d = new JsonArray();
                for (JsonObject c : iter(filter(comments, x -> s(x, "id_value").equals(q("id_value"))))) {
                    JsonObject w = first(users, x -> s(x, "user_id").equals(s(c, "user_id")));
                    d.add(obj("user_name", w == null ? "" : s(w, "real_name"), "add_time", s(c, "add_time"), "content", s(c, "content")));
                }
                return list(d, "暂无评论");
            }
            case "articlePing": {
                if (u == null) return res(430, "请先登录");
                if (article(q("id_value")) == null) return res(404, "内容不存在");
                if (q("content").trim().isEmpty()) return res(406, "请输入评论内容");
                comments.add(obj("ping_id", nextId(comments, "ping_id"), "id_value", q("id_value"), "user_id", q("user_id"), "content", q("content"), "add_time", now()));
                return res(401, "评论成功");
            }
            case "userNews": {
                if (u == null) return res(440, "请先登录");
                if (q("content").trim().isEmpty() && !files.containsKey("newsurl")) return res(440, "请输入内容");
                String id = nextId(articles, "article_id");
                articles.add(obj("article_id", id, "cat_id", "1", "title", "", "content", q("content"), "user_id", q("user_id"), "add_time", now(), "click", "0",
                        "file_url", files.containsKey("newsurl") ? upload("post/" + id, files.get("newsurl")) : ""));
                return res(401, "发表成功");
            }
            case "imsg": {
                if (u == null) return res(404, "用户不存在");
                JsonObject d = new JsonObject();
                for (String t : new String[]{"1", "2", "3", "4"}) {
                    JsonArray l = filter(messages, x -> s(x, "user_id").equals(q("user_id")) && s(x, "msg_type").equals(t));
                    d.add(t, obj("message", l.size() == 0 ? "暂无消息" : s(l.get(l.size() - 1).getAsJsonObject(), "message")));
                }
                return res(401, "获取成功", one(d));
            }
            case "imsglist":
                return list(view(reversed(filter(messages, x -> s(x, "user_id").equals(q("user_id")) && s(x, "msg_type").equals(q("msg_type")))), "title", "send_time", "message"), "暂无消息");
            case "friendMsg": {
                JsonArray d = new JsonArray();
                for (JsonObject r : iter(filter(friendRequests, x -> s(x, "user_id").equals(q("user_id"))))) {
                    JsonObject w = first(users, x -> s(x, "user_id").equals(s(r, "friend_id")));
                    if (w != null) d.add(view(w, "user_id", "user_name"));
                }
                return list(d, "暂无好友请求");
            }
            case "yesOrnofriend": {
                JsonObject r = first(friendRequests, x -> s(x, "user_id").equals(q("user_id")) && s(x, "friend_id").equals(q("friend_id")));
                if (r == null) return res(406, "好友请求不存在");
                friendRequests.remove(r);
                if (!q("add_type").equals("1")) return res(401, "已拒绝好友请求");
                if (friend(q("user_id"), q("friend_id")) == null) {
                    friends.add(obj("user_id", q("user_id"), "friend_id", q("friend_id")));
                    friends.add(obj("user_id", q("friend_id"), "friend_id", q("user_id")));
                }
                return res(401, "成功添加好友");
            }
            // personal
            case "userAddress": {
                String[] keys = {"consignee", "mobile", "address", "doornum", "sex"};
                if (!q("address_id").isEmpty()) {
                    JsonObject a = first(addresses, x -> s(x, "address_id").equals(q("address_id")));
                    if (a == null) return res(411, "修改失败");
                    for (String k : keys) if (params.containsKey(k)) a.addProperty(k, q(k));
                    return res(401, "修改成功");
                }
                if (u == null || q("consignee").isEmpty() || q("mobile").isEmpty() || q("address").isEmpty()) return res(410, "添加失败");
                JsonObject a = obj("address_id", nextId(addresses, "address_id"), "user_id", q("user_id"),
                        "is_default", filter(addresses, x -> s(x, "user_id").equals(q("user_id"))).size() == 0 ? "1" : "0");
                for (String k : keys) a.addProperty(k, q(k));
                addresses.add(a);
                return res(401, "添加成功");
            }
            case "dropAdd": {
                JsonObject a = first(addresses, x -> s(x, "address_id").equals(q("address_id")));
                if (a == null) return res(412, "删除失败");
                addresses.remove(a);
                keepDefault(addresses, s(a, "user_id"));
                return res(401, "删除成功");
            }
            case "defaultAdd":
                return setDefault(addresses, "address_id") ? res(401, "设置成功") : res(452, "设置失败");
            case "myCar":
                return list(view(filter(cars, x -> s(x, "user_id").equals(q("user_id")) && (!q("is_default").equals("1") || s(x, "is_default").equals("1"))),
                        "car_id", "user_id", "car_info", "car_card", "car_frame", "buy_car", "car_kilometre", "is_default", "car_type_id"), "暂无车辆");
            case "addMycar":
            case "updMycar": {
                boolean add = action.equals("addMycar");
                if (u == null) return res(add ? 413 : 414, "请先登录");
                JsonObject c = add ? new JsonObject() : first(cars, x -> s(x, "car_id").equals(q("car_id")) && s(x, "user_id").equals(q("user_id")));
                if (c == null) return res(414, "车辆不存在");
                JsonObject ct = first(carTypes, x -> s(x, "cartype_id").equals(q("car_info")));
                if (q("car_card").isEmpty() || ct == null) return res(add ? 413 : 414, "请填写车牌号并选择车辆类型");
                if (add) {
                    c = obj("car_id", nextId(cars, "car_id"), "user_id", q("user_id"), "car_frame", "", "buy_car", "", "car_kilometre", "",
                            "is_default", filter(cars, x -> s(x, "user_id").equals(q("user_id"))).size() == 0 ? "1" : "0");
                    cars.add(c);
                }
                c.addProperty("car_card", q("car_card"));
                c.addProperty("car_type_id", s(ct, "cartype_id"));
                c.addProperty("car_info", s(ct, "name"));
                for (String k : new String[]{"car_frame", "buy_car", "car_kilometre"}) if (params.containsKey(k)) c.addProperty(k, q(k));
                return res(401, add ? "添加成功" : "修改成功");
            }
            case "mycarDefault":
                return setDefault(cars, "car_id") ? res(401, "设置成功") : res(415, "设置失败");
            case "mycarDelete": {
                JsonObject c = first(cars, x -> s(x, "car_id").equals(q("car_id")) && s(x, "user_id").equals(q("user_id")));
                if (c == null) return res(416, "删除失败");
                cars.remove(c);
                keepDefault(cars, q("user_id"));
                return res(401, "删除成功");
            }
            case "orderList": {
                String st = q("od_type").equals("1") ? "1" : q("od_type").equals("2") ? "0" : "";
                return paged(view(reversed(filter(orders, x -> s(x, "user_id").equals(q("user_id")) && (st.isEmpty() || s(x, "pay_status").equals(st)))),
                        "order_id", "order_sn", "add_time", "order_amount", "orderGoods"), "暂无订单");
            }
            case "serveryueList":
                return paged(view(reversed(filter(bookings, x -> s(x, "user_id").equals(q("user_id")) && (q("order_status").isEmpty() || s(x, "order_status").equals(q("order_status"))))),
                        "order_id", "logo", "name", "add_time", "business_img", "business_name", "goods_name", "shipping_time", "goods_price", "pay_status"), "暂无预约");
            case "collectList": {
                JsonArray d = new JsonArray();
                for (JsonObject c : iter(reversed(filter(collections, x -> s(x, "user_id").equals(q("user_id")) && s(x, "sctype").equals(q("sctype")))))) {
                    if (q("sctype").equals("1")) {
                        JsonObject g = goodsById(s(c, "sc_id"));
                        if (g != null) d.add(obj("id", s(g, "goods_id"), "img", s(g, "goods_img"), "name", s(g, "goods_name")));
                    } else {
                        JsonObject m = first(merchants, x -> s(x, "business_id").equals(s(c, "sc_id")));
                        if (m != null) d.add(obj("id", s(m, "business_id"), "img", s(m, "business_img"), "name", s(m, "business_name"), "address", s(m, "address")));
                    }
                }
                return list(d, "暂无收藏");
            }
            case "friendsList": {
                JsonArray fs = new JsonArray();
                for (JsonObject f : iter(filter(friends, x -> s(x, "user_id").equals(q("user_id"))))) {
                    JsonObject w = first(users, x -> s(x, "user_id").equals(s(f, "friend_id")));
                    if (w != null) fs.add(w);
                }
                return fs.size() == 0 ? res(406, "暂无好友") : res(401, "获取成功", one(byLetter(fs, x -> view(x, "user_id", "user_name", "headimg", "real_name", "userlv"))));
            }
            case "deleteFriend": {
                JsonObject f = friend(q("user_id"), q("friend_id")), g = friend(q("friend_id"), q("user_id"));
                if (f == null) return res(406, "删除失败");
                friends.remove(f);
                if (g != null) friends.remove(g);
                return res(401, "删除成功");
            }
            case "forAccounts": {
                JsonObject f = first(users, x -> s(x, "user_id").equals(q("friend_id")));
                if (u == null || f == null || u == f) return res(406, "用户不存在");
                BigDecimal m = dec(q("money"));
                if (m == null) return res(448, "请输入正确的金额");
                if (!addMoney(u, m.negate())) return res(446, "余额不足");
                addMoney(f, m);
                record(u, s(f, "user_name"), s(f, "headimg"), "-" + money(m), "转账给" + s(f, "real_name"));
                record(f, s(u, "user_name"), s(u, "headimg"), "+" + money(m), "收到" + s(u, "real_name") + "的转账");
                message(s(u, "user_id"), "3", "转账成功", "您已向" + s(f, "real_name") + "转账" + money(m) + "云币。");
                message(s(f, "user_id"), "3", "收到转账", s(u, "real_name") + "向您转账" + money(m) + "云币。");
                return res(401, "转账成功");
            }
            case "accjilu":
                return list(view(reversed(filter(records, x -> s(x, "user_id").equals(q("user_id")))), "jilu_id", "change_time", "user_money", "change_desc", "headimg"), "暂无记录");
            case "accInfo": {
                JsonObject r = first(records, x -> s(x, "jilu_id").equals(q("jilu_id")));
                return r == null ? res(406, "暂无数据") : res(401, "获取成功", one(view(r, "headimg", "user_name", "user_money", "change_desc", "change_time")));
            }
            default:
                return null;
        }
    }

    // ---- web pages ----

    /** The page at this path as HTML; pageStatus is its HTTP status. */
    private String page(String path, boolean post) {
        pageStatus = 200;
        switch (path) {
            case "/goods.php": {
                JsonObject g = goodsById(q("id"));
                if (g == null) return missing("商品不存在");
                StringBuilder b = new StringBuilder("<h1>" + esc(s(g, "goods_name")) + "</h1><p>本店价：￥" + s(g, "shop_price")
                        + "</p><p>市场价：￥" + s(g, "market_price") + "</p>");
                for (JsonElement e : g.getAsJsonArray("pictures")) b.append("<img src=\"/img/").append(e.getAsString()).append("\" width=\"100%\">");
                return html(s(g, "goods_name"), b.toString());
            }
            case "/article.php": {
                JsonObject a = article(q("id"));
                if (a == null) return missing("文章不存在");
                a.addProperty("click", String.valueOf(toInt(s(a, "click"), 0) + 1));
                JsonObject w = first(users, x -> s(x, "user_id").equals(s(a, "user_id")));
                return html(s(a, "title"), "<h1>" + esc(s(a, "title")) + "</h1><p>" + esc(w == null ? s(a, "user_name") : s(w, "real_name")) + " " + s(a, "add_time")
                        + "</p><p>" + esc(s(a, "content")) + "</p>" + (s(a, "file_url").isEmpty() ? "" : "<img src=\"/img/" + s(a, "file_url") + "\" width=\"100%\">"));
            }
            default: {
                JsonObject u = first(users, x -> s(x, "user_id").equals(q("user_id"))), m = merchant();
                if (u == null || m == null) return missing(u == null ? "用户不存在" : "商家不存在");
                String said = "";
                if (post) {
                    BigDecimal amount = dec(q("money"));
                    if (amount == null) {
                        said = "请输入正确的金额";
                    } else if (!addMoney(u, amount.negate())) {
                        said = "余额不足";
                    } else {
                        record(u, s(m, "business_name"), s(m, "business_img"), "-" + money(amount), "支付" + s(m, "business_name"));
                        message(s(u, "user_id"), "3", "支付成功", "您已向" + s(m, "business_name") + "支付" + money(amount) + "云币。");
                        said = "支付成功";
                    }
                    said = "<p>" + said + "</p>";
                }
                return html(s(m, "business_name"), "<h1>" + esc(s(m, "business_name")) + "</h1>" + said + "<p>" + esc(s(u, "real_name"))
                        + "，余额：" + s(u, "user_money") + "</p><form method=\"post\" action=\"/yunapp/user_pay.php?user_id=" + s(u, "user_id")
                        + "&amp;business_id=" + s(m, "business_id") + "\">金额：<input name=\"money\" type=\"number\" step=\"0.01\"><button>支付</button></form>");
            }
        }
    }

    private String missing(String message) {
        pageStatus = 404;
        return html(message, "<p>" + message + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- state helpers ----

    private JsonArray arr(String k) {
        if (!db.has(k)) db.add(k, new JsonArray());
        return db.getAsJsonArray(k);
    }

    private JsonObject newUser(String realName, String head) {
        JsonObject n = obj("user_id", nextId(users, "user_id"), "headimg", head, "user_money", "0.00", "real_name", realName,
                "sex", "1", "userlv", "1", "letter", "#");
        users.add(n);
        return n;
    }

    private static JsonObject userView(JsonObject u) {
        return view(u, "user_id", "user_name", "headimg", "user_money", "mobile_phone", "real_name", "sex", "userlv", "supplier_id", "supplier_name");
    }

    private int checkCode(String phone, String code) {
        String c = codes.get(phone);
        Long t = codeTimes.get(phone);
        if (c == null || t == null || System.currentTimeMillis() - t > 10 * 60 * 1000) return 425;
        if (!c.equals(code)) return 421;
        codes.remove(phone);
        codeTimes.remove(phone);
        return 401;
    }

    private String upload(String name, byte[] b) {
        String path = name + "_" + System.currentTimeMillis() + ".png";
        uploads.put(path, b);
        return path;
    }

    private JsonObject apply(String kind, String... keys) {
        JsonObject a = obj("apply_id", nextId(applications, "apply_id"), "kind", kind, "user_id", q("user_id"), "add_time", now());
        for (String k : keys) a.addProperty(k, q(k));
        applications.add(a);
        return a;
    }

    private void message(String uid, String type, String title, String text) {
        messages.add(obj("user_id", uid, "msg_type", type, "title", title, "message", text, "send_time", now()));
    }

    private void record(JsonObject u, String other, String head, String amount, String desc) {
        records.add(obj("jilu_id", nextId(records, "jilu_id"), "user_id", s(u, "user_id"), "user_name", other, "headimg", head,
                "user_money", amount, "change_desc", desc, "change_time", now()));
    }

    /** Adds (or, negative, takes) money; false and no change when the balance would go below zero. */
    private static boolean addMoney(JsonObject u, BigDecimal m) {
        BigDecimal b = new BigDecimal(s(u, "user_money").isEmpty() ? "0" : s(u, "user_money")).add(m);
        if (b.signum() < 0) return false;
        u.addProperty("user_money", money(b));
        return true;
    }

    private JsonObject merchant() {
        return first(merchants, x -> s(x, "business_id").equals(q("business_id")));
    }

    private JsonObject goodsById(String id) {
        return first(goods, x -> s(x, "goods_id").equals(id));
    }

    private JsonObject article(String id) {
        return first(articles, x -> s(x, "article_id").equals(id));
    }

    private JsonObject friend(String uid, String fid) {
        return first(friends, x -> s(x, "user_id").equals(uid) && s(x, "friend_id").equals(fid));
    }

    private JsonObject collection(String type, String id) {
        return first(collections, x -> s(x, "user_id").equals(q("user_id")) && s(x, "sctype").equals(type) && s(x, "sc_id").equals(id));
    }

    private String parentCat(String sub) {
        for (JsonObject c : iter(goodsCats)) if (first(c.getAsJsonArray("child"), x -> s(x, "cat_id").equals(sub)) != null) return s(c, "cat_id");
        return "";
    }

    /** Makes the record with this id key (and the caller's user_id) the only default one of that user. */
    private boolean setDefault(JsonArray a, String key) {
        JsonObject r = first(a, x -> s(x, key).equals(q(key)) && s(x, "user_id").equals(q("user_id")));
        if (r == null) return false;
        for (JsonObject x : iter(filter(a, x -> s(x, "user_id").equals(q("user_id"))))) x.addProperty("is_default", x == r ? "1" : "0");
        return true;
    }

    private static void keepDefault(JsonArray a, String uid) {
        JsonArray mine = filter(a, x -> s(x, "user_id").equals(uid));
        if (mine.size() > 0 && first(mine, x -> s(x, "is_default").equals("1")) == null) mine.get(0).getAsJsonObject().addProperty("is_default", "1");
    }

    private String nextOrderId() {
        return String.valueOf(Math.max(Integer.parseInt(nextId(orders, "order_id")), Integer.parseInt(nextId(bookings, "order_id"))));
    }

    private static String nextId(JsonArray a, String key) {
        int max = 0;
        for (JsonObject x : iter(a)) max = Math.max(max, toInt(s(x, key), 0));
        return String.valueOf(max + 1);
    }

    /** {"A":[...],"B":[...]} in letter order ("#" last), built from each record's letter. */
    private static JsonObject byLetter(JsonArray a, Function<JsonObject, JsonObject> f) {
        TreeMap<String, JsonArray> m = new TreeMap<>((x, y) -> x.equals(y) ? 0 : x.equals("#") ? 1 : y.equals("#") ? -1 : x.compareTo(y));
        for (JsonObject x : iter(a)) m.computeIfAbsent(s(x, "letter").isEmpty() ? "#" : s(x, "letter"), k -> new JsonArray()).add(f.apply(x));
        JsonObject o = new JsonObject();
        m.forEach(o::add);
        return o;
    }

    // ---- answers and small helpers ----

    private String q(String k) {
        String v = params.get(k);
        return v == null ? "" : v;
    }

    private static JsonObject res(int code, String msg) {
        return res(code, msg, new JsonArray());
    }

    private static JsonObject res(int code, String msg, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject list(JsonArray d, String empty) {
        return d.size() == 0 ? res(406, empty) : res(401, "获取成功", d);
    }

    /** One page of the list by the page (from 1) and size params; 406 when empty or past the last page. */
    private JsonObject paged(JsonArray all, String empty) {
        if (all.size() == 0) return res(406, empty);
        int size = toInt(q("size"), all.size()), page = Math.max(1, toInt(q("page"), 1));
        if (size < 1) size = all.size();
        JsonArray d = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) d.add(all.get(i));
        return d.size() == 0 ? res(406, "没有更多数据了") : res(401, "获取成功", d);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** A copy with only these keys (absent ones stay absent). */
    private static JsonObject view(JsonObject o, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) if (o.has(k)) v.add(k, o.get(k).deepCopy());
        return v;
    }

    private static JsonArray view(JsonArray a, String... keys) {
        JsonArray d = new JsonArray();
        for (JsonObject o : iter(a)) d.add(view(o, keys));
        return d;
    }

    private static List<JsonObject> iter(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray d = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) d.add(a.get(i));
        return d;
    }

    private static JsonArray filter(JsonArray a, Predicate<JsonObject> f) {
        JsonArray d = new JsonArray();
        for (JsonObject o : iter(a)) if (f.test(o)) d.add(o);
        return d;
    }

    private static JsonObject first(JsonArray a, Predicate<JsonObject> f) {
        for (JsonObject o : iter(a)) if (f.test(o)) return o;
        return null;
    }

    private static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A positive amount, or null. */
    private static BigDecimal dec(String v) {
        try {
            BigDecimal b = new BigDecimal(v.trim());
            return b.signum() > 0 ? b : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String sn(String id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", Integer.parseInt(id) % 1000);
    }
}
