// Lesson server stand-in: the routes of UserService (account, profile, wallet, addresses, collections, my lessons).
package lessonserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static lessonserver.LessonServer.*;

/**
 * Registers the account, profile, wallet, address, collection and enrolment routes, keeping all
 * data as JsonObject rows in the server's tables and changing them in place. sendVerify makes a
 * six-digit random code, stores it in the verify table and prints it to standard output. checkCode
 * accepts only the newest unused code for that phone, up to ten minutes after it was created, and
 * then marks it used, so sendVerify has to run before register, forgetPwd, or a teacher
 * application that carries a code. The enrolment routes find their row through sign, which accepts
 * a sign id or an order id but only the caller's own. addDraw checks the balance and then records
 * a negative entry through ledger.
 */
final class UserApi {
    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    static void register(LessonServer s) {
        s.route("sendVerify", ANY, c -> {
            String phone = c.s("verify_phone"), type = verifyType(c.s("verify_type"));
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            JsonObject u = s.row("user", "u_phone", phone);
            if (type.equals("register") && u != null) throw fail("该手机号已注册");
            if (type.equals("forget") && u == null) throw fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.add("verify", "id", obj("phone", phone, "type", type, "code", code, "create_at", now(), "used", "0"));
            s.putCode(phone, code);
            System.out.println("[lessonserver] verification code for " + phone + " (" + type + "): " + code);
            return new JsonObject();
        });
        s.route("register", ANY, c -> {
            String phone = c.s("u_phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (c.s("u_passwd").length() < 6) throw fail("密码至少6位");
            if (s.row("user", "u_phone", phone) != null) throw fail("该手机号已注册");
            checkCode(s, phone, "register", c.s("verify_code"));
            JsonObject inviter = s.user(c.s("invite_user_id"));
            if (!c.s("invite_user_id").isEmpty() && inviter == null) throw fail("邀请人不存在");
            JsonObject u = s.fillUser(obj("u_phone", phone, "password", c.s("u_passwd"), "user_type", "1", "is_fill_info", "0",
                    "invite_user_id", c.s("invite_user_id"), "info_nick_name", "用户" + phone.substring(7), "create_at", now()));
            s.table("user").add(u);
            u.addProperty("token", UUID.randomUUID().toString());
            return s.userBean(u);
        });
        s.route("login", ANY, c -> {
            JsonObject u = s.row("user", "u_phone", c.s("u_phone"));
            if (u == null) throw fail("该手机号未注册");
            if (!str(u, "password").equals(c.s("u_passwd"))) throw fail("密码错误");
            u.addProperty("token", UUID.randomUUID().toString());
            return s.userBean(u);
        });
        s.route("forgetPwd", ANY, c -> {
            JsonObject u = s.row("user", "u_phone", c.s("u_phone"));
            if (u == null) throw fail("该手机号未注册");
            if (c.s("u_passwd").length() < 6) throw fail("密码至少6位");
            checkCode(s, str(u, "u_phone"), "forget", c.s("verify_code"));
            u.addProperty("password", c.s("u_passwd"));
            return new JsonObject();
        });
        s.route("my/getInfo", USER, c -> info(s, c.user));
        s.route("my/getBasicData", ANY, c -> obj("school", CourseApi.schools(s), "cat", CourseApi.cats(s, "course_cat"),
                "label", CourseApi.labels(s), "sort_area", CourseApi.sortArea(s)));
        s.route("my/infoSave", USER, c -> {
            if (!c.s("info_school_id").isEmpty() && s.row("school", "s_id", c.s("info_school_id")) == null) throw fail("幼儿园不存在");
            for (String k : new String[]{"info_avatar", "info_area", "info_school_id", "info_student_age", "info_real_name"})
                if (c.p.containsKey(k)) c.user.addProperty(k, c.s(k));
            c.user.addProperty("is_fill_info", "1");
            return new JsonObject();
        });
        s.route("my/getInviteInfo", USER, c -> inviteInfo(s, c.user));
        s.route("my/wallet/flist", USER, c -> wallet(s, c, "f", "shell_balance"));
        s.route("my/wallet/tlist", USER, c -> wallet(s, c, "t", "money_balance"));
        s.route("my/collect/teachList", USER, c -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject x : newestFirst(s.rows("collect", "user_id", c.uid()))) ids.add(str(x, "clt_obj_id"));
            List<JsonObject> teachers = new ArrayList<>();
            for (String id : ids) if (s.user(id) != null) teachers.add(s.user(id));
            return CourseApi.teacherRows(s, c.page(teachers), c.user);
        });
        s.route("my/collect/add", USER, c -> {
            String type = c.s("type").isEmpty() ? "3" : c.s("type"), id = c.need("clt_obj_id", "缺少收藏对象");
            if (s.user(id) == null) throw fail("老师不存在");
            if (collect(s, c, type, id).isEmpty())
                s.add("collect", "id", obj("user_id", c.uid(), "type", type, "clt_obj_id", id, "create_at", now()));
            return new JsonObject();
        });
        s.route("my/collect/delete", USER, c -> {
            s.table("collect").removeAll(collect(s, c, c.s("type").isEmpty() ? "3" : c.s("type"), c.s("clt_obj_id")));
            return new JsonObject();
        });
        s.route("my/course/list", USER, c -> {
            int state = c.n("list_type", 0) - 1;
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject sign : c.page(newestFirst(s.rows("sign", x -> str(x, "user_id").equals(c.uid())
                    && (state < 0 || state > 2 || s.electiveState(s.row("elective", "elective_id", str(x, "elective_id"))) == state)))))
                r.add(myLesson(s, sign));
            return arr(r);
        });
        s.route("my/course/detail", USER, c -> {
            JsonObject sign = sign(s, c, c.s("sign_id"));
            JsonObject e = s.row("elective", "elective_id", str(sign, "elective_id"));
            List<JsonObject> info = new ArrayList<>(), teach = new ArrayList<>();
            info.add(s.courseInfo(s.courseOf(e), e));
            // The app shows c_remark as the homework requirement: the latest one the teacher set.
            for (JsonObject cls : s.classesOf(e)) if (!str(cls, "task_text").isEmpty()) info.get(0).addProperty("c_remark", str(cls, "task_text"));
            teach.add(s.teacherCourse(e, c.user));
            return obj("course_info", info, "teach_course", teach);
        });
        s.route("my/course/getNodes", USER, c -> {
            JsonObject sign = sign(s, c, c.s("sign_id"));
            JsonObject e = s.row("elective", "elective_id", str(sign, "elective_id"));
            JsonObject t = s.user(str(e, "teacher_id"));
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject cls : s.classesOf(e)) {
                JsonObject row = pick(e, "elective_id", "live_roomid", "live_thumbnail", "live_push_url", "live_pull_url",
                        "live_replay_url", "chat_roomid", "chat_room_name");
                row.addProperty("class_id", str(cls, "class_id"));
                row.addProperty("node_id", str(cls, "node_id"));
                row.addProperty("title", str(cls, "title"));
                row.addProperty("time", str(cls, "time"));
                row.addProperty("status", s.classStatus(cls));
                row.addProperty("is_task", homework(s, cls, c.uid()) == null ? "0" : "1");
                row.addProperty("info_yx_code", str(t, "info_yx_code"));
                r.add(row);
            }
            return arr(r);
        });
        s.route("my/course/addScore", USER, c -> {
            JsonObject sign = sign(s, c, c.s("sign_id"));
            JsonObject e = s.row("elective", "elective_id", str(sign, "elective_id"));
            JsonObject sc = s.rows("score", "sign_id", str(sign, "sign_id")).stream().findFirst().orElse(null);
            if (sc == null) sc = s.add("score", "id", obj("sign_id", str(sign, "sign_id")));
            for (String k : CourseApi.SCORE_KEYS) {
                if (dbl(c.s(k)) <= 0) throw fail("请完成评分");
                sc.addProperty(k, c.s(k));
            }
            put(sc, "teacher", str(e, "teacher_id"));
            put(sc, "elective", str(e, "elective_id"));
            put(sc, "student", c.uid());
            put(sc, "create_at", now());
            JsonObject og = s.row("order_goods", "og_id", str(sign, "sign_id"));
            if (og != null) og.addProperty("og_sign_score_status", "1");
            JsonObject t = s.user(str(e, "teacher_id"));
            if (t != null) t.addProperty("info_score", s.teacherScore(t));
            return new JsonObject();
        });
        s.route("my/course/addTask", USER, c -> addTask(s, c));
        s.route("my/addressSave", USER, c -> {
            JsonObject a = c.s("id").isEmpty() ? null : ownAddress(s, c, c.s("id"));
            String[] keys = {"consignee", "tel_phone", "province", "city", "county", "address"};
            for (String k : keys) if (!k.equals("county")) c.need(k, "请填写完整的收货地址");
            if (a == null) a = s.add("address", "id", obj("user_id", c.uid(), "is_default", "0"));
            for (String k : keys) a.addProperty(k, c.s(k));
            List<JsonObject> all = s.rows("address", "user_id", c.uid());
            if (c.s("is_default").equals("1") || all.size() == 1) {
                for (JsonObject x : all) x.addProperty("is_default", "0");
                a.addProperty("is_default", "1");
            } else if (c.p.containsKey("is_default")) a.addProperty("is_default", "0");
            return obj("id", str(a, "id"));
        });
        s.route("my/addressList", USER, c -> {
            List<JsonObject> all = s.rows("address", "user_id", c.uid());
            all.sort(Comparator.comparing(a -> str(a, "is_default").equals("1") ? 0 : 1));
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject a : c.page(all)) r.add(addressBean(a));
            return arr(r);
        });
        s.route("my/getAddressInfo", USER, c -> addressBean(ownAddress(s, c, c.s("id"))));
        s.route("my/delAddress", USER, c -> {
            JsonObject a = ownAddress(s, c, c.s("id"));
            s.table("address").remove(a);
            List<JsonObject> rest = s.rows("address", "user_id", c.uid());
            if (str(a, "is_default").equals("1") && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
            return new JsonObject();
        });
        s.route("my/addTeachApply", USER, c -> {
            if (str(c.user, "user_type").equals("2")) throw fail("您已经是老师了");
            if (!c.s("phone_code").isEmpty()) checkCode(s, c.s("phone").isEmpty() ? str(c.user, "u_phone") : c.s("phone"), "", c.s("phone_code"));
            JsonObject a = obj("user_id", c.uid(), "status", "0", "create_at", now());
            for (String k : c.p.keySet()) if (!a.has(k)) a.addProperty(k, c.s(k));
            s.add("apply", "id", a);
            c.user.addProperty("info_teach_status", "0");
            return new JsonObject();
        });
        s.route("my/wallet/addDraw", USER, c -> {
            String key = str(c.user, "user_type").equals("2") ? "income_balance" : "money_balance";
            BigDecimal amount = money(c.s("amount"));
            c.need("real_name", "请输入真实姓名");
            String account = c.need("account", "请输入提现账号");
            if (amount.signum() <= 0) throw fail("请输入正确的金额");
            if (amount.compareTo(money(str(c.user, key))) > 0) throw fail("余额不足");
            s.add("withdrawal", "id", obj("user_id", c.uid(), "real_name", c.s("real_name"), "account", account,
                    "amount", fmt(amount), "status", "0", "fstatus", "审核中", "famount", "-" + fmt(amount),
                    "title", "提现至" + account, "create_at", now()));
            s.ledger(c.user, key.equals("income_balance") ? "i" : "t", "提现", amount.negate(), "", "draw");
            return new JsonObject();
        });
        s.route("my/wallet/drawList", USER, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject w : c.page(newestFirst(s.rows("withdrawal", "user_id", c.uid()))))
                r.add(pick(w, "id", "amount", "status", "create_at", "title", "fstatus", "famount"));
            return arr(r);
        });
        s.route("my/notice/list", USER, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject n : c.page(newestFirst(s.rows("notice", x -> str(x, "user_id").equals(c.uid()) || str(x, "user_id").isEmpty()))))
                r.add(pick(n, "id", "title", "content", "create_at", "is_read"));
            return arr(r);
        });
    }

    static String verifyType(String t) {
        return t.equals("1") ? "register" : t.equals("3") ? "forget" : t;
    }

    /** Consumes the latest unused code sent to phone (of this type, or of any type when type is ""), valid 10 minutes. */
    static void checkCode(LessonServer s, String phone, String type, String code) {
        if (code.isEmpty()) throw fail("请输入验证码");
        List<JsonObject> sent = newestFirst(s.rows("verify", v -> str(v, "phone").equals(phone)
                && (type.isEmpty() || str(v, "type").equals(type)) && str(v, "used").equals("0")));
        if (sent.isEmpty() || !str(sent.get(0), "code").equals(code)) throw fail("验证码错误");
        if (LocalDateTime.parse(str(sent.get(0), "create_at"), TIME).plusMinutes(10).isBefore(LocalDateTime.now()))
            throw fail("验证码已过期");
        sent.get(0).addProperty("used", "1");
    }

    static JsonObject inviteInfo(LessonServer s, JsonObject u) {
        List<JsonObject> invited = s.rows("user", "invite_user_id", str(u, "user_id"));
        long orders = s.rows("order", o -> "2345".contains(str(o, "order_status")) && !str(o, "order_status").isEmpty()
                && invited.stream().anyMatch(i -> str(i, "user_id").equals(str(o, "user_id")))).size();
        return obj("invite_nums", invited.size(), "share_orders", orders);
    }

    static JsonObject info(LessonServer s, JsonObject u) {
        JsonObject r = pick(u, "info_nick_name", "info_real_name", "info_avatar", "info_area", "info_school_id",
                "info_student_age", "info_teach_age", "info_teach_img", "info_degree_img", "info_graduate_school",
                "info_teach_label_id", "info_teach_cat_id", "info_teach_status");
        JsonObject t = s.teacherInfo(u, null);
        for (String k : new String[]{"info_school_name", "info_teach_label_name", "info_teach_cat_name", "info_course_nums", "info_score", "photo"})
            r.add(k, t.get(k));
        r.addProperty("user_id", str(u, "user_id"));
        r.addProperty("user_type", str(u, "user_type"));
        r.addProperty("u_phone", str(u, "u_phone"));
        return r;
    }

    static List<JsonObject> ledgerRows(List<JsonObject> rows) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject l : rows) r.add(pick(l, "id", "type", "amount", "order_code", "is_settle", "create_at", "order_type", "ftype", "famount"));
        return r;
    }

    /** BalanceBean over one of the user's ledgers. */
    static JsonObject wallet(LessonServer s, Call c, String ledger, String balanceKey) {
        List<JsonObject> rows = newestFirst(s.rows("ledger", l -> str(l, "user_id").equals(c.uid()) && str(l, "ledger").equals(ledger)));
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (JsonObject l : rows)
            if (str(l, "type").equals("2")) out = out.add(money(str(l, "amount")));
            else in = in.add(money(str(l, "amount")));
        String balance = ledger.equals("f") ? String.valueOf(num(c.user, balanceKey)) : str(c.user, balanceKey);
        return obj("balance", balance, "day_in", "0.00", "total_in", fmt(in), "total_out", fmt(out), "list", ledgerRows(c.page(rows)));
    }

    static List<JsonObject> collect(LessonServer s, Call c, String type, String id) {
        return s.rows("collect", x -> str(x, "user_id").equals(c.uid()) && str(x, "type").equals(type) && str(x, "clt_obj_id").equals(id));
    }

    static JsonObject addressBean(JsonObject a) {
        return pick(a, "id", "user_id", "consignee", "tel_phone", "province", "city", "county", "address", "is_default");
    }

    static JsonObject ownAddress(LessonServer s, Call c, String id) {
        JsonObject a = s.row("address", "id", id);
        if (a == null || !str(a, "user_id").equals(c.uid())) throw fail("地址不存在");
        return a;
    }

    /** The user's enrolment named by a sign id, an order-line id or an order id. */
    static JsonObject sign(LessonServer s, Call c, String id) {
        JsonObject sign = s.row("sign", "sign_id", id);
        if (sign == null) sign = s.row("sign", "order_id", id);
        if (sign == null || !str(sign, "user_id").equals(c.uid())) throw fail("未找到报名记录");
        return sign;
    }

    static JsonObject homework(LessonServer s, JsonObject cls, String userId) {
        return s.rows("homework", h -> str(h, "class_id").equals(str(cls, "class_id")) && str(h, "user_id").equals(userId))
                .stream().findFirst().orElse(null);
    }

    /** Submits homework; class_id may name a class, an enrolment/order line, or a course the user is enrolled in. */
    static Object addTask(LessonServer s, Call c) {
        String id = c.need("class_id", "请选择课时"), img = c.need("task_img", "请上传作业图片");
        JsonObject cls = s.row("class", "class_id", id), sign;
        if (cls != null) {
            sign = s.signOf(c.uid(), str(cls, "elective_id"));
            if (sign == null) throw fail("您还没有报名该课程");
        } else {
            JsonObject byCourse = s.rows("sign", x -> str(x, "user_id").equals(c.uid())
                    && str(s.courseOf(s.row("elective", "elective_id", str(x, "elective_id"))), "c_id").equals(id)).stream().findFirst().orElse(null);
            sign = byCourse != null ? byCourse : sign(s, c, id);
            List<JsonObject> classes = s.classesOf(s.row("elective", "elective_id", str(sign, "elective_id")));
            JsonObject open = null, last = null;
            for (JsonObject x : classes)
                if (s.classStatus(x).equals("2")) {
                    last = x;
                    if (homework(s, x, c.uid()) == null) open = x;
                }
            cls = open != null ? open : last != null ? last : classes.isEmpty() ? null : classes.get(classes.size() - 1);
            if (cls == null) throw fail("该课程没有课时");
        }
        JsonObject hw = homework(s, cls, c.uid());
        if (hw == null) {
            hw = s.add("homework", "id", obj("class_id", str(cls, "class_id"), "elective_id", str(cls, "elective_id"),
                    "sign_id", str(sign, "sign_id"), "user_id", c.uid()));
            for (String k : TeacherApi.RATINGS) hw.addProperty(k, "");
        }
        hw.addProperty("task_img", img);
        hw.addProperty("task_time", now());
        return new JsonObject();
    }

    /** MyLessonBean: an enrolment with its course, elective and teacher; id is the sign id. */
    static JsonObject myLesson(LessonServer s, JsonObject sign) {
        JsonObject e = s.row("elective", "elective_id", str(sign, "elective_id"));
        JsonObject co = s.courseOf(e);
        JsonObject t = s.teacherInfo(s.user(str(e, "teacher_id")), null);
        JsonObject r = pick(t, "info_real_name", "info_nick_name", "info_avatar", "info_teach_cat_name", "info_teach_age",
                "info_course_nums", "info_school_name", "info_graduate_school");
        put(r, "id", str(sign, "sign_id"));
        put(r, "sign_id", str(sign, "sign_id"));
        put(r, "elective_id", str(e, "elective_id"));
        put(r, "remark", str(co, "c_remark"));
        put(r, "content", str(co, "c_content"));
        put(r, "cat", str(co, "cat_id"));
        put(r, "cat_name", str(s.row("course_cat", "cat_id", str(co, "cat_id")), "cat_name"));
        put(r, "fday", str(e, "fday"));
        put(r, "teacher", str(e, "teacher_id"));
        put(r, "thumbnail", str(co, "c_thumbnail"));
        put(r, "title", str(co, "c_title"));
        put(r, "lesson", str(e, "lesson"));
        put(r, "start_class", str(e, "start_class"));
        put(r, "day", str(e, "day"));
        put(r, "price", str(e, "price"));
        return r;
    }
}
