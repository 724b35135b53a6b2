/*
 * Holds one goods entry as twelve g_-prefixed strings, an image list, three cart_-prefixed strings
 * and a selection flag, and makes it Parcelable so it can be nested inside GoodsDetailBean and
 * HomeDataBean lists. writeToParcel writes the strings, the image list and finally the flag as one
 * byte. The Parcel constructor reads them back in the same sequence, and CREATOR wraps that
 * constructor for the framework. Because the flag is parcelled too, a selected item stays selected
 * after a parcel round trip.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsBean implements Parcelable {

    private String g_id;
    private String g_title;
    private String g_remark;
    private String g_content;
    private String g_thumbnail;
    private String g_cat_id;
    /**
     * Prices, sale counts and the score are held as String, so totals or comparisons need parsing
     * first and must cope with null or non-numeric text.
     */
    private String g_origin_price;
    private String g_current_price;
    private String g_sales_f_num;
    private String g_sales_t_num;
    private String g_score;
    private String g_sales_all_num;
    /**
     * Null unless set. A null list is written as null by writeStringList and read back as null,
     * while a non-null list comes back as a new ArrayList.
     */
    private List<String> g_imgs;
    private String cart_id;
    private String cart_goods_id;
    /**
     * The cart quantity is also text, so changing it means parsing, adjusting and storing a new
     * string.
     */
    private String cart_num;

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getG_title() {
        return g_title;
    }

    public void setG_title(String g_title) {
        this.g_title = g_title;
    }

    public String getG_remark() {
        return g_remark;
    }

    public void setG_remark(String g_remark) {
        this.g_remark = g_remark;
    }

    public String getG_content() {
        return g_content;
    }

    public void setG_content(String g_content) {
        this.g_content = g_content;
    }

    public String getG_thumbnail() {
        return g_thumbnail;
    }

    public void setG_thumbnail(String g_thumbnail) {
        this.g_thumbnail = g_thumbnail;
    }

    public String getG_cat_id() {
        return g_cat_id;
    }

    public void setG_cat_id(String g_cat_id) {
        this.g_cat_id = g_cat_id;
    }

    public String getG_origin_price() {
        return g_origin_price;
    }

    public void setG_origin_price(String g_origin_price) {
        this.g_origin_price = g_origin_price;
    }

    public String getG_current_price() {
        return g_current_price;
    }

    public void setG_current_price(String g_current_price) {
        this.g_current_price = g_current_price;
    }

    public String getG_sales_f_num() {
        return g_sales_f_num;
    }

    public void setG_sales_f_num(String g_sales_f_num) {
        this.g_sales_f_num = g_sales_f_num;
    }

    public String getG_sales_t_num() {
        return g_sales_t_num;
    }

    public void setG_sales_t_num(String g_sales_t_num) {
        this.g_sales_t_num = g_sales_t_num;
    }

    public String getG_score() {
        return g_score;
    }

    public void setG_score(String g_score) {
        this.g_score = g_score;
    }

    public String getG_sales_all_num() {
        return g_sales_all_num;
    }

    public void setG_sales_all_num(String g_sales_all_num) {
        this.g_sales_all_num = g_sales_all_num;
    }

    /**
     * Returns the stored list itself, so edits made by the caller also change this bean's images.
     */
    public List<String> getG_imgs() {
        return g_imgs;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setG_imgs(List<String> g_imgs) {
        this.g_imgs = g_imgs;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getCart_goods_id() {
        return cart_goods_id;
    }

    public void setCart_goods_id(String cart_goods_id) {
        this.cart_goods_id = cart_goods_id;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }


    //选中状态
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public GoodsBean() {
    }

    protected GoodsBean(Parcel in) {
        this.select = false;
        this.g_id = in.readString();
        this.g_title = in.readString();
        this.g_remark = in.readString();
        this.g_content = in.readString();
        this.g_thumbnail = in.readString();
        this.g_cat_id = in.readString();
        this.g_origin_price = in.readString();
        this.g_current_price = in.readString();
        this.g_sales_f_num = in.readString();
        this.g_sales_t_num = in.readString();
        this.g_score = in.readString();
        this.g_sales_all_num = in.readString();
        // createStringArrayList pairs with writeStringList in writeToParcel. Reading this slot
        // with readString would misread the list's length prefix and shift every later field.
        this.g_imgs = in.createStringArrayList();
        this.cart_id = in.readString();
        this.cart_goods_id = in.readString();
        this.cart_num = in.readString();
        // Read last because it is written last; any nonzero byte counts as true.
        this.select = in.readByte() != 0;
    }

    /**
     * GoodsDetailBean reaches this through createTypedArrayList, and HomeDataBean through readList
     * with this class's loader, so its name and its public static form must stay.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the layout: twelve g_ strings, the image list, three cart_
        // strings, then the flag byte. The constructor must follow this same order.
        dest.writeString(this.g_id);
        dest.writeString(this.g_title);
        dest.writeString(this.g_remark);
        dest.writeString(this.g_content);
        dest.writeString(this.g_thumbnail);
        dest.writeString(this.g_cat_id);
        dest.writeString(this.g_origin_price);
        dest.writeString(this.g_current_price);
        dest.writeString(this.g_sales_f_num);
        dest.writeString(this.g_sales_t_num);
        dest.writeString(this.g_score);
        dest.writeString(this.g_sales_all_num);
        dest.writeStringList(this.g_imgs);
        dest.writeString(this.cart_id);
        dest.writeString(this.cart_goods_id);
        dest.writeString(this.cart_num);
        // Stored as byte 1 or 0 because this write takes a byte; the constructor turns it back
        // into a boolean with != 0.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }
}
