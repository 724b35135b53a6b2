/*
 * Groups six lists of beans and parcels them in a fixed order. Five of the lists go through
 * writeList and readList, which tag each element with its type and rebuild it with the given class
 * loader. super_course instead uses the typed-list calls with CourseInfoBean.CREATOR. The reads in
 * the constructor must follow the write order exactly.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeDataBean implements Parcelable {


    private List<AdsBean> ad;
    private List<CatBean> cat;
    private List<TeacherInfoBean> nice_teach;
    private List<CourseInfoBean> super_course;
    private List<TeacherInfoBean> recommend_teach;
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

    public List<TeacherInfoBean> getNice_teach() {
        return nice_teach;
    }

    public void setNice_teach(List<TeacherInfoBean> nice_teach) {
        this.nice_teach = nice_teach;
    }

    public List<CourseInfoBean> getSuper_course() {
        return super_course;
    }

    public void setSuper_course(List<CourseInfoBean> super_course) {
        this.super_course = super_course;
    }

    public List<TeacherInfoBean> getRecommend_teach() {
        return recommend_teach;
    }

    public void setRecommend_teach(List<TeacherInfoBean> recommend_teach) {
        this.recommend_teach = recommend_teach;
    }

    public List<GoodsBean> getRecommend_goods() {
        return recommend_goods;
    }

    public void setRecommend_goods(List<GoodsBean> recommend_goods) {
        this.recommend_goods = recommend_goods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's type. An element of a type that Parcel cannot write
        // makes parcelling throw a runtime exception.
        dest.writeList(this.ad);
        dest.writeList(this.cat);
        dest.writeList(this.nice_teach);
        // Only super_course is written as a typed list, so its reader must be createTypedArrayList
        // and not readList; changing either side alone would misread the stream.
        dest.writeTypedList(this.super_course);
        dest.writeList(this.recommend_teach);
        dest.writeList(this.recommend_goods);
    }

    public HomeDataBean() {
    }

    protected HomeDataBean(Parcel in) {
        // Each list is created empty before readList fills it, so even a list that was null when
        // written comes back here as a non-null list.
        this.ad = new ArrayList<AdsBean>();
        // The class loader tells readList where to find each element's class, so elements of app
        // classes can be rebuilt.
        in.readList(this.ad, AdsBean.class.getClassLoader());
        this.cat = new ArrayList<CatBean>();
        in.readList(this.cat, CatBean.class.getClassLoader());
        this.nice_teach = new ArrayList<TeacherInfoBean>();
        in.readList(this.nice_teach, TeacherInfoBean.class.getClassLoader());
        // Unlike the readList fields, this list comes back null when it was written as null.
        this.super_course = in.createTypedArrayList(CourseInfoBean.CREATOR);
        this.recommend_teach = new ArrayList<TeacherInfoBean>();
        in.readList(this.recommend_teach, TeacherInfoBean.class.getClassLoader());
        this.recommend_goods = new ArrayList<GoodsBean>();
        in.readList(this.recommend_goods, GoodsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeDataBean> CREATOR = new Parcelable.Creator<HomeDataBean>() {
        @Override
        public HomeDataBean createFromParcel(Parcel source) {
            return new HomeDataBean(source);
        }

        @Override
        public HomeDataBean[] newArray(int size) {
            return new HomeDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
