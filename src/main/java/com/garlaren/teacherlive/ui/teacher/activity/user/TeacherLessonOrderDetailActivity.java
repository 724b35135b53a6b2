/*
 * Shows the details of one lesson order. init reads an order id and a type flag from the launching
 * intent, then asks the server for that order. The success callback fills the images, texts and
 * rows from the returned bean. The request is tied to the activity's lifecycle and shows a loading
 * dialog while it runs. The status row depends only on the type flag, not on anything the server
 * returns.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.teacher.TeacherLessonOrderBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class TeacherLessonOrderDetailActivity extends BaseActivity {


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
    @BindView(R.id.ivStudentPic)
    QMUIRadiusImageView ivStudentPic;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.llOrderNo)
    HCommonLinearLayout llOrderNo;
    @BindView(R.id.llOrderTime)
    HCommonLinearLayout llOrderTime;
    @BindView(R.id.llOrderStatus)
    HCommonLinearLayout llOrderStatus;
    /**
     * Read from the intent extra "id" and passed as is to the detail request, so a missing extra
     * sends null.
     */
    private String id;
    /**
     * Read from the intent extra "type". Only the exact string "0" selects the pending status
     * text; any other value, null included, selects the ended text.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_lesson_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        getDetail();
    }

    private void getDetail() {
        // bindToLifecycle ties the request to the activity's lifecycle, so the callback is not
        // meant to run after the activity has gone.
        TeacherEngine.getOrderDetails(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherLessonOrderBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(TeacherLessonOrderBean result) {
                        // A null result leaves every view as the layout defines it.
                        if (result != null) {
                            // Image paths from the server are appended to a fixed file base. A
                            // null thumbnail or avatar becomes the literal text null in the URL.
                            ImageLoadUtil.loadImage(getContext(), "https://files.example/" + result.getThumbnail(), ivPic);

                            ImageLoadUtil.loadImage(getContext(), "https://files.example/" + result.getAvatar(), ivStudentPic);

                            // Both price views show the same price with a yuan sign in front. For
                            // a price of 99, both read ¥99.
                            tvPrice.setText("¥" + result.getPrice());
                            tvOrderPrice.setText("¥" + result.getPrice());
                            tvTitle.setText(result.getTitle());
                            tvStudentName.setText(result.getName());
                            llOrderNo.setContentText(result.getCode());
                            llOrderTime.setContentText(result.getCreate_at());
                            llOrderStatus.setContentText(TextUtils.equals(type, "0") ? "待上课" : "已结束");
                        }
                    }
                });
    }
}
