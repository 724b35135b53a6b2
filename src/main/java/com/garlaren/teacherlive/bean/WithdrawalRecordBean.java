/*
 * Describes one withdrawal record as seven strings and makes it Parcelable so a record can be
 * handed between Android components. writeToParcel and the protected constructor walk the fields
 * in the same order. CREATOR rebuilds single records or arrays of them.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawalRecordBean implements Parcelable {

    private String id;
    /**
     * amount and famount, like status and fstatus below, are independent fields; no method here
     * derives one from the other or checks them against each other.
     */
    private String amount;
    private String status;
    /**
     * create_at is kept as the text received, and nothing here parses it into a date type.
     */
    private String create_at;
    private String title;
    private String fstatus;
    private String famount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getFamount() {
        return famount;
    }

    public void setFamount(String famount) {
        this.famount = famount;
    }


    /**
     * Zero tells the platform the parcel holds no file descriptors, which holds here because every
     * field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, amount, status, create_at, title, fstatus, famount; the Parcel
        // constructor must read in exactly that order, because a Parcel records values only by
        // position.
        dest.writeString(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.status);
        dest.writeString(this.create_at);
        dest.writeString(this.title);
        dest.writeString(this.fstatus);
        dest.writeString(this.famount);
    }

    public WithdrawalRecordBean() {
    }

    protected WithdrawalRecordBean(Parcel in) {
        this.id = in.readString();
        this.amount = in.readString();
        this.status = in.readString();
        this.create_at = in.readString();
        this.title = in.readString();
        this.fstatus = in.readString();
        this.famount = in.readString();
    }

    public static final Parcelable.Creator<WithdrawalRecordBean> CREATOR = new Parcelable.Creator<WithdrawalRecordBean>() {
        @Override
        public WithdrawalRecordBean createFromParcel(Parcel source) {
            return new WithdrawalRecordBean(source);
        }

        @Override
        public WithdrawalRecordBean[] newArray(int size) {
            return new WithdrawalRecordBean[size];
        }
    };
}
