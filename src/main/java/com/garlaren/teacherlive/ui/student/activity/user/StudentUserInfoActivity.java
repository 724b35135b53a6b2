/*
 * Shows and edits a child's profile: avatar, name, city, kindergarten and age. On start it loads
 * the saved profile into the form and, in a separate request, fetches the kindergarten list for
 * the picker. Row taps open a photo dialog, the city picker activity or wheel dialogs, and each
 * writes its choice into the avatar, city, school or age field. The commit button checks those
 * fields plus the typed name and sends them in one save request. The school and age fields hold
 * ids, while the text views show display names.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.SchoolBean;
import com.garlaren.teacherlive.bean.UserInfoBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.ui.student.activity.home.SelectCityActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.garlaren.teacherlive.view.dialog.WheelViewDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 个人资料
 */
public class StudentUserInfoActivity extends BaseActivity {
    @BindView(R.id.ivUserHead)
    QMUIRadiusImageView ivUserHead;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.etName)
    AppCompatEditText etName;

    /**
     * Passed as the request code when the city picker is launched, and compared against the request
     * code in the result callback.
     */
    public static final int CITY = 0;

    /**
     * Stays null until the kindergarten request succeeds, and the school picker stays closed until
     * then.
     */
    private List<SchoolBean> schoolList;
    /**
     * Fixed age choices, filled in setListener.
     */
    private List<SchoolBean> ageList = new ArrayList<>();
    /**
     * These values are sent on commit. The avatar is a path that is shown by appending it to a
     * fixed file-host prefix, and school and age hold ids.
     */
    private String avatar, school, city, age;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getUserInfo();
        getBasicData();
    }

    @Override
    public void setListener() {
        setActivityResultListener((requestCode, data) -> {
            // With no returned data, the current city is kept.
            if (data == null) return;
            switch (requestCode) {
                case CITY:
                    // The picker returns the chosen area under the extra key "area". It becomes
                    // both the displayed city and the value saved.
                    city = data.getStringExtra("area");
                    tvCity.setText(city);
                    break;
                default:
                    break;
            }
        });

        // Builds five age options. i = 0..4 gives ids "3" to "7" and labels "3岁" (3 years old)
        // through "7岁".
        for (int i = 0; i < 5; i++) {
            SchoolBean info = new SchoolBean();
            info.setS_id((i + 3) + "");
            info.setS_name((i + 3) + "岁");
            ageList.add(info);
        }
    }

    @OnClick({R.id.llUserHead, R.id.llCity, R.id.llSchool, R.id.llAge, R.id.btnCommit})
    public void onViewClicked(View view) {
        // Repeated taps inside the fast-click window are ignored.
        if (ViewClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.llUserHead:
                // The dialog hands back a path. It becomes the avatar value to save and is
                // previewed under the file-host prefix.
                showDefaultPhotoDialog(path -> {
                    avatar = path;
                    ImageLoadUtil.loadImage(getContext(), "https://files.example/" + avatar, ivUserHead);
                });
                break;
            case R.id.llCity:
                ActivityUtils.startActivityForResult(this, SelectCityActivity.class, CITY);
                break;
            case R.id.llSchool:
                // Until the school list has loaded, this tap does nothing.
                if (schoolList == null) return;
                new WheelViewDialog<SchoolBean>(getContext(),
                        bean -> {
                            // The id is kept for saving, while only the name is shown.
                            school = bean.getS_id();
                            tvSchool.setText(bean.getS_name());
                        }).builder().setTitle("选择幼儿园").setWheelViewData(schoolList).show();
                break;
            case R.id.llAge:
                new WheelViewDialog<SchoolBean>(getContext(),
                        bean -> {
                            age = bean.getS_id();
                            tvAge.setText(bean.getS_name());
                        }).builder().setTitle("选择年龄").setWheelViewData(ageList).show();
                break;
            case R.id.btnCommit:
                commit();
                break;
        }
    }

    private void getBasicData() {
        CommonEngine.school()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<SchoolBean>>() {
                    @Override
                    public void success(List<SchoolBean> data) {
                        schoolList = data;
                    }
                });
    }

    private void getUserInfo() {
        UserEngine.getInfo()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<UserInfoBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(UserInfoBean data) {
                        // With no profile data, the form is left blank.
                        if (data == null) return;
                        // Seeding the editable fields lets an unchanged form be committed as-is.
                        // The age text is shown exactly as returned, without the label format the
                        // picker uses.
                        avatar = data.getInfo_avatar();
                        school = data.getInfo_school_id();
                        city = data.getInfo_area();
                        age = data.getInfo_student_age();
                        ImageLoadUtil.loadImage(getContext(), "https://files.example/" + avatar, ivUserHead);
                        tvCity.setText(city);
                        tvAge.setText(age);
                        tvSchool.setText(data.getInfo_school_name());
                        etName.setText(data.getInfo_real_name());
                    }
                });
    }

    private void commit() {
        // Checks run in the order avatar, name, city, school, age. The first empty one shows its
        // prompt and stops the save.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(avatar)) {
            ToastUtils.showShort("请上传用户头像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入您孩子的姓名");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort("请选择所在城市");
            return;
        }
        if (TextUtils.isEmpty(school)) {
            ToastUtils.showShort("请选择您孩子所在的幼儿园");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.showShort("请选择您孩子的年龄");
            return;
        }

        UserEngine.infoSave(avatar, city, school, age, name)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object o) {
                        ToastUtils.showShort("个人资料更新成功");
                        // After a successful save, an event with code 3 is posted on the default
                        // EventBus for any subscribers.
                        EventBus.getDefault().post(new MessageEvent<>(3));
                    }
                });
    }
}
