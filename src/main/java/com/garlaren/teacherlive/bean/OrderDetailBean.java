/*
 * Holds the details of one order as plain mutable state: six recipient fields, timestamps, money
 * amounts, payment and status values, and a list of line items of the nested OrderGoodsBean type.
 * Every value is a String kept exactly as it was set, with no parsing, validation or defaults, so
 * each field reads null until its setter runs. No method depends on another, so setters and
 * getters may be called in any order and only copy references in and out.
 */
package com.garlaren.teacherlive.bean;

import java.util.List;

/**
 * Unlike ProvinceBean or SearchKeyBean, this class implements neither Parcelable nor Serializable,
 * so an instance can't be put into a Bundle or Intent extra as it is.
 */
public class OrderDetailBean {

    /**
     * The six order_to_* fields stay separate; no method here joins them into one address string,
     * so any combined display has to be built by the reader.
     */
    private String order_to_consignee;
    private String order_to_tel_phone;
    private String order_to_province;
    private String order_to_city;
    private String order_to_county;
    private String order_to_address;
    /**
     * Time values are plain text with no format enforced here, so comparing or sorting them needs
     * parsing at the use site.
     */
    private String order_confirm_time;
    private String order_ctime;
    private String order_delivery_code;
    private String order_code;
    private String order_delivery_time;
    /**
     * Freight, goods and pay amounts are text too, and nothing checks that they add up: with goods
     * "10.00" and freight "5.00", this class never produces or verifies a pay value of "15.00".
     */
    private String order_freight_money;
    private String order_goods_money;
    private String order_id;
    private String order_pay_money;
    private String order_pay_time;
    /**
     * Pay type and status are opaque strings; no constants or checks define their allowed values
     * here, so any mapping to labels lives with the caller.
     */
    private String order_pay_type;
    private String order_status;
    /**
     * Line items of the order; null until setOrder_goods is called, and the list may be empty.
     */
    private List<OrderGoodsBean> order_goods;


    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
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

    public String getOrder_delivery_code() {
        return order_delivery_code;
    }

    public void setOrder_delivery_code(String order_delivery_code) {
        this.order_delivery_code = order_delivery_code;
    }

    public String getOrder_delivery_time() {
        return order_delivery_time;
    }

    public void setOrder_delivery_time(String order_delivery_time) {
        this.order_delivery_time = order_delivery_time;
    }

    public String getOrder_freight_money() {
        return order_freight_money;
    }

    public void setOrder_freight_money(String order_freight_money) {
        this.order_freight_money = order_freight_money;
    }

    public String getOrder_goods_money() {
        return order_goods_money;
    }

    public void setOrder_goods_money(String order_goods_money) {
        this.order_goods_money = order_goods_money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_pay_money() {
        return order_pay_money;
    }

    public void setOrder_pay_money(String order_pay_money) {
        this.order_pay_money = order_pay_money;
    }

    public String getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(String order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public String getOrder_pay_type() {
        return order_pay_type;
    }

    public void setOrder_pay_type(String order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_to_consignee() {
        return order_to_consignee;
    }

    public void setOrder_to_consignee(String order_to_consignee) {
        this.order_to_consignee = order_to_consignee;
    }

    public String getOrder_to_tel_phone() {
        return order_to_tel_phone;
    }

    public void setOrder_to_tel_phone(String order_to_tel_phone) {
        this.order_to_tel_phone = order_to_tel_phone;
    }

    public String getOrder_to_province() {
        return order_to_province;
    }

    public void setOrder_to_province(String order_to_province) {
        this.order_to_province = order_to_province;
    }

    public String getOrder_to_city() {
        return order_to_city;
    }

    public void setOrder_to_city(String order_to_city) {
        this.order_to_city = order_to_city;
    }

    public String getOrder_to_county() {
        return order_to_county;
    }

    public void setOrder_to_county(String order_to_county) {
        this.order_to_county = order_to_county;
    }

    public String getOrder_to_address() {
        return order_to_address;
    }

    public void setOrder_to_address(String order_to_address) {
        this.order_to_address = order_to_address;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order's goods.
     */
    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list also show up here.
     */
    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * One item of the order. It is a separate type from StudentLessonOrderBean.OrderGoodsBean
     * despite the same simple name and has none of that class's score or sign-status fields, so
     * code using both must import the right one.
     */
    public static class OrderGoodsBean {
        private String teach_real_name;
        /**
         * Both price fields are text, so a discount from og_origin_price "99" to og_current_price
         * "79" must be parsed before subtracting to get 20.
         */
        private String og_current_price;
        private String og_electives_id;
        private String og_goods_id;
        private String og_id;
        private String og_lesson;
        /**
         * og_num is a String count; a line total such as og_num "2" times og_current_price "79"
         * gives 158 only after both are converted to numbers.
         */
        private String og_num;
        /**
         * Nothing here checks that og_order_id matches the order_id of the enclosing order.
         */
        private String og_order_id;
        private String og_origin_price;
        private String og_start_class;
        private String og_status;
        private String og_teach_id;
        private String og_thumbnail;
        private String og_title;
        private String og_sign_id;

        public String getOg_current_price() {
            return og_current_price;
        }

        public void setOg_current_price(String og_current_price) {
            this.og_current_price = og_current_price;
        }

        public String getOg_electives_id() {
            return og_electives_id;
        }

        public void setOg_electives_id(String og_electives_id) {
            this.og_electives_id = og_electives_id;
        }

        public String getOg_goods_id() {
            return og_goods_id;
        }

        public void setOg_goods_id(String og_goods_id) {
            this.og_goods_id = og_goods_id;
        }

        public String getOg_id() {
            return og_id;
        }

        public void setOg_id(String og_id) {
            this.og_id = og_id;
        }

        public String getOg_lesson() {
            return og_lesson;
        }

        public void setOg_lesson(String og_lesson) {
            this.og_lesson = og_lesson;
        }

        public String getOg_num() {
            return og_num;
        }

        public void setOg_num(String og_num) {
            this.og_num = og_num;
        }

        public String getOg_order_id() {
            return og_order_id;
        }

        public void setOg_order_id(String og_order_id) {
            this.og_order_id = og_order_id;
        }

        public String getOg_origin_price() {
            return og_origin_price;
        }

        public void setOg_origin_price(String og_origin_price) {
            this.og_origin_price = og_origin_price;
        }

        public String getOg_start_class() {
            return og_start_class;
        }

        public void setOg_start_class(String og_start_class) {
            this.og_start_class = og_start_class;
        }

        public String getOg_status() {
            return og_status;
        }

        public void setOg_status(String og_status) {
            this.og_status = og_status;
        }

        public String getOg_teach_id() {
            return og_teach_id;
        }

        public void setOg_teach_id(String og_teach_id) {
            this.og_teach_id = og_teach_id;
        }

        public String getOg_thumbnail() {
            return og_thumbnail;
        }

        public void setOg_thumbnail(String og_thumbnail) {
            this.og_thumbnail = og_thumbnail;
        }

        public String getOg_title() {
            return og_title;
        }

        public void setOg_title(String og_title) {
            this.og_title = og_title;
        }

        public String getTeach_real_name() {
            return teach_real_name;
        }

        public void setTeach_real_name(String teach_real_name) {
            this.teach_real_name = teach_real_name;
        }

        public String getOg_sign_id() {
            return og_sign_id;
        }

        public void setOg_sign_id(String og_sign_id) {
            this.og_sign_id = og_sign_id;
        }
    }
}
