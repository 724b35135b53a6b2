// Lesson server stand-in: the routes of TeacherService (teacher profile, scheduling, lessons, homework, live room, income).
package lessonserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static lessonserver.LessonServer.*;

/**
 * Registers the teacher-side routes on a LessonServer, each a lambda that reads request parameters
 * through Call and reads or edits the server's JSON rows (elective, class, sign, homework,
 * presence, ledger, score) in place. Ownership is checked by mine, which compares an elective's
 * teacher_id with the caller's uid, and elective resolves an id that may name an elective, class,
 * sign or course. Any missing or foreign row ends a route with fail and a message. Schedule checks
 * every chosen elective (unassigned, not ended, no overlap found by clash) before assigning any of
 * them. The paged list routes share paged, whose last_page is the total divided by the limit,
 * rounded up, and at least 1.
 */
final class TeacherApi {
    static final String[] RATINGS = {"answer_question", "class_on_time", "continuous_class", "finish_homework", "meeting"};

    private TeacherApi() {
    }

    static void register(LessonServer s) {
        s.route("teacher/task/Layout", TEACHER, c -> {
            JsonObject cls = s.row("class", "class_id", c.s("node"));
            if (cls == null || !mine(s.electiveOf(cls), c)) throw fail("课时不存在");
            cls.addProperty("task_text", c.need("task_text", "请输入作业内容"));
            cls.addProperty("task_img", c.need("task_img", "请上传作业图片"));
            cls.addProperty("task_time", now());
            for (JsonObject sign : s.signsOf(s.electiveOf(cls)))
                s.notice(str(sign, "user_id"), "新作业", str(cls, "title") + " 布置了作业：" + c.s("task_text"));
            return new JsonObject();
        });
        s.route("teacher/task/AddStudentScore", TEACHER, c -> {
            JsonElement data = new JsonParser().parse(c.need("data", "没有要评价的作业"));
            if (!data.isJsonArray()) throw fail("没有要评价的作业");
            for (JsonElement el : data.getAsJsonArray()) {
                JsonObject item = el.getAsJsonObject();
                JsonObject hw = s.row("homework", "id", str(item, "id"));
                // The app sends back the LookTask rows without ids: a work is known by its picture and time.
                if (hw == null) hw = s.rows("homework", x -> str(x, "task_img").equals(str(item, "task_img"))
                        && str(x, "task_time").equals(str(item, "task_time"))).stream().findFirst().orElse(null);
                if (hw == null || !mine(s.row("elective", "elective_id", str(hw, "elective_id")), c)) throw fail("作业不存在");
                for (String k : RATINGS) if (!str(item, k).isEmpty()) hw.addProperty(k, str(item, k));
            }
            return new JsonObject();
        });
        s.route("teacher/task/LookTask", TEACHER, c -> {
            String node = c.s("node");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject hw : s.rows("homework", h -> str(h, "class_id").equals(node)
                    || str(h, "elective_id").equals(node) || str(h, "sign_id").equals(node))) {
                if (!mine(s.row("elective", "elective_id", str(hw, "elective_id")), c)) continue;
                JsonObject u = s.user(str(hw, "user_id"));
                JsonObject r = pick(hw, "id", "class_id", "user_id", "task_img", "task_time");
                for (String k : RATINGS) r.addProperty(k, str(hw, k));
                r.addProperty("name", name(u));
                r.addProperty("avatar", str(u, "info_avatar"));
                list.add(r);
            }
            return obj("list", list);
        });
        s.route("teacher/teacher/getTeacherDetails", TEACHER, c -> {
            JsonObject t = c.user;
            return obj("avatar", str(t, "info_avatar"), "real_name", str(t, "info_real_name"), "nick_name", str(t, "info_nick_name"),
                    "teach_label", str(s.row("label", "label_id", str(t, "info_teach_label_id")), "label_name"),
                    "teach_cat", str(t, "info_teach_cat_id"), "teach_cat_txt", s.catNames(str(t, "info_teach_cat_id")),
                    "graduate_school", str(t, "info_graduate_school"), "features_txt", features(s, t), "content", str(t, "content"),
                    "phone", str(t, "u_phone"), "teach_age", str(t, "info_teach_age"));
        });
        s.route("teacher/course/TodayHistory", TEACHER, c -> {
            String today = LocalDate.now().toString();
            List<JsonObject> es = c.s("type").equals("1")
                    ? s.rows("elective", e -> mine(e, c) && s.electiveState(e) == 2)
                    : s.rows("elective", e -> mine(e, c) && s.classesOf(e).stream().anyMatch(x -> str(x, "time").startsWith(today)));
            return pageOf(c, es);
        });
        s.route("teacher/course/TeacherCourseList", TEACHER, c -> pageOf(c, s.rows("elective", e -> mine(e, c) && s.electiveState(e) < 2)));
        s.route("teacher/course/CourseDetails", TEACHER, c -> {
            JsonObject e = elective(s, c, c.s("course"));
            List<JsonObject> students = new ArrayList<>();
            for (JsonObject sign : s.signsOf(e)) students.add(student(s, s.user(str(sign, "user_id"))));
            return obj("course", s.userCourse(e), "student", students);
        });
        s.route("teacher/course/CourseDirectory", TEACHER, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject cls : s.classesOf(elective(s, c, c.s("course"))))
                r.add(obj("id", str(cls, "class_id"), "title", str(cls, "title"), "status", s.classStatus(cls),
                        "task", str(cls, "task_text").isEmpty() && str(cls, "task_img").isEmpty() ? "0" : "1",
                        "time", str(cls, "time"), "task_text", str(cls, "task_text"), "task_img", str(cls, "task_img")));
            return arr(r);
        });
        s.route("teacher/course/getElectiveList", TEACHER, c -> {
            List<JsonObject> r = new ArrayList<>();
            List<JsonObject> free = s.rows("elective", e -> str(e, "teacher_id").isEmpty() && s.electiveState(e) < 2
                    && (c.s("cat").isEmpty() || str(s.courseOf(e), "cat_id").equals(c.s("cat"))));
            for (JsonObject e : c.page(free)) {
                JsonObject co = s.courseOf(e);
                r.add(obj("id", str(e, "elective_id"), "c_id", str(co, "c_id"), "thumbnail", str(co, "c_thumbnail"),
                        "title", str(co, "c_title"), "day", str(e, "day"), "start_time", str(e, "start_time"),
                        "end_time", str(e, "end_time"), "lesson", str(e, "lesson"), "price", str(e, "price"),
                        "start_class", str(e, "start_class")));
            }
            return obj("list", paged(c, r, free.size()));
        });
        s.route("teacher/course/getCourseCat", TEACHER, c -> obj("list", CourseApi.cats(s, "course_cat")));
        s.route("teacher/course/TeacherCourseDel", TEACHER, c -> {
            JsonObject e = s.row("elective", "elective_id", c.s("id"));
            if (!mine(e, c)) throw fail("课程不存在");
            if (!s.signsOf(e).isEmpty()) throw fail("已有学生报名，不能取消");
            if (s.electiveState(e) > 0) throw fail("课程已开始，不能取消");
            e.addProperty("teacher_id", "");
            return new JsonObject();
        });
        s.route("teacher/course/Schedule", TEACHER, c -> {
            List<JsonObject> picked = new ArrayList<>();
            for (String id : c.need("course", "请选择课程").split(",")) {
                JsonObject e = s.row("elective", "elective_id", id.trim());
                if (e == null) throw fail("课程不存在");
                if (!str(e, "teacher_id").isEmpty()) throw fail("该课程已被其他老师排课");
                if (s.electiveState(e) == 2) throw fail("该课程已结束");
                for (JsonObject mineE : s.electivesOf(c.user))
                    if (clash(s, e, mineE)) throw fail("与已排课程时间冲突");
                picked.add(e);
            }
            for (JsonObject e : picked) e.addProperty("teacher_id", c.uid());
            return new JsonObject();
        });
        s.route("teacher/course/ClassSchedule", TEACHER, c -> {
            LocalDate day;
            try {
                day = LocalDate.parse(c.s("day"), DateTimeFormatter.ofPattern("yyyy-M-d"));
            } catch (RuntimeException ex) {
                day = LocalDate.now();
            }
            String d = day.toString();
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject e : s.electivesOf(c.user))
                for (JsonObject cls : s.classesOf(e))
                    if (str(cls, "time").startsWith(d)) {
                        JsonObject row = s.userCourse(e);
                        row.addProperty("id", str(cls, "class_id"));
                        row.addProperty("day", d);
                        row.addProperty("class_title", str(cls, "title"));
                        r.add(row);
                    }
            return obj("day", d, "list", r);
        });
        s.route("teacher/netease/JoinLeaveLive", USER, c -> {
            JsonObject e = s.row("elective", "elective_id", c.s("course"));
            if (e == null) throw fail("直播间不存在");
            s.table("presence").removeIf(p -> str(p, "elective_id").equals(str(e, "elective_id")) && str(p, "user_id").equals(c.uid()));
            if (c.s("type").equals("1")) return new JsonObject();
            if (!mine(e, c) && s.signOf(c.uid(), str(e, "elective_id")) == null) throw fail("您还没有报名该课程");
            s.add("presence", "id", obj("elective_id", str(e, "elective_id"), "user_id", c.uid(), "create_at", now()));
            return new JsonObject();
        });
        s.route("teacher/teacher/EditTeacher", TEACHER, c -> {
            Map<String, String> keys = new LinkedHashMap<>();
            keys.put("avatar", "info_avatar");
            keys.put("nick_name", "info_nick_name");
            keys.put("real_name", "info_real_name");
            keys.put("graduate_school", "info_graduate_school");
            keys.put("content", "content");
            for (Map.Entry<String, String> k : keys.entrySet())
                if (c.p.containsKey(k.getKey())) c.user.addProperty(k.getValue(), c.s(k.getKey()));
            if (c.p.containsKey("teach_label")) {
                JsonObject l = s.row("label", "label_name", c.s("teach_label"));
                if (l == null) throw fail("职称不存在");
                c.user.addProperty("info_teach_label_id", str(l, "label_id"));
            }
            if (c.p.containsKey("teach_cat")) {
                String[] ids = c.s("teach_cat").split(",");
                if (ids.length > 3) throw fail("最多选择3个科目");
                for (String id : ids) if (s.row("course_cat", "cat_id", id.trim()) == null) throw fail("科目不存在");
                c.user.addProperty("info_teach_cat_id", c.s("teach_cat").replace(" ", ""));
            }
            return new JsonObject();
        });
        s.route("teacher/netease/Audience", USER, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject p : s.rows("presence", "elective_id", c.s("course"))) {
                JsonObject u = s.user(str(p, "user_id"));
                r.add(obj("account", str(u, "info_yx_code"), "nick", str(u, "info_nick_name"),
                        "shell", String.valueOf(num(u, "shell_balance")), "avatar", str(u, "info_avatar")));
            }
            return obj("data", r);
        });
        s.route("my/wallet/incomeList", TEACHER, c -> {
            List<JsonObject> rows = newestFirst(s.rows("ledger", l -> str(l, "user_id").equals(c.uid()) && str(l, "ledger").equals("i")));
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, day = BigDecimal.ZERO;
            String today = LocalDate.now().toString();
            for (JsonObject l : rows) {
                BigDecimal a = money(str(l, "amount"));
                if (str(l, "type").equals("2")) out = out.add(a);
                else {
                    in = in.add(a);
                    if (str(l, "create_at").startsWith(today)) day = day.add(a);
                }
            }
            return obj("balance", str(c.user, "income_balance"), "day_in", fmt(day), "total_in", fmt(in), "total_out", fmt(out),
                    "list", UserApi.ledgerRows(c.page(rows)));
        });
        s.route("teacher/score_teacher/getScoreTeacher", TEACHER, c -> {
            JsonObject e = elective(s, c, c.s("course"));
            List<JsonObject> list = new ArrayList<>();
            List<Double> all = new ArrayList<>();
            for (JsonObject sc : newestFirst(s.rows("score", "elective", str(e, "elective_id")))) {
                list.add(s.scoreBean(sc));
                for (String k : CourseApi.SCORE_KEYS) all.add(dbl(str(sc, k)));
            }
            return obj("score", avg(all), "list", list);
        });
        s.route("teacher/teacher/getFeatures", TEACHER, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject f : s.table("feature")) r.add(pick(f, "id", "name"));
            return arr(r);
        });
        s.route("teacher/course_order/MyStudent", TEACHER, c -> {
            Map<String, JsonObject> found = new LinkedHashMap<>();
            for (JsonObject e : s.electivesOf(c.user))
                for (JsonObject sign : s.signsOf(e)) {
                    JsonObject u = s.user(str(sign, "user_id"));
                    if (u != null && (c.s("name").isEmpty() || name(u).contains(c.s("name")) || str(u, "info_nick_name").contains(c.s("name"))))
                        found.putIfAbsent(str(u, "user_id"), student(s, u));
                }
            List<JsonObject> all = new ArrayList<>(found.values());
            return obj("data", c.page(all), "total", all.size(), "page", c.n("page", 1));
        });
        s.route("teacher/course_order/getOrderList", TEACHER, c -> {
            boolean ended = c.s("type").equals("1");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject e : s.electivesOf(c.user))
                if ((s.electiveState(e) == 2) == ended)
                    for (JsonObject sign : s.signsOf(e)) r.add(lessonOrder(s, sign));
            List<JsonObject> all = newestFirst(r);
            return obj("data", c.page(all), "total", all.size(), "page", c.n("page", 1));
        });
        s.route("teacher/course_order/getOrderDetails", TEACHER, c -> {
            String id = c.s("course_order");
            JsonObject sign = s.row("sign", "sign_id", id);
            if (sign == null) sign = s.row("sign", "order_id", id);
            if (sign == null || !mine(s.row("elective", "elective_id", str(sign, "elective_id")), c)) throw fail("订单不存在");
            return lessonOrder(s, sign);
        });
    }

    static boolean mine(JsonObject elective, Call c) {
        return elective != null && str(elective, "teacher_id").equals(c.uid());
    }

    static String name(JsonObject u) {
        return str(u, "info_real_name").isEmpty() ? str(u, "info_nick_name") : str(u, "info_real_name");
    }

    static String features(LessonServer s, JsonObject t) {
        List<String> names = new ArrayList<>();
        for (String id : str(t, "info_features").split(",")) {
            JsonObject f = s.row("feature", "id", id.trim());
            if (f != null) names.add(str(f, "name"));
        }
        return names.isEmpty() ? str(t, "info_features") : String.join("、", names);
    }

    /** The teacher's elective named by an elective, class, enrolment/order-line or course id. */
    static JsonObject elective(LessonServer s, Call c, String id) {
        JsonObject e = s.row("elective", "elective_id", id);
        if (e == null && s.row("class", "class_id", id) != null) e = s.electiveOf(s.row("class", "class_id", id));
        if (e == null && s.row("sign", "sign_id", id) != null) e = s.row("elective", "elective_id", str(s.row("sign", "sign_id", id), "elective_id"));
        if (e == null) e = s.rows("elective", x -> str(x, "course_id").equals(id) && mine(x, c)).stream().findFirst().orElse(null);
        if (!mine(e, c)) throw fail("课程不存在");
        return e;
    }

    static JsonObject pageOf(Call c, List<JsonObject> electives) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject e : c.page(electives)) r.add(c.s.userCourse(e));
        return obj("list", paged(c, r, electives.size()));
    }

    /** The paginator object inside TeacherListBean.list. */
    static JsonObject paged(Call c, List<JsonObject> data, int total) {
        int limit = Math.max(1, c.n("limit", 10));
        return obj("data", data, "current_page", c.n("page", 1), "per_page", limit, "total", total,
                "last_page", Math.max(1, (total + limit - 1) / limit));
    }

    static boolean clash(LessonServer s, JsonObject a, JsonObject b) {
        for (JsonObject x : s.classesOf(a))
            for (JsonObject y : s.classesOf(b)) {
                LocalDateTime xs = classStart(x), ys = classStart(y);
                if (xs.isBefore(s.classEnd(y)) && ys.isBefore(s.classEnd(x))) return true;
            }
        return false;
    }

    static JsonObject student(LessonServer s, JsonObject u) {
        return obj("user_id", str(u, "user_id"), "avatar", str(u, "info_avatar"), "name", name(u),
                "school", str(s.row("school", "s_id", str(u, "info_school_id")), "s_name"), "phone", str(u, "u_phone"));
    }

    /** TeacherLessonOrderBean: one enrolment with its order line; id is the og_id (= sign_id). */
    static JsonObject lessonOrder(LessonServer s, JsonObject sign) {
        JsonObject og = s.row("order_goods", "og_id", str(sign, "sign_id"));
        JsonObject o = s.row("order", "order_id", str(sign, "order_id"));
        JsonObject u = s.user(str(sign, "user_id"));
        JsonObject e = s.row("elective", "elective_id", str(sign, "elective_id"));
        JsonObject co = s.courseOf(e);
        return obj("id", str(sign, "sign_id"), "order_id", str(o, "order_id"), "elective_id", str(e, "elective_id"),
                "start_class", str(e, "start_class"), "avatar", str(u, "info_avatar"), "name", name(u), "title", str(co, "c_title"),
                "code", str(o, "order_code"), "create_at", str(o, "order_ctime"), "price", str(og, "og_current_price"),
                "thumbnail", str(co, "c_thumbnail"));
    }
}
