/*
 * Robolectric tests that drive the student's teacher-browsing screens the way a user would: they
 * open the home screen, tap filters, rows and buttons, then read the visible texts and the rows
 * stored in the shared in-memory server tables. Taps go through press, which waits out the tap
 * guard and runs pending work before the test reads the screen. Screens started by a tap are taken
 * from Robolectric's started-activity queue, and intentOf and started remove what they pass over.
 * Tests that add or change server rows undo this in a finally block so later tests see the seeded
 * data.
 */
package com.garlaren.teacherlive;

import static com.garlaren.teacherlive.TeacherHomeJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.student.activity.home.CommitOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.ParentEvaActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.PrePicActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.PreVideoActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.TeacherCourseActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.TeacherDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserTeacherActivity;
import com.garlaren.teacherlive.ui.student.fragment.StudentTeacherFragment;
import com.garlaren.teacherlive.ui.student.fragment.StudentUserFragment;
import com.google.gson.JsonObject;

import cn.jzvd.JzvdStd;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J23-J30: a student finds teachers, opens one and uses the profile's links. */
public class TeacherBrowsingJobsTest extends AppTest {

    @Before
    public void signInStudent() {
        // Runs before every test, so each test starts as the seeded student.
        signIn(STUDENT);
    }

    // J23: the teacher tab lists the teachers, and each filter panel narrows the list.
    @Test
    public void j23FiltersNarrowTheTeacherList() {
        View tab = teacherTab();
        // Three seeded teachers, in list order; the later tests rely on 王芳 being row 0.
        assertEquals(List.of("王芳老师", "李明老师", "张丽老师"), texts(tab, R.id.rvList, R.id.tvName));

        // The header opens the panel, and pick then taps the row inside it.
        click(tab, R.id.llSex);
        pick(tab, R.id.sortSex, "女");
        assertEquals("女", ((TextView) tab.findViewById(R.id.tvSex)).getText().toString());
        // The sex pick both relabels the header and drops 李明 from the list.
        assertEquals(List.of("王芳老师", "张丽老师"), texts(tab, R.id.rvList, R.id.tvName));

        click(tab, R.id.llCity);
        View city = tab.findViewById(R.id.sortCity);
        // The city panel takes two picks, a province and then a city, before the list narrows.
        assertEquals(View.VISIBLE, city.getVisibility());
        pick(city, R.id.rvProvince, "浙江省");
        pick(city, R.id.rvCity, "杭州市");
        assertEquals(List.of("王芳老师"), texts(tab, R.id.rvList, R.id.tvName));

        click(tab, R.id.llSubject);
        pick(tab, R.id.sortSubject, "数学");
        // The filters stack, so adding 数学 on top of 女 and 杭州市 leaves no teacher.
        assertEquals(List.of(), texts(tab, R.id.rvList, R.id.tvName));
    }

    // J23: a panel closed without a pick (its header again, or the backdrop) leaves the list as it is.
    @Test
    public void j23ClosingAPanelKeepsTheList() {
        View tab = teacherTab();
        View level = tab.findViewById(R.id.sortLevel);
        click(tab, R.id.llLevel);
        assertEquals(View.VISIBLE, level.getVisibility());
        click(tab, R.id.llSubject);
        // Opening a second header closes the panel that was open.
        assertEquals(View.GONE, level.getVisibility());
        click(tab, R.id.llSubject);
        // A second tap on the same header closes its own panel.
        assertEquals(View.GONE, tab.findViewById(R.id.sortSubject).getVisibility());
        click(tab, R.id.llLevel);
        // llView is the backdrop inside the level panel; tapping it closes the panel without a
        // pick.
        click(level, R.id.llView);
        assertEquals(View.GONE, level.getVisibility());
        assertEquals("等级", ((TextView) tab.findViewById(R.id.tvLevel)).getText().toString());
        // All three seeded teachers remain, because no pick was made.
        assertEquals(3, this.<RecyclerView>view(tab, R.id.rvList).getAdapter().getItemCount());
    }

    // J23: the level panel comes from basicData/teachLabel; refresh and load-more page by ten.
    @Test
    public void j23LevelFilterRefreshAndLoadMore() {
        // Ten copies of 张丽 make thirteen teachers, more than one page of ten.
        List<JsonObject> added = addTeachers(10);
        try {
            View tab = teacherTab();
            RecyclerView list = tab.findViewById(R.id.rvList);
            // 13 is the three seeded teachers plus the ten copies.
            nextPageAfterFailure(list, 13);

            click(tab, R.id.llLevel);
            pick(tab, R.id.sortLevel, "中级教师");
            assertEquals(List.of("李明老师"), texts(tab, R.id.rvList, R.id.tvName));

            // 张丽 becomes 中级; a pull-down refresh shows her under the same filter.
            server.table("user").get(3).addProperty("info_teach_label_id", "32");
            pullDown(tab.findViewById(R.id.smartRefresh));
            assertEquals(List.of("李明老师", "张丽老师"), texts(tab, R.id.rvList, R.id.tvName));
        } finally {
            // Runs even if an assertion fails, so the label change and the copies do not carry
            // into later tests.
            server.table("user").get(3).addProperty("info_teach_label_id", "33");
            server.table("user").removeAll(added);
        }
    }

