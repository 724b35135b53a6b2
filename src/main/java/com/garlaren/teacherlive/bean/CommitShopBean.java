package com.garlaren.teacherlive.bean;

import java.util.List;

/**
 * Settlement of a goods order. address is null when the user has none.
 */
public class CommitShopBean {

    private AddressBean address;
    private String balance;
    private String goods_money;
    private String pay_money;
    private List<GoodsBean> goods_info;

    public AddressBean getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public List<GoodsBean> getGoods_info() {
        return goods_info;
    }
}
