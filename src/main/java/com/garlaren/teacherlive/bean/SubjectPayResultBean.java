/*
 * Holds the result of a subject payment as an order record, one order-goods record and a balance,
 * each stored and returned through plain accessors with no checks or conversions. Both nested
 * classes are static, so each can be built and filled without an outer instance and then attached
 * with setOrder or setOrder_goods. Every value is a String, including those whose names suggest
 * money, times, counts or statuses, so callers parse them and must allow for null, which each
 * getter returns until its setter has run.
 */
package com.garlaren.teacherlive.bean;

/**
 * No code here cross-checks order against order_goods, so any agreement between their ids depends
 * entirely on the values that were set.
 */
public class SubjectPayResultBean {

    /**
     * Shared by reference: setOrder keeps the object passed in, so later changes to that OrderBean
     * are visible through getOrder.
     */
    private OrderBean order;
    /**
     * A single record, not a list, so this result carries one goods entry; null here means
     * setOrder_goods was never called or was given null.
     */
    private OrderGoodsBean order_goods;
    /**
     * Kept as text, so a caller doing arithmetic must parse it first and decide how to treat null
     * or a non-numeric value.
     */
    private String balance;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Plain holder of an order's fields, all strings that start as null; it has only the implicit
     * constructor and no logic, so any formatting of times or amounts happens in callers.
     */
    public static class OrderBean {

        private String order_id;
        private String order_code;
        private String order_status;
        /**
         * The three money fields are independent strings; nothing computes order_pay_money from
         * goods and freight money, so a total must be checked or derived by the caller.
         */
        private String order_goods_money;
        private String order_freight_money;
        private String order_pay_money;
        private String order_pay_type;
        /**
         * The time fields are unparsed text, so their format and time zone are whatever the
         * supplier of the value used.
         */
        private String order_pay_time;
        private String order_delivery_time;
        private String order_delivery_code;
        private String order_confirm_time;
        private String order_ctime;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_goods_money() {
            return order_goods_money;
        }

        public void setOrder_goods_money(String order_goods_money) {
            this.order_goods_money = order_goods_money;
        }

        public String getOrder_freight_money() {
            return order_freight_money;
        }

        public void setOrder_freight_money(String order_freight_money) {
            this.order_freight_money = order_freight_money;
        }

        public String getOrder_pay_money() {
            return order_pay_money;
        }

        public void setOrder_pay_money(String order_pay_money) {
            this.order_pay_money = order_pay_money;
        }

        public String getOrder_pay_type() {
            return order_pay_type;
        }

        public void setOrder_pay_type(String order_pay_type) {
            this.order_pay_type = order_pay_type;
        }

        public String getOrder_pay_time() {
            return order_pay_time;
        }

        public void setOrder_pay_time(String order_pay_time) {
            this.order_pay_time = order_pay_time;
        }

        public String getOrder_delivery_time() {
            return order_delivery_time;
        }

        public void setOrder_delivery_time(String order_delivery_time) {
            this.order_delivery_time = order_delivery_time;
        }

        public String getOrder_delivery_code() {
            return order_delivery_code;
        }

        public void setOrder_delivery_code(String order_delivery_code) {
            this.order_delivery_code = order_delivery_code;
        }

        public String getOrder_confirm_time() {
            return order_confirm_time;
        }

        public void setOrder_confirm_time(String order_confirm_time) {
            this.order_confirm_time = order_confirm_time;
        }

        public String getOrder_ctime() {
            return order_ctime;
        }

        public void setOrder_ctime(String order_ctime) {
            this.order_ctime = order_ctime;
        }
    }

    /**
     * Plain holder of one purchased item's fields; the ids named for the order, teacher and goods
     * are stored as strings, and no code here resolves them into objects.
     */
    public static class OrderGoodsBean {

        private String og_id;
        private String og_order_id;
        private String og_electives_id;
        private String og_teach_id;
        private String og_goods_id;
        private String og_title;
        private String og_thumbnail;
        private String og_lesson;
        private String og_start_class;
        /**
         * Original and current price sit side by side without comparison, so any discount shown
         * must be computed by the caller after parsing both.
         */
        private String og_origin_price;
        private String og_current_price;
        private String og_status;
        /**
         * A count held as text; a caller computing a line total parses this and a price, for
         * example "2" and "15.00" giving 30.00.
         */
        private String og_num;
        /**
         * Unlike the og_-prefixed fields, this and cat_name carry no prefix, but they are read and
         * written exactly the same way.
         */
        private String teach_real_name;
        private String cat_name;

        public String getOg_id() {
            return og_id;
        }

        public void setOg_id(String og_id) {
            this.og_id = og_id;
        }

        public String getOg_order_id() {
            return og_order_id;
        }

        public void setOg_order_id(String og_order_id) {
            this.og_order_id = og_order_id;
        }

        public String getOg_electives_id() {
            return og_electives_id;
        }

        public void setOg_electives_id(String og_electives_id) {
            this.og_electives_id = og_electives_id;
        }

        public String getOg_teach_id() {
            return og_teach_id;
        }

        public void setOg_teach_id(String og_teach_id) {
            this.og_teach_id = og_teach_id;
        }

        public String getOg_goods_id() {
            return og_goods_id;
        }

        public void setOg_goods_id(String og_goods_id) {
            this.og_goods_id = og_goods_id;
        }

        public String getOg_title() {
            return og_title;
        }

        public void setOg_title(String og_title) {
            this.og_title = og_title;
        }

        public String getOg_thumbnail() {
            return og_thumbnail;
        }

        public void setOg_thumbnail(String og_thumbnail) {
            this.og_thumbnail = og_thumbnail;
        }

        public String getOg_lesson() {
            return og_lesson;
        }

        public void setOg_lesson(String og_lesson) {
            this.og_lesson = og_lesson;
        }

        public String getOg_start_class() {
            return og_start_class;
        }

        public void setOg_start_class(String og_start_class) {
            this.og_start_class = og_start_class;
        }

        public String getOg_origin_price() {
            return og_origin_price;
        }

        public void setOg_origin_price(String og_origin_price) {
            this.og_origin_price = og_origin_price;
        }

        public String getOg_current_price() {
            return og_current_price;
        }

        public void setOg_current_price(String og_current_price) {
            this.og_current_price = og_current_price;
        }

        public String getOg_status() {
            return og_status;
        }

        public void setOg_status(String og_status) {
            this.og_status = og_status;
        }

        public String getOg_num() {
            return og_num;
        }

        public void setOg_num(String og_num) {
            this.og_num = og_num;
        }

        public String getTeach_real_name() {
            return teach_real_name;
        }

        public void setTeach_real_name(String teach_real_name) {
            this.teach_real_name = teach_real_name;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
