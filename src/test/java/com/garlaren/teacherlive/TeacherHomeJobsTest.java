package com.garlaren.teacherlive;

import static com.garlaren.teacherlive.StudentLessonJobsTest.byText;
import static com.garlaren.teacherlive.StudentLessonJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.ui.student.activity.lesson.LessonDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.PrePicActivity;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;
import com.garlaren.teacherlive.ui.teacher.activity.home.SetWorkActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.LessonListActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.MyStudentActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.StudentEvaActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.StudentWorkActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherLessonDetailActivity;
import com.garlaren.teacherlive.ui.teacher.fragment.home.HistoryLessonFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.LessonFormFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.MyLessonFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.SelectLessonFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.SelectLessonListFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.TodayLessonFragment;
import com.google.gson.JsonObject;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J55-J65: the teacher's home tabs and the course hub with its screens. */
public class TeacherHomeJobsTest extends AppTest {
    private static final String[][] SEED_TEACHERS = {{"301", "102"}, {"302", "102"}, {"304", "104"}, {"305", ""}, {"306", ""}};

    @Before
    public void signInTeacher() {
        signIn(TEACHER);
    }

    /** Tests share the server: courses go back to their seed teachers. */
    @After
    public void restoreCourses() {
        for (String[] e : SEED_TEACHERS) {
            row("elective", "elective_id", e[0]).addProperty("teacher_id", e[1]);
        }
        for (String table : new String[]{"elective", "class", "user", "sign"}) {
            server.table(table).removeIf(r -> str(r, table + "_id").startsWith("9"));
        }
    }

    // J55: today's list holds the course with a class today; its row opens the course hub.
    @Test
    public void j55TodayLessonsOpenTheHub() {
        TeacherMainActivity main = open(TeacherMainActivity.class);
        RecyclerView list = list(fragment(main, TodayLessonFragment.class));
        assertEquals(List.of("趣味英语启蒙"), column(list, R.id.tvTitle));
        click(list.getChildAt(0));
        Activity hub = next();
        assertEquals(TeacherLessonDetailActivity.class, hub.getClass());
        assertEquals("趣味英语启蒙", text(hub, R.id.tvLessonName));

        JsonObject today = first("class", r -> str(r, "elective_id").equals("301")
                && str(r, "time").startsWith(LocalDate.now().toString()));
        for (int i = 0; i < 10; i++) {
            copy("elective", row("elective", "elective_id", "301"), "elective_id", "9" + i);
            copy("class", today, "class_id", "9" + i, "elective_id", "9" + i);
        }
        loadMoreAfterFailure(fragment(main, TodayLessonFragment.class).getView(), list);
    }

    // J56: the history tab lists the finished courses only.
    @Test
    public void j56HistoryListsFinishedCourses() {
        // The seed teacher has no finished course: she is given the one of 张丽 (restored after).
        row("elective", "elective_id", "304").addProperty("teacher_id", "102");
        TeacherMainActivity main = open(TeacherMainActivity.class);
        tab(main.findViewById(R.id.tabSegment), 1);
        assertEquals(List.of("快乐音乐"), column(list(fragment(main, HistoryLessonFragment.class)), R.id.tvTitle));

        for (int i = 0; i < 10; i++) {
            copy("elective", row("elective", "elective_id", "304"), "elective_id", "9" + i);
            copy("class", row("class", "elective_id", "304"), "class_id", "9" + i, "elective_id", "9" + i);
        }
        View history = fragment(main, HistoryLessonFragment.class).getView();
        loadMoreAfterFailure(history, history.findViewById(R.id.rvList));
    }

