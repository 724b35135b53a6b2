/*
 * Wraps OrderService calls for order actions (refund, rating a purchased item, cancel, confirm,
 * pay) and for order lookups (detail, goods orders, course orders, course settlement). Each method
 * builds a JSON body through ReqBodyWrapper, calls the shared service proxy and applies
 * NetScheduler.compose(). Paged lists send page as text with a limit of "10".
 */
package com.garlaren.teacherlive.http.engine;

import com.garlaren.teacherlive.bean.OrderDetailBean;
import com.garlaren.teacherlive.bean.StudentLessonOrderBean;
import com.garlaren.teacherlive.bean.SubjectPayResultBean;
import com.garlaren.teacherlive.http.ApiFactory;
import com.garlaren.teacherlive.http.HttpResult;
import com.garlaren.teacherlive.http.NetScheduler;
import com.garlaren.teacherlive.http.PostParam;
import com.garlaren.teacherlive.http.ReqBodyWrapper;
import com.garlaren.teacherlive.http.service.OrderService;

import io.reactivex.Observable;

import java.util.List;

public class OrderEngine {
    private static OrderService service = ApiFactory.getApiService(OrderService.class);

    public static Observable<HttpResult<Object>> refund() {
        // getReqBody() with no arguments leaves its map null, so this body holds no order id or
        // other field.
        return service.refund(ReqBodyWrapper.getReqBody()).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> scoreGoods(String orderGoodsId, String score, String desc) {
        // The rating goes out as og_id, og_score and og_score_desc. The score is passed as a
        // string, unchanged.
        return service.scoreGoods(ReqBodyWrapper.getReqBody(new PostParam("og_id", orderGoodsId),
                new PostParam("og_score", score),
                new PostParam("og_score_desc", desc))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> cancel(String orderId) {
        return service.cancel(ReqBodyWrapper.getReqBody(new PostParam("order_id", orderId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<Object>> confirm(String orderId) {
        return service.confirm(ReqBodyWrapper.getReqBody(new PostParam("order_id", orderId))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<List<OrderDetailBean>>> detail(String orderId) {
        // Detail returns a list of OrderDetailBean, the same element type that goodsList returns.
        return service.detail(ReqBodyWrapper.getReqBody(new PostParam("order_id", orderId))).compose(NetScheduler.compose());
    }


    public static Observable<HttpResult<List<OrderDetailBean>>> goodsList(int page, int listType) {
        // listType is an int here and becomes text, so 2 goes out as "2". courseList below takes
        // it as a String already.
        return service.goodsList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "10"), new PostParam("list_type", listType + ""))).compose(NetScheduler.compose());
    }


    public static Observable<HttpResult<List<StudentLessonOrderBean>>> courseList(int page, String listType) {
        // listType is passed through unchanged and may be null, since only keys are checked.
        return service.courseList(ReqBodyWrapper.getReqBody(new PostParam("page", page + ""), new PostParam("limit", "10"), new PostParam("list_type", listType))).compose(NetScheduler.compose());
    }


    public static Observable<HttpResult<Object>> pay(String orderId, String payWay) {
        // payWay goes out under pay_type, the same key that ShopEngine.addOrder uses.
        return service.pay(ReqBodyWrapper.getReqBody(new PostParam("order_id", orderId), new PostParam("pay_type", payWay))).compose(NetScheduler.compose());
    }

    public static Observable<HttpResult<SubjectPayResultBean>> getSettlementInfo(String electiveId) {
        // The elective id goes out under elective_id, and the reply holds the course settlement
        // data.
        return service.getSettlementInfo(ReqBodyWrapper.getReqBody(new PostParam("elective_id", electiveId))).compose(NetScheduler.compose());
    }
}
