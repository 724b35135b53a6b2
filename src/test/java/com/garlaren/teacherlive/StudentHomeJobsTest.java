/*
 * Drives the student side of the app against the lesson server's tables, one screen at a time.
 * Each test signs in as STUDENT and usually places the device in Hangzhou. It opens
 * StudentMainActivity and follows taps into the screens it starts, reading the views each one
 * fills. add and row seed and read back server rows, so a test can put data in before a screen
 * loads it and check afterwards what the app wrote. Helpers return only after their list has
 * items. returnResult passes a finished screen's result back by hand.
 */
package com.garlaren.teacherlive;

import static com.garlaren.teacherlive.StudentLessonJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.student.activity.home.CommitOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.home.HomeLookAllLessonActivity;
import com.garlaren.teacherlive.ui.student.activity.home.MsgActivity;
import com.garlaren.teacherlive.ui.student.activity.home.RecommendTeacherActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SelectCityActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectSearchActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserLessonActivity;
import com.garlaren.teacherlive.ui.student.fragment.home.SubjectListFragment;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J6-J15: the student's home, city, notices, subjects, search, course detail and buying a course. */
public class StudentHomeJobsTest extends AppTest {

    @Before
    public void signInStudent() {
        // The signed-in student is the user row with user_id 101, the same row that student()
        // looks up and that the notice and search_log rows below use.
        signIn(STUDENT);
    }

