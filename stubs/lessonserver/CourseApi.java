// Lesson server stand-in: the routes of CommonService and HomeService (basic data, upload, home, courses, teachers).
package lessonserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static lessonserver.LessonServer.*;

final class CourseApi {
    static final String[] SCORE_KEYS = {"kid_like_score", "parent_like_score", "smile_score", "talk_score", "major_score"};
    static final String LETTERS = "ABCDEFGHJKLMNPQRSTWXYZ";

    private CourseApi() {
    }

    static void register(LessonServer s) {
        s.route("basicData/courseCat", ANY, c -> cats(s, "course_cat"));
        s.route("basicData/goodsCat", ANY, c -> cats(s, "goods_cat"));
        s.route("basicData/teachLabel", ANY, c -> labels(s));
        s.route("basicData/school", ANY, c -> schools(s));
        s.route("basicData/sortArea", ANY, c -> sortArea(s));
        s.route("basicData/getChildrenArea", ANY, c -> {
            String parent = c.s("parent_id").isEmpty() ? "0" : c.s("parent_id");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject a : s.rows("area", "parent_id", parent)) r.add(pick(a, "id", "area_name", "parent_id"));
            return arr(r);
        });
        s.route("uploadOneImage", ANY, c -> upload(s, c));
        s.route("course/getBasicData", ANY, c -> obj("cat", cats(s, "course_cat"), "label", labels(s), "tree_area", tree(s)));
        s.route("course/index", ANY, c -> home(s, c));
        s.route("course/list", ANY, c -> courseList(s, c));
        s.route("course/teach/scoreList", ANY, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject sc : c.page(newestFirst(s.rows("score", "teacher", c.s("teach_id"))))) r.add(s.scoreBean(sc));
            return arr(r);
        });
        s.route("course/getNodes", ANY, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject n : nodes(s, c.s("c_id"))) r.add(pick(n, "cn_id", "cn_course_id", "cn_title", "cn_time"));
            return arr(r);
        });
        s.route("course/getInfo", ANY, c -> {
            JsonObject course = s.row("course", "c_id", c.s("c_id"));
            if (course == null) throw fail("课程不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.rows("elective", e -> str(e, "course_id").equals(c.s("c_id"))
                    && !str(e, "teacher_id").isEmpty() && s.electiveState(e) < 2)) rows.add(s.teacherCourse(e, c.user));
            List<JsonObject> info = new ArrayList<>();
            info.add(s.courseInfo(course, null));
            return obj("course_info", info, "teach_course", rows);
        });
        s.route("course/teachList", ANY, c -> teachList(s, c));
        s.route("course/recommendTeachList", ANY, c -> teacherRows(s, c.page(recommended(s, "is_recommend", "")), c.user));
        s.route("course/clearKlog", ANY, c -> {
            s.table("search_log").removeIf(l -> str(l, "user_id").equals(c.uid()));
            return new JsonObject();
        });
        s.route("course/getKeywords", ANY, c -> {
            List<JsonObject> hot = new ArrayList<>(), log = new ArrayList<>();
            for (JsonObject k : s.table("keyword")) hot.add(pick(k, "id", "text"));
            // The log is walked newest first, so a repeated search text keeps only its newest
            // entry.
            Set<String> seen = new LinkedHashSet<>();
            if (c.user != null)
                for (JsonObject l : newestFirst(s.rows("search_log", "user_id", c.uid())))
                    if (seen.add(str(l, "text"))) log.add(pick(l, "id", "text"));
            return obj("keyword_hot", hot, "keyword_log", log);
        });
        s.route("course/getTeachInfo", ANY, c -> {
            JsonObject t = s.user(c.s("teach_id"));
            if (t == null || !str(t, "user_type").equals("2")) throw fail("老师不存在");
            boolean collected = c.user != null && !s.rows("collect", x -> str(x, "user_id").equals(c.uid())
                    && str(x, "type").equals("3") && str(x, "clt_obj_id").equals(str(t, "user_id"))).isEmpty();
            List<JsonObject> courses = new ArrayList<>(), scores = new ArrayList<>();
            for (JsonObject e : openElectives(s, t)) if (courses.size() < 3) courses.add(s.detailCourse(e));
            for (JsonObject sc : newestFirst(s.rows("score", "teacher", str(t, "user_id"))))
                if (scores.size() < 3) scores.add(s.scoreBean(sc));
            return obj("teach_info", s.teacherInfo(t, c.user), "is_collect", collected ? "1" : "0",
                    "course_list", courses, "score_list", scores);
        });
        s.route("course/teach/courseList", ANY, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject e : c.page(openElectives(s, s.user(c.s("teach_id"))))) r.add(s.detailCourse(e));
            return arr(r);
        });
    }

    static List<JsonObject> cats(LessonServer s, String table) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : s.table(table)) r.add(pick(c, "cat_id", "cat_name", "cat_bg_icon"));
        return r;
    }

    static List<JsonObject> labels(LessonServer s) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject l : s.table("label")) r.add(pick(l, "label_id", "label_name"));
        return r;
    }

    static List<JsonObject> schools(LessonServer s) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject l : s.table("school")) r.add(pick(l, "s_id", "s_name"));
        return r;
    }

    /** CitySortBean: the cities (level 2) grouped by their initial. */
    static JsonObject sortArea(LessonServer s) {
        JsonObject r = new JsonObject();
        for (char l : LETTERS.toCharArray()) {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject a : s.rows("area", x -> str(x, "level").equals("2") && str(x, "initials").equals(String.valueOf(l))))
                cities.add(pick(a, "id", "area_name", "parent_id", "initials"));
            r.add(String.valueOf(l), arr(cities));
        }
        return r;
    }

    /** The province to city tree (TeacherCityBean). */
    static List<JsonObject> tree(LessonServer s) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject p : s.rows("area", "parent_id", "0")) {
            List<JsonObject> sub = new ArrayList<>();
            for (JsonObject c : s.rows("area", "parent_id", str(p, "id")))
                sub.add(obj("id", str(c, "id"), "area_name", str(c, "area_name"), "parent_id", str(p, "id"), "sub_menu", new ArrayList<>()));
            r.add(obj("id", str(p, "id"), "area_name", str(p, "area_name"), "parent_id", "0", "sub_menu", sub));
        }
        return r;
    }

    static Object upload(LessonServer s, Call c) {
        byte[] image = c.parts.get("image");
        if (image == null) throw fail("请选择图片");
        String name = c.s("image.filename").toLowerCase();
        // The stored path is the date as year/month/day folders plus the next global id, and any
        // name not ending in .png is saved with .jpg.
        String path = "uploads/" + LocalDate.now().toString().replace("-", "/") + "/" + s.nextId()
                + (name.endsWith(".png") ? ".png" : ".jpg");
        s.files.put(path, image);
        s.add("upload", "id", obj("path", path, "name", name, "size", image.length, "user_id", c.uid(), "create_at", now()));
        return obj("image_url", path);
    }

    static List<JsonObject> nodes(LessonServer s, String courseId) {
        List<JsonObject> r = s.rows("node", "cn_course_id", courseId);
        r.sort(Comparator.comparingInt(n -> num(n, "sort")));
        return r;
    }

    /** A teacher's electives that are not finished yet. */
    static List<JsonObject> openElectives(LessonServer s, JsonObject t) {
        if (t == null) return new ArrayList<>();
        return s.rows("elective", e -> str(e, "teacher_id").equals(str(t, "user_id")) && s.electiveState(e) < 2);
    }

    /** Teachers with flag set, those in city first. */
    static List<JsonObject> recommended(LessonServer s, String flag, String city) {
        List<JsonObject> r = s.rows("user", u -> str(u, "user_type").equals("2") && str(u, flag).equals("1"));
        // The sort is stable, so teachers keep table order within each group, and an empty city
        // leaves the order unchanged.
        r.sort(Comparator.comparing(u -> !city.isEmpty() && str(u, "info_area").equals(city) ? 0 : 1));
        return r;
    }

    static List<JsonObject> teacherRows(LessonServer s, List<JsonObject> teachers, JsonObject me) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject t : teachers) r.add(s.teacherInfo(t, me));
        return r;
    }

    static Object home(LessonServer s, Call c) {
        List<JsonObject> ads = new ArrayList<>(), courses = new ArrayList<>(), goods = new ArrayList<>();
        for (JsonObject a : s.rows("ad", "placement", "home"))
            ads.add(pick(a, "ad_id", "ad_type", "ad_img", "ad_url", "ad_content", "ad_course_id", "ad_goods_id"));
        for (JsonObject co : s.rows("course", "is_super", "1")) courses.add(s.courseInfo(co, null));
        for (JsonObject g : s.rows("goods", "is_recommend", "1")) goods.add(s.goodsBean(g));
        String city = c.s("location_city");
        return obj("ad", ads, "cat", cats(s, "course_cat"), "super_course", courses,
                "nice_teach", teacherRows(s, recommended(s, "info_teach_nice", city), c.user),
                "recommend_teach", teacherRows(s, recommended(s, "is_recommend", city), c.user), "recommend_goods", goods);
    }

    static Object courseList(LessonServer s, Call c) {
        String cat = c.s("cat_id"), key = c.s("keyword");
        if (!key.isEmpty() && c.user != null)
            s.add("search_log", "id", obj("user_id", c.uid(), "text", key, "create_at", now()));
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject co : c.page(s.rows("course", x -> (cat.isEmpty() || str(x, "cat_id").equals(cat))
                && (key.isEmpty() || str(x, "c_title").contains(key) || str(x, "c_remark").contains(key)))))
            r.add(s.courseInfo(co, null));
        return arr(r);
    }

    static Object teachList(LessonServer s, Call c) {
        String cat = c.s("cat_id"), label = c.s("label_id"), city = c.s("city");
        // Takes the sex either as the Chinese word or as the stored code: "男" becomes "1", "女"
        // becomes "2", anything else passes through.
        String sex = c.s("sex").equals("男") ? "1" : c.s("sex").equals("女") ? "2" : c.s("sex");
        List<JsonObject> r = s.rows("user", t -> str(t, "user_type").equals("2")
                && (cat.isEmpty() || List.of(str(t, "info_teach_cat_id").split(",")).contains(cat))
                && (sex.isEmpty() || str(t, "sex").equals(sex))
                && (label.isEmpty() || str(t, "info_teach_label_id").equals(label))
                && (city.isEmpty() || str(t, "info_area").equals(city)));
        return teacherRows(s, c.page(r), c.user);
    }
}
