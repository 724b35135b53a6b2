/*
 * Holds a balance summary as four strings plus a list of ListBean entries, and each entry is nine
 * more string fields. It is a plain mutable holder with no parsing, arithmetic or validation, so
 * amounts such as balance or famount stay text. Any caller that sums or compares them must convert
 * them first. Unlike the Parcelable beans in this package it has no parcel support, so it cannot
 * be passed as a Parcelable extra as it stands.
 */
package com.garlaren.teacherlive.bean;

import java.util.List;

public class BalanceBean {

    private String balance;
    private String day_in;
    private String total_out;
    private String total_in;
    /**
     * Null until set. getList returns the stored reference itself, so a caller that modifies the
     * returned list changes this object.
     */
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDay_in() {
        return day_in;
    }

    public void setDay_in(String day_in) {
        this.day_in = day_in;
    }

    public String getTotal_out() {
        return total_out;
    }

    public void setTotal_out(String total_out) {
        this.total_out = total_out;
    }

    public String getTotal_in() {
        return total_in;
    }

    public void setTotal_in(String total_in) {
        this.total_in = total_in;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This is a static nested type, so entries can be created without an enclosing BalanceBean.
     * type and ftype are separate fields, as are amount and famount, and nothing here links the
     * values in each pair.
     */
    public static class ListBean {

        private String id;
        private String type;
        private String amount;
        private String order_code;
        private String is_settle;
        private String create_at;
        private String order_type;
        private String ftype;
        private String famount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getIs_settle() {
            return is_settle;
        }

        public void setIs_settle(String is_settle) {
            this.is_settle = is_settle;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getFamount() {
            return famount;
        }

        public void setFamount(String famount) {
            this.famount = famount;
        }
    }
}
