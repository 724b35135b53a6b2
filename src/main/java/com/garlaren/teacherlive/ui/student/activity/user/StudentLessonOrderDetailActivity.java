/*
 * Shows one student lesson order. init reads the "id" extra and fetches the order once through
 * OrderEngine.detail, and success fills the header from the first order's first goods item and the
 * rows from the order itself. That goods item is kept in orderGoodsBean, which onViewClicked needs
 * to open the lesson list, homework and evaluation screens, so taps do nothing until a fetch
 * returns at least one goods item. The request is composed with bindToLifecycle and its observer
 * is given a CommonLoadingDialog.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.OrderDetailBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.ui.student.activity.lesson.CommitWorkActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.LessonEvaActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.LookAllLessonActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 学生端 课程订单详情
 */
public class StudentLessonOrderDetailActivity extends BaseActivity {

    @BindView(R.id.ivPic)
    QMUIRadiusImageView ivPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    /**
     * Each HCommonLinearLayout row shows one order value, set through setContentText once the
     * detail arrives.
     */
    @BindView(R.id.llOrderNo)
    HCommonLinearLayout llOrderNo;
    @BindView(R.id.llOrderTime)
    HCommonLinearLayout llOrderTime;
    @BindView(R.id.llOrderStatus)
    HCommonLinearLayout llOrderStatus;
    @BindView(R.id.llOrderPayment)
    HCommonLinearLayout llOrderPayment;
    @BindView(R.id.llOrderPayTime)
    HCommonLinearLayout llOrderPayTime;
    @BindView(R.id.llOrderLessonTime)
    HCommonLinearLayout llOrderLessonTime;
    @BindView(R.id.rtCommit)
    RoundText rtCommit;
    @BindView(R.id.rtEva)
    RoundText rtEva;
    /**
     * Order id taken from the launching Intent's "id" extra and passed as is to
     * OrderEngine.detail; it is null when the extra is absent.
     */
    private String id;
    /**
     * First goods item of the loaded order; it stays null until a successful response carries one,
     * so every click target can rely on its ids once it is set.
     */
    private OrderDetailBean.OrderGoodsBean orderGoodsBean;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The id must be read before getDetail runs, because the request is built from it.
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_lesson_order_detail;
    }

    @OnClick({R.id.tvLookAllLesson, R.id.rtCommit, R.id.rtEva})
    public void onViewClicked(View view) {
        // Returns early when ViewClickUtils.isFastClick reports a repeated tap, on top of the
        // debouncing listeners the binding installs.
        if (ViewClickUtils.isFastClick()) {
            return;
        }


        // Taps that come before the detail arrives, or on an order with no goods, are ignored
        // because every target screen needs an id from this item.
        if (orderGoodsBean == null) {
            return;
        }

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The lesson list and evaluation screens both get og_sign_id under the key "sign_id",
            // while the homework screen gets og_id under CommitWorkActivity.CLASS_ID.
            case R.id.tvLookAllLesson:
                //查看课程
                bundle.putString("sign_id", orderGoodsBean.getOg_sign_id());
                ActivityUtils.startActivity(bundle, LookAllLessonActivity.class);
                break;
            case R.id.rtCommit:
                //提交作业
                bundle.putString(CommitWorkActivity.CLASS_ID, orderGoodsBean.getOg_id());
                ActivityUtils.startActivity(bundle, CommitWorkActivity.class);
                break;
            case R.id.rtEva:
                //课程评价
                bundle.putString("sign_id", orderGoodsBean.getOg_sign_id());
                ActivityUtils.startActivity(bundle, LessonEvaActivity.class);
                break;
        }
    }

    /**
     * Requests the order by id; on success the first order in the response fills the views and
     * sets orderGoodsBean, and a failure leaves the layout as inflated.
     */
    private void getDetail() {
        OrderEngine.detail(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<OrderDetailBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<OrderDetailBean> bean) {
                        // Only the first order in the list is used; a null or empty list leaves
                        // every view unchanged.
                        if (bean != null && !bean.isEmpty()) {
                            OrderDetailBean orderDetailBean = bean.get(0);
                            List<OrderDetailBean.OrderGoodsBean> orderGoods = orderDetailBean.getOrder_goods();
                            // The header and lesson time come from the first goods item only; an
                            // order with no goods still fills the order rows below but keeps
                            // orderGoodsBean null, so the buttons stay inert.
                            if (orderGoods != null && !orderGoods.isEmpty()) {
                                orderGoodsBean = orderGoods.get(0);
                                llOrderLessonTime.setContentText(orderGoodsBean.getOg_start_class());
                                tvTitle.setText(orderGoodsBean.getOg_title());
                                tvName.setText(orderGoodsBean.getTeach_real_name());
                                // The price is "¥" followed by the server string as is, so "99.00"
                                // shows as "¥99.00".
                                tvPrice.setText("¥" + orderGoodsBean.getOg_current_price());
                                // The thumbnail value is a relative path appended to a fixed image
                                // host prefix.
                                ImageLoadUtil.loadImage(getContext(), "https://img.example/" + orderGoodsBean.getOg_thumbnail(), ivPic);
                            }
                            llOrderNo.setContentText(orderDetailBean.getOrder_code());
                            llOrderTime.setContentText(orderDetailBean.getOrder_ctime());
                            // Status codes map to labels, so "4" shows 待评价; any code other than 0
                            // to 5 or 9 matches no case and leaves the status row unchanged.
                            switch (orderDetailBean.getOrder_status()) {
                                case "0":
                                    llOrderStatus.setContentText("已取消");
                                    break;
                                case "1":
                                    llOrderStatus.setContentText("待付款");
                                    break;
                                case "2":
                                    llOrderStatus.setContentText("待发货");
                                    break;
                                case "3":
                                    llOrderStatus.setContentText("待签收");
                                    break;
                                case "4":
                                    llOrderStatus.setContentText("待评价");
                                    break;
                                case "5":
                                    llOrderStatus.setContentText("已完成");
                                    break;
                                case "9":
                                    llOrderStatus.setContentText("已退款");
                                    break;
                            }
                            tvOrderPrice.setText("¥" + orderDetailBean.getOrder_goods_money());
                            // Pay types "1" to "4" map to payment labels; any other value falls to
                            // default and leaves the payment row unchanged.
                            switch (orderDetailBean.getOrder_pay_type()) {
                                case "1":
                                    llOrderPayment.setContentText("支付宝");
                                    break;
                                case "2":
                                    llOrderPayment.setContentText("微信");
                                    break;
                                case "3":
                                    llOrderPayment.setContentText("AppStore");
                                    break;
                                case "4":
                                    llOrderPayment.setContentText("余额");
                                    break;
                                default:
                                    break;
                            }
                            llOrderPayTime.setContentText(orderDetailBean.getOrder_pay_time());
                        }
                    }
                });
    }
}
