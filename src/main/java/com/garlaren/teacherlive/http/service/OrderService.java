/*
 * Declares the Retrofit endpoints for orders: course settlement info, payment, course and goods
 * order lists, and per-order actions (cancel, refund, confirm, scoring goods, detail). Each method
 * POSTs the caller's RequestBody unchanged and returns an Observable that sends the request only
 * once subscribed.
 */
package com.garlaren.teacherlive.http.service;

import com.garlaren.teacherlive.bean.OrderDetailBean;
import com.garlaren.teacherlive.bean.StudentLessonOrderBean;
import com.garlaren.teacherlive.bean.SubjectPayResultBean;
import com.garlaren.teacherlive.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderService {

    @POST("course/getSettlementInfo")
    Observable<HttpResult<SubjectPayResultBean>> getSettlementInfo(@Body RequestBody route);

    /**
     * The action endpoints return HttpResult<Object>, so their payload is not mapped to any bean
     * and only the envelope is typed.
     */
    @POST("my/order/pay")
    Observable<HttpResult<Object>> pay(@Body RequestBody route);

    @POST("my/order/courseList")
    Observable<HttpResult<List<StudentLessonOrderBean>>> courseList(@Body RequestBody route);

    @POST("my/order/goodsList")
    Observable<HttpResult<List<OrderDetailBean>>> goodsList(@Body RequestBody route);

    @POST("my/order/cancel")
    Observable<HttpResult<Object>> cancel(@Body RequestBody route);

    @POST("my/order/refund")
    Observable<HttpResult<Object>> refund(@Body RequestBody route);

    @POST("my/order/confirm")
    Observable<HttpResult<Object>> confirm(@Body RequestBody route);

    @POST("my/order/scoreGoods")
    Observable<HttpResult<Object>> scoreGoods(@Body RequestBody route);

    /**
     * Detail yields a list of OrderDetailBean, the same element type goodsList returns, not a
     * single bean.
     */
    @POST("my/order/detail")
    Observable<HttpResult<List<OrderDetailBean>>> detail(@Body RequestBody route);
}
