/*
 * Robolectric tests that drive the teacher's "mine" tab and the screens it opens: income, wallet,
 * lesson orders, profile edits, homework rating, settings and work experience. Each test signs in
 * as the teacher, opens TeacherMainActivity, moves through it with the shared click, layout and
 * list helpers from TeacherHomeJobsTest, and then asserts both the views and the server's JSON
 * rows. The server is shared across tests. Teacher 102's user row is snapshotted before each test
 * and written back after it. Rows the tests add get ids that start with "9", so cleanup can find
 * and remove them.
 */
package com.garlaren.teacherlive;

import static com.garlaren.teacherlive.StudentLessonJobsTest.byText;
import static com.garlaren.teacherlive.StudentLessonJobsTest.text;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.choosePhoto;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.click;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.column;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.copy;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.enrol;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.first;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.fragment;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.handIn;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.layout;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.list;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.loadMoreAfterFailure;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.rate;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.row;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.sign;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.str;
import static com.garlaren.teacherlive.TeacherHomeJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaren.teacherlive.ui.student.activity.user.AboutUsActivity;
import com.garlaren.teacherlive.ui.student.activity.user.InviteActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserAddressActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserShopOrderActivity;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;
import com.garlaren.teacherlive.ui.teacher.activity.home.CommitStudentEvaActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.MyStudentActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.SelectCatInfoActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherEditActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherExpressActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherLessonOrderActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherLessonOrderDetailActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherSettingActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherUserDataActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherWalletActivity;
import com.garlaren.teacherlive.ui.teacher.fragment.TeacherIncomeFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.TeacherUserInfoFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.user.TeacherUserLessonOrderFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J66-J73: the teacher's "mine" tab and the screens it opens. */
public class TeacherUserJobsTest extends AppTest {
    /**
     * Copy of teacher 102's user row as it stood before the test, written back onto the live row
     * afterwards.
     */
    private JsonObject seedTeacher;

    @Before
    public void signInTeacher() {
        signIn(TEACHER);
        // deepCopy is needed because row returns the live object that the profile tests edit; a
        // plain reference would change along with those edits.
        seedTeacher = row("user", "user_id", "102").deepCopy();
    }

    /** Tests share the server: the teacher's profile goes back to the seed. */
    @After
    public void restoreTeacher() {
        JsonObject teacher = row("user", "user_id", "102");
        // Writes each snapshot key back onto the live row, undoing any profile field the test
        // changed.
        for (Map.Entry<String, JsonElement> e : seedTeacher.entrySet()) {
            teacher.add(e.getKey(), e.getValue());
        }
        // addIncome, and the sign copies in j70, give their rows ids "90" to "99"; the prefix is
        // what lets cleanup remove only those rows.
        server.table("ledger").removeIf(r -> str(r, "id").startsWith("9"));
        server.table("sign").removeIf(r -> str(r, "sign_id").startsWith("9"));
    }

    // J66: the income tab shows the course income; the "我的收益" cell of the mine tab switches to it.
    @Test
    public void j66Income() {
        // The seed student's payment for course 301 creates the 199.00 income that the assertions
        // below expect.
        enrol("301");
        TeacherMainActivity main = open(TeacherMainActivity.class);
        // The bottom-bar tab is a radio button; the click helper accepts it even though
        // performClick reports no listener.
        click(main.findViewById(R.id.navigation_income));
        TeacherIncomeFragment income = fragment(main, TeacherIncomeFragment.class);
        assertEquals("199.00", text(main, R.id.tvTodayIncome));
        assertEquals("199.00", text(main, R.id.tvTotalIncome));
        RecyclerView rows = income.getView().findViewById(R.id.rvInCome);
        assertEquals(List.of("课程收入"), column(rows, R.id.tvIncomeType));
        assertEquals(List.of("+199.00"), column(rows, R.id.tvIncome));

        click(main.findViewById(R.id.navigation_mine));
        // The income fragment is hidden, not removed, so the same instance is checked again once
        // the grid cell brings it back.
        assertTrue(income.isHidden());
        cell(main, "我的收益");
        assertFalse(income.isHidden());
        // The cell must also check the income radio button, so the bottom bar agrees with the
        // fragment shown.
        assertEquals(R.id.navigation_income, ((RadioGroup) main.findViewById(R.id.bottomNavigation)).getCheckedRadioButtonId());

        // With ten copies added there are 11 income rows: one full page of 10, and one more for
        // the load-more.
        addIncome();
        loadMoreAfterFailure(income.getView(), rows);
    }

