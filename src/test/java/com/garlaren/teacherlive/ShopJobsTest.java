/*
 * Exercises the shop screens against the test server's tables, as the seeded student (and the
 * teacher in j31). Setup empties the cart and signs the student in. Helpers open the shop tab, tap
 * only after the app's fast-tap guard has passed, force a RecyclerView to lay out a chosen row so
 * its views exist, and read one field per row. Others read or seed the cart, goods and user
 * tables. Each test drives screens by taps and checks both what is shown and what the tables hold;
 * tests that change seed rows put them back before returning.
 */
package com.garlaren.teacherlive;

import static com.garlaren.teacherlive.StudentLessonJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaren.teacherlive.ui.student.activity.StudentMainActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.CommitShopActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.GoodsCarActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.GoodsEvaListActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.ShopDetailActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserAddressActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserShopOrderActivity;
import com.garlaren.teacherlive.ui.student.fragment.StudentShopFragment;
import com.garlaren.teacherlive.ui.teacher.activity.TeacherMainActivity;
import com.garlaren.teacherlive.view.TitleLayout;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J31-J37: the shop, its cart and its checkout, as the seed student (J31 also as the teacher). */
public class ShopJobsTest extends AppTest {

    /**
     * The cart is cleared before each test so counts start from nothing: in j35, one tap gives a
     * line of 1, not that plus an earlier test's lines.
     */
    @Before
    public void emptyCart() {
        server.table("cart").clear();
        signIn(STUDENT);
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the shop tab of a main screen and returns the shop fragment's view. */
    private static View shopTab(Class<? extends FragmentActivity> main) {
        // Opens the main screen, switches to the shop tab, idles so the fragment is attached, then
        // searches the attached fragments for StudentShopFragment; the teacher's main screen hosts
        // the same fragment class.
        FragmentActivity activity = open(main);
        activity.findViewById(R.id.navigation_shop).performClick();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentShopFragment) {
                return f.getView();
            }
        }
        // Reached when no attached fragment is a StudentShopFragment.
        throw new AssertionError("no shop fragment");
    }

    /** Lets the app's fast-tap guard pass, then taps. */
    private static void press(View view) {
        // Idles 600 ms so the app's fast-tap guard lets the tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick is true only when a click listener ran, so a view with no handler fails
        // here instead of silently doing nothing.
        assertTrue(view.performClick());
        idle();
    }

    private static void press(View root, int id) {
        press(root.findViewById(id));
    }

    /** Scrolls a list to a row, as a finger would, and lays it out. */
    private static RecyclerView scroll(RecyclerView rv, int position) {
        // scrollToPosition only records the target; the measure and layout below are what make the
        // layout manager create the row's view.
        rv.scrollToPosition(position);
        // Falls back to 720 by 1440 when the list has not been laid out yet and reports zero size.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 720;
        int h = rv.getHeight() > 0 ? rv.getHeight() : 1440;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
        return rv;
    }

    /** The view of one row of a list. */
    private static View row(View root, int listId, int position) {
        // Returns null when the row is still not laid out after the scroll.
        return scroll(root.findViewById(listId), position).getLayoutManager().findViewByPosition(position);
    }

    private static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    /**
     * Counts adapter items, not rows on screen, so it includes rows never laid out.
     */
    private static int count(Activity activity, int listId) {
        return count(activity.getWindow().getDecorView(), listId);
    }

    private static List<String> texts(Activity activity, int listId, int id) {
        return texts(activity.getWindow().getDecorView(), listId, id);
    }

    private static void press(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The texts one field shows in every row of a list. */
    private static List<String> texts(View root, int listId, int id) {
        // Lays out each position in turn through row(), so lists longer than one screen are read
        // whole.
        List<String> r = new ArrayList<>();
        for (int i = 0; i < count(root, listId); i++) {
            r.add(text(row(root, listId, i), id));
        }
        return r;
    }

    /** The goods detail, opened with the extra the goods lists put. */
    private static Activity detail(String goodsId) {
        return open(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra(ShopDetailActivity.GOODS_ID, goodsId));
    }

    /**
     * First cart line for the goods, or null; cartNum passes that null on so tests can assert a
     * line is gone.
     */
    private static JsonObject cartLine(String goodsId) {
        for (JsonObject line : server.table("cart")) {
            if (line.get("cart_goods_id").getAsString().equals(goodsId)) {
                return line;
            }
        }
        return null;
    }

    private static String cartNum(String goodsId) {
        JsonObject line = cartLine(goodsId);
        return line == null ? null : line.get("cart_num").getAsString();
    }

    /**
     * Deep-copies the goods row at index 3 so the seed row is untouched, then sets id, category
     * and title; id 910 gives title 商品910.
     */
    private static JsonObject addGoods(String id, String catId) {
        JsonObject g = server.table("goods").get(3).deepCopy();
        g.addProperty("g_id", id);
        g.addProperty("g_cat_id", catId);
        g.addProperty("g_title", "商品" + id);
        server.table("goods").add(g);
        return g;
    }

    /**
     * The student's user row found by phone; throws when the seed lacks it.
     */
    private static JsonObject user() {
        for (JsonObject u : server.table("user")) {
            if (u.get("u_phone").getAsString().equals(STUDENT)) {
                return u;
            }
        }
        throw new AssertionError();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void j31ShopHomeOnStudentAndTeacherTab() {
        View shop = shopTab(StudentMainActivity.class);
        // Three categories and three recommended goods, with prices to two decimals.
        assertEquals(List.of("绘本", "文具", "玩具"), texts(shop, R.id.rvFunction, R.id.tvTitle));
        assertEquals(List.of("英文绘本套装", "儿童水彩笔", "磁力拼图"), texts(shop, R.id.rvGoodsRecommend, R.id.tvGoodsName));
        assertEquals("¥99.00", text(row(shop, R.id.rvGoodsRecommend, 0), R.id.tvPrice));
        assertEquals(2, count(shop, R.id.rvChoiceRecommend));
        // Tapping the second choice row opens the detail of the goods it shows.
        press(row(shop, R.id.rvChoiceRecommend, 1));
        assertEquals("儿童水彩笔", text(next(), R.id.tvGoodsName));

        // As the teacher, the same shop fragment shows the same categories, and its cart icon
        // opens the cart.
        signIn(TEACHER);
        View teacherShop = shopTab(TeacherMainActivity.class);
        assertEquals(List.of("绘本", "文具", "玩具"), texts(teacherShop, R.id.rvFunction, R.id.tvTitle));
        assertEquals(3, count(teacherShop, R.id.rvGoodsRecommend));
        press(teacherShop, R.id.rlGoodsCar);
        assertEquals(GoodsCarActivity.class, next().getClass());
    }

    @Test
    public void j32GoodsListsWithRefreshAndLoadMore() {
        View shop = shopTab(StudentMainActivity.class);
        // The recommended list's own screen titles itself and shows the same three goods.
        press(shop, R.id.llGoodsRecommend);
        Activity recommended = next();
        assertEquals("推荐商品", ((TitleLayout) recommended.findViewById(R.id.titleLayout)).getTitle());
        assertEquals(List.of("英文绘本套装", "儿童水彩笔", "磁力拼图"), texts(recommended, R.id.rvList, R.id.tvGoodsName));

        // Adds ids 900 to 909 in category 52, the second category row; with the seeded goods
        // there, the category holds 11.
        for (int i = 0; i < 10; i++) {
            addGoods("90" + i, "52");
        }
        press(row(shop, R.id.rvFunction, 1));
        Activity list = next();
        assertEquals("文具", ((TitleLayout) list.findViewById(R.id.titleLayout)).getTitle());
        // The first page holds 10 of the 11.
        assertEquals(10, count(list, R.id.rvList));
        assertEquals("儿童水彩笔", text(row(list, R.id.rvList, 0), R.id.tvGoodsName));
        View refresh = list.findViewById(R.id.smartRefresh);
        // The base-class helper nextPageAfterFailure is given 11 as the expected total.
        nextPageAfterFailure(refresh, list.findViewById(R.id.rvList), 11);
        pull(refresh, false);
        // Loading more past the end keeps 11.
        assertEquals(11, count(list, R.id.rvList));
        addGoods("910", "52");
        scroll(list.findViewById(R.id.rvList), 0);
        // With 910 added, refreshing from the top resets to the first page of 10; one load-more
        // then gives 12 with 910 at index 11.
        pull(refresh, true);
        assertEquals(10, count(list, R.id.rvList));
        pull(refresh, false);
        assertEquals(12, count(list, R.id.rvList));
        assertEquals("商品910", text(row(list, R.id.rvList, 11), R.id.tvGoodsName));
        // Removes every added goods row; seeded ids do not start with 9.
        server.table("goods").removeIf(g -> g.get("g_id").getAsString().startsWith("9"));
    }

    @Test
    public void j33DetailShowsGoodsAndCountNotBelowOne() {
        View shop = shopTab(StudentMainActivity.class);
        press(row(shop, R.id.rvGoodsRecommend, 2));
        Activity detail = next();
        assertEquals("磁力拼图", text(detail, R.id.tvGoodsName));
        assertEquals("定价：¥68.00", text(detail, R.id.tvPrice));
        assertEquals("¥88.00", text(detail, R.id.tvOldPrice));
        // Reducing at 1 keeps 1; two adds give 3 and one reduce gives 2.
        press(detail, R.id.tvReduce);
        assertEquals("1", text(detail, R.id.tvCount));
        press(detail, R.id.tvAdd);
        press(detail, R.id.tvAdd);
        assertEquals("3", text(detail, R.id.tvCount));
        press(detail, R.id.tvReduce);
        assertEquals("2", text(detail, R.id.tvCount));
    }

    @Test
    public void j34ReviewsOnDetailAndInTheirList() {
        // Twelve shown reviews of goods 401 by user 101, ids 8010 to 8021, all with the same time.
        for (int i = 0; i < 12; i++) {
            JsonObject og = new JsonObject();
            og.addProperty("og_id", "80" + (10 + i));
            og.addProperty("og_goods_id", "401");
            og.addProperty("og_user_id", "101");
            og.addProperty("og_score", "5");
            og.addProperty("og_score_desc", "好评" + i);
            og.addProperty("og_score_time", "2026-02-01 10:00:00");
            og.addProperty("og_score_status", "1");
            server.table("order_goods").add(og);
        }
        Activity detail = detail("401");
        // The detail shows only 3, the last added first, with the reviewer's phone.
        assertEquals(3, count(detail, R.id.rvGoodsEva));
        assertEquals("好评11", text(row(detail, R.id.rvGoodsEva, 0), R.id.tvEvaDes));
        assertEquals(STUDENT, text(row(detail, R.id.rvGoodsEva, 0), R.id.tvPhone));
        press(detail, R.id.tvEva);
        Activity reviews = next();
        assertEquals(GoodsEvaListActivity.class, reviews.getClass());
        nextPageAfterFailure(reviews.findViewById(R.id.smartRefresh), reviews.findViewById(R.id.rvList), 12);
        // The full list reaches all 12 in reverse order of adding, so 好评0 is at index 11.
        assertEquals("好评0", text(row(reviews, R.id.rvList, 11), R.id.tvEvaDes));
        server.table("order_goods").removeIf(og -> og.get("og_id").getAsString().startsWith("80"));
    }

    @Test
    public void j35AddToCartFromListIconAndFromDetail() {
        View shop = shopTab(StudentMainActivity.class);
        // The list row's cart icon adds one of goods 401.
        press(row(shop, R.id.rvGoodsRecommend, 0).findViewById(R.id.ivGoodsCar));
        assertEquals("已加入购物车", toast());
        assertEquals("1", cartNum("401"));

        press(row(shop, R.id.rvGoodsRecommend, 1));
        Activity detail = next();
        press(detail, R.id.tvAdd);
        press(detail, R.id.tvAdd);
        // Adding from the detail sums onto the existing line: 3, then 3 more gives 6, still one
        // line.
        press(detail, R.id.rtLeftFunction);
        assertEquals("3", cartNum("402"));
        press(detail, R.id.rtLeftFunction);
        assertEquals("6", cartNum("402"));

        press(detail, R.id.rlGoodsCar);
        Activity cart = next();
        assertEquals(2, count(cart, R.id.rvGoods));
        // The cart lists the most recently added goods first: 402 before 401.
        assertEquals(List.of("6", "1"), texts(cart, R.id.rvGoods, R.id.tvCount));
    }

    @Test
    public void j35MoreThanTheStockIsRefused() {
        // The goods row at index 2 is treated as goods 403; asking for 3 against a stock of 2 is
        // refused and no line is made.
        server.table("goods").get(2).addProperty("stock", "2");
        Activity detail = detail("403");
        press(detail, R.id.tvAdd);
        press(detail, R.id.tvAdd);
        press(detail, R.id.rtLeftFunction);
        assertEquals("库存不足", toast());
        assertNull(cartLine("403"));
        // Puts the stock back to 30.
        server.table("goods").get(2).addProperty("stock", "30");
    }

    @Test
    public void j36CartSelectEditDeleteAndCommit() {
        View shop = shopTab(StudentMainActivity.class);
        press(row(shop, R.id.rvGoodsRecommend, 0).findViewById(R.id.ivGoodsCar));
        press(row(shop, R.id.rvGoodsRecommend, 1).findViewById(R.id.ivGoodsCar));
        press(row(shop, R.id.rvGoodsRecommend, 2).findViewById(R.id.ivGoodsCar));
        press(shop, R.id.rlGoodsCar);
        Activity cart = next();
        // Added 401, 402, 403 in that order; the cart shows them reversed.
        assertEquals(List.of("磁力拼图", "儿童水彩笔", "英文绘本套装"), texts(cart, R.id.rvGoods, R.id.tvTitle));

        // Committing with nothing selected shows a toast and must not start the checkout screen.
        press(cart, R.id.btnCommit);
        assertEquals("请选择要结算的商品", toast());
        Intent none = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(none == null || !none.getComponent().getClassName().equals(CommitShopActivity.class.getName()));

        press(row(cart, R.id.rvGoods, 1).findViewById(R.id.tvAdd));
        assertEquals("2", cartNum("402"));
        assertEquals("2", text(row(cart, R.id.rvGoods, 1), R.id.tvCount));
        // With stock lowered to 2, adding a third is refused; stock is restored right after the
        // tap so a failing assertion below cannot leave it low.
        server.table("goods").get(1).addProperty("stock", "2");
        press(row(cart, R.id.rvGoods, 1).findViewById(R.id.tvAdd));
        server.table("goods").get(1).addProperty("stock", "100");
        assertEquals("库存不足", toast());
        assertEquals("2", cartNum("402"));
        assertEquals("2", text(row(cart, R.id.rvGoods, 1), R.id.tvCount));
        // Row 0 is 403, reduced from 2 to 1.
        press(row(cart, R.id.rvGoods, 0).findViewById(R.id.tvReduce));
        assertEquals("1", cartNum("403"));

        // Deleting row 0 removes 403's line from the server and the list.
        press(row(cart, R.id.rvGoods, 0).findViewById(R.id.ivDelete));
        assertNull(cartLine("403"));
        assertEquals(List.of("儿童水彩笔", "英文绘本套装"), texts(cart, R.id.rvGoods, R.id.tvTitle));

        // Select all, then unselect row 1 (401), leaving 402 x2: 2 × 29.90 = 59.80.
        press(cart, R.id.tvSelectAll);
        press(row(cart, R.id.rvGoods, 1).findViewById(R.id.ivSelect));
        assertEquals("合计：¥59.80", text(cart, R.id.tvTotalPrice));
        press(cart, R.id.btnCommit);
        Activity commit = next();
        assertEquals(CommitShopActivity.class, commit.getClass());
        // Checkout receives only 402's cart id.
        assertEquals(cartLine("402").get("cart_id").getAsString(), commit.getIntent().getStringExtra("cartIds"));
        assertEquals(List.of("儿童水彩笔"), texts(commit, R.id.rvOrder, R.id.tvTitle));
        assertEquals("¥59.80", text(commit, R.id.tvTotalPrice));
    }

    @Test
    public void j37BuyNowPaidFromTheBalanceShowsInMyOrders() {
        // Balance 1000 with 402 x2 at 59.80 leaves 1000.00 − 59.80 = 940.20 after paying.
        user().addProperty("money_balance", "1000.00");
        Activity detail = detail("402");
        press(detail, R.id.tvAdd);
        press(detail, R.id.rtRightFunction);
        Activity commit = next();
        assertEquals("小明妈妈    13800000001", text(commit, R.id.tvNameAndPhone));
        assertEquals("余额：¥1000.00", text(commit, R.id.tvBalance));
        assertEquals("数量：x2", text(row(commit, R.id.rvOrder, 0), R.id.tvCount));
        assertEquals("¥59.80", text(commit, R.id.tvTotalPrice));
        // Picks balance payment before committing; success closes the checkout.
        press(commit, R.id.llBalancePay);
        press(commit, R.id.btnCommit);
        assertEquals("支付成功", toast());
        assertTrue(commit.isFinishing());
        assertEquals("940.20", user().get("money_balance").getAsString());

        Activity orders = open(StudentUserShopOrderActivity.class);
        idle();
        // The paid order shows the status that follows payment.
        assertEquals("待发货", text(orders, R.id.tvOrderStatus));
        assertEquals("儿童水彩笔", text(orders, R.id.tvTitle));
    }

    @Test
    public void j37FromTheCartAlipayAndShortBalanceLeaveOrdersUnpaid() {
        // Balance 50 against goods 403 at 68.00, so balance payment is refused.
        user().addProperty("money_balance", "50.00");
        Activity detail = detail("403");
        press(detail, R.id.rtLeftFunction);
        press(detail, R.id.rlGoodsCar);
        Activity cart = next();
        press(cart, R.id.tvSelectAll);
        press(cart, R.id.btnCommit);
        Activity commit = next();
        assertEquals("¥68.00", text(commit, R.id.tvTotalPrice));
        press(commit, R.id.llBalancePay);
        press(commit, R.id.btnCommit);
        assertEquals("余额不足，请选择其他支付方式", toast());
        assertFalse(commit.isFinishing());
        // The Alipay option also fails; the screen stays open and the balance is unchanged.
        press(commit, R.id.llAliPay);
        press(commit, R.id.btnCommit);
        assertEquals("支付失败", toast());
        assertFalse(commit.isFinishing());
        assertEquals("50.00", user().get("money_balance").getAsString());
        // The cart line is gone although nothing was paid.
        assertNull(cartLine("403"));

        Activity orders = open(StudentUserShopOrderActivity.class);
        // The two failed attempts leave two unpaid orders at the top.
        assertEquals(List.of("待付款", "待付款"), texts(orders, R.id.rvList, R.id.tvOrderStatus).subList(0, 2));
    }

    @Test
    public void j37AddressPickedThroughTheAddressScreenAndWechatRefused() {
        // Keeps the seeded addresses so they can be restored after the empty-table check.
        List<JsonObject> addresses = new ArrayList<>(server.table("address"));
        server.table("address").clear();
        Activity detail = detail("401");
        press(detail, R.id.rtRightFunction);
        Activity commit = next();
        press(commit, R.id.btnCommit);
        assertEquals("请选择收货地址", toast());

        // Restores them and adds a non-default copy, id 502, under another consignee.
        server.table("address").addAll(addresses);
        JsonObject other = addresses.get(0).deepCopy();
        other.addProperty("id", "502");
        other.addProperty("consignee", "小明爸爸");
        other.addProperty("is_default", "0");
        server.table("address").add(other);
        press(commit, R.id.llSelectAddress);
        Activity pick = next();
        assertEquals(StudentUserAddressActivity.class, pick.getClass());
        // Picking row 1, the added address, closes the picker and updates the checkout's name and
        // phone.
        press(row(pick, R.id.rvList, 1));
        assertTrue(pick.isFinishing());
        assertEquals("小明爸爸    13800000001", text(commit, R.id.tvNameAndPhone));
        // The default payment choice is refused, but the order is still stored with the picked
        // consignee and status 1.
        press(commit, R.id.btnCommit);
        assertEquals("微信支付暂未开通，订单未支付，请选择余额支付", toast());
        JsonObject order = server.table("order").get(server.table("order").size() - 1);
        assertEquals("小明爸爸", order.get("order_to_consignee").getAsString());
        assertEquals("1", order.get("order_status").getAsString());
        // Removes the added address; the restored seed rows stay.
        server.table("address").remove(other);
    }
}