    // J24: a row opens the teacher's profile with media, credentials, courses and reviews.
    @Test
    public void j24ProfileShowsTheTeacher() {
        // One review of 王芳 is added so the profile's review list has a row.
        List<JsonObject> added = addScores(1);
        try {
            Activity detail = openWang();
            assertEquals("王芳", text(detail, R.id.tvTeacherName));
            assertEquals("高级教师", text(detail, R.id.rtLevel));
            assertEquals("教龄6年", text(detail, R.id.tvTeacherAge));
            // Two media items, a photo at row 0 and a video at row 1, as j30 relies on.
            assertEquals(2, this.<RecyclerView>view(detail, R.id.rvTeacherPic).getAdapter().getItemCount());
            // Index 0 of the relative drawables is the start drawable, so this checks that the
            // tvEc text shows an icon before it.
            assertNotNull(((TextView) detail.findViewById(R.id.tvEc)).getCompoundDrawablesRelative()[0]);
            assertEquals(List.of("趣味英语启蒙", "创意美术"), texts(detail.findViewById(android.R.id.content), R.id.rvLesson, R.id.tvTitle));
            assertEquals(List.of("13800000001"), texts(detail.findViewById(android.R.id.content), R.id.rvEva, R.id.tvPhone));
            // She starts uncollected, which j25 depends on.
            assertEquals("收藏", text(detail, R.id.rtCollect));
        } finally {
            server.table("score").removeAll(added);
        }
    }

    // J25: collecting adds the teacher to my teachers (J46); collecting again removes it.
    @Test
    public void j25CollectAndUncollect() {
        Activity detail = openWang();
        click(detail, R.id.rtCollect);
        assertEquals("已收藏", text(detail, R.id.rtCollect));
        assertEquals("收藏成功", toastText());
        assertEquals(1, server.table("collect").size());
        // 102 is 王芳's user id, the same id the reviews and the video path use.
        assertEquals("102", server.table("collect").get(0).get("clt_obj_id").getAsString());
        // The my-teachers screen is opened again after each change so it reloads from the server
        // rather than showing an old list.
        Activity mine = open(StudentUserTeacherActivity.class);
        assertEquals(List.of("王芳老师"), texts(mine.findViewById(android.R.id.content), R.id.rvList, R.id.tvName));

        click(detail, R.id.rtCollect);
        assertEquals("收藏", text(detail, R.id.rtCollect));
        assertEquals("取消收藏成功", toastText());
        assertTrue(server.table("collect").isEmpty());
        mine = open(StudentUserTeacherActivity.class);
        assertEquals(0, this.<RecyclerView>view(mine, R.id.rvList).getAdapter().getItemCount());
    }

    // J25: when the server refuses (the teacher is gone), its message shows and the label stays.
    @Test
    public void j25RefusedCollectKeepsTheLabel() {
        Activity detail = openWang();
        // Deleting 王芳 after her profile is open makes the server refuse the collect.
        JsonObject wang = server.table("user").remove(1);
        try {
            click(detail, R.id.rtCollect);
            assertEquals("老师不存在", toastText());
            assertEquals("收藏", text(detail, R.id.rtCollect));
            assertTrue(server.table("collect").isEmpty());
        } finally {
            // Put back at the same index so the user table keeps its order for later tests.
            server.table("user").add(1, wang);
        }
    }

    // J26: share hands the teacher to Android's share chooser and reports success.
    @Test
    public void j26ShareOpensTheChooser() {
        Activity detail = openWang();
        click(detail, R.id.rtShare);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView targets = dialog.findViewById(R.id.rvList);
        layout(targets);
        // The dialog lists four targets; row 0, 微信, is tapped.
        assertEquals(List.of("微信", "朋友圈", "QQ好友", "QQ空间"), texts(targets, R.id.tvName));
        press(row(targets, 0));
        Intent chooser = started(Intent.ACTION_CHOOSER);
        // The chooser wraps the real send intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("分享测试\nhttps://share.example/", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", toastText());
    }

