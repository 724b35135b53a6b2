// Lesson server stand-in: the routes of OrderService and ShopService (course orders, goods, cart, goods orders, payment).
package lessonserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static lessonserver.LessonServer.*;

final class ShopApi {
    private ShopApi() {
    }

    static void register(LessonServer s) {
        s.route("course/getSettlementInfo", USER, c -> courseSettlement(s, c));
        s.route("my/order/pay", USER, c -> pay(s, c.user, ownOrder(s, c), c.s("pay_type")));
        s.route("my/order/courseList", USER, c -> {
            String type = c.s("list_type");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject o : c.page(newestFirst(s.rows("order", o -> mine(o, c, "course") && courseGroup(s, o, type)))))
                r.add(s.orderBean(o));
            return arr(r);
        });
        s.route("my/order/goodsList", USER, c -> {
            String type = c.s("list_type");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject o : c.page(newestFirst(s.rows("order", o -> mine(o, c, "goods") && goodsGroup(o, type)))))
                r.add(s.orderBean(o));
            return arr(r);
        });
        s.route("my/order/cancel", USER, c -> {
            JsonObject o = ownOrder(s, c);
            String st = str(o, "order_status");
            if (st.equals("1")) o.addProperty("order_status", "0");
            else if (st.equals("2")) refund(s, c.user, o);
            else throw fail(st.equals("0") || st.equals("9") ? "订单已取消" : "订单已发货，不能取消");
            return new JsonObject();
        });
        s.route("my/order/refund", USER, c -> {
            JsonObject o = ownOrder(s, c);
            if (!str(o, "order_status").equals("2")) throw fail("该订单不能退款");
            refund(s, c.user, o);
            return new JsonObject();
        });
        s.route("my/order/confirm", USER, c -> {
            JsonObject o = ownOrder(s, c);
            if (!str(o, "order_status").equals("3")) throw fail("订单还未发货");
            o.addProperty("order_status", "4");
            o.addProperty("order_confirm_time", now());
            return new JsonObject();
        });
        s.route("my/order/scoreGoods", USER, c -> scoreGoods(s, c));
        s.route("my/order/detail", USER, c -> {
            List<JsonObject> r = new ArrayList<>();
            r.add(s.orderBean(ownOrder(s, c)));
            return arr(r);
        });

        s.route("goods/index", ANY, c -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject a : s.rows("ad", "placement", "shop"))
                ads.add(pick(a, "ad_id", "ad_type", "ad_img", "ad_url", "ad_content", "ad_course_id", "ad_goods_id"));
            return obj("ad", ads, "cat", CourseApi.cats(s, "goods_cat"), "super_goods", goods(s, s.rows("goods", "is_super", "1")),
                    "recommend_goods", goods(s, s.rows("goods", "is_recommend", "1")));
        });
        s.route("goods/list", ANY, c -> goods(s, c.page(c.s("list_type").equals("2")
                ? s.rows("goods", "g_cat_id", c.s("cat_id")) : s.rows("goods", "is_recommend", "1"))));
        s.route("goods/scoreList", ANY, c -> arr(reviews(s, c.page(reviewLines(s, c.s("g_id"))))));
        s.route("goods/getInfo", ANY, c -> {
            JsonObject g = goodsRow(s, c.s("g_id"));
            List<JsonObject> one = new ArrayList<>();
            one.add(s.goodsBean(g));
            List<JsonObject> lines = reviewLines(s, str(g, "g_id"));
            return obj("goods", one, "score_list", reviews(s, lines.subList(0, Math.min(3, lines.size()))));
        });
        s.route("goods/addCart", USER, c -> {
            JsonObject g = goodsRow(s, c.s("g_id"));
            int n = Math.max(1, c.n("cart_num", 1));
            JsonObject line = s.rows("cart", x -> str(x, "user_id").equals(c.uid()) && str(x, "cart_goods_id").equals(str(g, "g_id")))
                    .stream().findFirst().orElse(null);
            int total = n + (line == null ? 0 : num(line, "cart_num"));
            if (total > num(g, "stock")) throw fail("库存不足");
            if (line == null) s.add("cart", "cart_id", obj("user_id", c.uid(), "cart_goods_id", str(g, "g_id"), "cart_num", total));
            else line.addProperty("cart_num", String.valueOf(total));
            return new JsonObject();
        });
        s.route("goods/cartList", USER, c -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject line : c.page(newestFirst(s.rows("cart", "user_id", c.uid())))) r.add(cartBean(s, line));
            return arr(r);
        });
        s.route("goods/delCart", USER, c -> {
            s.table("cart").remove(ownCart(s, c, c.s("cart_id")));
            return new JsonObject();
        });
        s.route("goods/editCartNum", USER, c -> {
            JsonObject line = ownCart(s, c, c.s("cart_id"));
            int n = c.n("cart_num", 0);
            if (n < 1) throw fail("数量至少为1");
            if (n > num(s.row("goods", "g_id", str(line, "cart_goods_id")), "stock")) throw fail("库存不足");
            line.addProperty("cart_num", String.valueOf(n));
            return new JsonObject();
        });
        s.route("goods/getCartSettlementInfo", USER, c -> {
            List<JsonObject> items = new ArrayList<>();
            for (String id : c.need("cart_ids", "请选择商品").split(",")) items.add(cartBean(s, ownCart(s, c, id.trim())));
            return settlement(s, c.user, items);
        });
        s.route("goods/getGoodsSettlementInfo", USER, c -> {
            JsonObject item = s.goodsBean(goodsRow(s, c.s("g_id")));
            item.addProperty("cart_num", String.valueOf(Math.max(1, c.n("cart_num", 1))));
            List<JsonObject> items = new ArrayList<>();
            items.add(item);
            return settlement(s, c.user, items);
        });
        s.route("goods/addOrder", USER, c -> addOrder(s, c));
    }

    // ---------------------------------------------------------------- orders

    static boolean mine(JsonObject o, Call c, String kind) {
        return str(o, "user_id").equals(c.uid()) && str(o, "kind").equals(kind);
    }

    static JsonObject ownOrder(LessonServer s, Call c) {
        JsonObject o = s.row("order", "order_id", c.need("order_id", "缺少订单号"));
        if (o == null || !str(o, "user_id").equals(c.uid())) throw fail("订单不存在");
        return o;
    }

    /** Course-order tabs: 1 all, 2 paid and the class not finished, 3 paid and finished. */
    static boolean courseGroup(LessonServer s, JsonObject o, String type) {
        String st = str(o, "order_status");
        if (type.equals("2") || type.equals("3")) {
            if (!"2345".contains(st) || st.isEmpty()) return false;
            boolean done = st.equals("5") || s.linesOf(o).stream()
                    .allMatch(og -> s.electiveState(s.row("elective", "elective_id", str(og, "og_electives_id"))) == 2);
            return type.equals("3") == done;
        }
        return true;
    }

    /** Goods-order tabs: 1 all, 2 unpaid, 3 paid, 4 shipped, 5 received or done. */
    static boolean goodsGroup(JsonObject o, String type) {
        String st = str(o, "order_status");
        switch (type) {
            case "2": return st.equals("1");
            case "3": return st.equals("2");
            case "4": return st.equals("3");
            case "5": return st.equals("4") || st.equals("5");
            default: return true;
        }
    }

    static JsonObject newOrder(LessonServer s, JsonObject user, String kind, BigDecimal goodsMoney, JsonObject address) {
        String id = s.nextId();
        JsonObject o = obj("order_id", id, "order_code", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                "user_id", str(user, "user_id"), "kind", kind, "order_status", "1", "order_goods_money", fmt(goodsMoney),
                "order_freight_money", "0.00", "order_pay_money", fmt(goodsMoney), "order_pay_type", "", "order_pay_time", "",
                "order_delivery_time", "", "order_delivery_code", "", "order_confirm_time", "", "order_ctime", now(),
                "order_to_consignee", str(address, "consignee"), "order_to_tel_phone", str(address, "tel_phone"),
                "order_to_province", str(address, "province"), "order_to_city", str(address, "city"),
                "order_to_county", str(address, "county"), "order_to_address", str(address, "address"));
        return s.add("order", "order_id", o);
    }

    static JsonObject newLine(LessonServer s, JsonObject order, Object... kv) {
        JsonObject og = new JsonObject();
        for (String k : OG_KEYS) og.addProperty(k, "");
        og.addProperty("og_order_id", str(order, "order_id"));
        og.addProperty("og_user_id", str(order, "user_id"));
        og.addProperty("og_status", "1");
        og.addProperty("og_score_status", "0");
        for (int i = 0; i < kv.length; i += 2) put(og, (String) kv[i], kv[i + 1]);
        return s.add("order_goods", "og_id", og);
    }

    static Object courseSettlement(LessonServer s, Call c) {
        JsonObject e = s.row("elective", "elective_id", c.need("elective_id", "暂无可报名的班级"));
        if (e == null) throw fail("班级不存在");
        if (str(e, "teacher_id").isEmpty()) throw fail("该班级还没有老师");
        if (s.electiveState(e) == 2) throw fail("该班级已结课");
        String eid = str(e, "elective_id");
        if (s.signOf(c.uid(), eid) != null) throw fail("您已报名该课程");
        JsonObject order = null, line = null;
        for (JsonObject o : s.rows("order", o -> mine(o, c, "course") && str(o, "order_status").equals("1")))
            for (JsonObject og : s.linesOf(o))
                if (str(og, "og_electives_id").equals(eid)) {
                    order = o;
                    line = og;
                }
        if (order == null) {
            JsonObject course = s.courseOf(e), t = s.user(str(e, "teacher_id"));
            order = newOrder(s, c.user, "course", money(str(e, "price")), null);
            line = newLine(s, order, "og_electives_id", eid, "og_teach_id", str(t, "user_id"),
                    "teach_real_name", str(t, "info_real_name"), "cat_name", str(s.row("course_cat", "cat_id", str(course, "cat_id")), "cat_name"),
                    "og_title", str(course, "c_title"), "og_thumbnail", str(course, "c_thumbnail"), "og_lesson", str(e, "lesson"),
                    "og_start_class", str(e, "start_class"), "og_origin_price", str(e, "price"), "og_current_price", str(e, "price"),
                    "og_num", "1", "og_goods_id", str(course, "c_id"));
        }
        return obj("order", pick(order, "order_id", "order_code", "order_status", "order_goods_money", "order_freight_money",
                "order_pay_money", "order_pay_type", "order_pay_time", "order_delivery_time", "order_delivery_code",
                "order_confirm_time", "order_ctime"), "order_goods", pick(line, OG_KEYS), "balance", str(c.user, "money_balance"));
    }

    /** Pays an unpaid order: "4" from the balance, "1" answers an Alipay order string, "2" (WeChat) is not available. */
    static Object pay(LessonServer s, JsonObject user, JsonObject o, String type) {
        if (!str(o, "order_status").equals("1")) throw fail("订单不是待付款状态");
        BigDecimal price = money(str(o, "order_pay_money"));
        switch (type) {
            case "4":
                if (money(str(user, "money_balance")).compareTo(price) < 0) throw fail("余额不足，请选择其他支付方式");
                for (JsonObject og : s.linesOf(o)) {
                    JsonObject g = s.row("goods", "g_id", str(og, "og_goods_id"));
                    if (str(o, "kind").equals("goods") && num(g, "stock") < num(og, "og_num")) throw fail(str(g, "g_title") + " 库存不足");
                }
                s.ledger(user, "t", "余额支付", price.negate(), str(o, "order_code"), str(o, "kind"));
                paid(s, user, o, type);
                return obj("order_id", str(o, "order_id"), "order_code", str(o, "order_code"), "order_status", "2");
            case "1":
                // The returned string has no signature, and it puts out_trade_no, total_amount and
                // subject in as plain top-level parameters. An Alipay app-payment order string is
                // signed by the merchant server and carries those fields inside a biz_content
                // JSON, together with sign, sign_type, charset, version and timestamp. This branch
                // also leaves the order at status 1, because nothing here calls paid.
                return "app_id=lessonserver&method=alipay.trade.app.pay&out_trade_no=" + str(o, "order_code")
                        + "&total_amount=" + fmt(price) + "&subject=order" + str(o, "order_id");
            case "2":
                throw fail("微信支付暂未开通，订单未支付，请选择余额支付");
            default:
                throw fail("不支持的支付方式");
        }
    }

    static void paid(LessonServer s, JsonObject user, JsonObject o, String type) {
        o.addProperty("order_status", "2");
        o.addProperty("order_pay_type", type);
        o.addProperty("order_pay_time", now());
        for (JsonObject og : s.linesOf(o)) {
            og.addProperty("og_status", "2");
            if (str(o, "kind").equals("goods")) {
                JsonObject g = s.row("goods", "g_id", str(og, "og_goods_id"));
                g.addProperty("stock", String.valueOf(num(g, "stock") - num(og, "og_num")));
                g.addProperty("g_sales_t_num", String.valueOf(num(g, "g_sales_t_num") + num(og, "og_num")));
                continue;
            }
            String ogId = str(og, "og_id");
            og.addProperty("og_sign_id", ogId);
            og.addProperty("og_sign_status", "0");
            og.addProperty("og_sign_score_status", "0");
            s.add("sign", "sign_id", obj("sign_id", ogId, "og_id", ogId, "user_id", str(user, "user_id"),
                    "elective_id", str(og, "og_electives_id"), "order_id", str(o, "order_id"), "create_at", now()));
            JsonObject course = s.row("course", "c_id", str(og, "og_goods_id"));
            if (course != null) course.addProperty("c_sales_t_num", String.valueOf(num(course, "c_sales_t_num") + 1));
            JsonObject t = s.user(str(og, "og_teach_id"));
            if (t != null) s.ledger(t, "i", "课程收入", money(str(og, "og_current_price")), str(o, "order_code"), "course");
        }
        s.notice(str(user, "user_id"), "支付成功", "订单 " + str(o, "order_code") + " 已支付 ¥" + str(o, "order_pay_money"));
    }

    /** A paid order goes back: money to the balance, stock back, enrolment and teacher income removed. */
    static void refund(LessonServer s, JsonObject user, JsonObject o) {
        BigDecimal price = money(str(o, "order_pay_money"));
        s.ledger(user, "t", "订单退款", price, str(o, "order_code"), str(o, "kind"));
        for (JsonObject og : s.linesOf(o)) {
            og.addProperty("og_status", "9");
            if (str(o, "kind").equals("goods")) {
                JsonObject g = s.row("goods", "g_id", str(og, "og_goods_id"));
                g.addProperty("stock", String.valueOf(num(g, "stock") + num(og, "og_num")));
                g.addProperty("g_sales_t_num", String.valueOf(Math.max(0, num(g, "g_sales_t_num") - num(og, "og_num"))));
                continue;
            }
            s.table("sign").removeIf(x -> str(x, "sign_id").equals(str(og, "og_id")));
            JsonObject t = s.user(str(og, "og_teach_id"));
            if (t != null) s.ledger(t, "i", "课程退款", money(str(og, "og_current_price")).negate(), str(o, "order_code"), "course");
        }
        o.addProperty("order_status", "9");
        s.notice(str(user, "user_id"), "退款成功", "订单 " + str(o, "order_code") + " 已退款 ¥" + fmt(price) + " 至余额");
    }

    static Object scoreGoods(LessonServer s, Call c) {
        String id = c.need("og_id", "缺少订单号");
        JsonObject line = s.row("order_goods", "og_id", id);
        JsonObject o = s.row("order", "order_id", line != null ? str(line, "og_order_id") : id);
        if (o == null || !mine(o, c, "goods")) throw fail("订单不存在");
        if (!str(o, "order_status").equals("4")) throw fail("当前订单不能评价");
        String score = c.need("og_score", "请评分");
        for (JsonObject og : line != null ? List.of(line) : s.linesOf(o)) {
            og.addProperty("og_score", score);
            og.addProperty("og_score_desc", c.s("og_score_desc"));
            og.addProperty("og_score_time", now());
            og.addProperty("og_score_status", "1");
            JsonObject g = s.row("goods", "g_id", str(og, "og_goods_id"));
            List<Double> all = new ArrayList<>();
            for (JsonObject r : reviewLines(s, str(g, "g_id"))) all.add(dbl(str(r, "og_score")));
            if (g != null) g.addProperty("g_score", avg(all));
        }
        if (s.linesOf(o).stream().allMatch(og -> str(og, "og_score_status").equals("1"))) o.addProperty("order_status", "5");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- goods and cart

    static JsonObject goodsRow(LessonServer s, String id) {
        JsonObject g = s.row("goods", "g_id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    static List<JsonObject> goods(LessonServer s, List<JsonObject> rows) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject g : rows) r.add(s.goodsBean(g));
        return r;
    }

    static List<JsonObject> reviewLines(LessonServer s, String goodsId) {
        return newestFirst(s.rows("order_goods", og -> str(og, "og_goods_id").equals(goodsId)
                && str(og, "og_score_status").equals("1") && str(og, "og_electives_id").isEmpty()));
    }

    static List<JsonObject> reviews(LessonServer s, List<JsonObject> lines) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject og : lines) {
            JsonObject u = s.user(str(og, "og_user_id"));
            r.add(obj("u_id", str(u, "user_id"), "u_phone", str(u, "u_phone"), "og_id", str(og, "og_id"),
                    "og_user_id", str(og, "og_user_id"), "og_score", str(og, "og_score"), "og_score_desc", str(og, "og_score_desc"),
                    "og_score_time", str(og, "og_score_time"), "info_avatar", str(u, "info_avatar"), "info_nick_name", str(u, "info_nick_name")));
        }
        return r;
    }

    static JsonObject ownCart(LessonServer s, Call c, String id) {
        JsonObject line = s.row("cart", "cart_id", id);
        if (line == null || !str(line, "user_id").equals(c.uid())) throw fail("购物车里没有这件商品");
        return line;
    }

    static JsonObject cartBean(LessonServer s, JsonObject line) {
        JsonObject r = s.goodsBean(goodsRow(s, str(line, "cart_goods_id")));
        r.addProperty("cart_id", str(line, "cart_id"));
        r.addProperty("cart_num", str(line, "cart_num"));
        return r;
    }

    static JsonObject defaultAddress(LessonServer s, JsonObject user) {
        List<JsonObject> all = s.rows("address", "user_id", str(user, "user_id"));
        return all.stream().filter(a -> str(a, "is_default").equals("1")).findFirst().orElse(all.isEmpty() ? null : all.get(0));
    }

    /** CommitShopBean for the given GoodsBean items (each with cart_num). */
    static JsonObject settlement(LessonServer s, JsonObject user, List<JsonObject> items) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject i : items) total = total.add(money(str(i, "g_current_price")).multiply(BigDecimal.valueOf(num(i, "cart_num"))));
        JsonObject a = defaultAddress(s, user);
        return obj("address", a == null ? JsonNull.INSTANCE : UserApi.addressBean(a), "balance", str(user, "money_balance"),
                "goods_money", fmt(total), "freight_money", "0.00", "pay_money", fmt(total), "goods_info", items);
    }

    static Object addOrder(LessonServer s, Call c) {
        JsonObject a = s.row("address", "id", c.need("addr_id", "请选择收货地址"));
        if (a == null || !str(a, "user_id").equals(c.uid())) throw fail("请选择收货地址");
        JsonElement info = new JsonParser().parse(c.need("goods_info", "请选择商品"));
        if (!info.isJsonArray() || info.getAsJsonArray().size() == 0) throw fail("请选择商品");
        List<JsonObject> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement el : info.getAsJsonArray()) {
            JsonObject item = el.getAsJsonObject(), g = goodsRow(s, str(item, "g_id"));
            int n = Math.max(1, num(item, "cart_num"));
            if (n > num(g, "stock")) throw fail(str(g, "g_title") + " 库存不足");
            items.add(obj("g", g, "n", n, "cart_id", str(item, "cart_id")));
            total = total.add(money(str(g, "g_current_price")).multiply(BigDecimal.valueOf(n)));
        }
        JsonObject o = newOrder(s, c.user, "goods", total, a);
        for (JsonObject i : items) {
            JsonObject g = i.getAsJsonObject("g");
            newLine(s, o, "og_goods_id", str(g, "g_id"), "og_title", str(g, "g_title"), "og_thumbnail", str(g, "g_thumbnail"),
                    "og_origin_price", str(g, "g_origin_price"), "og_current_price", str(g, "g_current_price"), "og_num", str(i, "n"),
                    "cat_name", str(s.row("goods_cat", "cat_id", str(g, "g_cat_id")), "cat_name"));
            if (c.s("type").equals("2")) s.table("cart").removeIf(x -> str(x, "cart_id").equals(str(i, "cart_id"))
                    && str(x, "user_id").equals(c.uid()));
        }
        return pay(s, c.user, o, c.s("pay_type"));
    }
}
