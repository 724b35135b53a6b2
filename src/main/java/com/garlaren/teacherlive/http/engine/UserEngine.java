/*
 * Wraps the user-side endpoints of UserService as static calls returning RxJava Observables, in
 * the same pattern as the teacher wrapper. Each method maps its Java arguments onto the server's
 * field names, such as phone to "u_phone" or signId to "sign_id". It builds the body with
 * ReqBodyWrapper.getReqBody, calls the matching service method and applies NetScheduler.compose().
 * The static service proxy from ApiFactory is the only shared state, and every call stands alone.
 * Every paged list here sends a fixed limit of "10" with the page number.
 */
package com.garlaren.teacherlive.http.engine;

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
import com.garlaren.teacherlive.http.ApiFactory;
import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.NetScheduler;
import com.garlaren.teacherlive.http.PostParam;
import com.garlaren.teacherlive.http.ReqBodyWrapper;
import com.garlaren.teacherlive.http.service.UserService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds only static members and never subscribes; the caller subscribes to each result and handles
 * success or failure.
 */
public class UserEngine {

    /**
     * Created once at class initialization and reused by every method below, so all user requests
     * share this proxy.
     */
    private static UserService service = ApiFactory.getApiService(UserService.class);

    /**
     * 注册
     *
     * @param phone        手机号码（*）
     * @param passwd       密码（*）
     * @param verifyCode   验证码（*）
     * @param inviteUserId 邀请人id
     */
    public static Observable<HttpResult<UserBean>> register(String phone, String passwd, String verifyCode,String inviteUserId) {
        // The four arguments map to u_phone, u_passwd, verify_code and invite_user_id.
        // inviteUserId is sent as a field whatever value the caller passes.
        return service.register(ReqBodyWrapper.getReqBody(new PostParam("u_phone", phone),
                new PostParam("u_passwd", passwd),
                new PostParam("verify_code", verifyCode),
                new PostParam("invite_user_id",inviteUserId)
                ))
                .compose(NetScheduler.compose());
    }

    /**
     * 获取验证码
     * <p>
     * * verify_phone 手机号（*）
     * * verify_type 验证码类型（*）
     * <p>
     * verify_type
     * ＊register 注册类型验证码
     * ＊forget 忘记密码验证码
     * ＊ updata 绑定新手机号获取类型
     * ＊ cancel 注销自己账号类型
     *
     * @param verifyPhone 手机号
     * @param verifyType  验证码类型
     */
    public static Observable<HttpResult<Object>> getCode(String verifyPhone, String verifyType) {
        // verifyType is forwarded as a free String, so the allowed type names listed above are not
        // checked here. A wrong name reaches the server as is.
        return service.getCode(ReqBodyWrapper.getReqBody(new PostParam("verify_phone", verifyPhone),
                new PostParam("verify_type", verifyType)))
                .compose(NetScheduler.compose());
    }

    /**
     * 忘记密码
     * <p>
     * *u_phone
     * <p>
     * ＊u_passwd 重置密码
     * <p>
     * ＊verify_code验证码
     */
    public static Observable<HttpResult<Object>> forgetPwd(String phone, String passwd, String verifyCode) {
        // Uses the same u_phone, u_passwd and verify_code field names as register, so the code is
        // usually fetched first through getCode with the matching type.
        return service.forgetPwd(ReqBodyWrapper.getReqBody(new PostParam("u_phone", phone),
                new PostParam("u_passwd", passwd),
                new PostParam("verify_code", verifyCode)))
                .compose(NetScheduler.compose());
    }

    /**
     * 密码登陆
     * <p>
     * *u_phone 手机号（*）
     * <p>
     * * u_passwd 密码（*）
     *
     * @param phone  手机号
     * @param passwd 密码
     */
    public static Observable<HttpResult<UserBean>> login(String phone, String passwd) {
        // Sends phone and password under the same field names as register; the UserBean in the
        // result is whatever the server returns for the session.
        return service.login(ReqBodyWrapper.getReqBody(new PostParam("u_phone", phone),
                new PostParam("u_passwd", passwd)))
                .compose(NetScheduler.compose());
    }

    /**
     * 信息保存
     * <p>
     * *Info_avatar (*)头像分隔符形式
     * ＊info_area区域代码
     * ＊info_school_id 学校
     * ＊info_student age 年级
     * ＊info_real_name 真实姓名
     */
    public static Observable<HttpResult<Object>> infoSave(String avatar, String area, String schoolId, String studentAge, String realName) {
        // All five fields are sent every time. The Java parameter studentAge goes out as
        // "info_student_age", and avatar is one String that must already hold any separator format
        // the server expects.
        return service.infoSave(ReqBodyWrapper.getReqBody(new PostParam("info_avatar", avatar),
                new PostParam("info_area", area),
                new PostParam("info_school_id", schoolId),
                new PostParam("info_student_age", studentAge),
                new PostParam("info_real_name", realName)
                ))
                .compose(NetScheduler.compose());
    }

