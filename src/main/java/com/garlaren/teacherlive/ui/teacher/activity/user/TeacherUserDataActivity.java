/*
 * Lets a teacher view and edit the profile. init fetches the title labels once, and each onResume
 * refetches the profile and fills the rows, so edits made on other screens show on return. Rows
 * open an edit screen, open a label picker fed by the cached labels, or start the category picker,
 * whose answer setListener routes to updateCat. updateHeader, updateLabel and updateCat each send
 * one field to the same edit call. Each changes its view only on success and posts an event with
 * code 3.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.TeacherLabelBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserInfoBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.garlaren.teacherlive.view.dialog.WheelViewDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeacherUserDataActivity extends BaseActivity {
    /**
     * Used as the picker's request code and matched again as the request code in setListener, so
     * the picker's answer is told apart by this value, not by its result code.
     */
    public static final int CAT_ID = 3;
    @BindView(R.id.ivUserHead)
    QMUIRadiusImageView ivUserHead;
    @BindView(R.id.llName)
    HCommonLinearLayout llName;
    @BindView(R.id.llNickName)
    HCommonLinearLayout llNickName;
    @BindView(R.id.llTitle)
    HCommonLinearLayout llTitle;
    @BindView(R.id.llLesson)
    HCommonLinearLayout llLesson;
    @BindView(R.id.llSchool)
    HCommonLinearLayout llSchool;
    @BindView(R.id.llExpress)
    HCommonLinearLayout llExpress;

    /**
     * Latest profile from the server, replaced on every resume.
     */
    private TeacherUserInfoBean teacherUserInfoBean;
    /**
     * Title labels for the picker. It stays null until getLabelData succeeds, and the title row
     * does nothing while it is null.
     */
    private List<TeacherLabelBean> teacherLabelBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_user_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getLabelData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, not only at creation, makes values saved through the edit
        // screens reappear when the user comes back.
        getUserInfo();
    }

    @Override
    public void setListener() {
        // A result without intent data is ignored, and request codes other than CAT_ID fall through
        // with no effect.
        setActivityResultListener((requestCode, data) -> {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case CAT_ID: {
                    // The picker sends ids under "ids" for the server and display text under
                    // "text" for the row. Either is null if the picker left it out.
                    updateCat(data.getStringExtra("ids"), data.getStringExtra("text"));
                    break;
                }

            }
        });
    }

    @OnClick({R.id.llUserHead, R.id.llName, R.id.llNickName, R.id.llTitle, R.id.llLesson, R.id.llSchool, R.id.llExpress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUserHead:
                // The chosen image path goes to updateHeader, and the avatar view changes only
                // once the server accepts it.
                showDefaultPhotoDialog(imgPath -> updateHeader(imgPath));
                break;
            case R.id.llName:
                // Each text field opens the same edit screen, told apart only by the title and
                // hint strings in the bundle.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "姓名");
                bundle1.putString("hint", "请输入姓名");
                ActivityUtils.startActivity(bundle1, TeacherEditActivity.class);
                break;
            case R.id.llNickName:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "昵称");
                bundle2.putString("hint", "请输入昵称");
                ActivityUtils.startActivity(bundle2, TeacherEditActivity.class);
                break;
            case R.id.llTitle:
                // A tap before the label list has loaded, or when its load never succeeded, is
                // ignored instead of opening an empty picker.
                if (teacherLabelBeans == null) {
                    return;
                }
                // The picker hands the single chosen bean to updateLabel.
                new WheelViewDialog<TeacherLabelBean>(getContext(), bean -> updateLabel(bean))
                        .builder()
                        .setTitle("选择职称")
                        .setWheelViewData(teacherLabelBeans)
                        .show();
                break;
            case R.id.llLesson:
                // Started for a result with CAT_ID, so the answer comes back through the listener
                // set in setListener.
                ActivityUtils.startActivityForResult(this, SelectCatInfoActivity.class, CAT_ID);

                break;
            case R.id.llSchool:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "毕业院校");
                bundle3.putString("hint", "请输入毕业院校");
                ActivityUtils.startActivity(bundle3, TeacherEditActivity.class);
                break;
            case R.id.llExpress:
                // Opens the expression screen with no extras.
                ActivityUtils.startActivity(TeacherExpressActivity.class);
                break;
            default:
                break;
        }
    }

    private void getUserInfo() {
        // Each call shows its own loading dialog, and because this runs on every resume, the
        // dialog appears on each return to the screen.
        TeacherEngine.getTeacherDetails()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherUserInfoBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(TeacherUserInfoBean result) {
                        // Stored before the null check, so a null answer also replaces the
                        // previous profile.
                        teacherUserInfoBean = result;
                        if (result != null) {
                            // The relative avatar path from the server is joined to the fixed file
                            // base before loading.
                            ImageLoadUtil.loadImage(getContext(), "https://files.example/" + result.getAvatar(), ivUserHead);

                            llName.setContentText(result.getReal_name());
                            llNickName.setContentText(result.getNick_name());
                            llTitle.setContentText(result.getTeach_label());
                            llLesson.setContentText(result.getTeach_cat_txt());
                            llSchool.setContentText(result.getGraduate_school());
                        }
                    }
                });
    }

    private void getLabelData() {
        // Fetched only in init, so the label list is not refreshed on resume.
        CommonEngine.teachLabel()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<TeacherLabelBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<TeacherLabelBean> result) {
                        teacherLabelBeans = result;

                    }
                });
    }

    private void updateHeader(String imgPath) {
        // Only the avatar goes in the map; no other profile field is sent with it.
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", imgPath);
        TeacherEngine.EditTeacher(map)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object result) {
                        // Loads the new image from the path just sent, without waiting for a
                        // profile reload.
                        ImageLoadUtil.loadImage(getContext(), "https://files.example/" + imgPath, ivUserHead);
                        ToastUtils.showShort("头像修改成功");
                        // All three update methods in this class post this same event, code 3,
                        // after a successful edit.
                        EventBus.getDefault().post(new MessageEvent(3));
                    }
                });
    }

    private void updateLabel(TeacherLabelBean item) {
        Map<String, Object> map = new HashMap<>();
        // Sends the label name, not an id, as teach_label. The row then shows that same name.
        map.put("teach_label", item.getLabel_name());
        TeacherEngine.EditTeacher(map)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object result) {
                        ToastUtils.showShort("修改成功");
                        llTitle.setContentText(item.getLabel_name());
                        EventBus.getDefault().post(new MessageEvent(3));
                    }
                });
    }

    private void updateCat(String ids, String text) {
        Map<String, Object> map = new HashMap<>();
        // ids goes to the server as is, while text only updates the row. For ids "12" with text
        // "Piano", the server receives teach_cat 12 and the row shows Piano.
        map.put("teach_cat", ids);
        TeacherEngine.EditTeacher(map)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object result) {
                        ToastUtils.showShort("修改成功");
                        llLesson.setContentText(text);
                        EventBus.getDefault().post(new MessageEvent(3));
                    }
                });
    }
}
