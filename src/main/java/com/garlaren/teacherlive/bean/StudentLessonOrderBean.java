/*
 * Holds one lesson order: ids, status, money amounts, payment and delivery details and timestamps,
 * plus a list of nested OrderGoodsBean items that also carry score and sign status fields. All
 * values are Strings kept exactly as set, without parsing, validation or defaults, so unset fields
 * read null. It has the same twelve order fields as OrderDetailBean minus the recipient ones, but
 * no shared type links the two, so code can't treat one as the other.
 */
package com.garlaren.teacherlive.bean;

import java.util.List;

/**
 * Implements neither Parcelable nor Serializable, so it can't be placed into a Bundle as it is.
 */
public class StudentLessonOrderBean {

    /**
     * order_id and order_code are stored separately; nothing here ties one to the other.
     */
    private String order_id;
    private String order_code;
    private String order_status;
    /**
     * Money fields are text, so checking that pay equals goods plus freight, for example "120"
     * plus "0" against "120", has to be done by the caller after parsing.
     */
    private String order_goods_money;
    private String order_freight_money;
    private String order_pay_money;
    /**
     * Pay type and status are opaque strings with no constants or checks defined here.
     */
    private String order_pay_type;
    private String order_pay_time;
    /**
     * Delivery, confirm and creation times have no format enforced here.
     */
    private String order_delivery_time;
    private String order_delivery_code;
    private String order_confirm_time;
    private String order_ctime;
    /**
     * Null until setOrder_goods is called; may be empty.
     */
    private List<OrderGoodsBean> order_goods;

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

    /**
     * Returns the live list, not a copy, so edits made through the result change this order.
     */
    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show up here.
     */
    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * Line item of a lesson order. It carries every field of OrderDetailBean.OrderGoodsBean plus
     * og_score, og_score_desc, og_score_status, og_score_time, og_sign_score_status and
     * og_sign_status, yet the two are unrelated types, so one can't be cast or assigned to the
     * other.
     */
    public static class OrderGoodsBean {
        private String teach_real_name;
        private String og_current_price;
        private String og_electives_id;
        private String og_goods_id;
        private String og_id;
        /**
         * og_num and the price fields are strings; a line total such as og_num "3" times
         * og_current_price "50" = 150 must be computed by the caller after parsing.
         */
        private String og_num;
        private String og_order_id;
        private String og_origin_price;
        /**
         * og_score is text, so summing or averaging needs parsing: scores "4" and "5" on two items
         * give a mean of 4.5 only after conversion.
         */
        private String og_score;
        private String og_score_desc;
        /**
         * og_score_status, og_sign_score_status and og_sign_status are stored independently; this
         * class enforces no relation among them or with whether og_score is set.
         */
        private String og_score_status;
        /**
         * og_score_time has no format enforced here.
         */
        private String og_score_time;
        /**
         * og_sign_id is kept as set; nothing here checks it against og_sign_status.
         */
        private String og_sign_id;
        private String og_sign_score_status;
        private String og_sign_status;
        private String og_start_class;
        private String og_status;
        private String og_teach_id;
        private String og_thumbnail;
        private String og_title;
        private String og_lesson;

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

        public String getOg_sign_id() {
            return og_sign_id;
        }

        public void setOg_sign_id(String og_sign_id) {
            this.og_sign_id = og_sign_id;
        }

        public String getOg_sign_status() {
            return og_sign_status;
        }

        public void setOg_sign_status(String og_sign_status) {
            this.og_sign_status = og_sign_status;
        }

        public String getOg_sign_score_status() {
            return og_sign_score_status;
        }

        public void setOg_sign_score_status(String og_sign_score_status) {
            this.og_sign_score_status = og_sign_score_status;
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

        public String getOg_score_status() {
            return og_score_status;
        }

        public void setOg_score_status(String og_score_status) {
            this.og_score_status = og_score_status;
        }

        public String getOg_score() {
            return og_score;
        }

        public void setOg_score(String og_score) {
            this.og_score = og_score;
        }

        public String getOg_score_desc() {
            return og_score_desc;
        }

        public void setOg_score_desc(String og_score_desc) {
            this.og_score_desc = og_score_desc;
        }

        public String getOg_score_time() {
            return og_score_time;
        }

        public void setOg_score_time(String og_score_time) {
            this.og_score_time = og_score_time;
        }

        public String getTeach_real_name() {
            return teach_real_name;
        }

        public void setTeach_real_name(String teach_real_name) {
            this.teach_real_name = teach_real_name;
        }
    }
}
