// Stand-in for the app's servers (main API, ad, shop, CZB, 4s12580, dashcam, update and file hosts): one local
// HTTP port, dispatch on the path, in-memory state loaded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.util.stream.Collectors.joining;
import static java.util.stream.Collectors.toList;

public class StubServer {
    private interface Route { Object run(Req r) throws Exception; }

    private static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private static final String SW = "/swzapp/", C = "/swzapp/customer/", CAR = "/swzapp/car/", DH = "/swzapp/deviceHandle/",
            CZB = "/services/v3/", TRIP = "/swzapp/trip/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random RND = new Random();
    private static final Pattern REL = Pattern.compile("@([+-]?\\d+)( \\d\\d:\\d\\d:\\d\\d)?");
    /** auDuo/carCtrl commands as the app names them, in AODUO's order. */
    private static final List<String> AODUO_CTRL = Arrays.asList("lock", "unlock", "start", "stall", "search", "rise_window", "drop_window", "trunk_toggle");
    /** auDuo/carCtrl (lock, unlock, start, stall, search, raise and lower windows, trunk): field, value, answer. */
    private static final String[][] AODUO = {{"locked", "true", "已上锁"}, {"locked", "false", "已解锁"},
            {"engineOn", "true", "已启动"}, {"engineOn", "false", "已熄火"}, {"lastSearchTime", null, "已鸣笛闪灯"},
            {"windowOpen", "false", "已升窗"}, {"windowOpen", "true", "已降窗"}, {"trunkOpen", "toggle", "尾箱已操作"}};

    private final JsonObject db, cfg;
    private final Map<String, Long> tokens = new HashMap<>(), shopTokens = new HashMap<>();
    private final Map<String, String> czbTokens = new HashMap<>(), wxOpenIds = new HashMap<>(), outbox = new HashMap<>(), codes = new HashMap<>(),
            stsTokens = new HashMap<>();
    private final Map<String, Raw> files = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>(Arrays.asList(C + "login", C + "register", C + "forgetPwd", SW + "common/sendSmsCode",
            C + "thirdCodeLogin", C + "thirdAccessTokenLogin", C + "bindthird", C + "thirdRegister"));
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    /** Each path asked for, in order. */
    public final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        dates(db);
        cfg = db.getAsJsonObject("config");
        account();
        cars();
        devices();
        services();
        refuel();
        trip();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to this phone: the stand-in's SMS outbox. */
    public synchronized String smsCode(String phone) {
        return outbox.get(phone);
    }

