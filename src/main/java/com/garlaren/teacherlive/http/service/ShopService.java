/*
 * Declares the Retrofit endpoints for the goods shop: home data, goods and score lists, goods
 * details, cart edits and listing, settlement info and order creation. Methods with a @Body POST
 * the caller's RequestBody as is, and getShopHomeData posts an empty body. Each returns a cold
 * Observable whose HttpResult payload type has to match the JSON the server sends for that path.
 */
package com.garlaren.teacherlive.http.service;

import com.garlaren.teacherlive.bean.CommitShopBean;
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.bean.GoodsDetailBean;
import com.garlaren.teacherlive.bean.GoodsScoreBean;
import com.garlaren.teacherlive.bean.ShopHomeDataBean;
import com.garlaren.teacherlive.http.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopService {

    @POST("goods/index")
    Observable<HttpResult<ShopHomeDataBean>> getShopHomeData();
    @POST("goods/list")
    Observable<HttpResult<List<GoodsBean>>> getGoodsList(@Body RequestBody route);
    @POST("goods/scoreList")
    Observable<HttpResult<List<GoodsScoreBean>>> scoreList(@Body RequestBody route);

    @POST("goods/getInfo")
    Observable<HttpResult<GoodsDetailBean>> getInfo(@Body RequestBody route);

    /**
     * Cart changes (add, delete, quantity edit) return an untyped Object payload.
     */
    @POST("goods/addCart")
    Observable<HttpResult<Object>> addCart(@Body RequestBody route);

    @POST("goods/cartList")
    Observable<HttpResult<List<GoodsBean>>> getCartList(@Body RequestBody route);

    @POST("goods/delCart")
    Observable<HttpResult<Object>> delCart(@Body RequestBody route);

    @POST("goods/editCartNum")
    Observable<HttpResult<Object>> editCartNum(@Body RequestBody route);

    /**
     * Cart settlement and single-goods settlement both decode into CommitShopBean, so a change to
     * that bean affects both flows.
     */
    @POST("goods/getCartSettlementInfo")
    Observable<HttpResult<CommitShopBean>> getCartSettlementInfo(@Body RequestBody route);

    @POST("goods/getGoodsSettlementInfo")
    Observable<HttpResult<CommitShopBean>> getGoodsSettlementInfo(@Body RequestBody route);

    @POST("goods/addOrder")
    Observable<HttpResult<Object>> addOrder(@Body RequestBody route);


}