    // J67: the summary shows the profile; each cell and row opens its screen.
    @Test
    public void j67ProfileSummaryAndLinks() {
        TeacherMainActivity main = mine();
        assertEquals("王芳", text(main, R.id.tvNickName));
        assertEquals("双语教学、互动课堂", text(main, R.id.tvDes));
        String[] cells = {"商品订单", "课程订单", "我的钱包"};
        Class<?>[] cellScreens = {StudentUserShopOrderActivity.class, TeacherLessonOrderActivity.class, TeacherWalletActivity.class};
        // assertStarted takes the next queued start each time, so every tap must be checked before
        // the next one.
        for (int i = 0; i < cells.length; i++) {
            cell(main, cells[i]);
            assertStarted(cellScreens[i]);
        }
        int[] rows = {R.id.llUserInfo, R.id.llMyStudent, R.id.llShare, R.id.llAboutUs, R.id.llSetting};
        Class<?>[] rowScreens = {TeacherUserDataActivity.class, MyStudentActivity.class, InviteActivity.class,
                AboutUsActivity.class, TeacherSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertStarted(rowScreens[i]);
        }
    }

    // J68: name, nickname and school through the edit screen (an empty one is refused); the summary follows.
    @Test
    public void j68EditNamesAndSchool() {
        TeacherMainActivity main = mine();
        Activity data = profile(main);
        assertEquals("王芳", content(data, R.id.llName));
        assertEquals("浙江师范大学", content(data, R.id.llSchool));

        Activity edit = edit(data, R.id.llName);
        // An empty name is refused: a toast appears and the edit screen stays open.
        click(byText(edit.findViewById(R.id.titleLayout), "保存"));
        assertEquals("请输入姓名", toast());
        assertFalse(edit.isFinishing());
        type(edit, R.id.etContent, "王小芳");
        click(byText(edit.findViewById(R.id.titleLayout), "保存"));
        assertEquals("保存成功", toast());
        assertTrue(edit.isFinishing());
        // The summary's nickname view shows the edited real name as soon as the edit screen
        // finishes.
        assertEquals("王小芳", text(main, R.id.tvNickName));

        save(edit(data, R.id.llNickName), "芳芳老师");
        save(edit(data, R.id.llSchool), "华东师范大学");
        JsonObject teacher = row("user", "user_id", "102");
        assertEquals("王小芳", str(teacher, "info_real_name"));
        assertEquals("芳芳老师", str(teacher, "info_nick_name"));
        assertEquals("华东师范大学", str(teacher, "info_graduate_school"));
    }

    // J68: the title from the wheel, and up to three subjects from the picker.
    @Test
    public void j68EditTitleAndSubjects() {
        Activity data = profile(mine());
        assertEquals("高级教师", content(data, R.id.llTitle));
        click(data.findViewById(R.id.llTitle));
        // The wheel is committed untouched; the test expects that choice to be 中级教师, stored as
        // label id 32.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCommit));
        assertEquals("修改成功", toast());
        assertEquals("中级教师", content(data, R.id.llTitle));
        assertEquals("32", str(row("user", "user_id", "102"), "info_teach_label_id"));

        click(data.findViewById(R.id.llLesson));
        Activity picker = next();
        assertEquals(SelectCatInfoActivity.class, picker.getClass());
        RecyclerView cats = picker.findViewById(R.id.rvCat);
        layout(cats);
        // Taps the first four subjects so that the picker's limit of three trips.
        for (int i = 0; i < 4; i++) {
            click(cats.getChildAt(i));
        }
        click(picker.findViewById(R.id.btnCommit).findViewById(R.id.rtRightFunction));
        assertEquals("最多选择3个科目", toast());
        // The list is laid out again before tapping, so the fourth cell is taken from the current
        // layout; the tap unselects it.
        layout(cats);
        click(cats.getChildAt(3));
        click(picker.findViewById(R.id.btnCommit).findViewById(R.id.rtRightFunction));
        assertTrue(picker.isFinishing());
        Intent request = shadowOf(data).getNextStartedActivityForResult().intent;
        // The picker's result is handed to the data screen by hand, because Robolectric does not
        // deliver a finished activity's result to its caller.
        shadowOf(data).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals("修改成功", toast());
        // The first three cells map to 英语, 美术 and 音乐, whose ids are 41, 42 and 43.
        assertEquals("英语,美术,音乐", content(data, R.id.llLesson));
        assertEquals("41,42,43", str(row("user", "user_id", "102"), "info_teach_cat_id"));
    }

    // J68: a new avatar through the photo dialog and the upload.
    @Test
    public void j68EditAvatar() {
        Activity data = profile(mine());
        String image = choosePhoto(data, data.findViewById(R.id.llUserHead));
        assertEquals("头像修改成功", toast());
        // The avatar field holds the exact path the server stored for the upload made by
        // choosePhoto.
        assertEquals(image, str(row("user", "user_id", "102"), "info_avatar"));
    }

