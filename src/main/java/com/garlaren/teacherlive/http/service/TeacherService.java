/*
 * Declares the Retrofit endpoints used on the teacher side: setting and scoring tasks, teacher
 * profile and editing, course lists, details, directory, scheduling and deletion, live-room
 * join/leave and audience counts, income, scores, features, students and course orders. Methods
 * with a @Body forward the caller's RequestBody unchanged, while getTeacherDetails, getCourseCat
 * and getFeatures post an empty body. Each returns an Observable that performs the POST on
 * subscription. List payloads come in three wrappers (TeacherListResult, TeacherListBean,
 * TeacherListDataResult) chosen per endpoint, and the wrapper in each signature has to match that
 * endpoint's JSON shape for the payload to be decoded.
 */
package com.garlaren.teacherlive.http.service;

import com.garlaren.teacherlive.bean.BalanceBean;
import com.garlaren.teacherlive.bean.CatBean;
import com.garlaren.teacherlive.bean.LiveAudienceBean;
import com.garlaren.teacherlive.bean.teacher.TeacherFeatureBean;
import com.garlaren.teacherlive.bean.teacher.TeacherFormBean;
import com.garlaren.teacherlive.bean.teacher.TeacherLessonNoteBean;
import com.garlaren.teacherlive.bean.teacher.TeacherLessonOrderBean;
import com.garlaren.teacherlive.bean.teacher.TeacherListBean;
import com.garlaren.teacherlive.bean.teacher.TeacherListResult;
import com.garlaren.teacherlive.bean.teacher.TeacherSelectLessonBean;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentBean;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentScoreBean;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentWorkBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseDetailBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserInfoBean;
import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.TeacherListDataResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TeacherService {

    /**
     * Paths here mix upper and lower case (Layout, AddStudentScore, LookTask), and Retrofit sends
     * them exactly as written, so they must keep the server's spelling.
     */
    @POST("teacher/task/Layout")
    Observable<HttpResult<Object>> setWork(@Body RequestBody route);

    @POST("teacher/task/AddStudentScore")
    Observable<HttpResult<Object>> addStudentScore(@Body RequestBody route);

    @POST("teacher/task/LookTask")
    Observable<HttpResult<TeacherListResult<TeacherStudentWorkBean>>> getLookTask(@Body RequestBody route);

    @POST("teacher/teacher/getTeacherDetails")
    Observable<HttpResult<TeacherUserInfoBean>> getTeacherDetails();

    /**
     * Today's history and the full course list decode into the same
     * TeacherListBean<TeacherUserCourseBean> wrapper.
     */
    @POST("teacher/course/TodayHistory")
    Observable<HttpResult<TeacherListBean<TeacherUserCourseBean>>> getTodayHistory(@Body RequestBody route);

    @POST("teacher/course/TeacherCourseList")
    Observable<HttpResult<TeacherListBean<TeacherUserCourseBean>>> TeacherCourseList(@Body RequestBody route);

    @POST("teacher/course/CourseDetails")
    Observable<HttpResult<TeacherUserCourseDetailBean>> CourseDetails(@Body RequestBody route);

    /**
     * The course directory is a plain List, unlike the wrapped lists around it.
     */
    @POST("teacher/course/CourseDirectory")
    Observable<HttpResult<List<TeacherLessonNoteBean>>> CourseDirectory(@Body RequestBody route);

    @POST("teacher/course/getElectiveList")
    Observable<HttpResult<TeacherListBean<TeacherSelectLessonBean>>> getElectiveList(@Body RequestBody route);

    @POST("teacher/course/getCourseCat")
    Observable<HttpResult<TeacherListResult<CatBean>>> getCourseCat();

    @POST("teacher/course/TeacherCourseDel")
    Observable<HttpResult<Object>> TeacherCourseDel(@Body RequestBody route);

    @POST("teacher/course/Schedule")
    Observable<HttpResult<Object>> courseSchedule(@Body RequestBody route);
    @POST("teacher/course/ClassSchedule")
    Observable<HttpResult<TeacherFormBean>> ClassSchedule(@Body RequestBody route);

    @POST("teacher/netease/JoinLeaveLive")
    Observable<HttpResult<Object>> joinLeaveLive(@Body RequestBody route);

    @POST("teacher/teacher/EditTeacher")
    Observable<HttpResult<Object>> EditTeacher(@Body RequestBody route);

    @POST("teacher/netease/Audience")
    Observable<HttpResult<LiveAudienceBean>> getAudienceNum(@Body RequestBody route);

    /**
     * This uses the my/wallet prefix like the wallet calls in UserService and decodes into the
     * same BalanceBean as UserService.getUserShell and getUserBalance.
     */
    @POST("my/wallet/incomeList")
    Observable<HttpResult<BalanceBean>> incomeList(@Body RequestBody route);

    @POST("teacher/score_teacher/getScoreTeacher")
    Observable<HttpResult<TeacherStudentScoreBean>> getScoreTeacher(@Body RequestBody route);

    @POST("teacher/teacher/getFeatures")
    Observable<HttpResult<List<TeacherFeatureBean>>> getFeatures();
    @POST("teacher/course_order/MyStudent")
    Observable<HttpResult<TeacherListDataResult<TeacherStudentBean>>> getMyStudent(@Body RequestBody route);

    /**
     * The order list and the order details share TeacherLessonOrderBean: the list wraps it in
     * TeacherListDataResult, and the details return a single bean.
     */
    @POST("teacher/course_order/getOrderList")
    Observable<HttpResult<TeacherListDataResult<TeacherLessonOrderBean>>> getOrderList(@Body RequestBody route);
    @POST("teacher/course_order/getOrderDetails")
    Observable<HttpResult<TeacherLessonOrderBean>> getOrderDetails(@Body RequestBody route);
}
