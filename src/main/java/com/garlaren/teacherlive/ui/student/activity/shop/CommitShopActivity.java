/*
 * Runs checkout for either a shopping cart or a single product; which one depends on whether a
 * cartIds extra was passed. init reads the extras and asks the server for settlement data, which
 * fills in the address, balance, prices and goods list. The student may pick another address; it
 * arrives as an EventBus message and goes through the same initAddress path. When an order is
 * placed, the chosen pay_type and the goods held by the adapter are sent together, and the screen
 * closes once payment is reported as done.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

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
import com.garlaren.teacherlive.bean.AddressBean;
import com.garlaren.teacherlive.bean.CommitShopBean;
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserAddressActivity;
import com.garlaren.teacherlive.utils.GsonUtils;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.PayUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.util.List;

public class CommitShopActivity extends BaseActivity {

    @BindView(R.id.tvNameAndPhone)
    TextView tvNameAndPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llSelectAddress)
    QMUIRoundLinearLayout llSelectAddress;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.llFreight)
    HCommonLinearLayout llFreight;
    @BindView(R.id.ivWxPay)
    ImageView ivWxPay;
    @BindView(R.id.llWxPay)
    LinearLayout llWxPay;
    @BindView(R.id.ivAliPay)
    ImageView ivAliPay;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.ivBalancePay)
    ImageView ivBalancePay;
    @BindView(R.id.llBalancePay)
    LinearLayout llBalancePay;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.btnCommit)
    QMUIRoundButton btnCommit;

    /**
     * 2  微信支付
     * 1  支付宝支付
     * 4  余额支付
     */
    private String pay_type = "2";

    private BaseQuickAdapter<GoodsBean, BaseViewHolder> adapter;

    /**
     * Set only by initAddress. It stays null until the server returns an address or one is picked,
     * and pay refuses to place an order while it is empty.
     */
    private String addressId;

    /**
     * A non-empty value selects the cart path for both the settlement request and the order type.
     * goodsId and cart_num are used only when it is empty.
     */
    private String cartIds;
    private String goodsId;
    private String cart_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_shop;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cartIds = getIntent().getStringExtra("cartIds");
        goodsId = getIntent().getStringExtra("id");
        cart_num = getIntent().getStringExtra("cart_num");
        initRv();
        getOrderInfo();
    }

    @OnClick({R.id.llSelectAddress, R.id.llWxPay, R.id.llAliPay, R.id.llBalancePay, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                if (!ViewClickUtils.isFastClick()) {
                    pay();
                }
                break;
            // Each pay option sets pay_type and redraws all three icons, so exactly one shows as
            // checked whatever was chosen before.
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
            // Opens the address screen in selection mode. Its choice comes back through eventMain,
            // not through an activity result.
            case R.id.llSelectAddress:
                if (!ViewClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("select", true);
                    ActivityUtils.startActivity(bundle, StudentUserAddressActivity.class);
                }
                break;
            case R.id.llWxPay:
                pay_type = "2";
                ivWxPay.setBackgroundResource(R.mipmap.icon_check);
                ivAliPay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                ivBalancePay.setBackgroundResource(R.mipmap.icon_check_nor_gray);
                break;
        }
    }

    private void initRv() {
        // The list does not take part in nested scrolling, so its scroll gestures are left to the
        // enclosing layout.
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_commit_shop_order) {

            @Override
            protected void convert(BaseViewHolder helper, GoodsBean item) {
                // The thumbnail path is appended to a fixed base address. The price gets a ¥
                // prefix and the count an x prefix after its label, so a cart_num of 2 shows as
                // x2.
                ImageLoadUtil.loadImage(CommitShopActivity.this.getContext(), "https://media.example/" + item.getG_thumbnail(), helper.getView(R.id.ivPic));
                helper.setText(R.id.tvTitle, item.getG_title())
                        .setText(R.id.tvPrice, "¥" + item.getG_current_price())
                        .setText(R.id.tvCount, "数量：x" + item.getCart_num());
            }
        };
        rvOrder.setAdapter(adapter);
    }

    private void getOrderInfo() {
        (TextUtils.isEmpty(cartIds) ?
                ShopEngine.getGoodsSettlementInfo(goodsId, cart_num) : ShopEngine.getCartSettlementInfo(cartIds)
        ).compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<CommitShopBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(CommitShopBean data) {
                        // A null body leaves the screen unfilled and shows no message.
                        if (data != null) {
                            // initAddress ignores a null address, which leaves addressId unset, so
                            // pay will ask the student to choose one.
                            initAddress(data.getAddress());
                            tvBalance.setText("余额：¥" + data.getBalance());
                            tvOrderPrice.setText("¥" + data.getGoods_money());
                            tvTotalPrice.setText("¥" + data.getPay_money());
                            List<GoodsBean> goodsInfo = data.getGoods_info();
                            // The adapter's data later becomes the order payload, so the goods
                            // shown here are exactly the goods sent with the order.
                            adapter.setNewData(goodsInfo);
                        }
                    }
                });
    }

    private void pay() {
        // This is checked before any request, so no order call is made without an address.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        //3 单独 2 购物车
        String type = TextUtils.isEmpty(cartIds) ? "3" : "2";
        List<GoodsBean> data = adapter.getData();
        // GsonUtils serialises the adapter's current GoodsBean list into the order request,
        // alongside the address, pay type and order type.
        ShopEngine.addOrder(addressId, pay_type, type, GsonUtils.toJson(data))
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        // A null result ends handling without a toast, and the screen stays open.
                        if (data == null)
                            return;

                        // Only pay_type "1" passes the server result, as text, to PayUtil.aliPay.
                        // On failure, a toast is shown and the screen stays open.
                        if (TextUtils.equals(pay_type, "1")) {
                            String order = data.toString();
                            PayUtil.getInstance().aliPay(CommitShopActivity.this.getContext(), order, false, new PayUtil.PaySuccessListener() {
                                @Override
                                public void success() {
                                    ToastUtils.showShort("支付成功");
                                    CommitShopActivity.this.finish();
                                }

                                @Override
                                public void failed() {
                                    ToastUtils.showShort("支付失败");
                                }
                            });
                        } else {
                            // For the other pay types, the server result is not used further: the
                            // success toast is shown and the screen closes.
                            ToastUtils.showShort("支付成功");
                            CommitShopActivity.this.finish();
                        }
                    }
                });
    }

    private void initAddress(AddressBean item) {
        if (item == null)
            return;
        addressId = item.getId();
        // Name and phone are joined with four spaces. The address parts are joined with no
        // separator, so province A, city B, county C and address D show as ABCD.
        tvNameAndPhone.setText(item.getConsignee() + "    " + item.getTel_phone());
        tvAddress.setText(item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
    }

    @Override
    public void eventMain(MessageEvent event) {
        // Only messages with request code 8 are handled, and their data is cast to AddressBean. A
        // null payload passes the cast and is then ignored by initAddress.
        if (event.requestCode == 8) {
            AddressBean item = (AddressBean) event.data;
            initAddress(item);
        }
    }
}
