/*
 * Robolectric tests for the student's user centre: profile summary and edit, wallet and ledger,
 * withdrawal, shells, addresses, invitation figures, collected teachers, course and goods orders,
 * review, the application to become a teacher, and About. mine() signs in and opens the "mine"
 * tab. press, result, pickPhoto, sheetItem and pickWheel drive screens and dialogs, while call()
 * sends requests straight through the app's engines to set up or change data on the fake server.
 * Views are located by their visible text through shown, row and find, and data rows are checked
 * through the string-only row/s helpers. Many tests add rows to shared server tables and remove
 * them again at the end.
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
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.CommitWorkActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.LessonEvaActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.LookAllLessonActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.CommitShopActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.GoodsEvaListActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.ShopDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.TeacherDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.user.AboutUsActivity;
import com.garlaren.teacherlive.ui.student.activity.user.BecomeTeacherActivity;
import com.garlaren.teacherlive.ui.student.activity.user.ExamineStatusActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserShopOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.user.WithdrawalRecordActivity;
import com.garlaren.teacherlive.ui.student.fragment.StudentUserFragment;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;
import com.garlaren.teacherlive.ui.teacher.fragment.TeacherUserInfoFragment;
import com.garlaren.teacherlive.view.BottomButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.Observable;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J38-J52, J54: the student user centre ("mine" tab), signed in as the seed student. */
public class StudentUserJobsTest extends AppTest {

    @Test
    public void j38ProfileSummary() {
        // mine() signs in as the seed student, so me() and the tab below both refer to user 101.
        View mine = mine();
        JsonObject me = me();
        assertEquals(s(me, "info_nick_name"), text(mine, R.id.tvNickName));
        String school = s(row("school", "s_id", s(me, "info_school_id")), "s_name");
        // The summary line is the age, 岁, four spaces, and the school name looked up by
        // info_school_id in the school table.
        assertEquals(s(me, "info_student_age") + "岁    " + school, text(mine, R.id.tvDes));
    }

    @Test
    public void j39EditChildProfile() {
        View mine = mine();
        press(mine.findViewById(R.id.llInfoEdit));
        Activity info = next();
        assertEquals(s(me(), "info_real_name"), text(info, R.id.etName));
        // A single space counts as no name: the form refuses it with the prompt for the child's
        // name.
        type(info, R.id.etName, " ");
        press(info, R.id.btnCommit);
        assertEquals("请输入您孩子的姓名", toast());

        type(info, R.id.etName, "小红");
        // The avatar is the server path of the photo uploaded by pickPhoto, and the saved profile
        // is later compared against it.
        String avatar = pickPhoto(info, R.id.llUserHead);
        press(info, R.id.llCity);
        // The city picker is a screen started for a result; the chosen city row's tvCity is
        // tapped, and its result is handed back to the form.
        result(info, city -> press(row(city, "宁波市").findViewById(R.id.tvCity)));
        press(info, R.id.llSchool);
        pickWheel(); // the middle one of three: 小星星幼儿园
        press(info, R.id.llAge);
        pickWheel(); // 5岁
        press(info, R.id.btnCommit);
        assertEquals("个人资料更新成功", toast());
        JsonObject me = me();
        // The saved fields are joined with "|", so a single comparison checks avatar, name, area,
        // school id 22 and age 5 together.
        assertEquals(avatar + "|小红|宁波市|22|5", String.join("|", s(me, "info_avatar"), s(me, "info_real_name"),
                s(me, "info_area"), s(me, "info_school_id"), s(me, "info_student_age")));
        assertEquals("5岁    小星星幼儿园", text(mine, R.id.tvDes));
    }

