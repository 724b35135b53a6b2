/*
 * Holds two lists of search keywords, keyword_hot and keyword_log, each made of KeywordBean items
 * with an id and a text, and can be passed between Android components as a Parcelable. Writing
 * goes list by list through writeTypedList, each item writing its own id and text. Reading
 * rebuilds each list with createTypedArrayList and KeywordBean.CREATOR in the same order.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchKeyBean implements Parcelable {

    private List<KeywordBean> keyword_hot;
    private List<KeywordBean> keyword_log;

    public List<KeywordBean> getKeyword_hot() {
        return keyword_hot;
    }

    public void setKeyword_hot(List<KeywordBean> keyword_hot) {
        this.keyword_hot = keyword_hot;
    }

    public List<KeywordBean> getKeyword_log() {
        return keyword_log;
    }

    public void setKeyword_log(List<KeywordBean> keyword_log) {
        this.keyword_log = keyword_log;
    }

    /**
     * Must stay Parcelable with a public CREATOR, because the outer class writes and reads its
     * lists as typed lists of this type.
     */
    public static class KeywordBean implements Parcelable {

        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id then text; the Parcel constructor reads them back in exactly this order.
            dest.writeString(this.id);
            dest.writeString(this.text);
        }

        public KeywordBean() {
        }

        protected KeywordBean(Parcel in) {
            this.id = in.readString();
            this.text = in.readString();
        }

        public static final Parcelable.Creator<KeywordBean> CREATOR = new Parcelable.Creator<KeywordBean>() {
            @Override
            public KeywordBean createFromParcel(Parcel source) {
                return new KeywordBean(source);
            }

            @Override
            public KeywordBean[] newArray(int size) {
                return new KeywordBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // keyword_hot is written before keyword_log and the constructor reads them in the same
        // order; reversing one side would not fail but would put the logged keywords into the hot
        // list.
        dest.writeTypedList(this.keyword_hot);
        dest.writeTypedList(this.keyword_log);
    }

    public SearchKeyBean() {
    }

    protected SearchKeyBean(Parcel in) {
        this.keyword_hot = in.createTypedArrayList(KeywordBean.CREATOR);
        this.keyword_log = in.createTypedArrayList(KeywordBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchKeyBean> CREATOR = new Parcelable.Creator<SearchKeyBean>() {
        @Override
        public SearchKeyBean createFromParcel(Parcel source) {
            return new SearchKeyBean(source);
        }

        @Override
        public SearchKeyBean[] newArray(int size) {
            return new SearchKeyBean[size];
        }
    };
}
