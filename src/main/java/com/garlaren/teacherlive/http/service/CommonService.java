/*
 * Declares the Retrofit endpoints for shared reference data (course and goods categories, teaching
 * labels, schools, areas) and for image upload. Each method returns a cold RxJava Observable that
 * performs its POST only when subscribed, with the reply decoded into the HttpResult envelope
 * around the typed payload.
 */
package com.garlaren.teacherlive.http.service;

import com.garlaren.teacherlive.bean.CitySortBean;
import com.garlaren.teacherlive.bean.CourseCatBean;
import com.garlaren.teacherlive.bean.ProvinceBean;
import com.garlaren.teacherlive.bean.SchoolBean;
import com.garlaren.teacherlive.bean.TeacherLabelBean;
import com.garlaren.teacherlive.bean.UploadImgBean;
import com.garlaren.teacherlive.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Methods with no parameters still POST, with an empty body, to a path relative to the Retrofit
 * base URL.
 */
public interface CommonService {
    @POST("basicData/courseCat")
    Observable<HttpResult<List<CourseCatBean>>> courseCat();
    @POST("basicData/teachLabel")
    Observable<HttpResult<List<TeacherLabelBean>>> teachLabel();
    @POST("basicData/school")
    Observable<HttpResult<List<SchoolBean>>> school();
    @POST("basicData/sortArea")
    Observable<HttpResult<CitySortBean>> sortArea();

    @POST("basicData/goodsCat")
    Observable<HttpResult<Object>> goodsCat();

    @Multipart
    @POST("uploadOneImage")
    Observable<HttpResult<UploadImgBean>> uploadFile(@Part MultipartBody.Part parts);

    /**
     * Unlike the other lookups here, this one sends a caller-built RequestBody unchanged, so the
     * caller fixes its encoding and fields.
     */
    @POST("basicData/getChildrenArea")
    Observable<HttpResult<List<ProvinceBean>>> getChildrenArea(@Body RequestBody route);
}
