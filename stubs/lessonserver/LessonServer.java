// Stand-in for the app's lesson server (the backend behind the base URL in TeacherApplication), for runs and
// tests on this machine: every POST route of http/service/*.java under /api/, answered in the app's envelope
// from one in-memory store that starts from seed.json. SMS, Alipay and WeChat are not rebuilt.
package lessonserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class LessonServer {
    /** The store: table name to rows, each row a JSON object of string values. Tests read it directly. */
    public final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    /** Uploaded files by their relative path. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private long seq = 1000;
    private HttpServer http;

    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] STATE = {"未开始", "进行中", "已结束"};
    /**
     * Route auth levels: USER needs a token that matches a user row, and TEACHER also needs that
     * user's user_type to be "2".
     */
    static final int ANY = 0, USER = 1, TEACHER = 2;

    interface Handler {
        Object run(Call c);
    }

    private static final class Route {
        final Handler h;
        final int auth;

        Route(Handler h, int auth) {
            this.h = h;
            this.auth = auth;
        }
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail("400", message);
    }

    /** One request: its params (all strings), file parts, and the signed-in user or null. */
    static final class Call {
        final LessonServer s;
        final Map<String, String> p;
        final Map<String, byte[]> parts;
        final JsonObject user;

        Call(LessonServer s, Map<String, String> p, Map<String, byte[]> parts, JsonObject user) {
            this.s = s;
            this.p = p;
            this.parts = parts;
            this.user = user;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String message) {
            String v = s(k);
            if (v.isEmpty()) throw fail(message);
            return v;
        }

        int n(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String uid() {
            return user == null ? "" : str(user, "user_id");
        }

        <T> List<T> page(List<T> all) {
            // An unparsable page gives 1 and an unparsable limit gives 10, and values below 1
            // become 1. Page 3 with limit 10 takes items 20 to 29, and a start past the end gives
            // an empty list.
            int page = Math.max(1, n("page", 1)), limit = Math.max(1, n("limit", 10));
            int from = (page - 1) * limit;
            if (from >= all.size()) return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    public static LessonServer start(int port) throws IOException {
        LessonServer s = new LessonServer();
        s.seed();
        CourseApi.register(s);
        ShopApi.register(s);
        TeacherApi.register(s);
        UserApi.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sendVerify issued for this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized void putCode(String phone, String code) {
        codes.put(phone, code);
    }

    public static void main(String[] args) throws IOException {
        // Port 0 lets the system pick a free port, and url() reports the one actually bound.
        LessonServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Lesson server at " + s.url() + " (API under " + s.url() + "api/)");
    }

    void route(String path, int auth, Handler h) {
        routes.put(path, new Route(h, auth));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Paths with or without the /api/ prefix reach the same routes.
            String p = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, p);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject env;
            synchronized (this) {
                env = dispatch(p, ex.getRequestHeaders(), body);
            }
            send(ex, 200, "application/json; charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveGet(HttpExchange ex, String p) throws IOException {
        String html = null;
        synchronized (this) {
            if (p.startsWith("getCourseContent/c_id/")) {
                JsonObject c = row("course", "c_id", p.substring(22));
                html = c == null ? "" : str(c, "c_content");
            } else if (p.startsWith("getGoodsContent/g_id/")) {
                JsonObject g = row("goods", "g_id", p.substring(21));
                html = g == null ? "" : str(g, "g_content");
            }
        }
        if (html != null) {
            String page = "<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>";
            send(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] f;
        synchronized (this) {
            f = files.get(p);
        }
        // The seed's own pictures ship beside it, under static/.
        InputStream shipped = f == null && p.startsWith("static/") ? LessonServer.class.getResourceAsStream(p) : null;
        if (shipped != null) {
            try (InputStream in = shipped) {
                f = in.readAllBytes();
            }
        }
        if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, p.endsWith(".png") ? "image/png" : "image/jpeg", f);
    }

    private JsonObject dispatch(String path, Headers h, byte[] body) {
        Route r = routes.get(path);
        // An unknown route still answers HTTP 200, with code 404 inside the envelope.
        if (r == null) return envelope("404", "接口不存在：" + path, null);
        try {
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            String ct = h.getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(ct, body, p, parts);
            else params(ct, body, p);
            String token = h.getFirst("token");
            JsonObject user = token == null || token.isEmpty() ? null : row("user", "token", token);
            if (r.auth >= USER && user == null) return envelope("20014", "请先登录", null);
            if (r.auth == TEACHER && !"2".equals(str(user, "user_type"))) return envelope("403", "仅限老师使用", null);
            return envelope("200", "操作成功", r.h.run(new Call(this, p, parts, user)));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("500", "服务器出错了：" + e.getMessage(), null);
        }
    }

    private static JsonObject envelope(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data
                : data instanceof String ? new JsonPrimitive((String) data) : GSON.toJsonTree(data));
        return o;
    }

    private static void params(String ct, byte[] body, Map<String, String> p) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || text.equals("null")) return;
        if (ct != null && ct.contains("x-www-form-urlencoded")) {
            for (String kv : text.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return;
        }
        // Any other or missing content type is parsed as JSON. Nested values are kept as their
        // JSON text and nulls are dropped.
        JsonElement json = new JsonParser().parse(text);
        if (!json.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static void multipart(String ct, byte[] body, Map<String, String> p, Map<String, byte[]> parts) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!b.find()) return;
        // ISO-8859-1 maps each byte to one char, so file bytes survive the string split unchanged;
        // text fields are then decoded as UTF-8.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i), content = part.substring(i + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                parts.put(name.group(1), bytes);
                // A file field is stored under its name in parts, with its file name in params as
                // name.filename, which upload reads as image.filename.
                p.put(name.group(1) + ".filename", file.group(1));
            } else {
                p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- store

    public List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    JsonObject row(String t, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : table(t)) if (value.equals(str(o, key))) return o;
        return null;
    }

    List<JsonObject> rows(String t, String key, String value) {
        return rows(t, o -> value.equals(str(o, key)));
    }

    List<JsonObject> rows(String t, Predicate<JsonObject> f) {
        return table(t).stream().filter(f).collect(Collectors.toList());
    }

    /** Adds a row, giving it the next global id under idKey when it has none. */
    JsonObject add(String t, String idKey, JsonObject o) {
        // Generated ids come from one counter shared by all tables, and the first is 1001.
        if (str(o, idKey).isEmpty()) o.addProperty(idKey, nextId());
        table(t).add(o);
        return o;
    }

    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            // Values are parsed as doubles and cut toward zero: "4.7" gives 4, and "" or text
            // gives 0.
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Builds an object from key/value pairs: strings and numbers become strings, lists become arrays. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Collection) o.add(k, arr((Collection<?>) v));
        else o.addProperty(k, v == null ? "" : String.valueOf(v));
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : new JsonPrimitive(String.valueOf(i)));
        return a;
    }

    /** A copy of the named fields of o, "" for the missing ones. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, str(o, k));
        return r;
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static BigDecimal money(String s) {
        try {
            // Amounts round half up to two places, so "1.005" gives 1.01; unparsable text gives
            // 0.00.
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String avg(List<Double> values) {
        if (values.isEmpty()) return "";
        // For example, [4.0, 5.0] gives "4.5", and an empty list gives "".
        return String.format("%.1f", values.stream().mapToDouble(Double::doubleValue).average().orElse(0));
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    void notice(String userId, String title, String content) {
        add("notice", "id", obj("user_id", userId, "title", title, "content", content, "create_at", now(), "is_read", "0"));
    }

    /** Writes a wallet ledger row: ledger "t" money, "f" shells, "i" teacher income; amount is signed. */
    void ledger(JsonObject user, String ledger, String title, BigDecimal amount, String orderCode, String orderType) {
        String balanceKey = ledger.equals("t") ? "money_balance" : ledger.equals("f") ? "shell_balance" : "income_balance";
        // The amount is signed: -20 on a balance of 50.00 leaves 30.00 and writes type "2", amount
        // "20.00" and famount "-20.00".
        user.addProperty(balanceKey, fmt(money(str(user, balanceKey)).add(amount)));
        add("ledger", "id", obj("user_id", str(user, "user_id"), "ledger", ledger, "type", amount.signum() < 0 ? "2" : "1",
                "amount", fmt(amount.abs()), "order_code", orderCode, "order_type", orderType, "is_settle", "1",
                "ftype", title, "famount", (amount.signum() < 0 ? "" : "+") + fmt(amount), "create_at", now()));
    }

    // ---------------------------------------------------------------- seed

    static final String[] USER_KEYS = {"user_id", "u_phone", "password", "user_type", "token", "info_yx_code", "info_yx_token",
            "is_fill_info", "invite_user_id", "info_nick_name", "info_real_name", "info_avatar", "info_area", "info_school_id",
            "info_student_age", "sex", "info_teach_age", "info_teach_label_id", "info_teach_cat_id", "info_teach_img",
            "info_degree_img", "info_graduate_school", "info_features", "content", "info_teach_nice", "is_recommend",
            "info_score", "info_teach_status", "money_balance", "shell_balance", "income_balance"};

    /** Gives a user row every field, with NIM credentials and zero balances where missing. */
    JsonObject fillUser(JsonObject u) {
        for (String k : USER_KEYS) if (!u.has(k)) u.addProperty(k, "");
        if (str(u, "user_id").isEmpty()) u.addProperty("user_id", nextId());
        if (str(u, "info_yx_code").isEmpty()) u.addProperty("info_yx_code", "yx" + str(u, "user_id"));
        if (str(u, "info_yx_token").isEmpty()) u.addProperty("info_yx_token", Long.toHexString(Double.doubleToLongBits(Math.random())));
        for (String k : new String[]{"money_balance", "shell_balance", "income_balance"})
            u.addProperty(k, fmt(money(str(u, k))));
        return u;
    }

    private void seed() throws IOException {
        InputStream in = LessonServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/lessonserver/seed.json"));
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            for (JsonElement o : e.getValue().getAsJsonArray()) table(e.getKey()).add(o.getAsJsonObject());
        for (JsonObject u : table("user")) fillUser(u);
        LocalDate today = LocalDate.now();
        for (JsonObject e : table("elective")) {
            // Start dates are offsets from today, so each run places lessons around the current
            // day. Class i falls i*interval days after the start; with offset -2, interval 7 and
            // three nodes, classes fall on today-2, today+5 and today+12.
            LocalDate start = today.plusDays(num(e, "day_offset"));
            int step = Math.max(1, num(e, "interval"));
            JsonObject course = row("course", "c_id", str(e, "course_id"));
            List<JsonObject> nodes = rows("node", "cn_course_id", str(course, "c_id"));
            e.addProperty("start_class", start.toString());
            e.addProperty("lesson", String.valueOf(nodes.size()));
            e.addProperty("fday", str(course, "c_fday"));
            e.addProperty("day", start + " ");
            e.addProperty("week", week(start.getDayOfWeek()));
            if (!e.has("teacher_id")) e.addProperty("teacher_id", "");
            String id = str(e, "elective_id");
            for (String k : new String[]{"chat_roomid", "live_roomid"}) if (!e.has(k)) e.addProperty(k, "room" + id);
            if (!e.has("chat_room_name")) e.addProperty("chat_room_name", str(course, "c_title"));
            if (!e.has("live_pull_url")) e.addProperty("live_pull_url", "rtmp://live.example/live/" + id);
            if (!e.has("live_push_url")) e.addProperty("live_push_url", "rtmp://live.example/push/" + id);
            for (int i = 0; i < nodes.size(); i++) {
                LocalDate d = start.plusDays((long) i * step);
                add("class", "class_id", obj("elective_id", id, "node_id", str(nodes.get(i), "cn_id"),
                        "title", str(nodes.get(i), "cn_title"), "time", d + " " + str(e, "start_time") + ":00",
                        "task_text", "", "task_img", "", "task_time", ""));
            }
        }
    }

    static String week(DayOfWeek d) {
        return "周" + "一二三四五六日".charAt(d.getValue() - 1);
    }

    // ---------------------------------------------------------------- clock-derived state

    List<JsonObject> classesOf(JsonObject elective) {
        return rows("class", "elective_id", str(elective, "elective_id"));
    }

    JsonObject electiveOf(JsonObject cls) {
        return row("elective", "elective_id", str(cls, "elective_id"));
    }

    static LocalDateTime classStart(JsonObject cls) {
        return LocalDateTime.parse(str(cls, "time"), TIME);
    }

    LocalDateTime classEnd(JsonObject cls) {
        JsonObject e = electiveOf(cls);
        long minutes = 60;
        try {
            // A missing or unparsable start or end time leaves the class at 60 minutes.
            minutes = Duration.between(LocalTime.parse(str(e, "start_time")), LocalTime.parse(str(e, "end_time"))).toMinutes();
        } catch (RuntimeException ignored) {
        }
        return classStart(cls).plusMinutes(minutes);
    }

    /** "0" before the lesson, "1" while it runs, "2" after it. */
    String classStatus(JsonObject cls) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(classStart(cls)) ? "0" : now.isBefore(classEnd(cls)) ? "1" : "2";
    }

    /** 0 not started, 1 ongoing, 2 finished. */
    int electiveState(JsonObject e) {
        List<JsonObject> cls = classesOf(e);
        if (cls.isEmpty()) return 0;
        LocalDateTime now = LocalDateTime.now();
        // The state goes by the start of the first class and the end of the last class in table
        // order.
        if (now.isBefore(classStart(cls.get(0)))) return 0;
        return now.isBefore(classEnd(cls.get(cls.size() - 1))) ? 1 : 2;
    }

    // ---------------------------------------------------------------- shared beans

    JsonObject user(String id) {
        return row("user", "user_id", id);
    }

    List<JsonObject> teachers() {
        return rows("user", "user_type", "2");
    }

    List<JsonObject> electivesOf(JsonObject teacher) {
        String id = str(teacher, "user_id");
        return id.isEmpty() ? new ArrayList<>() : rows("elective", "teacher_id", id);
    }

    JsonObject courseOf(JsonObject elective) {
        return row("course", "c_id", str(elective, "course_id"));
    }

    List<JsonObject> signsOf(JsonObject elective) {
        return rows("sign", "elective_id", str(elective, "elective_id"));
    }

    JsonObject signOf(String userId, String electiveId) {
        for (JsonObject s : rows("sign", "elective_id", electiveId)) if (str(s, "user_id").equals(userId)) return s;
        return null;
    }

    String catNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject c = row("course_cat", "cat_id", id.trim());
            if (c != null) names.add(str(c, "cat_name"));
        }
        return String.join(",", names);
    }

    String minPrice(List<JsonObject> electives) {
        return electives.stream().map(e -> money(str(e, "price"))).min(BigDecimal::compareTo).map(LessonServer::fmt).orElse("0.00");
    }

    String teacherScore(JsonObject t) {
        List<Double> all = new ArrayList<>();
        for (JsonObject sc : rows("score", "teacher", str(t, "user_id")))
            for (String k : CourseApi.SCORE_KEYS) all.add(dbl(str(sc, k)));
        // Averages all five score fields of every rating, and a teacher with no rating keeps the
        // stored info_score.
        return all.isEmpty() ? str(t, "info_score") : avg(all);
    }

    /** TeacherInfoBean (also the teacher part of TeacherCourseBean). */
    JsonObject teacherInfo(JsonObject t, JsonObject me) {
        JsonObject r = pick(t, "info_nick_name", "info_real_name", "info_avatar", "info_area", "info_school_id",
                "info_teach_age", "info_teach_label_id", "info_teach_cat_id", "info_teach_nice", "info_teach_img",
                "info_degree_img", "info_graduate_school", "info_features", "info_yx_code");
        String id = str(t, "user_id");
        List<JsonObject> electives = electivesOf(t);
        r.addProperty("info_user_id", id);
        // The course count is the number of the teacher's classes that have already ended.
        r.addProperty("info_course_nums", String.valueOf(electives.stream()
                .mapToLong(e -> classesOf(e).stream().filter(c -> classStatus(c).equals("2")).count()).sum()));
        r.addProperty("info_score", teacherScore(t));
        r.addProperty("info_teach_cat_name", catNames(str(t, "info_teach_cat_id")));
        r.addProperty("info_teach_label_name", str(row("label", "label_id", str(t, "info_teach_label_id")), "label_name"));
        r.addProperty("course_min_price", minPrice(electives));
        boolean buy = me != null && electives.stream().anyMatch(e -> signOf(str(me, "user_id"), str(e, "elective_id")) != null);
        r.addProperty("is_buy", buy ? "1" : "0");
        r.addProperty("is_same_school", me != null && !str(me, "info_school_id").isEmpty()
                && str(me, "info_school_id").equals(str(t, "info_school_id")) ? "1" : "0");
        r.addProperty("info_school_name", str(row("school", "s_id", str(t, "info_school_id")), "s_name"));
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject p : rows("photo", "teacher_id", id)) photos.add(pick(p, "pto_id", "pto_type", "pto_path", "pto_screenshot"));
        r.add("photo", arr(photos));
        return r;
    }

    /** TeacherCourseBean: an elective with its teacher. */
    JsonObject teacherCourse(JsonObject e, JsonObject me) {
        JsonObject t = user(str(e, "teacher_id"));
        JsonObject r = teacherInfo(t, me);
        r.remove("photo");
        String id = str(e, "elective_id");
        put(r, "id", id);
        put(r, "teacher", str(t, "user_id"));
        put(r, "elective_id", id);
        put(r, "start_class", str(e, "start_class"));
        put(r, "start_time", str(e, "start_time"));
        put(r, "end_time", str(e, "end_time"));
        put(r, "is_buy", me != null && signOf(str(me, "user_id"), id) != null ? "1" : "0");
        return r;
    }

    /** CourseInfoBean; the elective (may be null) gives elective_id, start_class and status. */
    JsonObject courseInfo(JsonObject c, JsonObject e) {
        JsonObject r = pick(c, "c_id", "c_title", "c_thumbnail", "c_sales_f_num", "c_sales_t_num", "c_remark", "c_content",
                "c_lesson", "c_day", "c_start_time", "c_end_time", "c_fday");
        List<JsonObject> open = rows("elective", x -> str(x, "course_id").equals(str(c, "c_id"))
                && !str(x, "teacher_id").isEmpty() && electiveState(x) < 2);
        // An enrolled class's own price; the course as listed shows its lowest.
        r.addProperty("c_price", e != null ? fmt(money(str(e, "price")))
                : minPrice(open.isEmpty() ? rows("elective", "course_id", str(c, "c_id")) : open));
        if (e == null && !open.isEmpty()) e = open.get(0);
        r.addProperty("c_sales_all_num", String.valueOf(num(c, "c_sales_f_num") + num(c, "c_sales_t_num")));
        r.addProperty("elective_id", str(e, "elective_id"));
        r.addProperty("start_class", str(e, "start_class"));
        r.addProperty("status", e == null ? "" : String.valueOf(electiveState(e)));
        return r;
    }

    /** TeacherDetailCourseBean: an elective as listed on a teacher's page. */
    JsonObject detailCourse(JsonObject e) {
        JsonObject c = courseOf(e);
        return obj("id", str(e, "elective_id"), "elective_id", str(e, "elective_id"), "course", str(c, "c_id"),
                "teacher", str(e, "teacher_id"), "start_class", str(e, "start_class"), "thumbnail", str(c, "c_thumbnail"),
                "title", str(c, "c_title"), "price", str(e, "price"), "fday", str(e, "fday"), "sign_up", String.valueOf(signsOf(e).size()));
    }

    /** TeacherUserCourseBean: one of a teacher's electives; id and course are the elective id. */
    JsonObject userCourse(JsonObject e) {
        JsonObject c = courseOf(e);
        int state = electiveState(e);
        return obj("id", str(e, "elective_id"), "course", str(e, "elective_id"), "c_id", str(c, "c_id"),
                "elective_id", str(e, "elective_id"), "title", str(c, "c_title"), "thumbnail", str(c, "c_thumbnail"),
                "week", str(e, "week"), "start_time", str(e, "start_time"), "end_time", str(e, "end_time"),
                "lesson", str(e, "lesson"), "sign_up", String.valueOf(signsOf(e).size()), "finish", STATE[state],
                "start_class", str(e, "start_class"), "day", str(e, "day"), "status", String.valueOf(state));
    }

    /** ScoreBean: a parent's rating with the student's phone, nick and avatar. */
    JsonObject scoreBean(JsonObject sc) {
        JsonObject r = pick(sc, "id", "teacher", "elective", "student", "kid_like_score", "parent_like_score",
                "smile_score", "talk_score", "major_score", "create_at");
        JsonObject st = user(str(sc, "student"));
        r.addProperty("student_phone", str(st, "u_phone"));
        r.addProperty("student_nick_name", str(st, "info_nick_name"));
        r.addProperty("student_avatar", str(st, "info_avatar"));
        return r;
    }

    static final String[] GOODS_KEYS = {"g_id", "g_title", "g_remark", "g_content", "g_thumbnail", "g_cat_id",
            "g_origin_price", "g_current_price", "g_sales_f_num", "g_sales_t_num", "g_score"};

    /** GoodsBean without cart fields filled in. */
    JsonObject goodsBean(JsonObject g) {
        JsonObject r = pick(g, GOODS_KEYS);
        r.addProperty("g_sales_all_num", String.valueOf(num(g, "g_sales_f_num") + num(g, "g_sales_t_num")));
        r.add("g_imgs", g.has("g_imgs") && g.get("g_imgs").isJsonArray() ? g.get("g_imgs") : new JsonArray());
        r.addProperty("cart_id", "");
        r.addProperty("cart_goods_id", str(g, "g_id"));
        r.addProperty("cart_num", "");
        return r;
    }

    static final String[] ORDER_KEYS = {"order_id", "order_code", "order_status", "order_goods_money", "order_freight_money",
            "order_pay_money", "order_pay_type", "order_pay_time", "order_delivery_time", "order_delivery_code",
            "order_confirm_time", "order_ctime", "order_to_consignee", "order_to_tel_phone", "order_to_province",
            "order_to_city", "order_to_county", "order_to_address"};
    static final String[] OG_KEYS = {"og_id", "og_order_id", "og_electives_id", "og_teach_id", "og_goods_id", "og_title",
            "og_thumbnail", "og_lesson", "og_start_class", "og_origin_price", "og_current_price", "og_status", "og_num",
            "teach_real_name", "cat_name", "og_score", "og_score_desc", "og_score_status", "og_score_time", "og_sign_id",
            "og_sign_status", "og_sign_score_status"};

    List<JsonObject> linesOf(JsonObject order) {
        return rows("order_goods", "og_order_id", str(order, "order_id"));
    }

    /** OrderDetailBean / StudentLessonOrderBean: the order with its lines. */
    JsonObject orderBean(JsonObject o) {
        JsonObject r = pick(o, ORDER_KEYS);
        if (str(o, "kind").equals("course") && ShopApi.courseGroup(this, o, "3")) r.addProperty("order_status", "5");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject og : linesOf(o)) lines.add(pick(og, OG_KEYS));
        r.add("order_goods", arr(lines));
        return r;
    }

    /** UserBean as login and register answer it. */
    JsonObject userBean(JsonObject u) {
        JsonObject r = pick(u, "user_id", "token", "user_type", "is_fill_info", "info_yx_code", "info_yx_token",
                "info_avatar", "info_nick_name", "info_real_name");
        JsonObject invite = UserApi.inviteInfo(this, u);
        r.add("invite_nums", invite.get("invite_nums"));
        r.add("share_orders", invite.get("share_orders"));
        return r;
    }
}
