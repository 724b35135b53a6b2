/*
 * Read-only delivery address with getters only. AddAddressActivity fills its form from it:
 * province, city and county become the area text, and is_default is compared with "1" to set the
 * default checkbox.
 */
package com.garlaren.teacherlive.bean;

/**
 * Delivery address of the user. is_default "1" marks the default address.
 */
public class AddressBean {

    private String id;
    private String consignee;
    private String tel_phone;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Kept as a string and compared as text, so any value other than "1", null included, reads as
     * not default.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel_phone() {
        return tel_phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