    /**
     * 客户地址列表
     */
    public static Observable<HttpResult<List<AddressBean>>> addressList(int page) {
        // Paged with page and limit "10", but the result is a plain List, so the caller tells the
        // last page by its size.
        return service.addressList(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 客户地址保存
     * <p>
     * *consignee(*) 收货人
     * ＊province（*）省
     * ＊city（*）市
     * ＊county（*）县
     * ＊Address（*）详细地址
     * ＊tel_phone（*）手机号
     * ＊Is_default（不填写当新加）
     * <p>
     * Id(修改添加此字段)
     */
    public static Observable<HttpResult<Object>> addressSave(String id, String consignee, String province, String city, String county, String address, String telPhone, String isDefault) {
        // Serves both add and edit with one call: all eight fields, including id and is_default,
        // are sent every time whatever their values. Whether a record is new or updated is decided
        // by what the caller puts in id.
        return service.addressSave(ReqBodyWrapper.getReqBody(new PostParam("id", id),
                new PostParam("consignee", consignee),
                new PostParam("province", province),
                new PostParam("city", city),
                new PostParam("county", county),
                new PostParam("address", address),
                new PostParam("tel_phone", telPhone),
                new PostParam("is_default", isDefault)))
                .compose(NetScheduler.compose());
    }

    /**
     * 客户地址获取
     * <p>
     * *id（*）
     */
    public static Observable<HttpResult<AddressBean>> getAddressInfo(String id) {
        // Only the address id is sent; the result is the single AddressBean for that id.
        return service.getAddressInfo(ReqBodyWrapper.getReqBody(new PostParam("id", id)))
                .compose(NetScheduler.compose());
    }

    /**
     * 客户地址删除地址
     * <p>
     * *id
     */
    public static Observable<HttpResult<Object>> delAddress(String id) {
        // The body uses the same "id" key as getAddressInfo and addressSave, so the id from the
        // address list works for all three calls.
        return service.delAddress(ReqBodyWrapper.getReqBody(new PostParam("id", id)))
                .compose(NetScheduler.compose());
    }

    /**
     * 客户获取个人信息接口
     */
    public static Observable<HttpResult<UserInfoBean>> getInfo() {
        // Takes no parameters, so only the service call and the scheduling transformer are
        // involved.
        return service.getInfo()
                .compose(NetScheduler.compose());
    }

    /**
     * 提交申请
     * <p>
     * *real_name（*）真实姓名
     * ＊sex（*）1:男，2:女
     * ＊id_number（*）身份证号
     * ＊nick_name（*）昵称
     * ＊tags（*）擅长学科
     * ＊birth_time（*）出生年月
     * ＊Avatar（*）照片
     * <p>
     * Phone(*) 手机号
     * Email 邮箱
     * Phone_code（*） 验证码
     */
    public static Observable<HttpResult<Object>> addTeachApply(Map<String, Object> map) {
        // The map becomes the body unchanged, so its keys must already match the field names
        // above. Nothing is added or checked here.
        return service.addTeachApply(ReqBodyWrapper.getReqBody(map))
                .compose(NetScheduler.compose());
    }

    /**
     * 货币列表获取余额
     * 分页
     */
    public static Observable<HttpResult<BalanceBean>> getUserBalance(int page) {
        // Same paging pattern as the other lists: page as text, e.g. 2 becomes "2", and limit
        // "10".
        return service.getUserBalance(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 客户货币贝壳记录
     *
     * @param page 分页
     */
    public static Observable<HttpResult<BalanceBean>> getUserShell(int page) {
        // Uses the same request shape and BalanceBean result as getUserBalance but a different
        // service method.
        return service.getUserShell(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 提现记录列表
     *
     * @param page 页码（*）
     */
    public static Observable<HttpResult<List<WithdrawalRecordBean>>> drawList(int page) {
        // Paged list returned as a plain List; no filter beyond page and limit is sent.
        return service.drawList(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 提交提现
     * <p>
     * *real_name（*）真实姓名
     * ＊account（*）银行卡号/支付宝
     * ＊amount（*）金额
     */
    public static Observable<HttpResult<Object>> addDraw(String realName, String account, String amount) {
        // amount is a String, so formatting and range checks are left to the caller and the
        // server.
        return service.addDraw(ReqBodyWrapper.getReqBody(new PostParam("real_name", realName),
                new PostParam("account", account),
                new PostParam("amount", amount)))
                .compose(NetScheduler.compose());
    }

    /**
     * 消息获取
     */
    public static Observable<HttpResult<List<MessageBean>>> getUserMessage(int page) {
        // Pages through messages ten at a time; the result is a plain List with no total count.
        return service.getUserMessage(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 客户获取-我关注的老师，我收藏的老师
     * <p>
     * *page（*）页码
     */
    public static Observable<HttpResult<List<TeacherInfoBean>>> getUserTeacher(int page) {
        // Sends only page and limit; which relation, followed or collected, appears in the list is
        // not chosen by any parameter here.
        return service.getUserTeacher(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10")))
                .compose(NetScheduler.compose());
    }

    /**
     * 取消关注老师，取消收藏老师，点赞取消
     * <p>
     * *type（*）1为关注取消，2为收藏取消，3点赞取消
     * *clt_obj_id（*）老师id
     */
    public static Observable<HttpResult<Object>> deleteCollect(String type, String cltObjId) {
        // Mirrors addCollect: same two field names, so the same type and id pair undoes what
        // addCollect set.
        return service.deleteCollect(ReqBodyWrapper.getReqBody(new PostParam("type", type),
                new PostParam("clt_obj_id", cltObjId)))
                .compose(NetScheduler.compose());
    }

    /**
     * 加关注老师，加收藏老师，点赞老师
     * * type（*）1为关注，2为收藏，3为点赞
     * *clt_obj_id（*）老师id
     */
    public static Observable<HttpResult<Object>> addCollect(String type, String cltObjId) {
        // type and cltObjId are forwarded as Strings unchecked; the type value alone decides
        // follow, collect or like.
        return service.addCollect(ReqBodyWrapper.getReqBody(new PostParam("type", type),
                new PostParam("clt_obj_id", cltObjId)))
                .compose(NetScheduler.compose());
    }

    /**
     * 我购买的课程列表（客户类型）
     * <p>
     * 参数
     * <p>
     * * page（*）页码
     * <p>
     * *list_type（*）课程列表类型
     * <p>
     * list_type字段说明：
     * <p>
     * list_type==1 为全部课程
     * <p>
     * list_type==2 为未开始课程
     * <p>
     * list_type==3 为进行中课程
     * <p>
     * list_type==4 为已上完课程
     */
    public static Observable<HttpResult<List<MyLessonBean>>> getUserCourseList(int page, String listType) {
        // listType is forwarded as a String, so codes outside the listed ones are sent unchanged.
        return service.getUserCourseList(ReqBodyWrapper.getReqBody(new PostParam("page", "" + page),
                new PostParam("limit", "10"),
                new PostParam("list_type", listType)))
                .compose(NetScheduler.compose());
    }

    /**
     * 课程详情
     * <p>
     * *sign_id（*）课程id
     */
    public static Observable<HttpResult<CourseDetailBean>> getUserCourseDetail(String signId) {
        // The course is identified by sign_id, not course; getUserCourseNodesList and addScore use
        // the same key.
        return service.getUserCourseDetail(ReqBodyWrapper.getReqBody(new PostParam("sign_id", signId)))
                .compose(NetScheduler.compose());
    }

    /**
     * 课程目录
     * <p>
     * *sign_id（*）课程id
     */
    public static Observable<HttpResult<List<CourseNotesBean>>> getUserCourseNodesList(String signId) {
        // Returns the course directory as a List; its entry ids serve as the class_id that addTask
        // needs.
        return service.getUserCourseNodesList(ReqBodyWrapper.getReqBody(new PostParam("sign_id", signId)))
                .compose(NetScheduler.compose());
    }

    /**
     * 我上的课老师布置作业
     * <p>
     * *class_id（*）课程查看老师布置作业列表的ID
     * *task_img（*）要求图片
     * <p>
     * class_id 为获取课程目录列表的id
     */
    public static Observable<HttpResult<Object>> addTask(String classId, String taskImg) {
        // classId comes from the directory entries returned by getUserCourseNodesList, and taskImg
        // is a single String.
        return service.addTask(ReqBodyWrapper.getReqBody(new PostParam("class_id", classId),
                new PostParam("task_img", taskImg)))
                .compose(NetScheduler.compose());
    }

    /**
     * 课程评分
     * <p>
     * *sign_id 课程id （*）
     * * kid_like_score  孩子
     * * parent_like_score 家长
     * * smile_score 笑容
     * * talk_score 有趣
     * * major_score专业
     */
    public static Observable<HttpResult<Object>> addScore(String signId, String kidLikeScore, String parentLikeScore, String smileScore, String talkScore, String majorScore) {
        // All five scores are sent as Strings alongside sign_id, and no range is enforced here.
        return service.addScore(ReqBodyWrapper.getReqBody(new PostParam("sign_id", signId),
                new PostParam("kid_like_score", kidLikeScore),
                new PostParam("parent_like_score", parentLikeScore),
                new PostParam("smile_score", smileScore),
                new PostParam("talk_score", talkScore),
                new PostParam("major_score", majorScore)))
                .compose(NetScheduler.compose());
    }

    /**
     * 通用接口
     * 配置课程分类和年级
     */
    public static Observable<HttpResult<UserBasicBean>> getBasicData() {
        // No parameters are sent; the returned UserBasicBean is the shared configuration data.
        return service.getBasicData()
                .compose(NetScheduler.compose());
    }

    /**
     * 我的邀请
     */
    public static Observable<HttpResult<InviteInfoBean>> getInviteInfo() {
        // No parameters are sent; it returns the invitation data for the current session.
        return service.getInviteInfo()
                .compose(NetScheduler.compose());
    }
}