    @Test
    public void j40WalletBalanceAndLedger() {
        Gson gson = new Gson();
        // Ten entries of ledger "t" are put at the front of the table. The count below includes
        // them and is the total the list must reach by paging.
        for (int i = 0; i < 10; i++) server.table("ledger").add(0, gson.fromJson("{\"user_id\":\"101\",\"ledger\":\"t\",\"type\":\"1\","
                + "\"amount\":\"1.00\",\"ftype\":\"奖励\",\"famount\":\"+1.00\",\"create_at\":\"2026-01-02 10:00:00\"}", JsonObject.class));
        long all = server.table("ledger").stream().filter(l -> s(l, "user_id").equals("101") && s(l, "ledger").equals("t")).count();
        press(mine().findViewById(R.id.llWallet));
        Activity wallet = next();
        assertEquals(s(me(), "money_balance"), text(wallet, R.id.tvMoney));
        // The 充值 row of the seed ledger must show the amount +1000.00 somewhere in its text.
        assertTrue(shown(row(wallet, "充值")).contains("+1000.00"));
        RecyclerView list = wallet.findViewById(R.id.rvList);
        nextPageAfterFailure(wallet.findViewById(R.id.smartRefresh), list, all);
        // Removing by ftype 奖励 clears the ten added entries; it only runs when the asserts before
        // it pass.
        server.table("ledger").removeIf(l -> s(l, "ftype").equals("奖励"));
    }

    @Test
    public void j41AskForWithdrawal() {
        press(mine().findViewById(R.id.llWallet));
        press(next(), R.id.btnWithdrawal);
        Activity form = next();
        // Each submit with the form incomplete is refused with the prompt for the first empty
        // field, so the loop presses, checks that prompt and fills that field. Trace: empty →
        // 请输入姓名, then the name is filled, → 请输入帐号, then the account, → 请输入提现金额, then 100000.
        String[] fields = {"请输入姓名", "请输入帐号", "请输入提现金额"};
        int[] ids = {R.id.etName, R.id.etAccount, R.id.etMoney};
        String[] values = {"小明妈妈", "6222000011112222", "100000"};
        for (int i = 0; i < 3; i++) {
            press(form, R.id.btnCommit);
            assertEquals(fields[i], toast());
            type(form, ids[i], values[i]);
        }
        String balance = s(me(), "money_balance");
        press(form, R.id.btnCommit);
        // 100000 is more than the balance, so the form refuses it with 余额不足 and stays open.
        assertEquals("余额不足", toast());
        assertFalse(form.isFinishing());

        type(form, R.id.etMoney, "100");
        press(form, R.id.btnCommit);
        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        // The expected balance is the old one minus 100 at two decimals, e.g. "1000.00" becomes
        // "900.00". setScale(2) without a rounding mode throws ArithmeticException if the balance
        // has more than two decimals.
        assertEquals(new java.math.BigDecimal(balance).subtract(new java.math.BigDecimal("100")).setScale(2).toString(),
                s(me(), "money_balance"));
        // A successful withdrawal leads straight to the records screen, where the new entry shows
        // -100.00.
        Activity records = next();
        assertEquals(WithdrawalRecordActivity.class, records.getClass());
        assertTrue(shown(row(records, "提现至6222000011112222")).contains("-100.00"));
    }

    @Test
    public void j42WithdrawalRecords() {
        Gson gson = new Gson();
        for (int i = 0; i < 10; i++) server.table("withdrawal").add(gson.fromJson("{\"user_id\":\"101\",\"title\":\"提现至old\","
                + "\"fstatus\":\"已到账\",\"famount\":\"-1.00\",\"create_at\":\"2026-01-02 10:00:00\"}", JsonObject.class));
        // One withdrawal of 12.5 is made through the engine; the records screen must show it as
        // 审核中 with -12.50, and the ten added entries make the list long enough to page.
        call(UserEngine.addDraw("小明妈妈", "draw42@example.com", "12.5"));
        long all = server.table("withdrawal").stream().filter(w -> s(w, "user_id").equals("101")).count();
        press(mine().findViewById(R.id.llWallet));
        press(next(), R.id.btnWithdrawal);
        Activity form = next();
        // The records link is found by its exact text, because it has no id that the test uses.
        press(find(form.getWindow().getDecorView(), v -> v instanceof TextView && "提现记录".contentEquals(((TextView) v).getText())));
        Activity records = next();
        String record = shown(row(records, "提现至draw42@example.com"));
        assertTrue(record, record.contains("审核中") && record.contains("-12.50"));
        RecyclerView list = records.findViewById(R.id.rvList);
        nextPageAfterFailure(records.findViewById(R.id.smartRefresh), list, all);
        server.table("withdrawal").removeIf(w -> s(w, "title").equals("提现至old"));
    }

