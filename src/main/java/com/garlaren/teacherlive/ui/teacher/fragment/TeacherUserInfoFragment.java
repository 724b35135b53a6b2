/*
 * Builds the teacher's profile page. The page has a header with avatar, name and description
 * loaded from TeacherEngine.getTeacherDetails, a set of fixed profile rows, and a four-column grid
 * of function tiles. init builds the grid before the first fetch, and eventMain runs the fetch
 * again whenever a MessageEvent with request code 3 arrives. Header rows are routed through
 * onViewClicked, while each grid tile gets its own click handler chosen by its adapter position.
 */
package com.garlaren.teacherlive.ui.teacher.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.teacher.TeacherUserInfoBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.ui.student.activity.user.AboutUsActivity;
import com.garlaren.teacherlive.ui.student.activity.user.InviteActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentUserShopOrderActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.MyStudentActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherLessonOrderActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherSettingActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherUserDataActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherWalletActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class TeacherUserInfoFragment extends BaseFragment {

    @BindView(R.id.ivUserHead)
    QMUIRadiusImageView ivUserHead;
    @BindView(R.id.tvNickName)
    AppCompatTextView tvNickName;
    @BindView(R.id.tvDes)
    AppCompatTextView tvDes;
    @BindView(R.id.rvFunction)
    RecyclerView rvFunction;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;


    /**
     * Icons indexed by adapter position, parallel to titleList. Both arrays need the same length
     * and order, because convert reads iconList at the holder's position for each title and would
     * throw ArrayIndexOutOfBoundsException if titleList grew alone.
     */
    private static final int[] iconList = {R.mipmap.icon_teacher_user_goods_order,
            R.mipmap.icon_teacher_user_lesson_order,
            R.mipmap.icon_teacher_user_income,
            R.mipmap.icon_teacher_user_wallet};

    /**
     * Tile labels, which are also the adapter's data. Their order decides which case of the click
     * switch in initRv each tile reaches, so reordering them means reordering the icons and the
     * cases too.
     */
    private static final String[] titleList = {"商品订单", "课程订单", "我的收益", "我的钱包"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The grid is built before the fetch starts, so its tiles show at once and do not wait on
        // the network result.
        initRv();
        getUserInfo();
    }


    @OnClick({R.id.llUserInfo, R.id.llMyStudent, R.id.llShare, R.id.llAboutUs, R.id.llSetting})
    public void onViewClicked(View view) {
        // Drops a click that follows another too quickly, on top of the debouncing done by the
        // listener that the binding class installs.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llUserInfo:
                ActivityUtils.startActivity(TeacherUserDataActivity.class);
                break;
            case R.id.llMyStudent:
                ActivityUtils.startActivity(MyStudentActivity.class);
                break;
            case R.id.llShare:
                ActivityUtils.startActivity(InviteActivity.class);
                break;
            case R.id.llAboutUs:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.llSetting:
                ActivityUtils.startActivity(TeacherSettingActivity.class);
                break;
            default:
                break;
        }
    }

    private void initRv() {
        // Four columns, so the four tiles fill exactly one row.
        rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_fragment_order,
                Arrays.asList(titleList)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvTitle, item);
                // Position comes from getLayoutPosition at bind time, so position 0 gets the first
                // icon as well as the first title.
                helper.setBackgroundRes(R.id.ivIcon, iconList[helper.getLayoutPosition()]);
                // The listener reads the layout position again at tap time instead of capturing
                // it, so a recycled holder routes to the tile it currently shows.
                helper.itemView.setOnClickListener(view -> {
                    switch (helper.getLayoutPosition()) {
                        case 0:
                            ActivityUtils.startActivity(StudentUserShopOrderActivity.class);
                            break;
                        case 1:
                            ActivityUtils.startActivity(TeacherLessonOrderActivity.class);
                            break;
                        case 2:
                            // Position 2 opens no screen; it only posts a MessageEvent with code
                            // 100 on the default EventBus and leaves the reaction to subscribers.
                            EventBus.getDefault().post(new MessageEvent(100));
                            break;
                        case 3:
                            ActivityUtils.startActivity(TeacherWalletActivity.class);
                            break;
                        default:
                            break;
                    }
                });
            }
        };
        rvFunction.setAdapter(adapter);
    }

    @Override
    public boolean isUseEventBus() {
        // Returns true; eventMain below is the override that handles incoming MessageEvent
        // objects.
        return true;
    }

    @Override
    public void eventMain(MessageEvent event) {
        // Only request code 3 triggers a reload; any other code, including the 100 this fragment
        // posts itself, is ignored here.
        if (event.requestCode == 3) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // The request is composed with bindToLifecycle() and hands a CommonLoadingDialog to
        // NetResponseObserver while it is pending; each call creates a new dialog.
        TeacherEngine.getTeacherDetails()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherUserInfoBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(TeacherUserInfoBean bean) {
                        // A null bean leaves the header as it was; otherwise the avatar path from
                        // the bean is appended to a fixed base address before the image loads.
                        if (null != bean) {
                            ImageLoadUtil.loadImage(TeacherUserInfoFragment.this.getContext(),
                                    "https://api.example/" + bean.getAvatar(), ivUserHead);
                            tvNickName.setText(bean.getReal_name());
                            tvDes.setText(bean.getFeatures_txt());
                        }
                    }
                });
    }
}
