/*
 * Declares the Retrofit endpoints for the home screen and course browsing: home data, course lists
 * and details, course nodes, teacher lists and profiles, scores and search keywords. Requests that
 * need parameters take a RequestBody built by the caller and sent unchanged, and the rest POST an
 * empty body. Each call returns an Observable that issues the request on subscription and yields
 * an HttpResult typed to the payload expected from that path.
 */
package com.garlaren.teacherlive.http.service;

import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.bean.HomeDataBean;
import com.garlaren.teacherlive.bean.HomeSubjectNoteBean;
import com.garlaren.teacherlive.bean.ScoreBean;
import com.garlaren.teacherlive.bean.SearchKeyBean;
import com.garlaren.teacherlive.bean.SubjectDetailBean;
import com.garlaren.teacherlive.bean.TeacherBasicDataBean;
import com.garlaren.teacherlive.bean.TeacherDetailBean;
import com.garlaren.teacherlive.bean.TeacherDetailCourseBean;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeService {

    @POST("course/getBasicData")
    Observable<HttpResult<TeacherBasicDataBean>> getBasicData();

    @POST("course/index")
    Observable<HttpResult<HomeDataBean>> getHomeData(@Body RequestBody route);

    /**
     * This shares its method name with OrderService.courseList but uses a different path and
     * payload type, so the two are not interchangeable.
     */
    @POST("course/list")
    Observable<HttpResult<List<CourseInfoBean>>> courseList(@Body RequestBody route);

    @POST("course/teach/scoreList")
    Observable<HttpResult<List<ScoreBean>>> getTeachScoreList(@Body RequestBody route);

    @POST("course/getNodes")
    Observable<HttpResult<List<HomeSubjectNoteBean>>> courseGetNodes(@Body RequestBody route);
    @POST("course/getInfo")
    Observable<HttpResult<SubjectDetailBean>> courseGetInfo(@Body RequestBody route);

    /**
     * Teacher lists from this path and from recommendTeachList decode into the same
     * TeacherInfoBean element type.
     */
    @POST("course/teachList")
    Observable<HttpResult<List<TeacherInfoBean>>> courseTeachList(@Body RequestBody route);

    @POST("course/recommendTeachList")
    Observable<HttpResult<List<TeacherInfoBean>>> getRecommendTeacher(@Body RequestBody route);

    /**
     * The result is typed as Object, so whatever payload the server sends is not bound to a bean.
     */
    @POST("course/clearKlog")
    Observable<HttpResult<Object>> clearKlog();

    @POST("course/getKeywords")
    Observable<HttpResult<SearchKeyBean>> getKeywords();

    @POST("course/getTeachInfo")
    Observable<HttpResult<TeacherDetailBean>> getTeachInfo(@Body RequestBody route);

    @POST("course/teach/courseList")
    Observable<HttpResult<List<TeacherDetailCourseBean>>> getTeachCourseList(@Body RequestBody route);


}
