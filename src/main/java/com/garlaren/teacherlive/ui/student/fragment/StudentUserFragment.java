/*
 * Shows the signed-in student's profile header and a menu of entries that open other screens. On
 * init it builds a grid of four order shortcuts from two parallel static arrays. It then fills the
 * header from the user info cached in UserManager, and fetches it from the server when that cache
 * is empty. EventBus messages with request code 3 or 4 repeat that fetch. The click handler bound
 * through ButterKnife sends each menu row to its activity, a dial dialog, a bottom sheet or
 * logout.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.UserInfoBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.ui.login.LoginActivity;
import com.garlaren.teacherlive.ui.student.activity.user.AboutUsActivity;
import com.garlaren.teacherlive.ui.student.activity.user.BecomeTeacherActivity;
import com.garlaren.teacherlive.ui.student.activity.user.InviteActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentShellActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserAddressActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserInfoActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserLessonActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserLessonOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserShopOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserTeacherActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserWalletActivity;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.dialog.CommonBottomListSheetBuild;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.garlaren.teacherlive.view.dialog.CommonTelDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Arrays;

/**
 * @describe 学生端个人信息Fragment
 **/
public class StudentUserFragment extends BaseFragment {
    /**
     * Icons are looked up by grid position, so this array must match titleList in length and
     * order; convert reads iconList at the position of each title.
     */
    private static final int[] iconList = new int[]{R.mipmap.icon_mine_curriculum,
            R.mipmap.icon_mine_teacher, R.mipmap.icon_mine_curriculum_order
            , R.mipmap.icon_mine_shop_order};
    /**
     * These titles are the adapter data, and their order fixes positions 0 to 3, which the click
     * switch in initRv maps to activities.
     */
    private static final String[] titleList = new String[]{"我的课程", "我的老师", "课程订单", "商品订单"};
    @BindView(R.id.ivUserHead)
    QMUIRadiusImageView ivUserHead;
    @BindView(R.id.tvNickName)
    AppCompatTextView tvNickName;
    @BindView(R.id.tvDes)
    AppCompatTextView tvDes;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.llWallet)
    HCommonLinearLayout llWallet;
    @BindView(R.id.llAddress)
    HCommonLinearLayout llAddress;
    @BindView(R.id.llShare)
    HCommonLinearLayout llShare;
    @BindView(R.id.llCustomTel)
    HCommonLinearLayout llCustomTel;
    @BindView(R.id.llAboutUs)
    HCommonLinearLayout llAboutUs;
    @BindView(R.id.llLoginOut)
    HCommonLinearLayout llLoginOut;
    @BindView(R.id.llBecomeTeacher)
    HCommonLinearLayout llBecomeTeacher;
    @BindView(R.id.llShell)
    HCommonLinearLayout llShell;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The grid does not depend on user data, so it is built first and shows even while the
        // profile fetch is pending.
        initRv();
        initUser();
    }

    private void initUser() {
        // A null result means no profile is cached, so the header is requested from the server
        // instead.
        UserInfoBean info = UserManager.getInstance().getUserInfo();

        if (info != null) {
            // The bean holds only the avatar path, and the full image URL is built by prefixing
            // the image host to it.
            Glide.with(getContext()).load("https://images.example/" + info.getInfo_avatar()).into(ivUserHead);
            tvNickName.setText(info.getInfo_nick_name());
            // The age, a unit character and four spaces come before the school name; age 8 and
            // school "X" give "8岁    X".
            tvDes.setText(info.getInfo_student_age() + "岁    "+info.getInfo_school_name());
        } else {
            // If no user is logged in, getUserDetail does nothing and the header keeps its layout
            // defaults.
            getUserDetail();
        }
    }

    private void initRv() {
        // Four columns match the four entries, so all shortcuts sit in one row.
        rvOrder.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_fragment_order, Arrays.asList(titleList)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvTitle, item);
                // The layout position indexes iconList directly, so adding a title without a
                // matching icon throws ArrayIndexOutOfBoundsException.
                helper.setBackgroundRes(R.id.ivIcon, iconList[helper.getLayoutPosition()]);
                helper.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, not when the row is bound;
                    // cases 0 to 3 follow the titleList order.
                    switch (helper.getLayoutPosition()) {
                        case 0:
                            ActivityUtils.startActivity(StudentUserLessonActivity.class);
                            break;
                        case 1:
                            ActivityUtils.startActivity(StudentUserTeacherActivity.class);
                            break;
                        case 2:
                            ActivityUtils.startActivity(StudentUserLessonOrderActivity.class);
                            break;
                        case 3:
                            ActivityUtils.startActivity(StudentUserShopOrderActivity.class);
                            break;
                    }
                });
            }
        };
        rvOrder.setAdapter(adapter);
    }

    private void getUserDetail() {
        // The fetch is skipped entirely when no user is logged in.
        if (UserManager.getInstance().isLogin()) {
            UserEngine
                    .getInfo()
                    .compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<UserInfoBean>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(UserInfoBean data) {
                            // A null result leaves the header unchanged. The fetched bean is not
                            // stored in UserManager here, so a later init with an empty cache
                            // fetches again.
                            if (data != null) {
                                Glide.with(StudentUserFragment.this.getContext()).load("https://images.example/" + data.getInfo_avatar()).into(ivUserHead);
                                tvNickName.setText(data.getInfo_nick_name());
                                tvDes.setText(data.getInfo_student_age() + "岁    "+data.getInfo_school_name());
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_user;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void eventMain(MessageEvent event) {
        // Only request codes 3 and 4 refresh the header; every other event is ignored.
        if (event.requestCode == 3 || event.requestCode == 4) {
            getUserDetail();
        }
    }

    @OnClick({R.id.llInfoEdit, R.id.llWallet, R.id.llAddress, R.id.llShare, R.id.llCustomTel, R.id.llAboutUs, R.id.llLoginOut, R.id.llBecomeTeacher, R.id.llShell})
    public void onViewClicked(View view) {
        // A rapid repeat tap returns early, so one tap cannot open the same screen twice.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llInfoEdit:
                ActivityUtils.startActivity(StudentUserInfoActivity.class);
                break;
            case R.id.llWallet:
                ActivityUtils.startActivity(StudentUserWalletActivity.class);
                break;
            case R.id.llAddress:
                ActivityUtils.startActivity(StudentUserAddressActivity.class);
                break;
            case R.id.llShare:
                ActivityUtils.startActivity(InviteActivity.class);
                break;
            case R.id.llCustomTel:
                // The confirm button fires ACTION_DIAL, which opens the dialer with the number
                // filled in but does not place the call; cancel has no listener and only closes
                // the dialog.
                new CommonTelDialog(getContext())
                        .builder()
                        .setMsg("是否拨打 400-000-0000")
                        .setLeftBtn("取消", null)
                        .setRightBtn("确认", v -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "400-000-0000");
                            intent.setData(data);
                            startActivity(intent);
                        }).show();
                break;
            case R.id.llAboutUs:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.llLoginOut:
                // The cached user is cleared first. Then every activity is finished and login is
                // started, so no screen keeps the old session; the NIM session is logged out last.
                UserManager.getInstance().clear();
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(LoginActivity.class);
                NIMClient.getService(AuthService.class).logout();
                break;
            case R.id.llBecomeTeacher:
                // Each sheet item carries the tag "1" or "2", which BecomeTeacherActivity receives
                // under the key "tag". The sheet is dismissed after that activity starts.
                CommonBottomListSheetBuild build = new CommonBottomListSheetBuild(getContext());
                build.addItem("自主加盟", "1");
                build.addItem("加盟园加盟", "2");
                build.setCancelText("取消");
                build.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tag);
                    ActivityUtils.startActivity(bundle, BecomeTeacherActivity.class);
                    dialog.dismiss();
                });
                build.build().show();
                break;
            case R.id.llShell:
                ActivityUtils.startActivity(StudentShellActivity.class);
                break;
            default:
                break;
        }
    }
}
