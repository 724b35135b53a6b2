/*
 * Plain holder for two strings, invite_nums and share_orders. Both are kept as text, so any count
 * must be parsed and may be null.
 */
package com.garlaren.teacherlive.bean;

public class InviteInfoBean {

    private String invite_nums;
    private String share_orders;

    public String getInvite_nums() {
        return invite_nums;
    }

    public void setInvite_nums(String invite_nums) {
        this.invite_nums = invite_nums;
    }

    public String getShare_orders() {
        return share_orders;
    }

    public void setShare_orders(String share_orders) {
        this.share_orders = share_orders;
    }
}
