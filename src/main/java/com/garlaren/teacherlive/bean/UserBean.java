/*
 * Carries a user's id, token, type and profile fields as eleven strings and makes them Parcelable
 * so they can travel in Intents or Bundles. The getters and setters only store and return values.
 * writeToParcel and the protected Parcel constructor must agree field by field, because a Parcel
 * carries no names, only sequence. CREATOR is what the platform calls to rebuild one bean or
 * allocate an array of them.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {

    /**
     * Each field is a String, including is_fill_info and invite_nums; nothing here converts or
     * validates them, so callers decide how to read the text.
     */
    private String user_id;
    /**
     * The token is parceled along with everything else, so it goes wherever this bean is written.
     */
    private String token;
    private String user_type;
    private String is_fill_info;
    private String info_yx_code;
    private String info_yx_token;
    private String info_avatar;
    private String info_nick_name;
    private String info_real_name;
    private String invite_nums;
    private String share_orders;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getIs_fill_info() {
        return is_fill_info;
    }

    public void setIs_fill_info(String is_fill_info) {
        this.is_fill_info = is_fill_info;
    }

    public String getInfo_yx_code() {
        return info_yx_code;
    }

    public void setInfo_yx_code(String info_yx_code) {
        this.info_yx_code = info_yx_code;
    }

    public String getInfo_yx_token() {
        return info_yx_token;
    }

    public void setInfo_yx_token(String info_yx_token) {
        this.info_yx_token = info_yx_token;
    }

    public String getInfo_avatar() {
        return info_avatar;
    }

    public void setInfo_avatar(String info_avatar) {
        this.info_avatar = info_avatar;
    }

    public String getInfo_nick_name() {
        return info_nick_name;
    }

    public void setInfo_nick_name(String info_nick_name) {
        this.info_nick_name = info_nick_name;
    }

    public String getInfo_real_name() {
        return info_real_name;
    }

    public void setInfo_real_name(String info_real_name) {
        this.info_real_name = info_real_name;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eleven writes follow a fixed order; a field added or moved here must be added or
        // moved at the same position in the Parcel constructor, or every later value lands in the
        // wrong field.
        dest.writeString(this.user_id);
        dest.writeString(this.token);
        dest.writeString(this.user_type);
        dest.writeString(this.is_fill_info);
        dest.writeString(this.info_yx_code);
        dest.writeString(this.info_yx_token);
        dest.writeString(this.info_avatar);
        dest.writeString(this.info_nick_name);
        dest.writeString(this.info_real_name);
        dest.writeString(this.invite_nums);
        dest.writeString(this.share_orders);
    }

    /**
     * The no-argument constructor leaves every field null, for code that fills the bean through
     * setters.
     */
    public UserBean() {
    }

    protected UserBean(Parcel in) {
        // Reads follow exactly the write order; if, for example, token and user_type were swapped
        // here, the token text would end up in user_type.
        this.user_id = in.readString();
        this.token = in.readString();
        this.user_type = in.readString();
        this.is_fill_info = in.readString();
        this.info_yx_code = in.readString();
        this.info_yx_token = in.readString();
        this.info_avatar = in.readString();
        this.info_nick_name = in.readString();
        this.info_real_name = in.readString();
        this.invite_nums = in.readString();
        this.share_orders = in.readString();
    }

    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