    @Test
    public void j43ShellsAndLedger() {
        Gson gson = new Gson();
        for (int i = 0; i < 10; i++) server.table("ledger").add(0, gson.fromJson("{\"user_id\":\"101\",\"ledger\":\"f\",\"type\":\"1\","
                + "\"amount\":\"1\",\"ftype\":\"签到\",\"famount\":\"+1\",\"create_at\":\"2026-01-02 10:00:00\"}", JsonObject.class));
        long all = server.table("ledger").stream().filter(l -> s(l, "user_id").equals("101") && s(l, "ledger").equals("f")).count();
        press(mine().findViewById(R.id.llShell));
        Activity shells = next();
        // The seed shell balance is 20, matching the 注册赠送 entry of +20.
        assertEquals("20", text(shells, R.id.tvShell));
        assertTrue(shown(row(shells, "注册赠送")).contains("+20"));
        RecyclerView list = shells.findViewById(R.id.rvList);
        nextPageAfterFailure(shells.findViewById(R.id.smartRefresh), list, all);
        server.table("ledger").removeIf(l -> s(l, "ftype").equals("签到"));
    }

    @Test
    public void j44AddEditDeleteAddress() {
        press(mine().findViewById(R.id.llAddress));
        Activity list = next();
        assertNotNull(row(list, "小明妈妈    13800000001"));
        press(list, R.id.btnAddAddress);
        Activity add = next();
        press(add, R.id.btnSave);
        assertEquals("请输入收货人", toast());
        type(add, R.id.etName, "李雷");
        type(add, R.id.etPhone, "13900000009");
        type(add, R.id.etAddress, "学院路2号");
        press(add, R.id.llArea);
        // The area dialog fills in after the tap, so waitFor is given the check that its tvSelect
        // button exists before it is pressed.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSelect) != null);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tvSelect)); // 浙江省 杭州市
        press(add, R.id.btnSave);
        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());
        JsonObject saved = row("address", "consignee", "李雷");
        // The saved address keeps province, city and street apart; the concatenation checks all
        // three at once.
        assertEquals("浙江省杭州市学院路2号", s(saved, "province") + s(saved, "city") + s(saved, "address"));

        // The list reloads when it resumes, which back() triggers, so the new address appears
        // without reopening the screen.
        back(list);
        press(row(list, "李雷    13900000009").findViewById(R.id.btnEdit));
        Activity edit = next();
        assertEquals("学院路2号", text(edit, R.id.etAddress));
        type(edit, R.id.etAddress, "学院路3号");
        press(edit, R.id.btnSave);
        // Saving the edit changes the same server row, found again by consignee.
        assertEquals("学院路3号", s(row("address", "consignee", "李雷"), "address"));

        back(list);
        press(row(list, "李雷").findViewById(R.id.btnEdit));
        press(next(), R.id.btnDelete);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        assertEquals("删除成功", toast());
        assertNull(row("address", "consignee", "李雷"));
        back(list);
        assertNull(row(list, "李雷"));