    // J69: the wallet shows balance, totals and the income rows.
    @Test
    public void j69Wallet() {
        enrol("301");
        TeacherMainActivity main = mine();
        cell(main, "我的钱包");
        Activity wallet = next();
        assertEquals("199.00", text(wallet, R.id.tvTotalMoney));
        assertEquals("199.00", text(wallet, R.id.tvIncome));
        // Only income exists after the enrolment, so the balance equals the income and the pay-out
        // is zero.
        assertEquals("0.00", text(wallet, R.id.tvPayOut));
        assertEquals(List.of("课程收入"), column(wallet.findViewById(R.id.rvList), R.id.tvIncomeType));

        addIncome();
        loadMoreAfterFailure(wallet.findViewById(android.R.id.content), wallet.findViewById(R.id.rvList));
    }

    // J70: the lesson orders by state, and one order's detail.
    @Test
    public void j70LessonOrders() {
        enrol("301");
        TeacherMainActivity main = mine();
        cell(main, "课程订单");
        TeacherLessonOrderActivity orders = (TeacherLessonOrderActivity) next();
        // The first TeacherUserLessonOrderFragment found is taken as the "待上课" tab and the second
        // as the ended tab; this depends on the order the fragment manager lists them in.
        RecyclerView waiting = list(TeacherHomeJobsTest.fragments(orders.getSupportFragmentManager(),
                TeacherUserLessonOrderFragment.class).get(0));
        assertEquals(List.of("趣味英语启蒙"), column(waiting, R.id.tvTitle));
        assertEquals(List.of("小明"), column(waiting, R.id.tvName));
        assertEquals(List.of("¥199.00"), column(waiting, R.id.tvPrice));
        assertEquals(List.of("待上课"), column(waiting, R.id.tvOrderStatus));
        tab(orders.findViewById(R.id.tabSegment), 1);
        RecyclerView ended = list(TeacherHomeJobsTest.fragments(orders.getSupportFragmentManager(),
                TeacherUserLessonOrderFragment.class).get(1));
        assertEquals(List.of(), column(ended, R.id.tvTitle));

        click(waiting.getChildAt(0));
        Activity detail = next();
        assertEquals(TeacherLessonOrderDetailActivity.class, detail.getClass());
        assertEquals("趣味英语启蒙", text(detail, R.id.tvTitle));
        assertEquals("小明", text(detail, R.id.tvStudentName));
        assertEquals("¥199.00", text(detail, R.id.tvOrderPrice));
        assertEquals("待上课", content(detail, R.id.llOrderStatus));
        // The order number shown is the order_code of the order that the student's sign row for
        // 301 points to.
        assertEquals(str(row("order", "order_id", str(TeacherHomeJobsTest.sign("301"), "order_id")), "order_code"),
                content(detail, R.id.llOrderNo));

        for (int i = 0; i < 10; i++) {
            // Ten copies of the sign row give 11 orders, so there is one row beyond the first page
            // of 10.
            copy("sign", sign("301"), "sign_id", "9" + i);
        }
        // findViewById matches the view itself as well, so passing the list's parent finds the
        // refresh layout whether it is that parent or an ancestor inside it.
        loadMoreAfterFailure((View) waiting.getParent(), waiting);
    }

    // J71: from a lesson order, the teacher rates the handed-in homework on five points.
    @Test
    public void j71RateHomework() {
        enrol("301");
        // handIn gives student 101 a homework row, which the rating screen lists and which the
        // stored scores land on.
        handIn();
        TeacherMainActivity main = mine();
        cell(main, "课程订单");
        Activity orders = next();
        RecyclerView waiting = list(TeacherHomeJobsTest.fragments(((TeacherLessonOrderActivity) orders)
                .getSupportFragmentManager(), TeacherUserLessonOrderFragment.class).get(0));
        layout(waiting);
        click(waiting.getChildAt(0).findViewById(R.id.rtEva));
        Activity eva = next();
        assertEquals(CommitStudentEvaActivity.class, eva.getClass());
        RecyclerView works = eva.findViewById(R.id.rvEva);
        layout(works);
        View work = works.getChildAt(0);
        int[] bars = {R.id.rbEva1, R.id.rbEva2, R.id.rbEva3, R.id.rbEva4, R.id.rbEva5};
        int[] stars = {4, 5, 3, 4, 5};
        for (int i = 0; i < bars.length; i++) {
            // rate touches the centre of star n: for a 500-pixel bar and 4 stars, x = 500 × 3.5 /
            // 5 = 350.
            rate(work.findViewById(bars[i]), stars[i]);
        }
        click(eva.findViewById(R.id.btnCommit));
        assertEquals("提交成功", toast());
        assertTrue(eva.isFinishing());
        JsonObject homework = row("homework", "user_id", "101");
        String[] keys = {"answer_question", "class_on_time", "continuous_class", "finish_homework", "meeting"};
        for (int i = 0; i < keys.length; i++) {
            // Each of the five bars is stored under its own homework field, matched by position in
            // keys; the scores must equal the stars exactly.
            assertEquals(stars[i], Float.parseFloat(str(homework, keys[i])), 0f);
        }
    }

