/*
 * Robolectric tests that drive the real student screens for buying a course, listing enrolled and
 * all courses by state and category, opening a bought course and its classes, handing in homework
 * and rating a course. Each test starts real activities with open, finds nested fragments and list
 * rows by text or argument, taps them through click, and checks the results against rows of the
 * fake `server` tables from AppTest. buy is idempotent: it only pays when the seed student (user
 * 101) has no enrolment yet, so tests can call it in any order. Tests that add rows to shared
 * tables remove them in a finally block, so later tests see the seed data again.
 */
package com.garlaren.teacherlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.student.activity.home.CommitOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.CommitWorkActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.LessonDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.LessonEvaActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentLessonOrderDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserLessonActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserLessonOrderActivity;
import com.garlaren.teacherlive.ui.student.fragment.StudentCurriculumFragment;
import com.garlaren.teacherlive.ui.student.fragment.lesson.StudentAllLessonListFragment;
import com.garlaren.teacherlive.ui.student.fragment.lesson.StudentMyLessonFragment;
import com.garlaren.teacherlive.ui.student.fragment.lesson.StudentMyLessonListFragment;
import com.garlaren.teacherlive.ui.student.fragment.user.StudentUserLessonFragment;
import com.garlaren.teacherlive.ui.student.fragment.user.StudentUserLessonOrderFragment;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J16-J21: the student's courses, their classes, homework and rating. */
public class StudentLessonJobsTest extends AppTest {

    /** A tap after a pause, so that the app's fast-click guard lets it through. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // idle() follows the tap so that the caller checks the screen only after the tap's
        // follow-up work has had a chance to run.
        idle();
    }

    /** The texts of the toasts shown so far, latest last; the app's toasts put it into their own view. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with no custom view, or with no android.R.id.message TextView in it, is
            // recorded as "", so the list keeps one entry per shown toast and stays in order.
            TextView view = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
            texts.add(view == null ? "" : view.getText().toString());
        }
        return texts;
    }

    /**
     * Searches the fake server table for the first row whose keys all equal the given values,
     * compared as strings. keyValues alternates key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException. With no pairs the first row matches, and null is returned
     * when nothing matches. For example, row("sign", "elective_id", "301", "user_id", "101") gives
     * the seed student's enrolment in elective 301.
     */
    static JsonObject row(String table, String... keyValues) {
        for (JsonObject r : server.table(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                // has() is checked first so that a missing key counts as no match instead of
                // failing in get(); the &= keeps a false once any pair has failed.
                match &= r.has(keyValues[i]) && r.get(keyValues[i]).getAsString().equals(keyValues[i + 1]);
            }
            if (match) {
                return r;
            }
        }
        return null;
    }