    // J27: the consultation line, from the profile and from my page, opens the dialler.
    @Test
    public void j27ConsultationLineDials() {
        Activity detail = openWang();
        click(detail, R.id.rtChat);
        assertDials();

        StudentMainActivity main = open(StudentMainActivity.class);
        // The mine tab is a fragment of the main screen, so its view is reached through the
        // fragment, not the activity.
        main.findViewById(R.id.navigation_mine).performClick();
        idle();
        View mine = fragment(main, StudentUserFragment.class).getView();
        click(mine, R.id.llCustomTel);
        assertDials();
    }

    // J28: all parent reviews, ten at a time.
    @Test
    public void j28ParentReviewsLoadMore() {
        List<JsonObject> added = addScores(12);
        try {
            Activity detail = openWang();
            // With twelve reviews added, the profile still shows three rows; the full list is on
            // the separate reviews screen.
            assertEquals(3, this.<RecyclerView>view(detail, R.id.rvEva).getAdapter().getItemCount());
            click(detail, R.id.tvEva);
            Activity reviews = next(ParentEvaActivity.class);
            RecyclerView list = view(reviews, R.id.rvList);
            // 12 is the number of reviews added above.
            nextPageAfterFailure(list, 12);
        } finally {
            server.table("score").removeAll(added);
        }
    }

