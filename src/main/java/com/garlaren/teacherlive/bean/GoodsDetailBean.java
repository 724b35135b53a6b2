/*
 * Bundles a goods list with its score list and parcels both as typed lists, relying on
 * GoodsBean.CREATOR and GoodsScoreBean.CREATOR to rebuild each element.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsDetailBean implements Parcelable {


    private List<GoodsBean> goods;
    private List<GoodsScoreBean> score_list;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<GoodsScoreBean> getScore_list() {
        return score_list;
    }

    public void setScore_list(List<GoodsScoreBean> score_list) {
        this.score_list = score_list;
    }

    public GoodsDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores only each element's fields, with no class names, so the reader
        // must already know the element type. That is why the constructor passes each CREATOR
        // explicitly, goods first and scores second.
        dest.writeTypedList(this.goods);
        dest.writeTypedList(this.score_list);
    }

    protected GoodsDetailBean(Parcel in) {
        // A list written as null comes back null here, not empty, so readers should check for
        // null.
        this.goods = in.createTypedArrayList(GoodsBean.CREATOR);
        this.score_list = in.createTypedArrayList(GoodsScoreBean.CREATOR);
    }

    public static final Parcelable.Creator<GoodsDetailBean> CREATOR = new Parcelable.Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel source) {
            return new GoodsDetailBean(source);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
