/*
 * Groups four lists, ad, cat, super_goods and recommend_goods, and moves them between Android
 * components as a Parcelable. Each item type supplies the CREATOR used to rebuild its list, so
 * AdsBean, CatBean and GoodsBean must themselves be Parcelable, and both goods lists share the
 * GoodsBean type.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopHomeDataBean implements Parcelable {


    private List<AdsBean> ad;
    private List<CatBean> cat;
    private List<GoodsBean> super_goods;
    private List<GoodsBean> recommend_goods;

    public List<AdsBean> getAd() {
        return ad;
    }

    public void setAd(List<AdsBean> ad) {
        this.ad = ad;
    }

    public List<CatBean> getCat() {
        return cat;
    }

    public void setCat(List<CatBean> cat) {
        this.cat = cat;
    }

    public List<GoodsBean> getSuper_goods() {
        return super_goods;
    }

    public void setSuper_goods(List<GoodsBean> super_goods) {
        this.super_goods = super_goods;
    }

    public List<GoodsBean> getRecommend_goods() {
        return recommend_goods;
    }

    public void setRecommend_goods(List<GoodsBean> recommend_goods) {
        this.recommend_goods = recommend_goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists go out in the order ad, cat, super_goods, recommend_goods. Since the last two both
        // hold GoodsBean, swapping their reads would not fail but would silently exchange the two
        // lists.
        dest.writeTypedList(this.ad);
        dest.writeTypedList(this.cat);
        dest.writeTypedList(this.super_goods);
        dest.writeTypedList(this.recommend_goods);
    }

    public ShopHomeDataBean() {
    }

    protected ShopHomeDataBean(Parcel in) {
        // Each read passes the CREATOR of the item type, which createTypedArrayList uses to
        // rebuild every element.
        this.ad = in.createTypedArrayList(AdsBean.CREATOR);
        this.cat = in.createTypedArrayList(CatBean.CREATOR);
        this.super_goods = in.createTypedArrayList(GoodsBean.CREATOR);
        this.recommend_goods = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    public static final Creator<ShopHomeDataBean> CREATOR = new Creator<ShopHomeDataBean>() {
        @Override
        public ShopHomeDataBean createFromParcel(Parcel source) {
            return new ShopHomeDataBean(source);
        }

        @Override
        public ShopHomeDataBean[] newArray(int size) {
            return new ShopHomeDataBean[size];
        }
    };
}
