/*
 * Declares the Retrofit endpoints for account and personal data: login, registration, verification
 * codes, password reset, profile, addresses, favourite teachers, wallet lists and withdrawals,
 * enrolled courses with scores, tasks and nodes, invites, notices and teacher applications.
 * Methods that take a body post the caller's RequestBody unchanged, while getInfo, getBasicData
 * and getInviteInfo post an empty body. Every method returns a cold Observable, so nothing is sent
 * until a subscriber attaches, and each new subscription issues the request again.
 */
package com.garlaren.teacherlive.http.service;

import com.garlaren.teacherlive.bean.AddressBean;
import com.garlaren.teacherlive.bean.BalanceBean;
import com.garlaren.teacherlive.bean.CourseDetailBean;
import com.garlaren.teacherlive.bean.CourseNotesBean;
import com.garlaren.teacherlive.bean.InviteInfoBean;
import com.garlaren.teacherlive.bean.MessageBean;
import com.garlaren.teacherlive.bean.MyLessonBean;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.bean.UserBasicBean;
import com.garlaren.teacherlive.bean.UserBean;
import com.garlaren.teacherlive.bean.UserInfoBean;
import com.garlaren.teacherlive.bean.WithdrawalRecordBean;
import com.garlaren.teacherlive.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserService {

    @POST("my/getInfo")
    Observable<HttpResult<UserInfoBean>> getInfo();

    /**
     * Login and register both decode into UserBean, so both hand back the same user shape.
     */
    @POST("login")
    Observable<HttpResult<UserBean>> login(@Body RequestBody route);

    @POST("register")
    Observable<HttpResult<UserBean>> register(@Body RequestBody route);

    // Sends a verification code
    @POST("sendVerify")
    Observable<HttpResult<Object>> getCode(@Body RequestBody route);

    @POST("my/getBasicData")
    Observable<HttpResult<UserBasicBean>> getBasicData();

    @POST("forgetPwd")
    Observable<HttpResult<Object>> forgetPwd(@Body RequestBody route);

    @POST("my/infoSave")
    Observable<HttpResult<Object>> infoSave(@Body RequestBody route);

    @POST("my/getInviteInfo")
    Observable<HttpResult<InviteInfoBean>> getInviteInfo();

    /**
     * flist and tlist both return BalanceBean, and only the path separates the two requests.
     */
    @POST("my/wallet/flist")
    Observable<HttpResult<BalanceBean>> getUserShell(@Body RequestBody route);

    @POST("my/collect/teachList")
    Observable<HttpResult<List<TeacherInfoBean>>> getUserTeacher(@Body RequestBody route);

    @POST("my/wallet/tlist")
    Observable<HttpResult<BalanceBean>> getUserBalance(@Body RequestBody route);

    @POST("my/course/list")
    Observable<HttpResult<List<MyLessonBean>>> getUserCourseList(@Body RequestBody route);

    @POST("my/addressSave")
    Observable<HttpResult<Object>> addressSave(@Body RequestBody route);

    @POST("my/addressList")
    Observable<HttpResult<List<AddressBean>>> addressList(@Body RequestBody route);

    @POST("my/collect/add")
    Observable<HttpResult<Object>> addCollect(@Body RequestBody route);

    /**
     * This returns a single AddressBean, the same type addressList returns as list elements.
     */
    @POST("my/getAddressInfo")
    Observable<HttpResult<AddressBean>> getAddressInfo(@Body RequestBody route);

    @POST("my/delAddress")
    Observable<HttpResult<Object>> delAddress(@Body RequestBody route);

    @POST("my/collect/delete")
    Observable<HttpResult<Object>> deleteCollect(@Body RequestBody route);

    @POST("my/addTeachApply")
    Observable<HttpResult<Object>> addTeachApply(@Body RequestBody route);

    /**
     * addScore and addTask send only the caller's body and return an untyped Object payload.
     */
    @POST("my/course/addScore")
    Observable<HttpResult<Object>> addScore(@Body RequestBody route);

    @POST("my/course/addTask")
    Observable<HttpResult<Object>> addTask(@Body RequestBody route);

    @POST("my/course/detail")
    Observable<HttpResult<CourseDetailBean>> getUserCourseDetail(@Body RequestBody route);

    @POST("my/wallet/addDraw")
    Observable<HttpResult<Object>> addDraw(@Body RequestBody route);

    /**
     * Withdrawals are requested through addDraw and listed here as WithdrawalRecordBean entries.
     */
    @POST("my/wallet/drawList")
    Observable<HttpResult<List<WithdrawalRecordBean>>> drawList(@Body RequestBody route);

    @POST("my/notice/list")
    Observable<HttpResult<List<MessageBean>>> getUserMessage(@Body RequestBody route);

    /**
     * This uses a different path and element type from HomeService.courseGetNodes.
     */
    @POST("my/course/getNodes")
    Observable<HttpResult<List<CourseNotesBean>>> getUserCourseNodesList(@Body RequestBody route);
}
