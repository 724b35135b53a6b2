/*
 * Collects a teacher application and submits it. init starts two requests that fill the
 * kindergarten list (join mode "2" only) and the title list. setListener registers one result
 * callback that maps each picker's request code to its field, and builds the age options. Taps
 * open either a wheel dialog filled from those lists or a picker activity whose answer comes back
 * through that callback; each choice is kept both in a String field for the request and as text on
 * its row. commit checks the fields and sends them as one map through UserEngine.addTeachApply; on
 * success it opens ExamineStatusActivity and closes this screen.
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
import com.garlaren.teacherlive.bean.TeacherLabelBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.ui.student.activity.home.SelectCityActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.SelectCatInfoActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.garlaren.teacherlive.view.dialog.WheelViewDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成为老师: the teacher application form. The "tag" extra is the join mode, "1" on one's own or
 * "2" through a partner kindergarten (only then is the kindergarten row shown and required).
 */
public class BecomeTeacherActivity extends BaseActivity {
    @BindView(R.id.ivUserHead)
    QMUIRadiusImageView ivUserHead;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.etSchoolName)
    AppCompatEditText etSchoolName;
    @BindView(R.id.tvMechanism)
    TextView tvMechanism;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvTEFL)
    TextView tvTEFL;
    @BindView(R.id.tvEC)
    TextView tvEC;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCat)
    TextView tvCat;

    /**
     * Request codes of the pickers; the result callback receives them back.
     */
    public static final int CITY = 0;
    public static final int CAT = 1;
    public static final int TEFL = 2;
    public static final int EC = 3;

    /**
     * Join mode from the intent; it is null when the extra is absent. Only equality with "2" is
     * ever tested, so null behaves like mode "1", and it is sent as the request's type as it
     * stands.
     */
    private String tag;
    /**
     * Stays null until its request succeeds; like labelList, a null or empty list makes its row
     * ignore taps.
     */
    private List<SchoolBean> schoolList;
    private List<TeacherLabelBean> labelList;
    private List<SchoolBean> ageList = new ArrayList<>();
    /**
     * Values sent on commit, each empty until chosen. school and age hold the picked bean's s_id,
     * title holds the label name, and catIds holds the ids string from the subject picker.
     */
    private String avatar, city, school, age, tefl, ec, title, catIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_become_teacher;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tag = getIntent().getStringExtra("tag");
        // In mode "2" the kindergarten list is fetched; otherwise its row is hidden, so it cannot
        // be tapped, and commit skips its check.
        if (TextUtils.equals(tag, "2")) {
            getSchoolData();
        } else {
            findViewById(R.id.llMechanism).setVisibility(View.GONE);
        }
        getLabelData();
    }

    @Override
    public void setListener() {
        setActivityResultListener((requestCode, data) -> {
            // A picker closed without returning data leaves its row and its field unchanged.
            if (data == null) return;
            switch (requestCode) {
                case CITY:
                    city = data.getStringExtra("area");
                    tvCity.setText(city);
                    break;
                case CAT:
                    catIds = data.getStringExtra("ids");
                    tvCat.setText(data.getStringExtra("text"));
                    break;
                case TEFL:
                    // Only the returned value is kept; the row shows a fixed uploaded text instead
                    // of it, and the EC case works the same way.
                    tefl = data.getStringExtra("tefl");
                    tvTEFL.setText("已上传");
                    break;
                case EC:
                    ec = data.getStringExtra("ec");
                    tvEC.setText("已上传");
                    break;
                default:
                    break;
            }
        });

        // Ages 18 to 60, id "18" shown as "18岁".
        for (int i = 18; i <= 60; i++) {
            SchoolBean info = new SchoolBean();
            info.setS_id(i + "");
            info.setS_name(i + "岁");
            // ageList is filled only here, 43 entries from 18 to 60, so the age wheel has options
            // only after setListener has run; running it again would append them a second time.
            ageList.add(info);
        }
    }

    @OnClick({R.id.llUserHead, R.id.llCity, R.id.llAge, R.id.llMechanism, R.id.llTEFL, R.id.llEC, R.id.llTitle, R.id.llCat, R.id.btnCommit})
    public void onViewClicked(View view) {
        // A tap within 500 ms of the last accepted tap anywhere in the app is dropped, so a quick
        // double tap cannot open two pickers or send two commits.
        if (ViewClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.llUserHead:
                showDefaultPhotoDialog(path -> {
                    // The bare path is what commit sends; the host is prefixed only to show the
                    // picture.
                    avatar = path;
                    ImageLoadUtil.loadImage(getContext(), "https://files.example/" + avatar, ivUserHead);
                });
                break;
            case R.id.llCity:
                ActivityUtils.startActivityForResult(this, SelectCityActivity.class, CITY);
                break;
            case R.id.llAge:
                new WheelViewDialog<SchoolBean>(getContext(), bean -> {
                    // Picking "25岁" stores age "25", the bean's id, not its label.
                    age = bean.getS_id();
                    tvAge.setText(bean.getS_name());
                }).builder().setTitle("选择年龄").setWheelViewData(ageList).show();
                break;
            case R.id.llMechanism:
                // Tapped before the list has arrived, or after its request failed, the row does
                // nothing and shows no message.
                if (schoolList == null || schoolList.isEmpty()) return;
                new WheelViewDialog<SchoolBean>(getContext(), bean -> {
                    school = bean.getS_id();
                    tvMechanism.setText(bean.getS_name());
                }).builder().setTitle("选择加盟园").setWheelViewData(schoolList).show();
                break;
            case R.id.llTEFL:
                ActivityUtils.startActivityForResult(this, TEFLActivity.class, TEFL);
                break;
            case R.id.llEC:
                ActivityUtils.startActivityForResult(this, ECActivity.class, EC);
                break;
            case R.id.llTitle:
                if (labelList == null || labelList.isEmpty()) return;
                new WheelViewDialog<TeacherLabelBean>(getContext(), bean -> {
                    title = bean.getLabel_name();
                    tvTitle.setText(title);
                }).builder().setTitle("选择职称").setWheelViewData(labelList).show();
                break;
            case R.id.llCat:
                ActivityUtils.startActivityForResult(this, SelectCatInfoActivity.class, CAT);
                break;
            case R.id.btnCommit:
                commit();
                break;
            default:
                break;
        }
    }

    private void getSchoolData() {
        CommonEngine.school()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<SchoolBean>>() {
                    @Override
                    public void success(List<SchoolBean> data) {
                        // Only a successful response assigns the list; otherwise it keeps its
                        // previous value.
                        schoolList = data;
                    }
                });
    }

    private void getLabelData() {
        CommonEngine.teachLabel()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<TeacherLabelBean>>() {
                    @Override
                    public void success(List<TeacherLabelBean> data) {
                        labelList = data;
                    }
                });
    }

    /**
     * Checks the rows top to bottom; the first one missing shows a toast and stops the commit.
     */
    private void commit() {
        // A null Editable reads as empty, and trimming makes a name of only spaces fail the check
        // below.
        String name = etName.getText() == null ? "" : etName.getText().toString().trim();
        String schoolName = etSchoolName.getText() == null ? "" : etSchoolName.getText().toString().trim();
        if (TextUtils.isEmpty(avatar)) {
            ToastUtils.showShort("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort("请选择所在城市");
            return;
        }
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.showShort("请输入毕业院校");
            return;
        }
        // A kindergarten is required only in mode "2".
        if (TextUtils.equals(tag, "2") && TextUtils.isEmpty(school)) {
            ToastUtils.showShort("请选择加盟园");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.showShort("请选择年龄");
            return;
        }
        if (TextUtils.isEmpty(tefl)) {
            ToastUtils.showShort("请上传TEFL证书");
            return;
        }
        if (TextUtils.isEmpty(ec)) {
            ToastUtils.showShort("请上传学历证");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请选择职称");
            return;
        }
        if (TextUtils.isEmpty(catIds)) {
            ToastUtils.showShort("请选择授课科目");
            return;
        }
        // Keys are the request's field names; the map goes to UserEngine.addTeachApply as built.
        Map<String, Object> map = new HashMap<>();
        map.put("type", tag);
        map.put("avatar", avatar);
        map.put("real_name", name);
        map.put("area", city);
        map.put("graduate_school", schoolName);
        // In mode "1" the map has no school_id key at all.
        if (TextUtils.equals(tag, "2")) {
            map.put("school_id", school);
        }
        map.put("age", age);
        map.put("tefl", tefl);
        map.put("ec", ec);
        map.put("teach_label", title);
        map.put("tags", catIds);
        UserEngine.addTeachApply(map)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object o) {
                        ToastUtils.showShort("提交成功");
                        // Success leads to the review status screen, and finish removes the form
                        // so that going back does not return to it.
                        ActivityUtils.startActivity(ExamineStatusActivity.class);
                        finish();
                    }
                });
    }
}