    /** Grants the location permissions and places the device in city, through Robolectric's shadows. */
    private static void locateIn(String city) {
        // The platform LocationManager and the geocoder from AMapLocationClient.geocoder are both
        // fed. The GPS provider returns a fixed coordinate, and the geocoder shadow answers with a
        // single address whose locality is city, so only city decides the place shown.
        Application app = RuntimeEnvironment.getApplication();
        // Without both grants, the home screen asks for permission instead of loading;
        // j6RefusedLocationShowsToastAndNoFeed opens home without locateIn to reach that path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /** The home screen in Hangzhou, its feed loaded. */
    private static StudentMainActivity home() {
        locateIn("杭州市");
        StudentMainActivity home = open(StudentMainActivity.class);
        // The first subject list filling is taken as the sign that the feed has arrived; the other
        // home lists are read without a further wait in j6.
        waitFor(() -> count(home, R.id.rvSubject) > 0);
        return home;
    }

    /** A tap after a pause, so that the app's fast-click guard lets it through. */
    private static void click(View view) {
        // Advances the main looper's clock by one second before the tap. performClick returns
        // false when no click listener ran, so the assert also catches a view that isn't
        // clickable. idle then runs whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        idle();
    }

    private static int count(Activity screen, int list) {
        // Counts adapter items rather than laid-out children, so rows that are off screen count
        // too; this throws if the list has no adapter yet.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Scrolls and idles first, because findViewHolderForAdapterPosition returns null for a
        // position that isn't bound, and then the itemView access would throw.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the result of a finished screen back to the screen that asked for it. */
    private static void returnResult(Activity from, Activity to) {
        // Asserting that from is finishing catches a screen that never called finish.
        // receiveResult uses from's own intent to find the matching request and delivers the
        // result code and data to to's onActivityResult.
        assertTrue(from.isFinishing());
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /**
     * kv alternates keys and values. Each value is stored as String.valueOf text, so 900 becomes
     * "900", which matches row(), since row() compares as strings. An odd-length kv throws on the
     * last key. The new row sits in the table list and is returned.
     */
    private static JsonObject add(String table, Object... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        server.table(table).add(row);
        return row;
    }

    private static JsonObject row(String table, String key, String value) {
        // Returns the first row whose key, read as a string, equals value; rows without the key
        // are skipped, and the result is null when none match.
        for (JsonObject o : server.table(table)) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject student() {
        // Returns the row inside the server's table itself, so a change such as setting
        // money_balance is what the next server call sees.
        return row("user", "user_id", "101");
    }

    private static SubjectActivity subjects(StudentMainActivity home) {
        // Opens the subject screen from the first home subject tile and waits until the screen's
        // own rvList has items.
        click(row(home.findViewById(R.id.rvSubject), 0));
        SubjectActivity subjects = (SubjectActivity) next();
        waitFor(() -> count(subjects, R.id.rvList) > 0);
        return subjects;
    }

    /** The course list page of the subject shown first (英语). */
    private static View courseList(SubjectActivity subjects) {
        for (Fragment f : subjects.getSupportFragmentManager().getFragments()) {
            // The page is matched by its fragment argument id 41, the same value j10 seeds as
            // cat_id.
            if (f instanceof SubjectListFragment && "41".equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no 英语 page");
    }

    private static SubjectSearchActivity search(SubjectActivity subjects) {
        ViewGroup title = subjects.findViewById(R.id.titleLayout);
        // The search entry is the last child of the title bar. The wait below lasts until hot tags
        // have been added to flHot.
        click(title.getChildAt(title.getChildCount() - 1));
        SubjectSearchActivity search = (SubjectSearchActivity) next();
        waitFor(() -> ((ViewGroup) search.findViewById(R.id.flHot)).getChildCount() > 0);
        return search;
    }

    private static SubjectDetailActivity detail(StudentMainActivity home) {
        // The first best-lesson row on home leads to that course's detail, which counts as ready
        // once rvTeacher has rows.
        click(row(home.findViewById(R.id.rvBestLesson), 0));
        SubjectDetailActivity detail = (SubjectDetailActivity) next();
        waitFor(() -> count(detail, R.id.rvTeacher) > 0);
        return detail;
    }

    @Test
    public void j6HomeFeedLoadsForLocatedCity() {
        StudentMainActivity home = home();
        assertEquals("杭州市", text(home, R.id.tvCity));
        assertEquals(4, count(home, R.id.rvSubject));
        // each subject is a picture alone, which the lesson server serves
        ImageView subject = row(home.findViewById(R.id.rvSubject), 0).findViewById(R.id.ivPic);
        // The picture is set some time after the row binds, so the test waits for it rather than
        // asserting it at once.
        waitFor(() -> subject.getDrawable() != null);
        assertEquals(2, count(home, R.id.rvBestLesson));
        assertEquals("王芳老师", text(row(home.findViewById(R.id.rvBestTeacher), 0), R.id.tvName));
        assertEquals("王芳老师", text(row(home.findViewById(R.id.rvTeacherRecommend), 0), R.id.tvName));
        assertTrue(count(home, R.id.rvGoodsRecommend) > 0);
    }

    @Test
    public void j6RefusedLocationShowsToastAndNoFeed() {
        // locateIn is left out here, so no location permission is granted and the home screen has
        // to ask for it.
        StudentMainActivity home = open(StudentMainActivity.class);
        Activity ask = next();
        assertNotNull("the permission request", ask);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Every requested permission is answered DENIED, one entry per requested permission, as
        // onRequestPermissionsResult pairs the two arrays by index.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idle();
        assertEquals("请给予权限", toast());
        // After the refusal no subjects have loaded.
        assertEquals(0, count(home, R.id.rvSubject));
    }

    @Test
    public void j7ChosenCityReloadsHome() {
        // Twenty level-2 cities with initials Y lengthen the city list. Together with the cities
        // already on the server, they make the 29 rows waited for below.
        for (int i = 0; i < 20; i++) {
            add("area", "id", 900 + i, "area_name", "Y城" + i, "parent_id", "1", "level", "2", "initials", "Y");
        }
        StudentMainActivity home = home();
        click(home.findViewById(R.id.llCity));
        SelectCityActivity city = (SelectCityActivity) next();
        waitFor(() -> text(city, R.id.tvPosCity).equals("当前定位城市：杭州市") && count(city, R.id.rvCity) == 29);
        RecyclerView cities = city.findViewById(R.id.rvCity);
        assertEquals("北京市", text(row(cities, 0), R.id.tvCity));
        assertEquals("B", text(row(cities, 0), R.id.tvPinYin));
        // the letter bar jumps to the first city of a letter
        cities.scrollToPosition(0);
        idle();
        // Before the jump, position 28, the last row, isn't bound, which shows that it is off
        // screen.
        assertNull(cities.findViewHolderForAdapterPosition(28));
        View letters = city.findViewById(R.id.letterView);
        // Targets the middle of slot 24 of 26 equal slots, counting A as 0, which is Y, the
        // initial of the seeded cities. For a bar 260 px high, (24 + 0.5) / 26 * 260 = 245 px.
        float y = letters.getHeight() * (24 + 0.5f) / 26;
        long t = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
        idle();
        // Position 9 now being bound shows that the list moved to the first Y city, with the nine
        // other cities ahead of it.
        assertNotNull(cities.findViewHolderForAdapterPosition(9));
        // a city row goes back as "area" and the home feed reloads for it
        View shanghai = null;
        // Looks for 上海市 only among the first nine rows, ahead of the Y block; if it appeared
        // twice, the last match would win.
        for (int i = 0; i < 9; i++) {
            if (text(row(cities, i), R.id.tvCity).equals("上海市")) {
                shanghai = row(cities, i).findViewById(R.id.tvCity);
            }
        }
        click(shanghai);
        assertEquals("上海市", shadowOf(city).getResultIntent().getStringExtra("area"));
        returnResult(city, home);
        // the closed screen takes its letter overlay off the window manager
        new android.app.Instrumentation().callActivityOnDestroy(city);
        assertFalse(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(city.getWindowManager()))
                .getViews().stream().anyMatch(v -> v instanceof TextView));
        assertEquals("上海市", text(home, R.id.tvCity));
        // The recommended teacher changes once the reload for the new city arrives, so the test
        // waits for it.
        waitFor(() -> text(row(home.findViewById(R.id.rvTeacherRecommend), 0), R.id.tvName).equals("张丽老师"));
    }

    @Test
    public void j7LocatedCityGoesBack() {
        StudentMainActivity home = home();
        click(home.findViewById(R.id.llCity));
        SelectCityActivity city = (SelectCityActivity) next();
        waitFor(() -> text(city, R.id.tvPosCity).equals("当前定位城市：杭州市"));
        click(city.findViewById(R.id.tvPosCity));
        assertEquals("杭州市", shadowOf(city).getResultIntent().getStringExtra("area"));
        returnResult(city, home);
        assertEquals("杭州市", text(home, R.id.tvCity));
    }

    @Test
    public void j8NoticesShowMineAndForAll() {
        // Nine notices for user 101 plus notice 801 give ten of the student's own. Notice 802
        // belongs to user 102, and notices for everyone come on top, so the list runs past one
        // page.
        for (int i = 0; i < 9; i++) {
            add("notice", "id", 810 + i, "user_id", "101", "title", "通知", "content", "通知" + i, "create_at", "2026-01-15 10:00:00");
        }
        add("notice", "id", 801, "user_id", "101", "title", "开课", "content", "您的课程明天开课", "create_at", "2026-02-01 10:00:00");
        add("notice", "id", 802, "user_id", "102", "title", "作业", "content", "别人的通知", "create_at", "2026-02-01 10:00:00");
        StudentMainActivity home = home();
        click(home.findViewById(R.id.rlMsg));
        MsgActivity msg = (MsgActivity) next();
        waitFor(() -> count(msg, R.id.rvList) == 10);
        // A load-more pull while offline has to leave the first ten rows as they were.
        offline(() -> pull(msg.findViewById(R.id.smartRefresh), false));
        assertEquals(10, count(msg, R.id.rvList));
        // Back online, the same pull appends the next page.
        pull(msg.findViewById(R.id.smartRefresh), false);
        waitFor(() -> count(msg, R.id.rvList) > 10);
        List<String> shownNotices = new ArrayList<>();
        for (int i = 0; i < count(msg, R.id.rvList); i++) {
            shownNotices.add(text(row(msg.findViewById(R.id.rvList), i), R.id.tvMsg));
        }
        assertTrue(shownNotices.contains("您的课程明天开课"));
        // 欢迎来到在线课堂 is a notice addressed to everyone rather than to user 101.
        assertTrue(shownNotices.contains("欢迎来到在线课堂"));
        assertFalse(shownNotices.contains("别人的通知"));
    }

    @Test
    public void j9RecommendedTeachersPageWithLoadMore() {
        for (int i = 0; i < 9; i++) {
            // Nine more users with user_type 2 and is_recommend 1 make twelve recommended
            // teachers: ten on the first page and two on the second.
            add("user", "user_id", 950 + i, "user_type", "2", "is_recommend", "1", "info_real_name", "老师" + i);
        }
        StudentMainActivity home = home();
        click(home.findViewById(R.id.tvTeacherRecommend));
        RecommendTeacherActivity teachers = (RecommendTeacherActivity) next();
        waitFor(() -> count(teachers, R.id.rvList) == 10);
        offline(() -> pull(teachers.findViewById(R.id.smartRefresh), false));
        assertEquals(10, count(teachers, R.id.rvList));
        pull(teachers.findViewById(R.id.smartRefresh), false);
        waitFor(() -> count(teachers, R.id.rvList) == 12);
        // A pull past the last page adds nothing, so the count stays at twelve.
        pull(teachers.findViewById(R.id.smartRefresh), false);
        assertEquals(12, count(teachers, R.id.rvList));
    }

    @Test
    public void j10SubjectCoursesRefreshAndLoadMore() {
        SubjectActivity subjects = subjects(home());
        View page = courseList(subjects);
        RecyclerView list = page.findViewById(R.id.rvList);
        // Before seeding, category 41 holds a single course.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("趣味英语启蒙", text(row(list, 0), R.id.tvTitle));
        for (int i = 0; i < 10; i++) {
            // Eleven category-41 courses in all once these ten are added; the cat_id 42 course
            // added next belongs to another page.
            add("course", "c_id", 2100 + i, "cat_id", "41", "c_title", "自然拼读" + i);
        }
        add("course", "c_id", 2200, "cat_id", "42", "c_title", "水彩");
        // Passing true refreshes from the first page, which replaces the single row with ten.
        pull(page.findViewById(R.id.smartRefresh), true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        offline(() -> pull(page.findViewById(R.id.smartRefresh), false));
        assertEquals(10, list.getAdapter().getItemCount());
        pull(page.findViewById(R.id.smartRefresh), false);
        // Load-more brings the eleventh category-41 course.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void j11TagAndTypedKeywordSearchCourses() {
        SubjectActivity subjects = subjects(home());
        SubjectSearchActivity search = search(subjects);
        ViewGroup hot = search.findViewById(R.id.flHot);
        // Tag 1, tapped next, is logged in search_log as 绘画, and no course on the 英语 page matches
        // it, so the list empties.
        assertEquals("英语", ((TextView) hot.getChildAt(0)).getText().toString());
        click(hot.getChildAt(1));
        // Choosing a tag finishes the search screen; the results show on the subject page's course
        // list.
        assertTrue(search.isFinishing());
        RecyclerView list = courseList(subjects).findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNotNull(row("search_log", "text", "绘画"));
        // a typed keyword and the keyboard's search action
        SubjectSearchActivity typed = search(subjects);
        TextView field = typed.findViewById(R.id.etSearch);
        // The search action with the field still empty has to leave the screen open.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse("an empty keyword searches nothing", typed.isFinishing());
        // The surrounding spaces are dropped: both the log row and the match hold 启蒙 without them.
        field.setText(" 启蒙 ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(typed.isFinishing());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("趣味英语启蒙", text(row(list, 0), R.id.tvTitle));
        assertNotNull(row("search_log", "text", "启蒙"));
    }

    @Test
    public void j12ClearKeywordHistory() {
        // A history row for user 101 is seeded before the search screen opens, so it appears in
        // flHistory.
        add("search_log", "id", 880, "user_id", "101", "text", "恐龙", "create_at", "2026-02-01 10:00:00");
        SubjectSearchActivity search = search(subjects(home()));
        ViewGroup history = search.findViewById(R.id.flHistory);
        assertEquals("恐龙", ((TextView) history.getChildAt(0)).getText().toString());
        click(search.findViewById(R.id.tvClear));
        assertEquals("清除成功", toast());
        assertEquals(0, history.getChildCount());
        // Clearing removes user 101's rows from search_log on the server, not just the chips on
        // screen.
        assertNull(row("search_log", "user_id", "101"));
    }

    @Test
    public void j13CourseDetailWithItsTeachers() {
        SubjectDetailActivity detail = detail(home());
        assertEquals("趣味英语启蒙", text(detail, R.id.tvTitle));
        // The price is shown with a currency sign and two decimals.
        assertEquals("¥179.00", text(detail, R.id.tvPrice));
        assertEquals("每天1课", text(detail, R.id.tvTimeCycle));
        RecyclerView teachers = detail.findViewById(R.id.rvTeacher);
        assertEquals(2, teachers.getAdapter().getItemCount());
        assertEquals("王芳老师", text(row(teachers, 0), R.id.tvName));
        assertEquals("李明老师", text(row(teachers, 1), R.id.tvName));
    }

    @Test
    public void j14CourseOutline() {
        SubjectDetailActivity detail = detail(home());
        click(detail.findViewById(R.id.tvLookAllLesson));
        HomeLookAllLessonActivity outline = (HomeLookAllLessonActivity) next();
        waitFor(() -> count(outline, R.id.rvList) == 4);
        View first = row(outline.findViewById(R.id.rvList), 0);
        assertEquals("趣味英语启蒙 第1课", text(first, R.id.tvLessonName));
        assertEquals("60分钟", text(first, R.id.tvLessonTime));
    }

    @Test
    public void j15BalancePaysAndOpensMyLessons() {
        SubjectDetailActivity detail = detail(home());
        // The second teacher row's buy button is 李明's class, whose order line carries
        // og_electives_id 303, as checked below.
        click(row(detail.findViewById(R.id.rvTeacher), 1).findViewById(R.id.rtBuy));
        CommitOrderActivity order = (CommitOrderActivity) next();
        // The balance text arriving marks the order screen's data as loaded.
        waitFor(() -> text(order, R.id.tvBalance).equals("余额：¥1000.00"));
        assertEquals("趣味英语启蒙", text(order, R.id.tvTitle));
        assertEquals("李明", text(order, R.id.tvName));
        assertEquals("¥179.00", text(order, R.id.tvOrderPrice));
        // Balance pay is chosen before the confirm button.
        click(order.findViewById(R.id.llBalancePay));
        click(order.findViewById(R.id.rtRightFunction));
        assertEquals("支付成功", toast());
        assertTrue(order.isFinishing());
        assertEquals(StudentUserLessonActivity.class, next().getClass());
        JsonObject line = row("order_goods", "og_electives_id", "303");
        // A paid order has order_status 2, and 1000.00 minus the 179.00 price leaves 821.00.
        assertEquals("2", row("order", "order_id", line.get("og_order_id").getAsString()).get("order_status").getAsString());
        assertEquals("821.00", student().get("money_balance").getAsString());
        // the same class cannot be bought twice
        click(row(detail.findViewById(R.id.rvTeacher), 1).findViewById(R.id.rtBuy));
        // The activity the second tap started is taken off by next(); the toast shows that the
        // second sign-up was refused.
        next();
        assertEquals("您已报名该课程", toast());
    }

    @Test
    public void j15UnpaidWaysLeaveTheOrderOpen() {
        SubjectActivity subjects = subjects(home());
        // Buying from the subject page's course row creates an order line with og_electives_id
        // 301, and that order exists before any payment.
        click(row(courseList(subjects).findViewById(R.id.rvList), 0).findViewById(R.id.rtBuy));
        CommitOrderActivity order = (CommitOrderActivity) next();
        waitFor(() -> !text(order, R.id.tvOrderPrice).isEmpty());
        JsonObject line = row("order_goods", "og_electives_id", "301");
        JsonObject saved = row("order", "order_id", line.get("og_order_id").getAsString());
        // WeChat, the default, is refused by the server
        click(order.findViewById(R.id.rtRightFunction));
        assertEquals("微信支付暂未开通，订单未支付，请选择余额支付", toast());
        // Alipay's billing stand-in answers unpaid
        click(order.findViewById(R.id.llAliPay));
        // With Alipay selected, confirming ends in a failure toast.
        click(order.findViewById(R.id.rtRightFunction));
        assertEquals("支付失败", toast());
        // the balance must cover the price
        student().addProperty("money_balance", "10.00");
        click(order.findViewById(R.id.llBalancePay));
        click(order.findViewById(R.id.rtRightFunction));
        assertEquals("余额不足，请选择其他支付方式", toast());
        // After all three failed attempts, the screen stays open, the order stays at status 1, and
        // the balance is unchanged.
        assertFalse(order.isFinishing());
        assertEquals("1", saved.get("order_status").getAsString());
        assertEquals("10.00", student().get("money_balance").getAsString());
        // Puts back 1000.00, the balance that j15BalancePaysAndOpensMyLessons starts from.
        student().addProperty("money_balance", "1000.00");
    }
}