    void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req(ex);
            seen.add(r.path);
            Route route = r.method.equals("PUT") || files.containsKey(r.path) ? this::file
                    : routes.get(r.path.startsWith("/policy/") ? "/policy/" : r.path);
            boolean main = r.path.startsWith(SW) || r.path.startsWith("/advert/");
            synchronized (this) {
                if (main) r.user = user(r.header("token"));
                // A .jpg or .png path with nothing uploaded still gets a generated picture,
                // whereas an OSS bucket answers 404 NoSuchKey for a missing object.
                if (route == null && r.path.matches(".*\\.(jpg|png)")) out = picture(r.path);
                else if (route == null) out = new Raw(404, "application/json", bytes(err(404, "no endpoint " + r.path)));
                else if (main && r.user == null && !open.contains(r.path)) out = err(10, "登录已过期，请重新登录");
                else out = route.run(r);
            }
        } catch (Fail f) {
            out = err(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw(200, "application/json;charset=UTF-8", bytes((JsonElement) out));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    void on(String path, Route r) { routes.put(path, r); }

    /** The file host (OSS): a PUT signed with credentials that getSts issued keeps the bytes under its path; a GET returns them. */
    Object file(Req r) {
        if (!r.method.equals("PUT")) return files.get(r.path);
        String auth = r.header("Authorization"), id = auth == null ? "" : auth.replaceFirst("^OSS (.*):.*$", "$1");
        // Only the security token is matched to the key id in Authorization; the signature after
        // the colon is not checked, whereas OSS verifies it with the secret.
        if (!eq(stsTokens.get(id), r.header("x-oss-security-token")))
            return new Raw(403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
        files.put(r.path, new Raw(200, r.header("Content-Type"), r.body));
        return new Raw(200, "text/plain", new byte[0]);
    }

    /** What the file host keeps under this path, e.g. "/head/1.jpg"; null if nothing was uploaded there. */
    public synchronized byte[] file(String path) {
        Raw f = files.get(path);
        return f == null ? null : f.body;
    }

    /** A picture the stand-in hands out: a small PNG in one colour taken from its path. */
    static Raw picture(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, path.hashCode() & 0xFFFFFF);
        return png(img);
    }

    static Raw png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    void account() {
        on(C + "login", r -> {
            JsonObject u = need(byPhone(r.s("name")), "账号不存在");
            check(eq(r.s("pwd"), S(u, "pwd")), "密码错误");
            return ok(login(u));
        });
        // type 701 register, 702 forgotten password, 703 WeChat binding
        on(SW + "common/sendSmsCode", r -> {
            String phone = r.s("phone");
            check(phone != null && phone.matches("1\\d{10}"), "手机号格式不正确");
            check(r.i("type", 0) != 701 || byPhone(phone) == null, "该手机号已注册");
            check(r.i("type", 0) != 702 || byPhone(phone) != null, "该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            outbox.put(phone, code);
            codes.put(phone, code);
            return env(0, "验证码已发送", null);
        });
        on(C + "register", r -> {
            check(byPhone(r.s("phone")) == null, "该手机号已注册");
            check(r.has("pwd"), "请输入密码");
            sms(r, true);
            return ok(login(newUser(r, null)));
        });
        on(C + "forgetPwd", r -> {
            JsonObject u = need(byPhone(r.s("phone")), "账号不存在");
            check(r.has("pwd"), "请输入新密码");
            sms(r, true);
            u.addProperty("pwd", r.s("pwd"));
            return ok(null);
        });
        on(C + "updatePwd", r -> {
            check(eq(r.s("oldPwd"), S(r.user, "pwd")), "原密码错误");
            check(r.has("pwd"), "请输入新密码");
            r.user.addProperty("pwd", r.s("pwd"));
            return ok(null);
        });
        on(C + "selectCustomerCarProduct", r -> {
            JsonObject car = defaultCar(r.user), d = defaultDevice(car);
            return ok(obj("car", carOut(car), "product", devOut(d),
                    "customer", copy(r.user, "pwd", "wxOpenId", "defaultCarId")));
        });
        on(C + "updateCustomer", r -> {
            r.params.forEach((k, v) -> { if (!k.matches("id|phone|pwd|wxOpenId|defaultCarId")) r.user.addProperty(k, v); });
            return ok(null);
        });
        on(SW + "EnvirTravel/getShowAward", r -> ok(obj("currentIntegral", String.valueOf(L(car(r), "integral")))));
        on(SW + "common/getSts", r -> {
            String id = "STS." + hex(16), token = hex(64);
            stsTokens.put(id, token);
            // The expiration is only reported and the secret is never used, so these credentials
            // stay valid until the server stops, unlike STS ones, which expire.
            return ok(obj("accessKeyId", id, "accessKeySecret", hex(30), "securityToken", token,
                    "expiration", LocalDateTime.now().plusHours(1).format(F), "bucketName", S(cfg, "ossBucket")));
        });

        on(C + "insertCustomerFeedback", r -> {
            check(r.has("content"), "请输入反馈内容");
            insert("feedback", obj("userId", r.uid(), "carId", r.l("carId"), "type", r.i("type", 2),
                    "content", r.s("content"), "createTime", now(), "isDeal", false));
            return ok(null);
        });
        on(C + "selectCustomerFeedbackList", r -> ok(r.page(newest(where("feedback", f -> r.own(f)
                && (r.l("carId") == 0 || L(f, "carId") == r.l("carId"))), "createTime"))));

        // WeChat: the openid derives from the code
        on(C + "thirdCodeLogin", r -> {
            if (!r.has("code")) throw new Fail(1000, "微信授权失败");
            String at = "wxat" + hex(24);
            // WeChat is not called: one code always yields the same openid and can be reused,
            // whereas WeChat's codes work only once.
            wxOpenIds.put(at, "o" + Integer.toHexString(r.s("code").hashCode()));
            return wxLogin(at);
        });
        on(C + "thirdAccessTokenLogin", r -> wxLogin(r.s("accessToken")));
        on(C + "bindthirdByToken", r -> {
            String openId = openId(r.s("accessToken"));
            check(first("users", u -> eq(openId, S(u, "wxOpenId")) && u != r.user) == null, "该微信已绑定其他账号");
            r.user.addProperty("wxOpenId", openId);
            return ok(wxInfo(r.s("accessToken"), r.user, r.header("token").substring(4)));
        });
        on(C + "bindthird", r -> {
            String openId = openId(r.s("accessToken"));
            sms(r, false);
            JsonObject u = byPhone(r.s("phone"));
            // no account: the app has a password set and calls thirdRegister with the same code
            if (u == null) return env(17, "请设置登录密码", wxInfo(r.s("accessToken"), null, null));
            check(empty(S(u, "wxOpenId")) || eq(openId, S(u, "wxOpenId")), "该账号已绑定其他微信");
            check(first("users", o -> eq(openId, S(o, "wxOpenId")) && o != u) == null, "该微信已绑定其他账号");
            sms(r, true);
            u.addProperty("wxOpenId", openId);
            return ok(wxInfo(r.s("accessToken"), u, login(u)));
        });
        on(C + "thirdRegister", r -> {
            String openId = openId(r.s("accessToken"));
            check(byPhone(r.s("phone")) == null, "该手机号已注册");
            check(r.has("pwd"), "请输入密码");
            check(first("users", o -> eq(openId, S(o, "wxOpenId"))) == null, "该微信已绑定其他账号");
            sms(r, true);
            return ok(login(newUser(r, openId)));
        });
        on(C + "checkBindthird", r -> ok(empty(S(r.user, "wxOpenId")) ? "0" : "1"));
        on(C + "unBindthird", r -> {
            check(!empty(S(r.user, "wxOpenId")), "未绑定微信");
            r.user.remove("wxOpenId");
            return ok(null);
        });

        // IM: an account's IM user id is its phone; staff are in imUsers
        on(C + "getRongImToken", r -> ok(S(r.user, "phone") + "|" + hex(24)));
        on(C + "getRongImGroup", r -> {
            String phone = S(r.user, "phone");
            JsonObject g = first("imGroups", o -> L(o, "shopId") == L(defaultCar(r.user), "fsShopId"));
            g = need(g != null ? g : first("imGroups", o -> has(o, "members", phone)), "暂无服务群");
            if (!has(g, "members", phone)) g.getAsJsonArray("members").add(phone);
            JsonArray members = new JsonArray();
            for (JsonElement m : g.getAsJsonArray("members")) {
                JsonObject u = byPhone(m.getAsString());
                members.add(u == null ? copy(first("imUsers", o -> eq(m.getAsString(), S(o, "username"))), "tag")
                        : obj("username", S(u, "phone"), "nickName", S(u, "nickName"), "headPortraitUrl", S(u, "headImgUrl")));
            }
            return ok(obj("groupId", S(g, "groupId"), "groupName", S(g, "groupName"), "memberList", members));
        });
        on(C + "rongImGroupLeave", r -> {
            List<JsonObject> in = where("imGroups", g -> has(g, "members", S(r.user, "phone")));
            check(!in.isEmpty(), "不在群组中");
            in.forEach(g -> g.getAsJsonArray("members").remove(new JsonPrimitive(S(r.user, "phone"))));
            return ok(null);
        });
        on(SW + "common/getSysDictionaryList", r -> ok(where("dictionary", d -> eq(r.s("typeCode"), S(d, "typeCode")))));
        on(C + "getRongImUserListByTag", r -> {
            JsonObject d = first("dictionary", o -> eq(r.s("tag"), S(o, "dictValue")));
            String tag = d == null ? r.s("tag") : S(d, "dictKey");
            return ok(map(where("imUsers", u -> eq(tag, S(u, "tag"))), u -> copy(u, "tag")));
        });
    }

    void cars() {
        on(CAR + "selectCarBrandList", r -> ok(rows("brands")));
        on(CAR + "selectCarAudiList", r -> ok(where("audis", a -> L(a, "brandId") == r.l("brandId"))));
        on(CAR + "selectCarModelList", r -> ok(where("carModels", m -> L(m, "brandId") == r.l("brandId")
                && (r.l("audiId") == 0 || L(m, "audiId") == r.l("audiId")))));
        on(CAR + "selectCarList", r -> ok(map(where("cars", r::own), this::carOut).stream().filter(c -> !r.has("loveCarName")
                || (S(c, "carNum") + S(c, "brandName") + S(c, "audiName") + S(c, "modelName")).contains(r.s("loveCarName"))).collect(toList())));
        on(CAR + "insertCar", r -> {
            check(r.has("carNum"), "请输入车牌号");
            check(first("cars", c -> r.own(c) && eq(r.s("carNum"), S(c, "carNum"))) == null, "该车辆已添加");
            JsonObject car = insert("cars", fill(obj("userId", r.uid()), r));
            if (defaultCar(r.user) == car) r.user.addProperty("defaultCarId", L(car, "id"));
            return ok(String.valueOf(L(car, "id")));
        });
        on(CAR + "updateCar", r -> {
            fill(car(r, "id"), r);
            return ok(null);
        });
        on(CAR + "unbindCar", r -> {
            JsonObject car = car(r);
            where("devices", d -> L(d, "carId") == L(car, "id")).forEach(d -> d.addProperty("carId", 0));
            arr("cars").remove(car);
            r.user.addProperty("defaultCarId", L(defaultCar(r.user), "id"));
            return ok(null);
        });
        on(CAR + "setCarDefault", r -> {
            r.user.addProperty("defaultCarId", L(car(r), "id"));
            return ok(null);
        });
        on(CAR + "getCarInspectAnnuall", r -> {
            String date = need(S(car(r), "examDate"), "暂无年检信息");
            return ok(obj("examDate", date, "expireDays", daysUntil(date)));
        });
        on(CAR + "querywz", r -> {
            JsonObject car = first("cars", c -> r.own(c) && eq(r.s("carNum"), S(c, "carNum")));
            check(car == null || !r.has("carFrame") || eq(r.s("carFrame"), S(car, "carFrame")), "车架号与车牌不符");
            return ok(where("breakRules", b -> eq(r.s("carNum"), S(b, "carNum"))));
        });
        // type "push" or "voice"
        on(SW + "set/selectAlarmShunt", r -> ok(settings(car(r))));
        on(SW + "set/setAlarmShunt", r -> {
            check(eq(r.s("type"), "push") || eq(r.s("type"), "voice"), "未知的提醒方式");
            need(settings(car(r)).stream().filter(o -> L(o, "alarmType") == r.l("alarmType")).findFirst().orElse(null),
                    "未知的报警类型").addProperty(r.s("type"), Boolean.parseBoolean(r.s("value")));
            return ok(null);
        });
    }

    void devices() {
        on(CAR + "selectProductVoList", r -> {
            long id = L(car(r), "id");
            return ok(map(where("devices", d -> L(d, "carId") == id), this::devOut));
        });
        on(CAR + "bindProduct", r -> {
            JsonObject car = car(r), d = need(first("devices", o -> eq(r.s("equipNum"), S(o, "equipNum"))), "设备不存在");
            check(L(d, "carId") == 0, "设备已被绑定");
            check(eq(r.s("activationCode"), S(d, "activationCode")), "激活码错误");
            d.addProperty("carId", L(car, "id"));
            if (L(car, "defaultProductId") == 0) car.addProperty("defaultProductId", L(d, "id"));
            return ok(null);
        });
        on(CAR + "unbindProduct", r -> {
            JsonObject d = dev(r), car = byId("cars", L(d, "carId"));
            d.addProperty("carId", 0);
            if (L(car, "defaultProductId") == L(d, "id")) car.addProperty("defaultProductId", L(defaultDevice(car), "id"));
            return ok(null);
        });
        on(CAR + "setProductDefault", r -> {
            JsonObject car = car(r), d = dev(r);
            check(L(d, "carId") == L(car, "id"), "设备不属于该车辆");
            car.addProperty("defaultProductId", L(d, "id"));
            return ok(null);
        });
        on(CAR + "getMeleage", r -> ok(obj("mileage", String.valueOf(L(dev(r), "mileage")))));
        on(CAR + "updateProductVo", r -> {
            JsonObject d = dev(r, "id");
            check(r.l("mileageCorrection") >= 0, "里程不能为负");
            d.addProperty("mileage", r.l("mileageCorrection"));
            return ok(null);
        });
        on(DH + "getTrail", r -> ok(page(points(r), r.i("page", 1), r.i("psize", 0))));
        on(DH + "getSubsectionTrail", r -> {
            List<List<JsonObject>> segs = new ArrayList<>();
            String last = null;
            for (JsonObject p : points(r)) {
                String t = S(p, "gpsTime");
                if (last == null || Duration.between(LocalDateTime.parse(last, F), LocalDateTime.parse(t, F)).toMinutes() > 10) segs.add(new ArrayList<>());
                segs.get(segs.size() - 1).add(p);
                last = t;
            }
            return ok(page(segs, r.i("page", 1), r.i("psize", 0)));
        });
        on(DH + "getActualMessage", r -> {
            JsonObject d = dev(r);
            String k = "false".equals(r.s("isGps")) && d.has("lbsLat") ? "lbsL" : "l";
            return ok(obj("lat", S(d, k + "at"), "lng", S(d, k + "ng"), "hax", S(d, "hax"), "spe", S(d, "spe"),
                    "isOnline", B(d, "online") ? "在线" : "离线", "positionTime", S(d, "positionTime"),
                    "equinfo", obj("fortification", obj("desc", S(d, "fortification")), "movement", obj("desc", S(d, "movement")))));
        });
        on(DH + "getBdqf3_1Data", r -> ok(need(dev(r).get("purifier"), "设备无净化器")));
        // code: one of the device's controls
        on(DH + "sendTcpcmds", r -> {
            JsonObject d = dev(r), c = null;
            for (JsonElement e : d.getAsJsonArray("control")) if (eq(r.s("code"), S(e.getAsJsonObject(), "code"))) c = e.getAsJsonObject();
            need(c, "设备不支持该指令");
            boolean online = B(d, "online");
            JsonObject cmd = insert("commands", obj("productId", L(d, "id"), "code", r.s("code"), "parameter", r.s("parameter"),
                    "sendTime", now(), "success", online, "result", online ? S(c, "name") + "成功" : "设备不在线"));
            if (!online) return env(1, "设备不在线", cmd);
            if (c.has("fortify")) d.addProperty("fortification", B(c, "fortify") ? "设防" : "撤防");
            if (eq("photo", S(c, "effect"))) insert("ossFiles", obj("simNo", S(d, "equipNum"), "createTime", now(),
                    "url", "https://files.example/snap/" + S(d, "equipNum") + "/" + System.currentTimeMillis() + ".jpg"));
            return ok(cmd);
        });
        on(DH + "getAlarmList", r -> {
            long id = L(dev(r), "id");
            return ok(r.page(newest(where("alarms", a -> L(a, "productId") == id && within(S(a, "alarmTime"), r.s("startTime"), r.s("endTime"))), "alarmTime")));
        });
        on(DH + "selectHaveAlarmRecordsMonths", r -> {
            long id = L(dev(r), "id");
            return ok(where("alarms", a -> L(a, "productId") == id && S(a, "alarmTime").startsWith(r.s("selectYear") + "-")).stream()
                    .map(a -> Integer.parseInt(S(a, "alarmTime").substring(5, 7))).distinct().sorted(Comparator.reverseOrder())
                    .map(String::valueOf).collect(toList()));
        });
        on(DH + "selectRecorderMessageList", r -> {
            long id = L(dev(r), "id");
            return ok(where("recorderFiles", f -> L(f, "productId") == id));
        });
        on(SW + "set/setSosAlarm", r -> {
            JsonObject d = dev(r);
            insert("alarms", obj("productId", L(d, "id"), "alarmType", 1, "alarmName", "SOS求救", "alarmTime", now(),
                    "lat", S(d, "lat"), "lng", S(d, "lng"), "address", S(d, "address")));
            return ok(null);
        });
        // status 0 allowed, 1 no device bound, 2 device expired
        on(SW + "vehicleOwner/selectSetOilPermission", r -> {
            List<JsonObject> mine = where("devices", d -> mine(r, d));
            int status = mine.isEmpty() ? 1 : mine.stream().allMatch(d -> daysUntil(S(d, "expireTime")) < 0) ? 2 : 0;
            double gun = where("czbOrders", o -> eq(S(r.user, "phone"), S(o, "phone"))).stream().mapToDouble(o -> D(o, "amountGun")).sum();
            return ok(obj("status", status, "priceTotal", D(cfg, "oilPriceTotal"), "amountGun", gun));
        });

        on(SW + "auDuo/carStatus", r -> ok(aoduo(r)));
        on(SW + "auDuo/carCtrl", r -> {
            JsonObject st = aoduo(r);
            int ctrl = AODUO_CTRL.indexOf(r.s("ctrl")) + 1;
            check(ctrl >= 1 && ctrl <= AODUO.length, "未知指令");
            String[] a = AODUO[ctrl - 1];
            if (a[1] == null) st.addProperty(a[0], now());
            else st.addProperty(a[0], a[1].equals("toggle") ? !B(st, a[0]) : Boolean.parseBoolean(a[1]));
            insert("commands", obj("productId", r.l("productId"), "code", "auDuo" + ctrl, "sendTime", now(), "success", true, "result", a[2]));
            return env(0, a[2], a[2]);
        });
        on(SW + "auDuo/appointStart", r -> {
            JsonObject st = aoduo(r);
            String at = LocalDateTime.now().plusMinutes(r.i("appointTime", 0)).format(F);
            st.addProperty("appointStartTime", at);
            st.addProperty("bootMinutes", r.i("boot_time", 0));
            return env(0, "已预约" + at.substring(11, 16) + "启动", at);
        });

        // shop host: success 10000; the shop token goes in header clientapitoken
        on("/api/user/get4stoken", r -> {
            Long uid = tokens.get(r.s("token"));
            if (uid == null) throw new Fail(10001, "token无效");
            String tk = hex(32);
            shopTokens.put(tk, uid);
            return env(10000, "success", tk);
        });
        on("/api/alarmMission/getPicPathBySimNo", r -> {
            JsonObject d = shopDevice(r, r.s("simNo"));
            return env(10000, "success", where("ossFiles", f -> eq(S(d, "equipNum"), S(f, "simNo"))));
        });
        on("/api/alarmMission/deletePicPath", r -> {
            JsonObject f = byId("ossFiles", r.l("alarmId"));
            shopDevice(r, S(f, "simNo"));
            arr("ossFiles").remove(f);
            return env(10000, "success", null);
        });

        // dashcam: imei and device_id are the device's equipNum
        on("/player/operator", r -> cam(r, "imei", d -> {
            int flag = r.i("optFlag", 0); // 0 stop recording, 1 start recording, 2 take a photo
            if (flag == 2) return album(d, 1);
            check(flag == 0 || flag == 1, "未知操作");
            d.addProperty("recording", flag == 1);
            return flag == 1 ? "recording" : "stopped";
        }));
        on("/wifilive/getliveinfo", r -> cam(r, "imei", d -> obj("liveUrl", "rtsp://" + r.host + "/live/" + S(d, "equipNum")
                + "/" + L(d, "camera"), "camera", L(d, "camera"))));
        on("/wifilive/switchcamera", r -> cam(r, "imei", d -> {
            d.addProperty("camera", r.i("cameraindex", 0));
            return String.valueOf(r.i("cameraindex", 0));
        }));
        on("/localfile/heartmsg", r -> cam(r, "imei", d -> {
            d.addProperty("heartTime", now());
            return now();
        }));
        on(SW + "localfile/getindex", r -> cam(r, "imei", d -> {
            List<JsonObject> l = where("album", a -> eq(S(d, "equipNum"), S(a, "imei")) && (r.i("channel", 0) == 0
                    || L(a, "channel") == r.i("channel", 0)) && (r.i("lockType", 0) == 0 || L(a, "lockType") == r.i("lockType", 0)));
            return obj("total", l.size(), "pageNum", r.i("pageNum", 1), "list", page(l, r.i("pageNum", 1), r.i("pageSize", 0)));
        }));
        on("/open/v1/getdeviceliveaddr", r -> cam(r, "device_id", d -> obj("url", "rtmp://" + r.host + "/live/"
                + S(d, "equipNum") + "_" + r.i("channel", 1), "channel", r.i("channel", 1), "expireTime", LocalDateTime.now().plusHours(2).format(F))));
        on("/open/v1/getdeviceonlinestatus", r -> ok(obj("deviceId", r.s("device_id"), "online", B(cam(r, "device_id"), "online"))));
        on("/open/v1/snap", r -> cam(r, "device_id", d -> album(d, r.i("channel", 1))));
    }

    void services() {
        on(SW + "fourS/selectFourS", r -> ok(copy(need(shop(r.user), "未选择4S店"), "brandIds", "sosPhone")));
        on(SW + "fourS/select4SShopList", r -> {
            JsonObject d = first("devices", o -> eq(r.s("equipNum"), S(o, "equipNum")));
            long brand = d == null ? 0 : L(byId("cars", L(d, "carId")), "brandId");
            return ok(map(where("shops", o -> brand == 0 || has(o, "brandIds", brand)), o -> copy(o, "brandIds", "sosPhone")));
        });
        on(SW + "fourS/touchNotice", r -> {
            insert("touches", obj("userId", r.uid(), "type", r.i("type", 0), "carId", r.l("carId"), "adId", r.l("adId"), "time", now()));
            return ok(null);
        });
        on(SW + "fourS/touchDownLoadWithFsShopId", r -> ok(S(cfg, "downloadUrl") + "?fsShopId=" + L(shop(r.user), "id")));
        on(SW + "accountManager/selectAccountManagerList", r -> {
            long shop = L(shop(r.user), "id");
            return ok(where("managers", m -> L(m, "shopId") == shop));
        });
        on(SW + "accountManager/selectDistributeUserBindPhone", r -> ok(obj("sosPhone", S(byId("shops", L(car(r, "id"), "fsShopId")), "sosPhone"))));
        on(SW + "carTip/getTipInfo", r -> ok(rows("carTips").get(LocalDate.now().getDayOfYear() % rows("carTips").size())));
        on(SW + "mall/selectServiceCount", r -> ok(where("czbOrders", o -> eq(S(r.user, "phone"), S(o, "phone"))).size()));
        on(SW + "maintain/getMaintainReminder", r -> {
            long car = L(car(r), "id");
            JsonObject m = need(first("maintain", o -> L(o, "carId") == car), "暂无保养信息");
            return ok(obj("lastMaintainTime", S(m, "lastMaintainTime"), "lastMeleage", String.valueOf(L(m, "lastMeleage")),
                    "nextMaintainTime", LocalDate.parse(S(m, "lastMaintainTime")).plusMonths(L(m, "intervalMonths")).toString(),
                    "nextMeleage", String.valueOf(L(m, "lastMeleage") + L(m, "intervalKm"))));
        });
        on(SW + "maintain/getMaintainPrice", r -> {
            long brand = L(car(r), "brandId");
            return ok(where("maintainProjects", p -> L(p, "brandId") == 0 || L(p, "brandId") == brand));
        });
        on(SW + "CarMaintenanceRecord/selectDefaultCarMaintenanceRecords", r -> {
            long car = L(defaultCar(r.user), "id");
            return ok(r.page(newest(where("fixRecords", f -> L(f, "carId") == car), "receptionTime")));
        });

        // searchType absent = all, 0 = in force, 1 = ending within 30 days
        on(SW + "insurance/selectInsuranceList", r -> {
            Integer type = r.in("searchType");
            return ok(r.page(map(where("insurance", p -> L(byId("cars", L(p, "carId")), "userId") == r.uid()
                    && (r.l("carId") == 0 || L(p, "carId") == r.l("carId"))), p -> {
                        JsonObject o = copy(p);
                        o.addProperty("expireDays", daysUntil(S(p, "firstYearShut")));
                        return o;
                    }).stream().filter(p -> type == null || L(p, "expireDays") >= 0 && (type == 0 || L(p, "expireDays") <= 30))
                    .sorted(Comparator.comparing(p -> S(p, "firstYearShut"))).collect(toList())));
        });
        on(SW + "insurance/sendEmailInsurance", r -> {
            JsonObject p = policy(r);
            String to = S(r.user, "email");
            check(!empty(to), "请先设置邮箱");
            insert("emails", obj("to", to, "policyId", L(p, "id"), "isUbi", r.in("isUbi"), "time", now()));
            return ok(to);
        });
        // a PNG; selectType 1 commerce, 2 environment mark, 3 traffic
        on(SW + "insurance/downloadInsurance", r -> {
            Integer type = r.in("selectType");
            JsonObject p = policy(r);
            String doc = type != null && (type < 1 || type > 3) ? null
                    : S(p, type == null ? "policyNo" : new String[]{"commerceInsurePdf", "envirMarkPdf", "trafficInsurePdf"}[type - 1]);
            if (doc == null) return new Raw(404, "application/json", bytes(err(1, "保单未生成")));
            BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) for (int y = 0; y < 120; y++)
                img.setRGB(x, y, y > 20 && y < 100 && (doc.hashCode() >>> (x / 8 % 31) & 1) == 1 ? 0x202020 : 0xFFFFFF);
            return png(img);
        });

        // the file host's policy PDFs: one page naming the policy and its document
        on("/policy/", r -> {
            String doc = r.path.substring(1);
            JsonObject p = need(first("insurance", o -> eq(doc, S(o, "commerceInsurePdf")) || eq(doc, S(o, "envirMarkPdf"))
                    || eq(doc, S(o, "trafficInsurePdf"))), "保单不存在");
            return new Raw(200, "application/pdf", pdf(S(p, "policyNo") + " " + doc));
        });

        // couponStatus 1 unused, 2 used, 3 not usable (an unused coupon past expireTime counts as 3)
        on(SW + "coupon/selectCouponList", r -> {
            List<JsonObject> l = coupons(r).stream().filter(c -> L(c, "couponStatus") == r.l("couponStatus")).collect(toList());
            int no = r.i("pageNo", 1), size = r.i("pageSize", 10);
            return ok(obj("total", l.size(), "pageNum", no, "pageSize", size, "list", page(l, no, size)));
        });
        on(SW + "coupon/getCouponCount", r -> {
            List<JsonObject> l = coupons(r);
            return ok(Arrays.stream(new int[]{1, 2, 3}).mapToObj(st -> obj("couponStatus", st,
                    "number", l.stream().filter(c -> L(c, "couponStatus") == st).count())).collect(toList()));
        });

        // ad host: success code 200; a click counts on the ad
        on("/advert/advert/searchCountByCustomer", r -> env(200, "success", page(map(rows("crmAds"), a -> copy(a, "clicks")), 1, r.i("count", 0))));
        on("/advert/advert/searchLoadingAdvert", r -> {
            List<JsonObject> l = where("loadingAds", a -> B(a, "enabled"));
            return env(200, "success", obj("enabled", !l.isEmpty(), "linkUrl", l.isEmpty() ? null : S(l.get(0), "linkUrl"),
                    "advertPictureList", map(l, a -> obj("advertId", L(a, "advertId"), "adPicture", S(a, "adPicture")))));
        });
        on("/advert/advertOrder/clinkAdvert", r -> {
            JsonObject a = first("crmAds", o -> L(o, "id") == r.l("advertId"));
            a = need(a != null ? a : first("loadingAds", o -> L(o, "advertId") == r.l("advertId")), "广告不存在");
            a.addProperty("clicks", L(a, "clicks") + 1);
            return env(200, "success", String.valueOf(L(a, "clicks")));
        });

        on("/app/common/selectAppVersion", r -> ok(copy(need(where("appVersions", o -> eq(r.s("sysType"), S(o, "sysType"))
                && eq(r.s("appCode"), S(o, "appCode"))).stream().max(Comparator.comparingDouble(o -> D(o, "code"))).orElse(null), "暂无版本信息"),
                "sysType", "appCode")));
    }

    void refuel() {
        on(SW + "vehicleOwner/selectGasInfoList", r -> ok(map(rows("gasStations"), g -> {
            JsonObject o = copy(g);
            o.addProperty("distance", Math.round(metres(r.d("lat"), r.d("lng"), D(g, "gasAddressLatitude"), D(g, "gasAddressLongitude"))));
            return o;
        }).stream().sorted(Comparator.comparingDouble(o -> D(o, "distance"))).collect(toList())));
        on(SW + "vehicleOwner/getCityGasStationList", r -> ok(map(where("juheStations", j -> r.has("cityName")
                && (S(j, "city").contains(r.s("cityName")) || r.s("cityName").contains(S(j, "city")))), j -> copy(j, "city")).stream()
                .sorted(Comparator.comparingDouble(j -> metres(r.d("lat"), r.d("lng"), D(j, "lat"), D(j, "lon")))).collect(toList())));

        // CZB: success 200; platformCode is the user's phone
        on(CZB + "begin/platformLoginSimpleAppV4", r -> {
            if (!r.has("app_key") || !r.has("platformCode")) return czb(400, "参数错误", null);
            String tk = hex(32);
            czbTokens.put(tk, r.s("platformCode"));
            return czb(200, "成功", obj("token", tk));
        });
        on(CZB + "orderws/platformOrderInfoV2", r -> czb(r, phone -> czbPage(orders(phone, o -> true), r)));
        on(CZB + "invoice/gasQueryListWithPage", r -> czb(r, phone -> czbPage(orders(phone, o -> !B(o, "invoiced")), r)));
        on(CZB + "invoiceThird/queryInvoiceListWithPage", r -> czb(r, phone -> czbPage(newest(where("invoices", i -> eq(phone, S(i, "phone"))), "createTime"), r)));
        on(CZB + "invoiceThird/gasInsert", r -> czb(r, phone -> {
            List<String> ids = csv(r.s("orders"));
            List<JsonObject> l = orders(phone, o -> ids.contains(S(o, "orderId")) && !B(o, "invoiced"));
            if (l.isEmpty() || l.size() != ids.size()) return czb(1, "订单不可开票", null);
            if (!r.has("buyerName") || !r.has("buyerEmail")) return czb(1, "请填写抬头和邮箱", null);
            l.forEach(o -> o.addProperty("invoiced", true));
            JsonObject inv = insert("invoices", obj("serialNo", "INV" + System.currentTimeMillis(), "phone", phone, "title", r.s("title"),
                    "buyerName", r.s("buyerName"), "buyerTaxNo", r.s("buyerTaxNo"), "buyerEmail", r.s("buyerEmail"), "orders", r.s("orders"),
                    "invoiceContent", r.i("invoiceContent", 1), "amount", l.stream().mapToDouble(o -> D(o, "amountPay")).sum(),
                    "status", "已开票", "createTime", now()));
            return czb(200, "开票成功", S(inv, "serialNo"));
        }));
        on(CZB + "invoiceThird/repeatSendEmail", r -> czb(r, phone -> {
            JsonObject inv = first("invoices", i -> eq(phone, S(i, "phone")) && eq(r.s("serialNo"), S(i, "serialNo")));
            if (inv == null || !r.has("email")) return czb(1, inv == null ? "发票不存在" : "请填写邮箱", null);
            insert("emails", obj("to", r.s("email"), "serialNo", S(inv, "serialNo"), "time", now()));
            return czb(200, "发送成功", r.s("email"));
        }));
        on(CZB + "gas/queryGasInfoListOilNoNew", r -> czb(r, phone -> czb(200, "成功", rows("gasStations"))));
        on(CZB + "gas/queryPriceByPhone", r -> czb(r, phone -> czb(200, "成功", where("gasStations", g -> csv(r.s("gasIds")).contains(S(g, "gasId"))))));
    }

    // trip: card status 0 not activated, 1 active, 2 expired; order 0 unpaid, 1 paid, 2 cancelled; ticket 1 booked, 2 used, 3 cancelled
    void trip() {
        Function<JsonObject, JsonObject> spot = p -> copy(p, "pics", "introduction", "traffic", "notes");
        on(TRIP + "selectTripCardTypeList", r -> ok(rows("tripCardTypes")));
        on(TRIP + "selectTripSpotDtoList", r -> paged(r, map(where("tripSpots", p -> (!r.has("cardTypeId")
                || has(p, "cardTypeIds", r.s("cardTypeId"))) && (!r.has("name") || S(p, "name").contains(r.s("name")))), spot)));
        on(TRIP + "selectTopTripSpotDtoList", r -> ok(map(where("tripSpots", p -> B(p, "hot")), spot)));
        on(TRIP + "selectTopTripSpotVo", r -> ok(need(byId("tripSpots", r.l("id")), "景点不存在")));
        on(TRIP + "selectTripCardDtoList", r -> ok(r.page(cards(r))));
        on(TRIP + "selectSpotCanUseCard", r -> {
            JsonObject p = need(byId("tripSpots", r.l("spotId")), "景点不存在");
            return ok(cards(r).stream().filter(c -> L(c, "status") == 1 && has(p, "cardTypeIds", L(c, "typeId"))).collect(toList()));
        });
        on(TRIP + "activeTripCard", r -> {
            JsonObject c = need(first("tripCards", o -> r.own(o) && L(o, "orderId") == r.l("id")), "旅游卡不存在");
            check(L(c, "status") == 0, "该卡已激活");
            check(!r.has("cardNo") || eq(r.s("cardNo"), S(c, "cardNo")), "卡号不正确");
            check(r.has("name"), "请输入姓名");
            check(r.s("idcard") != null && r.s("idcard").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
            c.addProperty("name", r.s("name"));
            c.addProperty("idcard", r.s("idcard"));
            c.addProperty("status", 1);
            c.addProperty("activeTime", now());
            c.addProperty("expireTime", LocalDate.now().plusDays(L(byId("tripCardTypes", L(c, "typeId")), "month") * 30).toString());
            return ok(copy(c, "userId"));
        });
        on(TRIP + "selectTripCardOrderList", r -> ok(r.page(newest(where("tripOrders", o -> r.own(o)
                && (!r.has("status") || L(o, "status") == r.l("status"))), "createTime"))));
        // payMsg: a PayReq map for payType 1 (WeChat), else an Alipay order string; nothing pays
        on(TRIP + "placeOrder", r -> {
            JsonObject type = need(byId("tripCardTypes", r.l("typeIds")), "旅游卡不存在");
            return ok(pay(insert("tripOrders", obj("userId", r.uid(), "orderNo", "TC" + System.currentTimeMillis(), "typeId", L(type, "id"),
                    "typeName", S(type, "name"), "price", S(type, "price"), "status", 0, "hasPay", false, "createTime", now())), r));
        });
        on(TRIP + "payTripCard", r -> ok(pay(order(r, "订单不可支付"), r)));
        on(TRIP + "channelTripCardOrder", r -> {
            order(r, "订单不可取消").addProperty("status", 2);
            return ok(null);
        });
        on(TRIP + "selectTripTicketDtoList", r -> paged(r, newest(where("tripTickets", t -> r.own(t)
                && (!r.has("status") || L(t, "status") == r.l("status"))), "createTime")));
        on(TRIP + "appointTripTicket", r -> {
            JsonObject p = need(byId("tripSpots", r.l("spotId")), "景点不存在");
            String day = r.s("appointTime");
            check(day != null && day.matches("\\d{4}-\\d\\d-\\d\\d.*") && daysUntil(day) >= 0, "请选择有效的预约日期");
            List<JsonObject> cards = new ArrayList<>();
            for (String id : csv(r.s("cardIds"))) {
                JsonObject c = need(first("tripCards", o -> r.own(o) && id.equals(String.valueOf(L(o, "id")))), "请选择旅游卡");
                check(L(c, "status") == 1 && daysUntil(S(c, "expireTime")) >= daysUntil(day), "旅游卡不可用");
                check(has(p, "cardTypeIds", L(c, "typeId")), "该卡不能预约此景点");
                check(first("tripTickets", t -> L(t, "cardId") == L(c, "id") && L(t, "status") == 1 && day.startsWith(S(t, "appointTime"))) == null, "该卡当日已预约");
                cards.add(c);
            }
            return ok(cards.stream().map(c -> String.valueOf(L(insert("tripTickets", obj("userId", r.uid(), "ticketNo", "TK" + hex(10).toUpperCase(),
                    "spotId", L(p, "id"), "spotName", S(p, "name"), "cardId", L(c, "id"), "cardNo", S(c, "cardNo"), "name", S(c, "name"),
                    "appointTime", day.substring(0, 10), "remark", r.s("remark"), "status", 1, "createTime", now())), "id"))).collect(joining(",")));
        });
        on(TRIP + "cancelAppointTicket", r -> {
            List<String> ids = csv(r.s("ticketIds"));
            List<JsonObject> l = where("tripTickets", t -> r.own(t) && L(t, "status") == 1 && ids.contains(String.valueOf(L(t, "id"))));
            check(!l.isEmpty() && l.size() == ids.size(), "预约不可取消");
            l.forEach(t -> t.addProperty("status", 3));
            return ok(null);
        });
    }

    /** A one-page PDF showing the text (ASCII). */
    static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 20 50 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 360 100] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n").append(xref)
                .append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    JsonObject user(String header) {
        Long id = header != null && header.startsWith("swz_") ? tokens.get(header.substring(4)) : null;
        return id == null ? null : byId("users", id);
    }

    String login(JsonObject u) {
        String tk = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tk, L(u, "id"));
        return tk;
    }

    JsonObject byPhone(String phone) { return first("users", u -> eq(phone, S(u, "phone"))); }

    JsonObject newUser(Req r, String openId) {
        return insert("users", obj("phone", r.s("phone"), "pwd", r.s("pwd"), "wxOpenId", openId, "createTime", now()));
    }

    void sms(Req r, boolean use) {
        check(r.has("smsCode") && eq(r.s("smsCode"), codes.get(r.s("phone"))), "验证码错误");
        if (use) codes.remove(r.s("phone"));
    }

    String openId(String accessToken) {
        String id = wxOpenIds.get(accessToken);
        if (id == null) throw new Fail(1000, "微信授权已失效");
        return id;
    }

    static JsonObject wxInfo(String at, JsonObject u, String token) {
        return obj("wxMsg", obj("access_token", at), "token", token, "phone", S(u, "phone"));
    }

    JsonObject wxLogin(String at) {
        String openId = openId(at);
        JsonObject u = first("users", o -> eq(openId, S(o, "wxOpenId")));
        return u == null ? env(15, "该微信未绑定账号", wxInfo(at, null, null)) : ok(wxInfo(at, u, login(u)));
    }

    JsonObject car(Req r) { return car(r, "carId"); }

    JsonObject car(Req r, String key) {
        return need(first("cars", c -> L(c, "id") == r.l(key) && r.own(c)), "车辆不存在");
    }

    JsonObject dev(Req r) { return dev(r, "productId"); }

    JsonObject dev(Req r, String key) {
        JsonObject d = byId("devices", r.l(key));
        return need(d != null && mine(r, d) ? d : null, "设备不存在");
    }

    boolean mine(Req r, JsonObject d) { return r.own(byId("cars", L(d, "carId"))) && L(d, "carId") != 0; }

    JsonObject defaultCar(JsonObject u) {
        JsonObject c = first("cars", o -> L(o, "id") == L(u, "defaultCarId") && L(o, "userId") == L(u, "id"));
        return c != null ? c : first("cars", o -> L(o, "userId") == L(u, "id"));
    }

    JsonObject defaultDevice(JsonObject car) {
        JsonObject d = first("devices", o -> car != null && L(o, "id") == L(car, "defaultProductId") && L(o, "carId") == L(car, "id"));
        return d != null ? d : first("devices", o -> car != null && L(o, "carId") == L(car, "id"));
    }

    JsonObject devOut(JsonObject d) { return d == null ? null : copy(d, "activationCode", "aoduo", "purifier", "lbsLat", "lbsLng"); }

    /** Adds the brand logo (icon), the names of brand, series, model and 4S shop, and the default device's id. */
    JsonObject carOut(JsonObject car) {
        if (car == null) return null;
        JsonObject c = copy(car, "userId", "integral", "defaultProductId"), d = defaultDevice(car);
        c.addProperty("icon", S(byId("brands", L(car, "brandId")), "logo"));
        c.addProperty("brandName", S(byId("brands", L(car, "brandId")), "name"));
        c.addProperty("audiName", S(byId("audis", L(car, "audiId")), "name"));
        c.addProperty("modelName", S(byId("carModels", L(car, "modelId")), "name"));
        c.addProperty("fsShopName", S(byId("shops", L(car, "fsShopId")), "companyName"));
        if (d != null) c.addProperty("defaultProductId", L(d, "id"));
        return c;
    }

    JsonObject fill(JsonObject car, Req r) {
        r.params.forEach((k, v) -> { if (!k.matches("id|userId|icon|\\w+Name")) car.addProperty(k, v); });
        return car;
    }

    List<JsonObject> settings(JsonObject car) {
        long id = L(car, "id");
        if (first("alarmSettings", o -> L(o, "carId") == id) == null) {
            for (JsonObject t : rows("alarmTypes")) insert("alarmSettings", obj("carId", id, "alarmType", L(t, "alarmType"),
                    "alarmName", S(t, "alarmName"), "push", true, "voice", false));
        }
        return where("alarmSettings", o -> L(o, "carId") == id);
    }

    List<JsonObject> points(Req r) {
        long id = L(dev(r), "id");
        return map(where("tracks", p -> L(p, "productId") == id && within(S(p, "gpsTime"), r.s("startTime"), r.s("endTime"))), p -> copy(p, "productId"))
                .stream().sorted(Comparator.comparing(p -> S(p, "gpsTime"))).collect(toList());
    }

    JsonObject aoduo(Req r) { return need(dev(r).getAsJsonObject("aoduo"), "设备不支持手机控车"); }

    JsonObject shopDevice(Req r, String simNo) {
        Long uid = shopTokens.get(r.header("clientapitoken"));
        if (uid == null) throw new Fail(10001, "token无效");
        JsonObject d = first("devices", o -> eq(simNo, S(o, "equipNum")));
        if (d == null || L(byId("cars", L(d, "carId")), "userId") != uid) throw new Fail(10002, "设备不存在");
        return d;
    }

    /** RecorderBaseResponse: 0 success, 1 unknown dashcam, 2 offline. */
    Object cam(Req r, String key, Function<JsonObject, Object> op) {
        JsonObject d = cam(r, key);
        if (!B(d, "online")) throw new Fail(2, "设备不在线");
        return ok(op.apply(d));
    }

    JsonObject cam(Req r, String key) {
        check(!r.path.startsWith("/open/") || r.has("appkey"), "appkey无效");
        return need(first("devices", o -> eq(r.s(key), S(o, "equipNum")) && B(o.getAsJsonObject("ability"), "xingchejilu")), "设备不存在");
    }

    String album(JsonObject d, int channel) {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg", url = "album/" + S(d, "equipNum") + "/" + name;
        insert("album", obj("imei", S(d, "equipNum"), "channel", channel, "lockType", 0, "name", name, "url", url, "type", "photo", "time", now()));
        return url;
    }

    JsonObject shop(JsonObject u) { return byId("shops", L(defaultCar(u), "fsShopId")); }

    JsonObject policy(Req r) {
        JsonObject p = byId("insurance", r.l("id"));
        check(p != null && L(byId("cars", L(p, "carId")), "userId") == r.uid(), "保单不存在");
        return p;
    }

    List<JsonObject> coupons(Req r) {
        return map(where("coupons", r::own), c -> {
            JsonObject o = copy(c, "userId");
            if (L(c, "couponStatus") == 1 && daysUntil(S(c, "expireTime")) < 0) o.addProperty("couponStatus", 3);
            return o;
        });
    }

    Object czb(Req r, Function<String, Object> op) {
        String phone = czbTokens.get(r.header("token"));
        return phone == null ? czb(401, "token已失效", null) : op.apply(phone);
    }

    List<JsonObject> orders(String phone, Predicate<JsonObject> p) {
        return where("czbOrders", o -> eq(phone, S(o, "phone")) && p.test(o)).stream()
                .sorted(Comparator.comparing((JsonObject o) -> S(o, "orderTime")).reversed()).collect(toList());
    }

    List<JsonObject> cards(Req r) {
        List<JsonObject> l = where("tripCards", r::own);
        l.stream().filter(c -> L(c, "status") == 1 && daysUntil(S(c, "expireTime")) < 0).forEach(c -> c.addProperty("status", 2));
        return map(l, c -> copy(c, "userId"));
    }

    JsonObject order(Req r, String msg) {
        JsonObject o = first("tripOrders", x -> L(x, "id") == r.l("id") && r.own(x));
        check(o != null && L(o, "status") == 0, msg);
        return o;
    }

    JsonObject pay(JsonObject o, Req r) {
        o.addProperty("payType", r.i("payType", 1));
        String nonce = hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + hex(28);
        // The WeChat sign is a Java hash code and the Alipay sign random hex, whereas the real
        // ones are made with merchant keys over the order fields.
        Object msg = L(o, "payType") == 1
                ? obj("appid", r.s("appId"), "partnerid", S(cfg, "wxMchId"), "prepayid", prepay, "packageName", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase())
                : "app_id=" + r.s("appId") + "&method=alipay.trade.app.pay&out_trade_no=" + S(o, "orderNo")
                + "&total_amount=" + S(o, "price") + "&timestamp=" + ts + "&sign=" + hex(32);
        return obj("order", copy(o, "userId"), "payMsg", msg);
    }

    JsonArray arr(String table) {
        JsonArray a = db.getAsJsonArray(table);
        if (a == null) db.add(table, a = new JsonArray());
        return a;
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(table)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) { return rows(table).stream().filter(p).collect(toList()); }

    JsonObject first(String table, Predicate<JsonObject> p) { return rows(table).stream().filter(p).findFirst().orElse(null); }

    public JsonObject byId(String table, long id) { return first(table, o -> L(o, "id") == id); }

    public JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", rows(table).stream().mapToLong(x -> L(x, "id")).max().orElse(0) + 1);
        arr(table).add(o);
        return o;
    }

    static long L(JsonObject o, String k) { return (long) D(o, k); }

    static double D(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean B(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static boolean eq(String a, String b) { return a != null && a.equals(b); }

    static boolean has(JsonObject o, String arrayKey, Object v) {
        JsonArray a = o.getAsJsonArray(arrayKey);
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    static List<String> csv(String s) { return Arrays.asList(String.valueOf(s).split(",")); }

    static <T> T need(T v, String msg) {
        if (v == null) throw new Fail(1, msg);
        return v;
    }

    static void check(boolean ok, String msg) { if (!ok) throw new Fail(1, msg); }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) { return l.stream().map(f).collect(toList()); }

    static List<JsonObject> newest(List<JsonObject> l, String time) {
        return map(l, o -> copy(o, "userId", "phone")).stream().sorted(Comparator.comparing((JsonObject o) -> S(o, time)).reversed()).collect(toList());
    }

    static <T> List<T> page(List<T> l, int no, int size) {
        if (size <= 0) return l;
        int from = Math.min((Math.max(no, 1) - 1) * size, l.size());
        return new ArrayList<>(l.subList(from, Math.min(from + size, l.size())));
    }

    static JsonObject paged(Req r, List<JsonObject> l) {
        JsonObject o = ok(page(l, r.i("pageNo", 1), r.i("pageSize", 10)));
        o.addProperty("total", l.size());
        return o;
    }

    static JsonObject env(int code, String msg, Object data) { return obj("code", code, "msg", msg, "data", data); }

    static JsonObject ok(Object data) { return env(0, "成功", data); }

    static JsonObject err(int code, String msg) { return env(code, msg, null); }

    static JsonObject czb(int code, String msg, Object result) { return obj("code", code, "msg", msg, "message", msg, "result", result); }

    static JsonObject czbPage(List<JsonObject> l, Req r) {
        JsonObject o = czb(200, "成功", page(l, r.i("pageIndex", 1), r.i("pageSize", 0)));
        o.addProperty("totalRow", l.size());
        return o;
    }

    static String hex(int len) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < len) sb.append(Integer.toHexString(RND.nextInt(16)));
        return sb.toString();
    }

    static byte[] bytes(JsonElement e) { return GSON.toJson(e).getBytes(StandardCharsets.UTF_8); }

    static String now() { return LocalDateTime.now().format(F); }

    static long daysUntil(String date) { return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date.substring(0, 10))); }

    /** A bare end date takes in its whole day; an empty bound is open. */
    static boolean within(String time, String from, String to) {
        return time != null && (empty(from) || time.compareTo(from) >= 0) && (empty(to) || time.compareTo(to.length() == 10 ? to + " 24" : to) <= 0);
    }

    /** Seed dates written "@N" or "@N HH:mm:ss" mean N days from today. */
    static void dates(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) dates(x);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            Matcher x = REL.matcher(v.isJsonPrimitive() ? v.getAsString() : "");
            if (x.matches()) m.setValue(new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(x.group(1))) + (x.group(2) == null ? "" : x.group(2))));
            else dates(v);
        }
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }
}
