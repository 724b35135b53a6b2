/*
 * Order confirmation screen for a subject. It reads the subject and elective ids from the intent,
 * loads the settlement info for the elective id, fills the course and order views, and keeps the
 * order id. The user picks one of three payment ways, each stored as a code in pay_type, and the
 * commit button sends the order id with that code. An Alipay reply is handed to PayUtil to run the
 * payment; any other successful reply counts as paid and moves on to the student's lesson list.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.SubjectPayResultBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserLessonActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.PayUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 学生 - 首页 - 确认订单
 */

public class CommitOrderActivity extends BaseActivity {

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

    @BindView(R.id.llOrderNo)
    HCommonLinearLayout llOrderNo;
    @BindView(R.id.llOrderTime)
    HCommonLinearLayout llOrderTime;
    @BindView(R.id.llSubjectType)
    HCommonLinearLayout llSubjectType;
    @BindView(R.id.llOrderLessonTime)
    HCommonLinearLayout llOrderLessonTime;

    @BindView(R.id.ivWxPay)
    ImageView ivWxPay;
    @BindView(R.id.ivAliPay)
    ImageView ivAliPay;
    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.ivBalancePay)
    ImageView ivBalancePay;

    @BindView(R.id.btnCommit)
    BottomButton btnCommit;

    /**
     * Payment code sent to the server, set by onViewClicked: "2" for WeChat pay, which is also the
     * starting value, "1" for Alipay and "4" for balance.
     */
    private String pay_type = "2";
    /**
     * Filled from the order part of the settlement reply; pay sends whatever this field holds at
     * the moment of the click.
     */
    private String orderId;
    /**
     * Subject id from the intent, used only when opening the lesson list screen.
     */
    private String id;
    private String elective_id;
    /**
     * Intent extra key for the elective id that the settlement request needs.
     */
    public static final String ELECTIVE_ID = "elective_id";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("subject_id");
        elective_id = getIntent().getStringExtra(ELECTIVE_ID);
        getOrderDetail();
    }

    @Override
    public void setListener() {
        // This button is not bound through OnClick, so it gets no debouncing, and each tap calls
        // pay.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        OrderEngine.pay(orderId, pay_type)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        // A null reply is ignored and no message is shown.
                        if (data == null) return;
                        // For Alipay, the reply's string form is the payment info handed to
                        // PayUtil. The outcome is only shown as a toast, and this screen stays
                        // open.
                        if (TextUtils.equals(pay_type, "1")) {
                            //支付宝
                            String payInfo = data.toString();
                            PayUtil.getInstance().aliPay(CommitOrderActivity.this.getContext(), payInfo, false, new PayUtil.PaySuccessListener() {
                                @Override
                                public void success() {
                                    ToastUtils.showShort("支付成功");
                                }

                                @Override
                                public void failed() {
                                    ToastUtils.showShort("支付失败");
                                }
                            });
                        } else {
                            // For the WeChat and balance codes, a successful reply is treated as a
                            // finished payment: the lesson list opens and this screen closes.
                            ToastUtils.showShort("支付成功");
                            ActivityUtils.startActivity(StudentUserLessonActivity.class);
                            CommitOrderActivity.this.finish();
                        }

                    }
                });
    }

    @OnClick({R.id.llWxPay, R.id.llAliPay, R.id.tvLookAllLesson, R.id.llBalancePay})
    public void onViewClicked(View view) {
        // Each payment row sets its code and marks only its own check icon. The look-all row opens
        // the subject's lesson list and is guarded against fast repeat clicks.
        switch (view.getId()) {
            case R.id.llWxPay:
                pay_type = "2";
                ivWxPay.setBackgroundResource(R.mipmap.icon_check);
                ivAliPay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                ivBalancePay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                break;
            case R.id.llAliPay:
                pay_type = "1";
                ivWxPay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                ivAliPay.setBackgroundResource(R.mipmap.icon_check);
                ivBalancePay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                break;
            case R.id.llBalancePay:
                pay_type = "4";
                ivWxPay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                ivAliPay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                ivBalancePay.setBackgroundResource(R.mipmap.icon_check);
                break;
            case R.id.tvLookAllLesson:
                if (ViewClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("subject_id", id);
                ActivityUtils.startActivity(bundle, HomeLookAllLessonActivity.class);
                break;
        }
    }

    /**
     * Requests settlement info for the elective id. The order and goods parts are each optional,
     * and a missing part leaves its views as they were laid out.
     */
    private void getOrderDetail() {
        OrderEngine.getSettlementInfo(elective_id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<SubjectPayResultBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(SubjectPayResultBean data) {
                        if (data == null) return;
                        // The balance is shown even when the order part is absent.
                        tvBalance.setText("余额：¥" + data.getBalance());
                        SubjectPayResultBean.OrderBean order = data.getOrder();
                        if (order != null) {
                            orderId = order.getOrder_id();
                            llOrderNo.setContentText(order.getOrder_code());
                            llOrderTime.setContentText(order.getOrder_ctime());
                            tvOrderPrice.setText("¥" + order.getOrder_goods_money());
                        }
                        SubjectPayResultBean.OrderGoodsBean goods = data.getOrder_goods();
                        if (goods != null) {
                            // The thumbnail path from the reply is joined to a fixed media host
                            // before loading.
                            ImageLoadUtil.loadImage(CommitOrderActivity.this.getContext(), "https://media.lessons.example/" + goods.getOg_thumbnail(), ivPic);
                            tvPrice.setText("¥" + goods.getOg_current_price());
                            tvTitle.setText(goods.getOg_title());
                            tvName.setText(goods.getTeach_real_name());
                            llSubjectType.setContentText(goods.getCat_name());
                            llOrderLessonTime.setContentText(goods.getOg_start_class());
                        }
                    }
                });
    }
}