    // J29: all courses of a teacher; a row opens the course (J13), its button buys it (J15).
    @Test
    public void j29TeacherCoursesOpenDetailAndBuy() {
        Activity detail = openWang();
        click(detail, R.id.tvOnLineCourse);
        Activity courses = next(TeacherCourseActivity.class);
        RecyclerView list = view(courses, R.id.rvList);
        layout(list);
        assertEquals(List.of("趣味英语启蒙", "创意美术"), texts(list, R.id.tvTitle));

        // Row 1 is 创意美术, so the detail title and the elective id below both refer to it.
        press(row(list, 1));
        Intent open = intentOf(SubjectDetailActivity.class);
        assertEquals("创意美术", text(open(SubjectDetailActivity.class, open), R.id.tvTitle));

        press(row(list, 1).findViewById(R.id.rtBuy));
        Intent buy = intentOf(CommitOrderActivity.class);
        assertEquals("302", buy.getStringExtra("elective_id"));
        assertEquals("创意美术", text(open(CommitOrderActivity.class, buy), R.id.tvTitle));

        // Nine more electives of the same teacher, so the course list holds eleven and needs a
        // second page.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            JsonObject e = new JsonObject();
            // Ids run 390 to 398, e.g. i=4 gives "394".
            e.addProperty("elective_id", "39" + i);
            e.addProperty("course_id", "201");
            e.addProperty("teacher_id", "102");
            e.addProperty("price", "199.00");
            added.add(e);
        }
        server.table("elective").addAll(added);
        try {
            // The list was loaded before the rows were added, so a refresh is needed before
            // paging.
            pullDown(courses.findViewById(R.id.smartRefresh));
            // 11 is the two listed courses plus the nine added.
            nextPageAfterFailure(list, 11);
        } finally {
            server.table("elective").removeAll(added);
        }
    }

    // J30: a photo opens the picture pager, the video opens the player on the served file.
    @Test
    public void j30PhotoPagerAndVideoPlayer() {
        Activity detail = openWang();
        RecyclerView strip = view(detail, R.id.rvTeacherPic);
        layout(strip);
        press(row(strip, 0));
        Activity pictures = next(PrePicActivity.class);
        ViewPager pager = view(pictures, R.id.viewPager);
        // The pager holds one page and starts on it.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        press(row(strip, 1));
        Activity video = next(PreVideoActivity.class);
        JzvdStd player = view(video, R.id.videoView);
        // Only the end of the URL is checked, so the test does not depend on the server's host or
        // port.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("static/video/102.mp4"));
    }

    // --- helpers ---

    /** The text of the last toast; the app's toasts carry their text in their own view. */
    private static String toastText() {
        // Only the latest toast is read, so each check must come right after the tap that shows
        // it.
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        StringBuilder text = new StringBuilder();
        // A breadth-first walk: child views are appended to the same list that the loop reads
        // from.
        List<View> views = new ArrayList<>(List.of(toast.getView()));
        // An index loop, not a for-each, because the list grows while it is walked, and a for-each
        // iterator would throw on the added items.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView) {
                // The texts of all TextViews are joined in the order the walk reaches them; a
                // toast without any gives an empty string.
                text.append(((TextView) v).getText());
            } else if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    views.add(((ViewGroup) v).getChildAt(c));
                }
            }
        }
        return text.toString();
    }

    private static void assertDials() {
        // Checks the confirmation dialog that the last tap opened, then confirms it with the
        // right-hand button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打 400-000-0000", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        press(dialog.findViewById(R.id.tvRight));
        // The dialog must close once confirmed.
        assertTrue(!dialog.isShowing());
        // The dial intent is taken from the started queue; intents passed over on the way are
        // dropped.
        Intent dial = started(Intent.ACTION_DIAL);
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** Opens the student home, taps the teacher tab and returns the tab's view. */
    private static View teacherTab() {
        StudentMainActivity main = open(StudentMainActivity.class);
        // Selecting the tab creates the fragment; idle lets the fragment and its first load finish
        // before its view is read.
        main.findViewById(R.id.navigation_teacher).performClick();
        idle();
        View tab = fragment(main, StudentTeacherFragment.class).getView();
        // A layout pass so the list's rows exist before any test reads them.
        layout(tab.findViewById(R.id.rvList));
        return tab;
    }

    /** The teacher tab's first row (王芳) opens her profile. */
    private static Activity openWang() {
        View tab = teacherTab();
        // The teacher list is taken as already loaded by teacherTab, and row 0 is 王芳.
        press(row(tab.findViewById(R.id.rvList), 0));
        Activity detail = next(TeacherDetailActivity.class);
        // Lays out the whole content so the profile's lists have rows.
        layout(detail.findViewById(android.R.id.content));
        return detail;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type; the loop does not look into child
        // fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // A missing fragment fails the test with the type's name instead of a null error later on.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Activity activity, int id) {
        // Unchecked cast: the type is inferred from the caller, and a wrong type throws
        // ClassCastException at the caller's assignment.
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(View root, int id) {
        return (T) root.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        press(root.findViewById(id));
    }

    private static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** Taps after the app's half-second tap guard has passed. */
    private static void press(View view) {
        TeacherHomeJobsTest.wait(600);
        // performClick returns true only if a click listener ran, so a view without one fails
        // here.
        assertTrue(view.performClick());
        // Runs the work the click posted, such as server replies and started screens, before the
        // test goes on.
        idle();
    }

    /** Opens the next started screen of the given class (others, such as permission screens, are skipped). */
    private static <T extends Activity> T next(Class<T> screen) {
        // The intent is consumed, so the same screen cannot be found twice.
        return open(screen, intentOf(screen));
    }

    private static Intent intentOf(Class<? extends Activity> screen) {
        // Pops intents one by one; any that do not match are lost, so calls must come in the order
        // the screens were started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as share or dial intents, are skipped here.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    /** The next started intent whose action is given (the app's own screens are skipped). */
    private static Intent started(String action) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // action.equals tolerates intents that have no action.
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + action);
    }

    /** Taps the row of the list (or panel) whose tvTag shows the name. */
    private static void pick(View root, int listId, String name) {
        View panel = root.findViewById(listId);
        // A panel is either the list itself or a view holding an rvSort list.
        RecyclerView list = panel instanceof RecyclerView ? (RecyclerView) panel : panel.findViewById(R.id.rvSort);
        layout(list);
        // Only the rows laid out are searched, so the name must be among the visible rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvTag)).getText().toString())) {
                // The tap goes straight to performClick, without press's wait.
                row.performClick();
                idle();
                // Lays out the root again so the filtered list shows its new rows.
                layout(root);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    private static List<String> texts(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        return texts(list, textId);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        layout(list);
        List<String> r = new ArrayList<>();
        // Goes by the adapter's count and scrolls to each row, so rows beyond the screen are read
        // too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            r.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return r;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then laying out creates the holder; without this an off-screen position
        // has none.
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A failed lookup names the position.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A pull-to-refresh, then a layout pass for the new rows. */
    private static void pullDown(View refresh) {
        pull(refresh, true);
        // The refresh adds rows, so the view is laid out again.
        layout(refresh);
    }

    /** More teachers like 张丽, so the list has thirteen. */
    private static List<JsonObject> addTeachers(int count) {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Deep copies of 张丽's row, so changing the copies does not touch her.
            JsonObject t = server.table("user").get(3).deepCopy();
            // Each copy gets its own id, e.g. i=4 gives "904".
            t.addProperty("user_id", "90" + i);
            t.addProperty("u_phone", "1390000000" + i);
            added.add(t);
        }
        server.table("user").addAll(added);
        return added;
    }

    /** Reviews of 王芳 by the seed student. */
    private static List<JsonObject> addScores(int count) {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject s = new JsonObject();
            // Ids start at 800, e.g. i=11 gives "8011".
            s.addProperty("id", "80" + i);
            s.addProperty("teacher", "102");
            s.addProperty("elective", "301");
            s.addProperty("student", "101");
            for (String k : new String[]{"kid_like_score", "parent_like_score", "smile_score", "talk_score", "major_score"}) {
                s.addProperty(k, "5");
            }
            // The day digit runs 1 to 9 and then repeats, e.g. i=10 gives day 2, so it stays a
            // single digit.
            s.addProperty("create_at", "2026-01-0" + (i % 9 + 1) + " 10:00:00");
            added.add(s);
        }
        server.table("score").addAll(added);
        return added;
    }
}
