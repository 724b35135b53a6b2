/*
 * Shows one teacher's profile screen. init reads the teacher id from the launching intent, sets up
 * three lists (photos and videos, lessons, evaluations), then fetches the detail once and fills
 * the header, rating, school tag, verification checkmarks and the lists from the reply. The
 * is_collect flag from that reply drives both the collect button label and which request collect()
 * sends, and each successful toggle flips it locally. Clicks open the evaluation or course screens
 * with the same id, a share dialog, or a dial prompt, and photo rows open a video preview or an
 * image gallery.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.garlaren.teacherlive.adapter.EvaAdapter;
import com.garlaren.teacherlive.adapter.TeacherDetailLessonAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.ScoreBean;
import com.garlaren.teacherlive.bean.TeacherDetailBean;
import com.garlaren.teacherlive.bean.TeacherDetailCourseBean;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.bean.TeacherPhotoBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.TeacherUtils;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.garlaren.teacherlive.view.dialog.CommonTelDialog;
import com.garlaren.teacherlive.view.dialog.ShareDialog;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看教师-个人详情
 */
public class TeacherDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the teacher id. It is read in init and reused as the key when passing
     * the id on to the evaluation and course screens.
     */
    public static final String TEACHER_ID = "teacher_id";
    @BindView(R.id.rvTeacherPic)
    RecyclerView rvTeacherPic;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.rtLevel)
    RoundText rtLevel;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvTeacherAge)
    TextView tvTeacherAge;
    @BindView(R.id.tvTeacherCount)
    TextView tvTeacherCount;
    @BindView(R.id.flTag)
    QMUIFloatLayout flTag;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvEc)
    TextView tvEc;
    @BindView(R.id.tvTEFL)
    TextView tvTEFL;
    @BindView(R.id.rvLesson)
    RecyclerView rvLesson;
    @BindView(R.id.tvEva)
    TextView tvEva;
    @BindView(R.id.rbEva)
    ScaleRatingBar rbEva;
    @BindView(R.id.rvEva)
    RecyclerView rvEva;
    @BindView(R.id.rtCollect)
    RoundText rtCollect;
    @BindView(R.id.rtShare)
    RoundText rtShare;
    @BindView(R.id.rtChat)
    RoundText rtChat;
    private BaseQuickAdapter<TeacherPhotoBean, BaseViewHolder> picAdapter;
    private TeacherDetailLessonAdapter lessonAdapter;
    private EvaAdapter evaAdapter;
    /**
     * Teacher id from the launching intent, or null if the extra was absent; it is passed as is to
     * every request and screen opened from here.
     */
    private String id;
    /**
     * Collect flag from the server. The label logic treats "0" as not collected and any other
     * value, including null before getDetail succeeds, as collected.
     */
    private String is_collect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(TEACHER_ID);
        initPic();
        initLesson();
        initEva();
        // The three adapters must exist before getDetail runs, because its success callback calls
        // setNewData on each of them.
        getDetail();
    }

    @OnClick({R.id.tvEva, R.id.tvOnLineCourse, R.id.rtCollect, R.id.rtShare, R.id.rtChat})
    public void onViewClicked(View view) {
        // Returns early on a rapid repeat tap, so a double tap cannot open two screens or send two
        // collect requests.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // tvEva and tvOnLineCourse both forward the same id under TEACHER_ID, only the target
            // screen differs.
            case R.id.tvEva:
                Bundle bundle = new Bundle();
                bundle.putString(TEACHER_ID, id);
                ActivityUtils.startActivity(bundle, ParentEvaActivity.class);
                break;
            case R.id.tvOnLineCourse:
                Bundle bundle1 = new Bundle();
                bundle1.putString(TEACHER_ID, id);
                ActivityUtils.startActivity(bundle1, TeacherCourseActivity.class);
                break;
            case R.id.rtCollect:
                collect();
                break;
            case R.id.rtShare:
                ShareDialog shareDialog = new ShareDialog(getContext(), "分享测试");
                shareDialog.show();
                break;
            // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the
            // call to the user. The left button gets a null listener, so it only closes the
            // dialog.
            case R.id.rtChat:
                CommonTelDialog commonTelDialog = new CommonTelDialog(getContext());
                commonTelDialog.builder()
                        .setTitle("咨询")
                        .setMsg("是否拨打 400-000-0000")
                        .setLeftBtn("取消", null)
                        .setRightBtn("确认", view1 -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "400-000-0000");
                            intent.setData(data);
                            startActivity(intent);
                        }).show();
                break;
            default:
                break;
        }
    }

    private void initPic() {
        rvTeacherPic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        picAdapter = new BaseQuickAdapter<TeacherPhotoBean, BaseViewHolder>(R.layout.item_teacher_pic) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherPhotoBean item) {
                int position = helper.getLayoutPosition();
                // The leading space is shown only at position 0, so the horizontal row starts with
                // a gap before the first item and no other item has one.
                helper.getView(R.id.space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                final String pto_type = item.getPto_type();
                // pto_type "2" is treated as a video: the video tag is shown and the screenshot is
                // loaded as its thumbnail. Every other type loads pto_path directly as the
                // picture.
                if (TextUtils.equals(pto_type, "2")) {
                    helper.getView(R.id.ivVideoTag).setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadImage(mContext, "https://files.example/" + item.getPto_screenshot(), helper.getView(R.id.ivPic));
                } else {
                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    ImageLoadUtil.loadImage(mContext, "https://files.example/" + item.getPto_path(), helper.getView(R.id.ivPic));
                }
                // The listener is set again on every bind and captures the item and type of that
                // bind, so a recycled row always acts on its current item.
                helper.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        if (TextUtils.equals(pto_type, "2")) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("video", item);
                            ActivityUtils.startActivity(bundle, PreVideoActivity.class);
                        } else {
                            // The gallery is rebuilt from the adapter's whole list, keeping only
                            // type "1" entries; for example [type 1 a, type 2 v, type 1 b] gives
                            // [a, b]. The tapped item's position is not passed on.
                            final List<TeacherPhotoBean> data = picAdapter.getData();
                            ArrayList<String> images = new ArrayList<>();
                            for (TeacherPhotoBean bean : data) {
                                if (TextUtils.equals(bean.getPto_type(), "1")) {
                                    images.add("https://files.example/" + bean.getPto_path());
                                }
                            }
                            // If no type "1" entry exists, for example a row whose type is neither
                            // "1" nor "2" in a list without pictures, the tap does nothing.
                            if (images.isEmpty()) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("images", images);
                            ActivityUtils.startActivity(bundle, PrePicActivity.class);
                        }
                    }
                });
            }
        };
        rvTeacherPic.setAdapter(picAdapter);
    }

    private void initLesson() {
        rvLesson.setLayoutManager(new LinearLayoutManager(getContext()));
        lessonAdapter = new TeacherDetailLessonAdapter();
        rvLesson.setAdapter(lessonAdapter);
    }

    private void initEva() {
        rvEva.setLayoutManager(new LinearLayoutManager(getContext()));
        evaAdapter = new EvaAdapter();
        rvEva.setAdapter(evaAdapter);
    }

    /**
     * Fetches the teacher detail with a loading dialog and ties the subscription to this
     * activity's lifecycle through bindToLifecycle. Only the success callback is overridden here.
     */
    private void getDetail() {
        HomeEngine.getTeachInfo(id).compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherDetailBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(TeacherDetailBean teacherDetailBean) {
                        // A null reply changes nothing. A null teach_info skips only the header
                        // part, and the collect flag, lessons and evaluations are still applied.
                        if (teacherDetailBean != null) {
                            final TeacherInfoBean teach_info = teacherDetailBean.getTeach_info();
                            if (teach_info != null) {
                                final List<TeacherPhotoBean> photo = teach_info.getPhoto();
                                picAdapter.setNewData(photo);
                                tvTeacherName.setText(teach_info.getInfo_real_name());
                                rtLevel.setText(teach_info.getInfo_teach_label_name());
                                tvSubject.setText(teach_info.getInfo_teach_cat_name());
                                // Both values are joined into fixed text; for example an age of
                                // "5" and a count of "120" give "教龄5年" and "已授120课".
                                tvTeacherAge.setText("教龄" + teach_info.getInfo_teach_age() + "年");
                                tvTeacherCount.setText("已授" + teach_info.getInfo_course_nums() + "课");
                                // The rating is set only for a non-empty score. For example "4.5"
                                // becomes a rating of 4.5, while an empty score keeps the layout's
                                // rating.
                                if (!TextUtils.isEmpty(teach_info.getInfo_score())) {
                                    rbEva.setRating(Float.parseFloat(teach_info.getInfo_score()));
                                }
                                if (!TextUtils.isEmpty(teach_info.getInfo_school_name())) {
                                    // The school tag is appended to the float layout only when a
                                    // school name is present.
                                    flTag.addView(TeacherUtils.getTagView(TeacherDetailActivity.this.getContext(), teach_info.getInfo_school_name()));
                                }
                                // Each of the three labels gets the check icon on its start side
                                // only when its field is non-empty; otherwise it keeps what the
                                // layout gave it.
                                if (!TextUtils.isEmpty(teach_info.getInfo_real_name())) {
                                    tvRealName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_check, 0, 0, 0);
                                }
                                if (!TextUtils.isEmpty(teach_info.getInfo_degree_img())) {
                                    tvEc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_check, 0, 0, 0);
                                }
                                if (!TextUtils.isEmpty(teach_info.getInfo_teach_img())) {
                                    tvTEFL.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_check, 0, 0, 0);
                                }
                            }
                            is_collect = teacherDetailBean.getIs_collect();
                            // "0" gives "收藏"; any other value, including null, gives "已收藏".
                            rtCollect.setText(TextUtils.equals(is_collect, "0") ? "收藏" : "已收藏");
                            final List<TeacherDetailCourseBean> course_list = teacherDetailBean.getCourse_list();
                            lessonAdapter.setNewData(course_list);
                            final List<ScoreBean> score_list = teacherDetailBean.getScore_list();
                            evaAdapter.setNewData(score_list);
                        }
                    }
                });
    }

    /**
     * Toggles the collect state with type "3" and the teacher id. The flag and label change only
     * in the success callbacks, so a failed request leaves both as they were. While is_collect is
     * still null the delete branch is taken, because null is not equal to "0".
     */
    private void collect() {
        if (TextUtils.equals(is_collect, "0")) {
            UserEngine.addCollect("3", id).compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(Object o) {
                            // After a successful add the flag becomes "1", so recomputing the
                            // label gives "已收藏". A custom toast view is then shown.
                            is_collect = "1";
                            rtCollect.setText(TextUtils.equals(is_collect, "0") ? "收藏" : "已收藏");
                            ToastUtils.make().show(View.inflate(getContext(), R.layout.view_toast, null));
                        }
                    });
        } else {
            UserEngine.deleteCollect("3", id).compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(Object o) {
                            // After a successful delete the flag becomes "0", so the label goes
                            // back to "收藏".
                            is_collect = "0";
                            rtCollect.setText(TextUtils.equals(is_collect, "0") ? "收藏" : "已收藏");
                            ToastUtils.showShort("取消收藏成功");
                        }
                    });
        }
    }
}
