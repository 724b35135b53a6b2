/*
 * Shows one shop order to the student. init reads the order id from the launching Intent, sets up
 * the goods list, then requests the order detail. The detail callback fills the consignee,
 * address, goods, price, time, payment and order-number rows, and stores order_status. The bottom
 * button handler later reads order_status to choose between confirming receipt and opening
 * EvaluationActivity. Cancel and confirm both call OrderEngine with the same id, behind a loading
 * dialog and bound to the activity lifecycle; a successful cancel closes the screen, while a
 * successful confirm rewrites the status views in place without reloading.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.OrderDetailBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.List;

/**
 * 订单详情
 */
public class StudentShopOrderDetailActivity extends BaseActivity {

    /**
     * These views are assigned by StudentShopOrderDetailActivity_ViewBinding from the layout named
     * in getLayoutId, and its unbind sets them back to null.
     */
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvNameAndPhone)
    TextView tvNameAndPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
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
    @BindView(R.id.llOrderSendTime)
    HCommonLinearLayout llOrderSendTime;
    /**
     * Clicks on rtCancel and rtFunction both go to onViewClicked. Only the detail callback sets
     * rtFunction's label and makes it visible, and it does so just for statuses 3 and 4.
     */
    @BindView(R.id.rtCancel)
    RoundText rtCancel;
    @BindView(R.id.rtFunction)
    RoundText rtFunction;
    @BindView(R.id.llBottomBtn)
    LinearLayout llBottomBtn;

    /**
     * Adapter for the goods rows of the order, created in initRv and filled once by the detail
     * response.
     */
    private BaseQuickAdapter<OrderDetailBean.OrderGoodsBean, BaseViewHolder> adapter;

    /**
     * Order id taken from the Intent extra "id" and passed unchanged to every OrderEngine call and
     * to EvaluationActivity.
     */
    private String id;
    /**
     * Raw status string from the last detail response. It stays null until that response arrives,
     * which makes rtFunction clicks do nothing; signOrder hides the buttons instead of changing
     * this value.
     */
    private String order_status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_shop_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // initRv must run before getDetail so the adapter already exists when the detail callback
        // calls setNewData.
        initRv();
        getDetail();
    }

    @OnClick({R.id.rtCancel, R.id.rtFunction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtCancel:
                // Cancelling calls the server directly, whatever order_status currently holds.
                cancelOrder();
                break;
            case R.id.rtFunction:
                // This guards clicks made before the detail response has stored a status. Statuses
                // other than "3" and "4" fall through the inner switch and do nothing.
                if (TextUtils.isEmpty(order_status)) return;
                switch (order_status) {
                    case "3":
                        signOrder();
                        break;
                    case "4":
                        // EvaluationActivity gets the same order id under the key "id".
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        ActivityUtils.startActivity(bundle, EvaluationActivity.class);
                        break;
                }
                break;
        }
    }

    /**
     * 签收订单
     */
    private void signOrder() {
        // On success the header, status row and icon are switched to the completed state locally,
        // and both buttons are hidden, rather than fetching the detail again.
        OrderEngine.confirm(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        ToastUtils.showShort("签收完成");
                        rtCancel.setVisibility(View.GONE);
                        rtFunction.setVisibility(View.GONE);
                        tvStatus.setText("已完成");
                        llOrderStatus.setContentText("已完成");
                        ivStatus.setBackgroundResource(R.mipmap.icon_order_status_complete);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // On success the activity finishes and returns to the previous screen. The
        // CommonLoadingDialog is given to the observer for the length of the request.
        OrderEngine.cancel(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        ToastUtils.showShort("订单已取消");
                        finish();
                    }
                });
    }

    /**
     * 初始化 rv
     */
    private void initRv() {
        // A vertical list whose rows are filled by convert from each OrderGoodsBean. It stays
        // empty until getDetail supplies order_goods.
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<OrderDetailBean.OrderGoodsBean, BaseViewHolder>(R.layout.item_student_user_shop_detail_order) {
            @Override
            protected void convert(BaseViewHolder holder, OrderDetailBean.OrderGoodsBean data) {
                // The thumbnail path from the bean is appended to a fixed base address before it
                // is loaded into ivPic.
                ImageLoadUtil.loadImage(StudentShopOrderDetailActivity.this.getContext(), "https://img.example/" + data.getOg_thumbnail(), holder.getView(R.id.ivPic));
                // The price gets a yuan sign in front, and the count is shown as x followed by
                // og_num, so a quantity of 2 shows as x2.
                holder.setText(R.id.tvTitle, data.getOg_title())
                        .setText(R.id.tvPrice, "¥" + data.getOg_current_price())
                        .setText(R.id.tvCount, "数量：x" + data.getOg_num());
            }
        };
        rvOrder.setAdapter(adapter);
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // The response is typed as a list even though only one order id is requested.
        OrderEngine.detail(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<OrderDetailBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<OrderDetailBean> data) {
                        // Only the first element of the returned list is used. A null or empty
                        // list leaves every view at its layout default.
                        if (data != null && !data.isEmpty()) {
                            OrderDetailBean bean = data.get(0);
                            adapter.setNewData(bean.getOrder_goods());
                            // The status is kept in the field so onViewClicked can choose the
                            // rtFunction action later.
                            order_status = bean.getOrder_status();
                            tvNameAndPhone.setText(bean.getOrder_to_consignee() + "    " + bean.getOrder_to_tel_phone());
                            tvAddress.setText(bean.getOrder_to_province() + bean.getOrder_to_city() + bean.getOrder_to_county() + bean.getOrder_to_address());
                            // Each listed status sets the header text, the status row and the
                            // icon. Statuses 0, 5 and 9 also hide rtCancel, and 3 and 4 show
                            // rtFunction with their action label. A status not listed here leaves
                            // all of these views as they are.
                            switch (order_status) {
                                case "0":
                                    rtCancel.setVisibility(View.GONE);
                                    tvStatus.setText("已取消");
                                    llOrderStatus.setContentText("已取消");
                                    ivStatus.setBackgroundResource(R.mipmap.icon_order_status_complete);
                                    break;
                                case "1":
                                    tvStatus.setText("待付款");
                                    llOrderStatus.setContentText("待付款");
                                    ivStatus.setBackgroundResource(R.mipmap.icon_order_status_wait_pay);
                                    break;
                                case "2":
                                    tvStatus.setText("待发货");
                                    llOrderStatus.setContentText("待发货");
                                    ivStatus.setBackgroundResource(R.mipmap.icon_order_status_wait_send);
                                    break;
                                case "3":
                                    tvStatus.setText("待签收");
                                    llOrderStatus.setContentText("待签收");
                                    ivStatus.setBackgroundResource(R.mipmap.icon_order_status_wait_collect);
                                    rtFunction.setVisibility(View.VISIBLE);
                                    rtFunction.setText("确认签收");
                                    break;
                                case "4":
                                    tvStatus.setText("待评价");
                                    llOrderStatus.setContentText("待评价");
                                    ivStatus.setBackgroundResource(R.mipmap.icon_order_status_complete);
                                    rtFunction.setVisibility(View.VISIBLE);
                                    rtFunction.setText("去评价");
                                    break;
                                case "5":
                                    rtCancel.setVisibility(View.GONE);
                                    tvStatus.setText("已完成");
                                    llOrderStatus.setContentText("已完成");
                                    ivStatus.setBackgroundResource(R.mipmap.icon_order_status_complete);
                                    break;
                                case "9":
                                    rtCancel.setVisibility(View.GONE);
                                    tvStatus.setText("已退款");
                                    llOrderStatus.setContentText("已退款");
                                    ivStatus.setBackgroundResource(R.mipmap.icon_order_status_complete);
                                    break;
                            }
                            //订单信息
                            if (bean.getOrder_goods() != null) {
                                // The count comes from the list size, so three goods show 共3件商品; a
                                // null goods list shows zero.
                                tvGoodsCount.setText(String.format("共%d件商品", bean.getOrder_goods().size()));
                            } else {
                                tvGoodsCount.setText("共0件商品");
                            }
                            // The order total comes from the server value as it is, with a yuan
                            // sign in front.
                            tvOrderPrice.setText("¥" + bean.getOrder_goods_money());
                            llOrderTime.setContentText(bean.getOrder_ctime());
                            // Payment codes "1" to "4" map to the Alipay, WeChat, AppStore and
                            // balance labels. Any other code leaves the payment row unchanged.
                            switch (bean.getOrder_pay_type()) {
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
                            }
                            // These rows get the server strings unchanged, so the times show in
                            // whatever format the response uses.
                            llOrderNo.setContentText(bean.getOrder_code());
                            llOrderPayTime.setContentText(bean.getOrder_pay_time());
                            llOrderSendTime.setContentText(bean.getOrder_delivery_time());
                        }
                    }
                });
    }
}