        // Ten addresses are added through the engine so that the list has more rows than fit on
        // one page.
        for (int i = 0; i < 10; i++) call(UserEngine.addressSave(null, "收件人" + i, "浙江省", "杭州市", "", "路" + i, "13900000010", "0"));
        long all = server.table("address").stream().filter(a -> s(a, "user_id").equals("101")).count();
        back(list);
        RecyclerView rows = list.findViewById(R.id.rvList);
        nextPageAfterFailure(list.findViewById(R.id.smartRefresh), rows, all);
        back(list);
        // After another resume, the adapter holds 10 rows, so the list is back to its first page
        // and the paged rows are gone.
        assertEquals(10, rows.getAdapter().getItemCount());
        server.table("address").removeIf(a -> s(a, "consignee").startsWith("收件人"));
    }

    @Test
    public void j44PickAddressForCheckout() {
        call(UserEngine.addressSave(null, "韩梅梅", "浙江省", "宁波市", "", "中山路5号", "13900000008", "0"));
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), CommitShopActivity.class)
                .putExtra("id", "401").putExtra("cart_num", "1");
        Activity checkout = open(CommitShopActivity.class, buy);
        press(checkout, R.id.llSelectAddress);
        Activity list = next();
        // Tapping a row returns it to the checkout and closes the list, and the checkout then
        // shows the consignee and phone.
        press(row(list, "韩梅梅"));
        assertTrue(list.isFinishing());
        assertEquals("韩梅梅    13900000008", text(checkout, R.id.tvNameAndPhone));
    }

    @Test
    public void j45InvitationFigures() {
        Gson gson = new Gson();
        // User 145 was invited by 101 and has one order with status "2"; the invitation screen
        // counts one registration and one order.
        server.table("user").add(gson.fromJson("{\"user_id\":\"145\",\"invite_user_id\":\"101\"}", JsonObject.class));
        server.table("order").add(gson.fromJson("{\"order_id\":\"146\",\"user_id\":\"145\",\"order_status\":\"2\"}", JsonObject.class));
        press(mine().findViewById(R.id.llShare));
        Activity invite = next();
        assertEquals("1", text(invite, R.id.tvRegister));
        assertEquals("1", text(invite, R.id.tvOrder));
    }

    @Test
    public void j46CollectedTeachers() {
        Gson gson = new Gson();
        // Eleven teachers with ids 960 to 9610 are added and collected with type "3", and teacher
        // 103 is collected as well, making twelve.
        for (int i = 0; i < 11; i++) {
            server.table("user").add(gson.fromJson("{\"user_id\":\"96" + i + "\",\"user_type\":\"2\",\"info_real_name\":\"收藏" + i + "\"}", JsonObject.class));
            call(UserEngine.addCollect("3", "96" + i));
        }
        call(UserEngine.addCollect("3", "103"));
        Activity teachers = grid(mine(), 1);
        press(row(teachers, "李明老师"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("teacher_id"));

        // Cancelling 103 leaves the eleven added teachers, which is the total the list must reach
        // by paging.
        press(row(teachers, "李明老师").findViewById(R.id.tvCancel));
        assertEquals("删除成功", toast());
        assertNull(row(teachers, "李明老师"));
        assertTrue(server.table("collect").stream().noneMatch(c -> s(c, "clt_obj_id").equals("103")));
        RecyclerView list = teachers.findViewById(R.id.rvList);
        nextPageAfterFailure(teachers.findViewById(R.id.smartRefresh), list, 11);
        server.table("collect").removeIf(c -> s(c, "clt_obj_id").startsWith("96"));
        server.table("user").removeIf(u -> s(u, "user_id").startsWith("96"));
    }

    /** Ten more copies of an order and its line, seen in the all tab of the user centre's orders grid item. */
    private static void moreOrdersPageAfterFailure(JsonObject order, int item, String kind) {
        List<JsonObject> more = new ArrayList<>(), lines = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            more.add(order.deepCopy());
            more.get(i).addProperty("order_id", "9900" + i);
            lines.add(row("order_goods", "og_order_id", s(order, "order_id")).deepCopy());
            lines.get(i).addProperty("og_order_id", "9900" + i);
        }
        server.table("order").addAll(more);
        server.table("order_goods").addAll(lines);
        try {
            RecyclerView rows = page(grid(mine(), item), 0).findViewById(R.id.rvList);
            // The expected total is the number of orders of this kind in the whole table, capped
            // at 20; item is the grid cell that opens the orders screen.
            nextPageAfterFailure(rows, Math.min(server.table("order").stream().filter(o -> s(o, "kind").equals(kind)).count(), 20));
        } finally {
            server.table("order").removeAll(more);
            server.table("order_goods").removeAll(lines);
        }
    }

    @Test
    public void j47CourseOrdersByState() {
        // courseOrder reuses or creates the orders: 301 and 303 paid, 302 left unpaid.
        JsonObject coming = courseOrder("301", true), unpaid = courseOrder("302", false), done = courseOrder("303", true);
        // Moving every class of elective 303 into the past makes its order count as completed
        // instead of waiting for class.
        for (JsonObject c : server.table("class")) if (s(c, "elective_id").equals("303")) c.addProperty("time", "2000-01-01 18:00:00");
        Activity orders = grid(mine(), 2);
        View all = page(orders, 0);
        assertEquals("待上课", status(all, coming));
        assertEquals("待付款", status(all, unpaid));
        assertEquals("已完成", status(all, done));
        // Tab 1 shows only orders waiting for class, so the completed order is absent from it; tab
        // 2 shows only completed orders.
        assertNull(row(page(orders, 1), code(done)));
        assertEquals("待上课", status(page(orders, 1), coming));
        View finished = page(orders, 2);
        assertEquals("已完成", status(finished, done));
        assertNull(row(finished, code(coming)));

        // Ten more orders fill the first page; load-more brings the rest, also after a failed one.
        moreOrdersPageAfterFailure(unpaid, 2, "course");
    }

    @Test
    public void j48CourseOrderDetailAndActions() {
        JsonObject order = courseOrder("301", true);
        JsonObject line = row("order_goods", "og_order_id", s(order, "order_id"));
        press(row(page(grid(mine(), 2), 0), code(order)));
        Activity detail = next();
        // Every visible text of the detail is checked as one string, so the order of the labels
        // does not matter.
        String shown = shown(detail);
        assertTrue(shown, shown.contains("趣味英语启蒙") && shown.contains("王芳") && shown.contains("¥199.00")
                && shown.contains(s(order, "order_code")) && shown.contains("余额"));
        press(detail, R.id.tvLookAllLesson);
        assertStarted(LookAllLessonActivity.class, "sign_id", s(line, "og_sign_id"));
        press(detail, R.id.rtCommit);
        // The homework button passes the order line's og_id under the literal extra key
        // "CLASS_ID".
        assertStarted(CommitWorkActivity.class, "CLASS_ID", s(line, "og_id"));
        press(detail, R.id.rtEva);
        assertStarted(LessonEvaActivity.class, "sign_id", s(line, "og_sign_id"));
    }

    @Test
    public void j49GoodsOrdersByState() {
        // Paid from the balance ("4"), the order shows as 待发货; left unpaid ("1"), it shows as 待付款
        // and also appears on the to-pay tab.
        JsonObject paid = goodsOrder("401", "4"), unpaid = goodsOrder("401", "1");
        Activity orders = grid(mine(), 3);
        View all = page(orders, 0);
        assertEquals("待发货", status(all, paid));
        assertEquals("待付款", status(all, unpaid));
        View toPay = page(orders, 1);
        assertEquals("待付款", status(toPay, unpaid));
        assertNull(row(toPay, code(paid)));

        moreOrdersPageAfterFailure(unpaid, 3, "goods");
    }

    @Test
    public void j50CancelUnpaidOrConfirmReceipt() {
        JsonObject unpaid = goodsOrder("403", "1"), shipped = goodsOrder("403", "4");
        // The order is forced to status "3" so that its detail offers the receipt confirmation as
        // 待签收.
        shipped.addProperty("order_status", "3");
        Activity orders = open(StudentUserShopOrderActivity.class);
        press(row(page(orders, 0), code(unpaid)));
        Activity detail = next();
        press(detail, R.id.rtCancel);
        assertEquals("订单已取消", toast());
        assertTrue(detail.isFinishing());
        // unpaid is the object held in the server table, so reading it after the action shows the
        // status the server stored.
        assertEquals("0", s(unpaid, "order_status"));

        press(row(page(orders, 0), code(shipped)));
        detail = next();
        assertEquals("待签收", text(detail, R.id.tvStatus));
        press(detail, R.id.rtFunction);
        assertEquals("签收完成", toast());
        assertEquals("已完成", text(detail, R.id.tvStatus));
        // Confirming receipt moves the order from "3" to "4".
        assertEquals("4", s(shipped, "order_status"));
    }

    @Test
    public void j51ReviewGoods() {
        JsonObject order = goodsOrder("402", "4");
        // Status "4" makes the detail's function button open the review screen.
        order.addProperty("order_status", "4");
        Activity orders = open(StudentUserShopOrderActivity.class);
        press(row(page(orders, 0), code(order)));
        press(next(), R.id.rtFunction);
        Activity review = next();
        press(review, R.id.btnCommit);
        assertEquals("请选择评分", toast());
        BaseRatingBar stars = review.findViewById(R.id.simpleRatingBar);
        // The touch lands three and a half star heights from the left edge of the bar. The exact
        // rating is not assumed; the last assertion compares whatever the bar took with the stored
        // og_score.
        float x = stars.getHeight() * 3.5f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        press(review, R.id.btnCommit);
        assertEquals("请输入评论内容", toast());
        type(review, R.id.etComment, "孩子很喜欢");
        press(review, R.id.btnCommit);
        assertEquals("评价成功", toast());
        assertTrue(review.isFinishing());
        // Submitting a review moves the order to status "5".
        assertEquals("5", s(order, "order_status"));

        Activity reviews = open(GoodsEvaListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsEvaListActivity.class).putExtra(ShopDetailActivity.GOODS_ID, "402"));
        assertNotNull(row(reviews, "孩子很喜欢"));
        // The float rating as text, e.g. 4.0 gives "4.0", must equal the score stored on the order
        // line.
        assertEquals(stars.getRating() + "", s(row("order_goods", "og_order_id", s(order, "order_id")), "og_score"));
    }

    @Test
    public void j52ApplyToBecomeTeacher() {
        press(mine().findViewById(R.id.llBecomeTeacher));
        // Sheet item 0 leads to BecomeTeacherActivity.
        sheetItem(0); // 自主加盟
        Activity form = next();
        assertEquals(BecomeTeacherActivity.class, form.getClass());
        press(form, R.id.btnCommit);
        assertEquals("请上传头像", toast());

        String avatar = pickPhoto(form, R.id.llUserHead);
        type(form, R.id.etName, "陈静");
        type(form, R.id.etSchoolName, "浙江师范大学");
        press(form, R.id.llCity);
        result(form, city -> press(row(city, "杭州市").findViewById(R.id.tvCity)));
        press(form, R.id.llAge);
        pickWheel(); // 39岁
        press(form, R.id.llTEFL);
        // A one-element array carries the uploaded path out of the lambda, because the lambda can
        // only capture effectively final locals.
        String[] tefl = new String[1];
        result(form, page -> {
            tefl[0] = pickPhoto(page, R.id.ivPic);
            press(page, R.id.btnCommit);
        });
        press(form, R.id.llEC);
        result(form, page -> {
            pickPhoto(page, R.id.ivPic);
            press(page, R.id.btnCommit);
        });
        press(form, R.id.llTitle);
        pickWheel(); // 中级教师
        press(form, R.id.llCat);
        result(form, cats -> {
            press(row(cats, "英语"));
            press(cats, R.id.btnCommit);
        });
        press(form, R.id.btnCommit);
        assertEquals("提交成功", toast());
        Activity status = next();
        assertEquals(ExamineStatusActivity.class, status.getClass());
        assertEquals("审核中", text(status, R.id.tvStatus));

        JsonObject apply = row("apply", "user_id", "101");
        // All fields of the stored application are joined with "|": type "1", the uploads, the
        // chosen city, age, title and category tag "41".
        assertEquals("1|" + avatar + "|陈静|杭州市|39|" + tefl[0] + "|中级教师|41", String.join("|", s(apply, "type"),
                s(apply, "avatar"), s(apply, "real_name"), s(apply, "area"), s(apply, "age"), s(apply, "tefl"),
                s(apply, "teach_label"), s(apply, "tags")));
    }

    @Test
    public void j54AboutUsFromBothUserCentres() {
        press(mine().findViewById(R.id.llAboutUs));
        Activity about = next();
        assertEquals(AboutUsActivity.class, about.getClass());
        assertTrue(shown(about).contains("TeacherLive"));
        String version = text(about, R.id.tvVersion);
        // The version label must be V followed by dot-separated numbers, for example V1.2.3.
        assertTrue(version, version.matches("V\\d+(\\.\\d+)*"));

        // The same About screen must also open from the teacher user centre after signing in as
        // the teacher.
        signIn(TEACHER);
        TeacherMainActivity teacher = open(TeacherMainActivity.class);
        press(teacher, R.id.navigation_mine);
        press(fragment(teacher, TeacherUserInfoFragment.class).findViewById(R.id.llAboutUs));
        assertEquals(AboutUsActivity.class, next().getClass());
    }

    /** Signs in the seed student, opens the student home and taps the "mine" tab. */
    private static View mine() {
        signIn(STUDENT);
        StudentMainActivity main = open(StudentMainActivity.class);
        press(main, R.id.navigation_mine);
        return fragment(main, StudentUserFragment.class);
    }

    /** Taps the cell of the user centre's grid and opens what it starts. */
    private static Activity grid(View mine, int cell) {
        // The cell index counts the attached children of rvOrder, in layout order.
        RecyclerView grid = mine.findViewById(R.id.rvOrder);
        press(grid.getChildAt(cell));
        return next();
    }

    private static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Only top-level fragments are searched, and the fragment's view is returned instead of
        // the fragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Swipes the screen's pager to the tab and gives the tab's view. */
    private static View page(Activity activity, int tab) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(tab);
        idle();
        // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
        // its pages, so the page is found without a reference to the adapter. This relies on the
        // pager using that adapter and on the page already existing.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    /** Taps the view after the app's fast-tap window has passed. */
    private static void press(View view) {
        // A BottomButton is a wrapper, so the tap goes to its rtRightFunction child, which carries
        // the listener.
        if (view instanceof BottomButton) view = view.findViewById(R.id.rtRightFunction);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // checkedPerformClick throws if the view is not shown or not enabled, so pressing a hidden
        // or disabled view fails the test.
        shadowOf(view).checkedPerformClick();
        idle();
    }

    private static void press(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** Pauses and resumes the screen, as going back to it does. */
    private static void back(Activity activity) {
        // The pause and resume are called on the activity directly, without starting or finishing
        // any screen; screens that reload on resume refresh their data.
        Instrumentation i = new Instrumentation();
        i.callActivityOnPause(activity);
        i.callActivityOnResume(activity);
        idle();
    }

    /** Opens the screen the activity started for a result, lets the user act on it, and hands its result back. */
    private static void result(Activity activity, Consumer<Activity> act) {
        // peek leaves the request intent on the queue, so next() still opens that screen, while
        // the intent is kept to identify the request when the result is delivered.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity page = next();
        act.accept(page);
        // act must finish the page, because the result is read from the page only after that.
        assertTrue(page.isFinishing());
        // The page's own result code and intent are passed back to the activity that started it,
        // as if the page had returned.
        shadowOf(activity).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
    }

    /** Takes "从手机相册选择" in the photo sheet that the tap opens, picks a small image, and gives its uploaded path. */
    private static String pickPhoto(Activity activity, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(activity, id);
        // Item 1 of the sheet is the gallery choice, and the intent it starts is answered with a
        // file Uri.
        sheetItem(1);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try {
            // The file only needs to exist with a few bytes; its content is not checked here.
            Files.write(photo.toPath(), new byte[]{-1, -40, -1, -39});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The upload count is taken before the result is delivered, so that the new upload is the
        // row at that index once waitFor sees the table grow.
        int uploads = server.table("upload").size();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> server.table("upload").size() > uploads);
        idle();
        return s(server.table("upload").get(uploads), "path");
    }

    private static void sheetItem(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // performClick returns true only when the item view had a click listener, so the assertion
        // fails if the sheet item is not clickable.
        assertTrue(list.getAdapter().getView(position, null, list).performClick());
        idle();
    }

    /** Confirms the wheel dialog on its preselected middle entry. */
    private static void pickWheel() {
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tvCommit));
    }

    private static void assertStarted(Class<?> screen, String key, String value) {
        // Takes the next started intent off the queue, so each check consumes one started screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    /** The text of every shown TextView under the view, one a line. */
    private static String shown(View view) {
        // Views that are not on screen add nothing, and neither does anything inside them. Any
        // TextView, including buttons, contributes its text followed by a line break.
        if (!view.isShown()) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(shown(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    private static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The first shown list row whose text holds the given text, or null. */
    private static View row(View root, String text) {
        // Lets the main looper run for 100 ms first, so rows from a recent load have been bound
        // before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A row is any direct child of a RecyclerView whose shown text contains the text as a
        // substring. For example, "李雷" also matches the row that shows the consignee and the
        // phone. The first match in depth-first order wins.
        return find(root, v -> v.getParent() instanceof RecyclerView && shown(v).contains(text));
    }

    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, java.util.function.Predicate<View> test) {
        // Preorder depth-first search: the view itself is tested before its children, and the
        // first match ends the search.
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String status(View list, JsonObject order) {
        View row = row(list, code(order));
        // The order code is given as the failure message, so a missing row names the order it was
        // looking for.
        assertNotNull(code(order), row);
        return text(row, R.id.tvOrderStatus);
    }

    private static String code(JsonObject order) {
        // The label prefix makes the text match only the order-number line of a row, not another
        // field that holds the same code.
        return "订单号：" + s(order, "order_code");
    }

    /** Sends a request as the signed-in seed student and gives its data. */
    private static <T> T call(Observable<HttpResult<T>> request) {
        // Each call signs in again as the seed student, so the request runs as user 101 even after
        // a test has signed in as someone else.
        signIn(STUDENT);
        Object[] result = new Object[1];
        // Only the success callback is subscribed; the request's HttpResult is stored and waitFor
        // is given the check that it has arrived.
        request.subscribe(r -> result[0] = r);
        waitFor(() -> result[0] != null);
        @SuppressWarnings("unchecked") HttpResult<T> r = (HttpResult<T>) result[0];
        // A code other than "200" fails with the server's message.
        assertEquals(r.message, "200", r.code);
        return r.data;
    }

    /** The student's order for the elective, paid or not: the one there is, or a new one. */
    private static JsonObject courseOrder(String elective, boolean pay) {
        // An existing order is reused when its status is "2" (paid) or "1" (unpaid), as asked, and
        // its line has the elective. An order with no order_goods line gives "" from s() and never
        // matches.
        for (JsonObject o : server.table("order")) {
            JsonObject line = row("order_goods", "og_order_id", s(o, "order_id"));
            if (s(o, "order_status").equals(pay ? "2" : "1") && s(line, "og_electives_id").equals(elective)) return o;
        }
        // A new order is created through the settlement request, and if pay is set it is paid with
        // pay type "4". The server row is then returned.
        String id = call(OrderEngine.getSettlementInfo(elective)).getOrder().getOrder_id();
        if (pay) call(OrderEngine.pay(id, "4"));
        return row("order", "order_id", id);
    }

    /** A new goods order of one item to the seed address, paid from the balance ("4") or left unpaid ("1"). */
    private static JsonObject goodsOrder(String goods, String payType) {
        call(ShopEngine.addOrder("501", payType, "1", "[{\"g_id\":\"" + goods + "\",\"cart_num\":\"1\"}]"));
        // The new order is taken as the last row of the order table, which relies on the server
        // appending it.
        return server.table("order").get(server.table("order").size() - 1);
    }

    private static JsonObject me() {
        return row("user", "user_id", "101");
    }

    private static JsonObject row(String table, String key, String value) {
        // Compares with s(), so a missing or JSON-null key reads as "" and only matches an empty
        // value.
        return server.table(table).stream().filter(o -> s(o, key).equals(value)).findFirst().orElse(null);
    }

    private static String s(JsonObject o, String key) {
        // Null rows, missing keys and JSON nulls all read as "", so callers can chain lookups
        // without null checks.
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