    // J72: settings show the cache size and clear it, and open the addresses.
    @Test
    public void j72Settings() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 × 1024 bytes is shown as "3.00MB", so the settings screen counts a megabyte
            // as 1024 × 1024 bytes.
            out.write(new byte[3 * 1024 * 1024]);
        }
        TeacherMainActivity main = mine();
        click(main.findViewById(R.id.llSetting));
        Activity settings = next();
        assertEquals("3.00MB", content(settings, R.id.llClearCache));
        click(settings.findViewById(R.id.llClearCache));
        // Clearing the cache deletes the file itself, not just the label; the size then reads
        // 0.00MB.
        assertFalse(cached.exists());
        assertEquals("0.00MB", content(settings, R.id.llClearCache));
        click(settings.findViewById(R.id.llAddress));
        assertStarted(StudentUserAddressActivity.class);
    }

    // J73: the profile data screen's "工作经历" row opens this screen; it refuses an empty text and saves one.
    @Test
    public void j73WorkExperience() {
        Activity data = profile(mine());
        click(data.findViewById(R.id.llExpress));
        Activity express = next();
        assertEquals(TeacherExpressActivity.class, express.getClass());
        click(byText(express.findViewById(R.id.titleLayout), "保存"));
        assertEquals("请输入工作经历", toast());
        type(express, R.id.etContent, "十年幼儿英语教学");
        click(byText(express.findViewById(R.id.titleLayout), "保存"));
        assertEquals("保存成功", toast());
        assertTrue(express.isFinishing());
        // The work-experience text is stored in the teacher's "content" field.
        assertEquals("十年幼儿英语教学", str(row("user", "user_id", "102"), "content"));
    }

    // --- helpers ---

    /** Ten more income rows like the course income of the teacher. */
    private static void addIncome() {
        // Callers run enrol first, which leaves the teacher an income row marked "i"; with none,
        // first returns null and copy would fail on it.
        JsonObject income = first("ledger", r -> str(r, "user_id").equals("102") && str(r, "ledger").equals("i"));
        for (int i = 0; i < 10; i++) {
            // The copies share the seed row's data and differ only in their "9" ids, which cleanup
            // removes.
            copy("ledger", income, "id", "9" + i);
        }
    }

    private static TeacherMainActivity mine() {
        TeacherMainActivity main = open(TeacherMainActivity.class);
        click(main.findViewById(R.id.navigation_mine));
        // The user info fragment is laid out so its rows and grid have a size before any test taps
        // them or looks up their text.
        layout(fragment(main, TeacherUserInfoFragment.class).getView());
        return main;
    }

    /** Taps the grid cell of the mine tab with this title. */
    private static void cell(TeacherMainActivity main, String title) {
        View grid = main.findViewById(R.id.rvFunction);
        layout(grid);
        View label = byText(grid, title);
        // Climbs from the title label to the item view directly under the RecyclerView, so the
        // whole cell is tapped rather than only its text.
        while (!(label.getParent() instanceof RecyclerView)) {
            label = (View) label.getParent();
        }
        click(label);
    }

    private static void assertStarted(Class<?> screen) {
        // Takes the next start queued on the application, which also consumes it; an empty queue
        // would fail here on a null intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static Activity profile(TeacherMainActivity main) {
        click(main.findViewById(R.id.llUserInfo));
        Activity data = next();
        assertEquals(TeacherUserDataActivity.class, data.getClass());
        return data;
    }

    private static Activity edit(Activity data, int row) {
        click(data.findViewById(row));
        Activity edit = next();
        assertEquals(TeacherEditActivity.class, edit.getClass());
        return edit;
    }

    /**
     * Only for values the screen accepts: after the 保存 tap the edit screen must have finished.
     */
    private static void save(Activity edit, String value) {
        type(edit, R.id.etContent, value);
        click(byText(edit.findViewById(R.id.titleLayout), "保存"));
        assertTrue(edit.isFinishing());
    }

    /** The right-hand text of an HCommonLinearLayout row. */
    private static String content(Activity activity, int row) {
        // Reads the content TextView inside the row, since the row's own view holds both the label
        // and the value.
        return ((TextView) activity.findViewById(row).findViewById(R.id.common_llh_view_tv_content)).getText().toString();
    }
}
