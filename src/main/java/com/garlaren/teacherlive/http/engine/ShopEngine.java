/*
 * Wraps ShopService calls for the shop home page, goods details and ratings, goods listings, cart
 * edits, settlement and order creation. Each method packs its arguments into a JSON body through
 * ReqBodyWrapper, calls the shared service proxy from ApiFactory and applies
 * NetScheduler.compose(). Paged calls send the page number as text. Goods listings and ratings use
 * a limit of "10", and the cart uses "100". Settlement has two routes, one from a goods id with a
 * count and one from cart ids, and both yield a CommitShopBean for the commit step.
 */
package com.garlaren.teacherlive.http.engine;

import com.garlaren.teacherlive.bean.CommitShopBean;
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.bean.GoodsDetailBean;
import com.garlaren.teacherlive.bean.GoodsScoreBean;
import com.garlaren.teacherlive.bean.ShopHomeDataBean;
import com.garlaren.teacherlive.http.ApiFactory;
import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.NetScheduler;
import com.garlaren.teacherlive.http.PostParam;
import com.garlaren.teacherlive.http.ReqBodyWrapper;
import com.garlaren.teacherlive.http.service.ShopService;

import io.reactivex.Observable;

import java.util.List;

public class ShopEngine {
    private static ShopService service = ApiFactory.getApiService(ShopService.class);

    public static Observable<HttpResult<ShopHomeDataBean>> getHomeInfo() {
        return service.getShopHomeData().compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<GoodsDetailBean>> getInfo(String goodsId) {
        // The goods id goes out under g_id, the key shared by scoreList, addCart and
        // getGoodsSettlementInfo.
        return service.getInfo(ReqBodyWrapper.getReqBody(new PostParam("g_id", goodsId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<GoodsScoreBean>>> scoreList(int page, String goodsId) {
        return service.scoreList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""),
                new PostParam("limit", "10"),
                new PostParam("g_id", goodsId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<GoodsBean>>> getGoodsList(int page, String listType, String catId) {
        // listType and catId are passed through unchanged, and either may be null.
        return service.getGoodsList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""),
                new PostParam("limit", "10"),
                new PostParam("list_type", listType),
                new PostParam("cat_id", catId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<GoodsBean>>> getCartList(int page) {
        // The cart asks for 100 entries per page against the usual 10, so page 1 usually returns
        // the whole cart in one request.
        return service.getCartList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "100"))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> editCartNum(String cartId, int cartNum) {
        // cartNum is an int turned into text, so 3 goes out as "3". addCart below takes its count
        // as a String already.
        return service.editCartNum(ReqBodyWrapper.getReqBody(new PostParam("cart_id", cartId), new PostParam("cart_num", cartNum + ""))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> delCart(String cartId) {
        return service.delCart(ReqBodyWrapper.getReqBody(new PostParam("cart_id", cartId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> addCart(String goodsId, String cartNum) {
        // The count goes out unchanged under cart_num, with the goods under g_id.
        return service.addCart(ReqBodyWrapper.getReqBody(new PostParam("g_id", goodsId), new PostParam("cart_num", cartNum))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<CommitShopBean>> getGoodsSettlementInfo(String goodsId, String cartNum) {
        // This is the direct-purchase settlement, sending the same two fields as addCart.
        return service.getGoodsSettlementInfo(ReqBodyWrapper.getReqBody(new PostParam("g_id", goodsId), new PostParam("cart_num", cartNum))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<CommitShopBean>> getCartSettlementInfo(String cartId) {
        // cartId goes out unchanged under the plural key cart_ids. Any joining of several ids into
        // one string is left to the caller.
        return service.getCartSettlementInfo(ReqBodyWrapper.getReqBody(new PostParam("cart_ids", cartId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> addOrder(String addressId, String payWay, String type, String goodsInfo) {
        // The four fields go out as addr_id, pay_type, type and goods_info. goodsInfo is passed as
        // an already-built string, and the result carries no typed data.
        return service.addOrder(ReqBodyWrapper.getReqBody(new PostParam("addr_id", addressId),
                new PostParam("pay_type", payWay),
                new PostParam("type", type),
                new PostParam("goods_info", goodsInfo))).compose(NetScheduler.compose());
    }
}
