/*
 * Shows the shopping cart as a list where each row can be ticked, have its quantity changed or be
 * deleted. It sends the ticked rows' cart ids on to the checkout screen. The list is fetched again
 * in every onResume, and the adapter's rows are the only copy of cart state on this screen. Count
 * edits and deletes go to the server first and change those rows only when the call succeeds. A
 * data observer on the adapter turns each notifyDataSetChanged into a fresh total, so code that
 * changes a row must end with that call for the total to stay right.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.AddCountView;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.math.BigDecimal;
import java.util.List;

public class GoodsCarActivity extends BaseActivity {

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    private BaseQuickAdapter<GoodsBean, BaseViewHolder> adapter;
    /**
     * Flips on each tap of the select-all text and is then pushed to every row; unticking any
     * single row sets it back to false.
     */
    private boolean selectAll = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        initRv();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in init also picks up cart changes made while another screen
        // was in front.
        getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_car;
    }

    @OnClick({R.id.tvSelectAll, R.id.btnCommit})
    public void onViewClicked(View view) {
        // Both branches work on the adapter's live list, which is also where the total and the
        // checkout ids are read from.
        List<GoodsBean> data = adapter.getData();
        switch (view.getId()) {
            case R.id.tvSelectAll:
                if (selectAll) {
                    selectAll = false;
                    tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.mipmap.icon_check_nor_gray, 0, 0, 0);
                } else {
                    selectAll = true;
                    tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.mipmap.icon_check, 0, 0, 0);
                }
                // Overwrites every row's tick with the new flag, so a mix of ticked rows becomes
                // all ticked or all unticked.
                for (GoodsBean bean : data) {
                    bean.setSelect(selectAll);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnCommit:
                // A second tap in quick succession is dropped so checkout is not opened twice.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                // Joins the ticked rows' cart ids with commas, e.g. ticked ids 5 and 8 give "5,8,"
                // here and "5,8" after trimming. When no row is ticked the builder stays empty and
                // the toast stops the checkout.
                StringBuilder builder = new StringBuilder();
                for (GoodsBean bean : data) {
                    if (bean.isSelect()) {
                        builder.append(bean.getCart_id()).append(",");
                    }
                }
                String ids = builder.toString();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showShort("请选择要结算的商品");
                    return;
                }
                // drop the trailing comma
                ids = ids.substring(0, ids.length() - 1);

                // Only the comma-joined id string is passed, under the key "cartIds"; counts are
                // not put in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("cartIds", ids);
                ActivityUtils.startActivity(bundle, CommitShopActivity.class);
                break;
        }
    }

    /**
     * Sets up the row binding and the total recount; init runs it before the first onResume, so
     * the adapter exists before getList writes into it.
     */
    private void initRv() {
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_car) {
            @Override
            protected void convert(final BaseViewHolder helper, GoodsBean item) {
                ImageView ivSelect = helper.getView(R.id.ivSelect);
                // The tick icon is set from the bean on every bind, so a recycled view shows this
                // row's state.
                ivSelect.setBackgroundResource(item.isSelect() ? R.mipmap.icon_check : R.mipmap.icon_check_nor_gray);
                // The listener is set again on each bind and captures this row's bean, so a
                // recycled view toggles the item it now shows.
                ivSelect.setOnClickListener((v) -> {
                    item.setSelect(!item.isSelect());
                    if (!item.isSelect()) {
                        selectAll = false;
                        tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.mipmap.icon_check_nor_gray, 0, 0, 0);
                    }
                    notifyDataSetChanged();
                });
                ImageView ivDelete = helper.getView(R.id.ivDelete);
                AddCountView addCountView = helper.getView(R.id.addView);
                // An empty cart_num shows as 1, the same count the total uses for an empty
                // cart_num.
                if (!TextUtils.isEmpty(item.getCart_num())) {
                    addCountView.setCount(Integer.parseInt(item.getCart_num()));
                } else {
                    addCountView.setCount(1);
                }
                // The picker's new count goes to the server first; the row's cart_num changes only
                // in editCount's success.
                addCountView.setCountChangeListener(count -> editCount(item, count));

                // Widens the tap area of the small tick and delete icons by 30 on each side.
                QMUIViewHelper.expendTouchArea(ivSelect, 30);
                QMUIViewHelper.expendTouchArea(ivDelete, 30);

                ImageLoadUtil.loadImage(getContext(), "https://shop.example/" + item.getG_thumbnail(),
                        helper.getView(R.id.ivGoodsPic));
                helper.setText(R.id.tvTitle, item.getG_title())
                        .setText(R.id.tvPrice, "¥" + item.getG_current_price());
                ivDelete.setOnClickListener((v) -> {
                    if (ViewClickUtils.isFastClick()) {
                        return;
                    }
                    // The position is read at tap time and used to remove the row once the server
                    // confirms the delete.
                    deleteGoods(item.getCart_id(), helper.getLayoutPosition());
                });
            }
        };
        rvGoods.setAdapter(adapter);
        // Every tick, count, delete and reload ends in notifyDataSetChanged, which recounts the
        // total of the ticked rows (price × count).
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Rebuilt from zero on every change, so no running total can drift from the rows.
                BigDecimal total = BigDecimal.ZERO;
                for (GoodsBean bean : adapter.getData()) {
                    if (bean.isSelect()) {
                        // Prices and counts arrive as strings and are multiplied as BigDecimal, so
                        // 12.5 × 3 + 0.99 × 2 sums to exactly 39.48.
                        total = total.add(new BigDecimal(bean.getG_current_price())
                                .multiply(new BigDecimal(TextUtils.isEmpty(bean.getCart_num()) ? "1" : bean.getCart_num())));
                    }
                }
                // Rounds half up to two places for display, e.g. 0.335 shows as 0.34, and a cart
                // with nothing ticked shows 0.00.
                tvTotalPrice.setText("合计：¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        });
    }

    private void getList() {
        // Shows a loading dialog while fetching and replaces the whole list on success;
        // bindToLifecycle ties the request to this screen's lifecycle.
        ShopEngine.getCartList(1)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<GoodsBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<GoodsBean> result) {
                        adapter.setNewData(result);
                    }
                });
    }

    /**
     * Sends the new count without a loading dialog; on success it stores the count as text in
     * cart_num, which the total and the next bind both read.
     */
    private void editCount(GoodsBean item, int count) {
        ShopEngine.editCartNum(item.getCart_id(), count)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>() {
                    @Override
                    public void success(Object result) {
                        item.setCart_num(count + "");
                        adapter.notifyDataSetChanged();
                    }

                    // A refused count is redrawn from the row's cart_num, which the server kept.
                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Deletes by cart id behind a loading dialog, then removes the row at the position captured
     * when the delete icon was tapped.
     */
    private void deleteGoods(String id, int position) {
        ShopEngine.delCart(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object result) {
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