    // J57: the timetable shows today's classes, then those of the day tapped.
    @Test
    public void j57TimetableOfATappedDay() {
        TeacherMainActivity main = open(TeacherMainActivity.class);
        tab(main.findViewById(R.id.tabSegment), 2);
        View form = fragment(main, LessonFormFragment.class).getView();
        RecyclerView list = form.findViewById(R.id.rvList);
        assertEquals(List.of("趣味英语启蒙"), column(list, R.id.tvTitle));
        assertEquals(List.of("19:00-20:00"), column(list, R.id.tvTimeCycle));

        LocalDate day = LocalDate.now().plusDays(3);
        View calendar = form.findViewById(R.id.calendarView);
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            click(byText(calendar, ">"));
        }
        click(byText(calendar, String.valueOf(day.getDayOfMonth())));
        assertEquals(List.of("创意美术"), column(list, R.id.tvTitle));
        assertEquals(List.of("10:00-11:00"), column(list, R.id.tvTimeCycle));
    }

    // J58: my courses; a started (or booked) course can't be cancelled, a future one leaves the list and the server.
    @Test
    public void j58CancelACourse() {
        TeacherMainActivity main = open(TeacherMainActivity.class);
        tab(main.findViewById(R.id.tabSegment), 3);
        RecyclerView list = list(fragment(main, MyLessonFragment.class));
        assertEquals(List.of("趣味英语启蒙", "创意美术"), column(list, R.id.tvTitle));

        click(list.getChildAt(0).findViewById(R.id.rtCancel));
        confirm();
        assertTrue(toast().endsWith("不能取消"));
        assertEquals(List.of("趣味英语启蒙", "创意美术"), column(list, R.id.tvTitle));
        click(list.getChildAt(1).findViewById(R.id.rtCancel));
        confirm();
        assertEquals("取消成功", toast());
        assertEquals(List.of("趣味英语启蒙"), column(list, R.id.tvTitle));
        assertEquals("", str(row("elective", "elective_id", "302"), "teacher_id"));

        for (int i = 0; i < 10; i++) {
            copy("elective", row("elective", "elective_id", "302"), "elective_id", "9" + i, "teacher_id", "102");
        }
        loadMoreAfterFailure(fragment(main, MyLessonFragment.class).getView(), list);
    }

    // J59: a course picked under its subject tab is scheduled and joins my courses; a second pick is refused.
    @Test
    public void j59ChooseACourse() {
        // With no subjects on the server, the tab shows none and its loading dialog closes.
        List<JsonObject> subjects = new ArrayList<>(server.table("course_cat"));
        server.table("course_cat").clear();
        TeacherMainActivity empty = open(TeacherMainActivity.class);
        tab(empty.findViewById(R.id.tabSegment), 4);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SlidingTabLayout subjectTabs = fragment(empty, SelectLessonFragment.class).getView().findViewById(R.id.tabSegment);
        assertEquals(0, subjectTabs.getTabCount());
        server.table("course_cat").addAll(subjects);

        TeacherMainActivity main = open(TeacherMainActivity.class);
        tab(main.findViewById(R.id.tabSegment), 4);
        tab(fragment(main, SelectLessonFragment.class).getView().findViewById(R.id.tabSegment), 3);
        Fragment maths = null;
        for (Fragment f : fragments(main.getSupportFragmentManager(), SelectLessonListFragment.class)) {
            if ("44".equals(f.getArguments().getString("id"))) {
                maths = f;
            }
        }
        RecyclerView list = list(maths);
        assertEquals(List.of("数学思维"), column(list, R.id.tvTitle));

        click(list.getChildAt(0).findViewById(R.id.rtSetLesson));
        assertEquals("排课成功", toast());
        assertEquals("102", str(row("elective", "elective_id", "305"), "teacher_id"));
        assertTrue(column(list(fragment(main, MyLessonFragment.class)), R.id.tvTitle).contains("数学思维"));
        click(list.getChildAt(0).findViewById(R.id.rtSetLesson));
        assertEquals("该课程已被其他老师排课", toast());

        for (int i = 0; i < 11; i++) {
            copy("elective", row("elective", "elective_id", "305"), "elective_id", "9" + i, "teacher_id", "");
        }
        loadMoreAfterFailure(maths.getView(), list);
    }

    // J60: the hub shows the course and its enrolled students, and opens its four screens for the course.
    @Test
    public void j60CourseHub() {
        enrol("301");
        Activity hub = openHub();
        assertEquals("等1人报名", text(hub, R.id.tvStudentNum));
        assertEquals(1, ((ViewGroup) hub.findViewById(R.id.flStudent)).getChildCount());
        int[] links = {R.id.llStudent, R.id.llLessonList, R.id.llStudentWork, R.id.llStudentEva};
        Class<?>[] screens = {MyStudentActivity.class, LessonListActivity.class, StudentWorkActivity.class, StudentEvaActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(hub.findViewById(links[i]));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("301", started.getStringExtra("id"));
        }
    }

    // J61: my students, narrowed by the typed name a second after typing.
    @Test
    public void j61SearchMyStudents() {
        enrol("301");
        click(openHub().findViewById(R.id.llStudent));
        Activity students = next();
        RecyclerView list = students.findViewById(R.id.rvList);
        assertEquals(List.of("小明"), column(list, R.id.tvName));
        assertEquals(List.of("阳光幼儿园"), column(list, R.id.tvSchool));
        type(students, R.id.etSearch, "小");
        wait(600);
        // A key typed edits the box's text in place.
        ((TextView) students.findViewById(R.id.etSearch)).getEditableText().append("红");
        wait(500);
        // A second after the first key, the text has not yet stayed unchanged for one.
        assertEquals(List.of("小明"), column(list, R.id.tvName));
        wait(600);
        assertEquals(List.of(), column(list, R.id.tvName));
        type(students, R.id.etSearch, "明");
        wait(1100);
        assertEquals(List.of("小明"), column(list, R.id.tvName));

        for (int i = 0; i < 10; i++) {
            copy("user", row("user", "user_id", "101"), "user_id", "9" + i, "info_real_name", "明" + i);
            copy("sign", sign("301"), "sign_id", "9" + i, "user_id", "9" + i);
        }
        loadMoreAfterFailure(students.findViewById(android.R.id.content), list);
    }

    // J62: the class directory; past classes offer homework, later ones don't.
    @Test
    public void j62ClassDirectory() {
        Activity classes = openDirectory();
        RecyclerView list = classes.findViewById(R.id.rvList);
        assertEquals(List.of("趣味英语启蒙 第1课", "趣味英语启蒙 第2课", "趣味英语启蒙 第3课", "趣味英语启蒙 第4课"),
                column(list, R.id.tvLessonName));
        TextView first = list.getChildAt(0).findViewById(R.id.rtCheckWork);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("布置作业", first.getText().toString());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.rtCheckWork).getVisibility());
        click(first);
        Activity setWork = next();
        assertEquals(SetWorkActivity.class, setWork.getClass());
        assertEquals(firstClassId(), setWork.getIntent().getStringExtra("node"));
    }

    // J63: homework needs a title and a photo; once set, the enrolled student's course detail shows it.
    @Test
    public void j63SetHomework() {
        String signId = enrol("301");
        Activity classes = openDirectory();
        click(((RecyclerView) classes.findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.rtCheckWork));
        Activity setWork = next();
        click(setWork.findViewById(R.id.btnNext));
        assertEquals("请输入作业标题", toast());
        type(setWork, R.id.etTitle, "画一只小猫");
        click(setWork.findViewById(R.id.btnNext));
        assertEquals("请上传作业照片", toast());
        String image = choosePhoto(setWork, setWork.findViewById(R.id.ivPic));
        click(setWork.findViewById(R.id.btnNext));
        assertEquals("提交成功", toast());
        JsonObject cls = row("class", "class_id", firstClassId());
        assertEquals("画一只小猫", str(cls, "task_text"));
        assertEquals(image, str(cls, "task_img"));

        signIn(STUDENT);
        Activity detail = open(LessonDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LessonDetailActivity.class).putExtra(LessonDetailActivity.SIGN_ID, signId));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llWork).getVisibility());
        assertEquals("画一只小猫", text(detail, R.id.tvWork));
    }

    // J64: homework handed in by a student shows on the hub's work screen, its picture opens full screen.
    @Test
    public void j64StudentsHomework() {
        enrol("301");
        handIn();
        click(openHub().findViewById(R.id.llStudentWork));
        Activity work = next();
        RecyclerView list = work.findViewById(R.id.rvList);
        assertEquals(List.of("小明"), column(list, R.id.tvName));
        click(list.getChildAt(0).findViewById(R.id.ivPic));
        Activity picture = next();
        assertEquals(PrePicActivity.class, picture.getClass());
        assertEquals(List.of("https://media.example/uploads/hw101.jpg"), picture.getIntent().getStringArrayListExtra("images"));
    }

    // J65: a rating the student gave shows on the hub's rating screen.
    @Test
    public void j65StudentsRatings() {
        String signId = enrol("301");
        signIn(STUDENT);
        UserEngine.addScore(signId, "5", "4", "5", "4", "5").subscribe();
        idle();
        signIn(TEACHER);
        click(openHub().findViewById(R.id.llStudentEva));
        Activity eva = next();
        assertEquals(4.6f, ((ScaleRatingBar) eva.findViewById(R.id.rbEva)).getRating(), 0.01f);
        assertEquals(List.of(STUDENT), column(eva.findViewById(R.id.rvList), R.id.tvPhone));
    }

    // --- helpers, also used by TeacherUserJobsTest ---

    /** A tap after a pause, so the app's fast-click guard lets it through. */
    static void click(View view) {
        wait(600);
        // A bottom-bar radio button has no click listener of its own: checking it is the tap's effect.
        assertTrue(view.performClick() || view instanceof CompoundButton);
        idle();
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void layout(View view) {
        wait(50);
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
    }

    /** Taps a SlidingTabLayout's tab. */
    static void tab(SlidingTabLayout tabs, int index) {
        click((View) tabs.getTitleView(index).getParent());
    }

    /** The text of view id in each shown row of a list. */
    static List<String> column(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rvList);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return type.cast(fragments(activity.getSupportFragmentManager(), type).get(0));
    }

    static List<Fragment> fragments(FragmentManager fm, Class<?> type) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                found.add(f);
            }
            found.addAll(fragments(f.getChildFragmentManager(), type));
        }
        return found;
    }

    /** Taps the right button of the latest dialog (the confirm of CancelLessonDialog). */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
    }

    /** Rates a bar by touching its n-th star. */
    static void rate(View bar, int stars) {
        layout(bar);
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * (stars - 0.5f) / 5, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Taps the photo trigger, picks "从手机相册选择" and answers the gallery with a small picture;
     * returns the path the server stored for the upload.
     */
    static String choosePhoto(Activity activity, View trigger) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(trigger);
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        click(sheet.getAdapter().getView(1, null, sheet));
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int uploads = server.table("upload").size();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> server.table("upload").size() > uploads);
        idle();
        return str(server.table("upload").get(uploads), "path");
    }

    /** J15 through the app's engines: the seed student pays the course from the balance; the teacher signs in again. */
    static String enrol(String electiveId) {
        if (sign(electiveId) == null) {
            signIn(STUDENT);
            OrderEngine.getSettlementInfo(electiveId).subscribe(r -> OrderEngine.pay(r.data.getOrder().getOrder_id(), "4").subscribe());
            waitFor(() -> sign(electiveId) != null);
            signIn(TEACHER);
        }
        return str(sign(electiveId), "sign_id");
    }

    /** J20 through the app's engine: the seed student hands in a picture for the first class of 301. */
    static void handIn() {
        signIn(STUDENT);
        UserEngine.addTask(firstClassId(), "uploads/hw101.jpg").subscribe();
        waitFor(() -> row("homework", "user_id", "101") != null);
        signIn(TEACHER);
    }

    /**
     * A list of 11 rows on the server, refreshed, shows 10; a load-more that fails for a lost network
     * leaves them, and the next one shows the 11th.
     */
    static void loadMoreAfterFailure(View screen, RecyclerView list) {
        View refresh = screen.findViewById(R.id.smartRefresh);
        layout(refresh);
        pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        wait(1000);
        layout(refresh);
        offline(() -> pull(refresh, false));
        assertEquals(10, list.getAdapter().getItemCount());
        wait(1000);
        layout(refresh);
        pull(refresh, false);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    /** Adds a copy of a row with some fields changed. */
    static JsonObject copy(String table, JsonObject row, String... fields) {
        JsonObject r = row.deepCopy();
        for (int i = 0; i < fields.length; i += 2) {
            r.addProperty(fields[i], fields[i + 1]);
        }
        server.table(table).add(r);
        return r;
    }

    static JsonObject sign(String electiveId) {
        return first("sign", r -> str(r, "elective_id").equals(electiveId) && str(r, "user_id").equals("101"));
    }

    static String firstClassId() {
        return str(row("class", "elective_id", "301"), "class_id");
    }

    static JsonObject row(String table, String key, String value) {
        return first(table, r -> value.equals(str(r, key)));
    }

    static JsonObject first(String table, Predicate<JsonObject> test) {
        return server.table(table).stream().filter(test).findFirst().orElse(null);
    }

    static String str(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    /** The hub of course 301, opened from today's list. */
    private static Activity openHub() {
        TeacherMainActivity main = open(TeacherMainActivity.class);
        RecyclerView today = list(fragment(main, TodayLessonFragment.class));
        layout(today);
        click(today.getChildAt(0));
        Activity hub = next();
        layout(hub.findViewById(android.R.id.content));
        return hub;
    }

    private static Activity openDirectory() {
        click(openHub().findViewById(R.id.llLessonList));
        Activity classes = next();
        assertFalse(classes.isFinishing());
        return classes;
    }
}
