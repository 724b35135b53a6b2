/*
 * Keeps the signed-in user in one SPUtils preference file named mm_mutually_sp, storing UserBean
 * and UserInfoBean as JSON strings under the keys user and user_info. Every getter rereads and
 * parses the stored JSON, so it reflects the last save or clear. Login state is derived rather
 * than stored: isLogin is true only when a saved user has a non-empty token.
 */
package com.garlaren.teacherlive.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garlaren.teacherlive.bean.UserBean;
import com.garlaren.teacherlive.bean.UserInfoBean;
import com.garlaren.teacherlive.utils.GsonUtils;

/**
 * 用户管理，管理用户登录，退出
 */
public class UserManager {
    private static UserManager userManager;

    /**
     * Lazily creates the single shared instance, checking again inside the lock so two threads
     * racing here do not both construct one.
     */
    public static UserManager getInstance() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    public String getUserToken() {
        UserBean user = getUser();
        if (user != null) {
            return user.getToken();
        } else {
            return "";
        }
    }

    public boolean isLogin() {
        // No saved user, or a saved user whose token is null or empty, counts as logged out.
        return !TextUtils.isEmpty(getUserToken());
    }

    public void saveUser(UserBean data) {
        if (data == null) {
            return;
        }
        SPUtils.getInstance("mm_mutually_sp").put("user", GsonUtils.toJson(data));
    }

    public UserBean getUser() {
        String json = SPUtils.getInstance("mm_mutually_sp").getString("user");
        // clear writes an empty string, so after clear this returns null instead of trying to
        // parse it.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, UserBean.class);
    }

    public void saveUserInfo(UserInfoBean data) {
        if (data == null) {
            return;
        }
        SPUtils.getInstance("mm_mutually_sp").put("user_info", GsonUtils.toJson(data));
    }

    public UserInfoBean getUserInfo() {
        String json = SPUtils.getInstance("mm_mutually_sp").getString("user_info");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, UserInfoBean.class);
    }

    public String getUserId() {
        UserBean user = getUser();
        if (user != null) {
            return user.getUser_id();
        } else {
            return "";
        }
    }

    public String getUserType() {
        UserBean user = getUser();
        if (user != null) {
            return user.getUser_type();
        } else {
            return "";
        }
    }

    public String getUserYxCode() {
        UserBean user = getUser();
        if (user != null) {
            return user.getInfo_yx_code();
        } else {
            return "";
        }
    }

    /**
     * Overwrites both keys with empty strings rather than removing them; the getters treat that as
     * no data, so isLogin becomes false.
     */
    public void clear() {
        SPUtils.getInstance("mm_mutually_sp").put("user", "");
        SPUtils.getInstance("mm_mutually_sp").put("user_info", "");
    }
}