    /** J15 as the course lists open it: the seed student pays the elective from the balance. */
    static String buy(String electiveId) {
        signIn(STUDENT);
        // This check makes repeated calls reuse the existing enrolment, so a test that runs after
        // another test's purchase does not buy the same elective twice.
        if (row("sign", "elective_id", electiveId, "user_id", "101") == null) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitOrderActivity.class)
                    .putExtra(CommitOrderActivity.ELECTIVE_ID, electiveId);
            Activity order = open(CommitOrderActivity.class, intent);
            // The balance option is chosen before the confirm button, so the order is paid from
            // the seed student's balance without an external payment screen.
            click(order.findViewById(R.id.llBalancePay));
            click(order.findViewById(R.id.rtRightFunction));
            // waitFor is given the check that the enrolment row now exists, because payment
            // completes after the click has returned.
            waitFor(() -> row("sign", "elective_id", electiveId, "user_id", "101") != null);
            // Clears the activities the purchase started, so that a later next() in the test does
            // not pick up a screen that the order flow opened.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        return row("sign", "elective_id", electiveId, "user_id", "101").get("sign_id").getAsString();
    }

    /**
     * Breadth-first search over the activity's fragment tree: the managers list grows while it is
     * iterated, because each visited fragment's child manager is appended, so fragments nested
     * inside pager pages are reached too. A fragment matches when it has the right type and, if
     * key is non-null, its string argument under key equals value. A null key matches the first
     * fragment of that type. If nothing matches, an AssertionError is thrown.
     */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type, String key, String value) {
        List<FragmentManager> managers = new ArrayList<>(List.of(screen.getSupportFragmentManager()));
        for (int m = 0; m < managers.size(); m++) {
            for (Fragment f : managers.get(m).getFragments()) {
                if (type.isInstance(f) && (key == null || value.equals(f.getArguments().getString(key)))) {
                    return type.cast(f);
                }
                managers.add(f.getChildFragmentManager());
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + value);
    }

    static RecyclerView list(Fragment page) {
        // Throws NullPointerException if the fragment has no view yet, for example a pager page
        // that has not been created.
        return page.getView().findViewById(R.id.rvList);
    }

    /** The text of view id in each row of a list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows the RecyclerView has not laid out are missing
        // from the result, and its order is the on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    static String text(View root, int id) {
        // Fails with ClassCastException if the view is not a TextView, and with
        // NullPointerException if root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first view under root that shows this text. */
    static TextView byText(View root, String text) {
        // Depth-first and in child order, comparing the whole text exactly; a partial match does
        // not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J18 as the user opens it: the course's row in 我的课程 (user centre), 进行中 tab. */
    static LessonDetailActivity openCourse(String title) {
        StudentUserLessonActivity mine = open(StudentUserLessonActivity.class);
        // The tab fragment is found by its "type" argument, not by its pager position.
        RecyclerView rows = list(fragment(mine, StudentUserLessonFragment.class, "type", "进行中"));
        // indexOf gives -1 for a title that is not shown; getChildAt(-1) then returns null, and
        // the click fails with a NullPointerException.
        click(rows.getChildAt(column(rows, R.id.tvTitle).indexOf(title)));
        return (LessonDetailActivity) next();
    }

    static void rate(Activity eva, float... stars) {
        // stars must hold at least five values, one for each bar in this order; a 0 on any bar is
        // what j21 uses to trigger the 请打分 refusal.
        int[] bars = {R.id.rbEva1, R.id.rbEva2, R.id.rbEva3, R.id.rbEva4, R.id.rbEva5};
        for (int i = 0; i < bars.length; i++) {
            ((BaseRatingBar) eva.findViewById(bars[i])).setRating(stars[i]);
        }
        click(byText(eva.getWindow().getDecorView(), "提交"));
    }

    @Test
    public void j16MyCoursesByStateInCurriculumAndUserCentre() {
        // Two electives are bought: according to the asserts below, 301 lists under 进行中 and 302
        // under 即将开始.
        buy("301");
        buy("302");
        StudentMainActivity home = open(StudentMainActivity.class);
        click(home.findViewById(R.id.navigation_curriculum));
        assertEquals(List.of("创意美术"), column(list(fragment(home, StudentMyLessonListFragment.class, "type", "即将开始")), R.id.tvTitle));
        RecyclerView going = list(fragment(home, StudentMyLessonListFragment.class, "type", "进行中"));
        assertEquals(List.of("趣味英语启蒙"), column(going, R.id.tvTitle));
        assertEquals(List.of("王芳老师"), column(going, R.id.tvName));
        ((ViewPager) fragment(home, StudentMyLessonFragment.class, null, null).getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        assertEquals(List.of(), column(list(fragment(home, StudentMyLessonListFragment.class, "type", "已结束")), R.id.tvTitle));

        StudentUserLessonActivity mine = open(StudentUserLessonActivity.class);
        assertEquals(List.of("创意美术"), column(list(fragment(mine, StudentUserLessonFragment.class, "type", "即将开始")), R.id.tvTitle));
        assertEquals(List.of("趣味英语启蒙"), column(list(fragment(mine, StudentUserLessonFragment.class, "type", "进行中")), R.id.tvTitle));

        // Ten more under way fill the first page; load-more brings the eleventh, also after a failed one.
        List<JsonObject> more = new ArrayList<>();
        // Ten copies of the 301 enrolment get sign_ids 99000 to 99009, which makes eleven rows in
        // progress in total.
        for (int i = 0; i < 10; i++) {
            more.add(row("sign", "elective_id", "301", "user_id", "101").deepCopy());
            more.get(i).addProperty("sign_id", "9900" + i);
        }
        server.table("sign").addAll(more);
        try {
            home = open(StudentMainActivity.class);
            click(home.findViewById(R.id.navigation_curriculum));
            mine = open(StudentUserLessonActivity.class);
            // The same paging check runs on both lists that show courses in progress: the
            // curriculum tab and the user centre screen.
            for (RecyclerView rows : List.of(list(fragment(home, StudentMyLessonListFragment.class, "type", "进行中")),
                    list(fragment(mine, StudentUserLessonFragment.class, "type", "进行中")))) {
                nextPageAfterFailure(rows, 11);
            }
        } finally {
            server.table("sign").removeAll(more);
        }
    }

    @Test
    public void j17BrowseAllCoursesByCategoryThenOpenOrBuy() {
        signIn(STUDENT);
        StudentMainActivity home = open(StudentMainActivity.class);
        click(home.findViewById(R.id.navigation_curriculum));
        ((ViewPager) fragment(home, StudentCurriculumFragment.class, null, null).getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        RecyclerView english = list(fragment(home, StudentAllLessonListFragment.class, "id", "41"));
        assertEquals(List.of("趣味英语启蒙"), column(english, R.id.tvTitle));
        for (String category : List.of("美术", "音乐", "数学")) {
            assertNotNull(byText(home.getWindow().getDecorView(), category));
        }
        // A tap on the row body opens the subject detail for subject 201, while the row's rtBuy
        // button opens the order screen for elective 301. The two are checked in turn through the
        // started-activity queue.
        click(english.getChildAt(0));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("subject_id"));
        click(english.getChildAt(0).findViewById(R.id.rtBuy));
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("301", order.getStringExtra(CommitOrderActivity.ELECTIVE_ID));

        // Ten more English courses fill the first page; load-more brings the eleventh, also after a failed one.
        List<JsonObject> more = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Ten copies of course 201 get new c_ids 99000 to 99009, so category 41 has eleven
            // courses.
            more.add(row("course", "c_id", "201").deepCopy());
            more.get(i).addProperty("c_id", "9900" + i);
        }
        server.table("course").addAll(more);
        try {
            home = open(StudentMainActivity.class);
            click(home.findViewById(R.id.navigation_curriculum));
            ((ViewPager) fragment(home, StudentCurriculumFragment.class, null, null).getView().findViewById(R.id.viewPager)).setCurrentItem(1);
            idle();
            RecyclerView rows = list(fragment(home, StudentAllLessonListFragment.class, "id", "41"));
            nextPageAfterFailure(rows, 11);
        } finally {
            server.table("course").removeAll(more);
        }
    }

    @Test
    public void j18ViewPurchasedCourse() {
        buy("301");
        LessonDetailActivity detail = openCourse("趣味英语启蒙");
        assertEquals("趣味英语启蒙", text(detail, R.id.tvTitle));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llWork).getVisibility());
        assertEquals("用歌曲和游戏学英语", text(detail, R.id.tvWork));
        assertEquals("王芳", text(detail, R.id.tvTeacherName));
        assertEquals("高级教师", text(detail, R.id.rtLevel));
        // The time label is the fixed prefix followed by the elective's start_class value taken
        // from the server row.
        assertEquals("开课时间：" + row("elective", "elective_id", "301").get("start_class").getAsString(),
                text(detail, R.id.tvLessonTime));
    }

    @Test
    public void j19ClassesOfPurchasedCourseAndTheirStates() {
        buy("301");
        // The 查看全部 link on the course detail opens the class list screen, which next() returns.
        click(openCourse("趣味英语启蒙").findViewById(R.id.tvLookAllLesson));
        Activity classes = next();
        RecyclerView rows = classes.findViewById(R.id.rvList);
        assertEquals(List.of("趣味英语启蒙 第1课", "趣味英语启蒙 第2课", "趣味英语启蒙 第3课", "趣味英语启蒙 第4课"),
                column(rows, R.id.tvLessonName));
        // The second class is over: review and homework; the last is still to come: its time.
        View ended = rows.getChildAt(1), last = rows.getChildAt(3);
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tvReView).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tvCommitWork).getVisibility());
        assertEquals("交作业", text(ended, R.id.tvCommitWork));
        assertEquals(View.VISIBLE, last.findViewById(R.id.tvLessonTime).getVisibility());
        // The time shown for a coming class ends with the elective's start_time plus ":00"
        // seconds; only the end of the text is compared.
        assertTrue(text(last, R.id.tvLessonTime).endsWith(row("elective", "elective_id", "301").get("start_time").getAsString() + ":00"));
        assertEquals(View.GONE, last.findViewById(R.id.tvCommitWork).getVisibility());
    }

    @Test
    public void j20HandInHomeworkPhoto() throws Exception {
        buy("301");
        LessonDetailActivity detail = openCourse("趣味英语启蒙");
        click(detail.findViewById(R.id.tvLookAllLesson));
        RecyclerView rows = next().findViewById(R.id.rvList);
        click(rows.getChildAt(0).findViewById(R.id.tvCommitWork));
        CommitWorkActivity commit = (CommitWorkActivity) next();
        // The class id is read from the intent that the class row passed to CommitWorkActivity,
        // and then matched against the server's class table.
        String classId = commit.getIntent().getStringExtra(CommitWorkActivity.CLASS_ID);
        assertEquals("趣味英语启蒙 第1课", row("class", "class_id", classId).get("title").getAsString());

        // Handing in without a photo is refused on the spot.
        click(commit.findViewById(R.id.rtRightFunction));
        assertEquals("请上传作业照片", toast());
        assertNull(row("homework", "class_id", classId, "user_id", "101"));

        // Photo dialog, 从手机相册选择, and the gallery's answer as Android gives it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(commit.findViewById(R.id.ivSelectPic));
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Item 1 of the sheet is clicked through a view built by the sheet's adapter.
        click(sheet.getAdapter().getView(1, null, sheet));
        ShadowActivity.IntentForResult pick = shadowOf(commit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("homework photo".getBytes(StandardCharsets.UTF_8));
        }
        // The gallery answer is delivered as a RESULT_OK intent whose data is a file Uri to the
        // photo in the cache directory.
        shadowOf(commit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> row("upload", "user_id", "101") != null);
        String path = row("upload", "user_id", "101").get("path").getAsString();
        // The server keeps the uploaded bytes under the returned path, so the content must
        // round-trip unchanged.
        assertEquals("homework photo", new String(server.files.get(path), StandardCharsets.UTF_8));

        // The teacher has changed the requirement meanwhile: the detail shows it after the reload.
        JsonObject course = row("course", "c_id", "201");
        String requirement = course.get("c_remark").getAsString();
        course.addProperty("c_remark", "画一幅画");
        try {
            click(commit.findViewById(R.id.rtRightFunction));
            // After the submit, waitFor is given the check that the homework row exists; that row
            // must carry the uploaded path as task_img.
            waitFor(() -> row("homework", "class_id", classId, "user_id", "101") != null);
            assertEquals(path, row("homework", "class_id", classId, "user_id", "101").get("task_img").getAsString());
            assertTrue(toasts().contains("提交成功"));
            assertTrue(commit.isFinishing());
            waitFor(() -> "画一幅画".equals(text(detail, R.id.tvWork)));
            // flTeacherTag is expected to hold exactly one child after the reload.
            assertEquals(1, ((ViewGroup) detail.findViewById(R.id.flTeacherTag)).getChildCount());
        } finally {
            course.addProperty("c_remark", requirement);
        }
    }

    @Test
    public void j21RateCourseAndTeacher() {
        String signId = buy("301");
        click(openCourse("趣味英语启蒙").findViewById(R.id.rtLeftFunction));
        Activity eva = next();
        // The zero on the third bar makes the screen refuse the submission with 请打分 and stay open,
        // so the same screen is rated again.
        rate(eva, 5, 4, 0, 4, 5);
        assertEquals("请打分", toast());
        rate(eva, 5, 4, 3, 4, 5);
        waitFor(eva::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject score = row("score", "sign_id", signId);
        assertEquals(List.of("5.0", "4.0", "3.0", "4.0", "5.0"), Arrays.asList(score.get("kid_like_score").getAsString(),
                score.get("parent_like_score").getAsString(), score.get("smile_score").getAsString(),
                score.get("talk_score").getAsString(), score.get("major_score").getAsString()));
        // The score row records teacher "102", which comes from the bought elective and not from
        // this screen.
        assertEquals("102", score.get("teacher").getAsString());
    }

    @Test
    public void j21RateFromCourseOrdersReachesTheEnrolment() {
        String signId = buy("301");
        StudentUserLessonOrderActivity orders = open(StudentUserLessonOrderActivity.class);
        RecyclerView rows = list(fragment(orders, StudentUserLessonOrderFragment.class, "type", "全部"));
        // Rating from the orders list and then from the order detail both write against the same
        // enrolment. The later assertion reads the first score row for that sign_id and expects
        // the second rating's value.
        click(rows.getChildAt(0).findViewById(R.id.rtEva));
        Activity eva = next();
        rate(eva, 2, 2, 2, 2, 2);
        waitFor(eva::isFinishing);
        assertEquals("2.0", row("score", "sign_id", signId).get("major_score").getAsString());

        click(rows.getChildAt(0));
        StudentLessonOrderDetailActivity order = (StudentLessonOrderDetailActivity) next();
        click(order.findViewById(R.id.rtEva));
        eva = next();
        assertEquals(LessonEvaActivity.class, eva.getClass());
        rate(eva, 1, 1, 1, 1, 1);
        waitFor(eva::isFinishing);
        assertEquals("1.0", row("score", "sign_id", signId).get("major_score").getAsString());
    }
}
