/*
 * Student home page. init sets up the banner, turns off refresh and load-more, and prepares five
 * lists. Home data is fetched only after LocationUtil reports a location; the city from it is
 * stored, shown and sent to HomeEngine.getHomeInfo. On success the response feeds the banner
 * images and all five adapters. Choosing a city in SelectCityActivity comes back through
 * onActivityResult, which replaces the city and fetches again. Clicks reach onViewClicked through
 * the binding class, and fast repeats are dropped.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.ChoiceRecommendAdapter;
import com.garlaren.teacherlive.adapter.ShopGoodsAdapter;
import com.garlaren.teacherlive.adapter.StudentTeacherAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.AdsBean;
import com.garlaren.teacherlive.bean.CatBean;
import com.garlaren.teacherlive.bean.HomeDataBean;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.garlaren.teacherlive.ui.student.activity.home.MsgActivity;
import com.garlaren.teacherlive.ui.student.activity.home.RecommendTeacherActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SelectCityActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.ShopListActivity;
import com.garlaren.teacherlive.ui.student.activity.teacher.TeacherDetailActivity;
import com.garlaren.teacherlive.utils.GlideRoundImageLoader;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.LocationUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RecyclerSpace;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/*
    首页
 */
public class StudentHomeFragment extends BaseFragment {
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvMsgHint)
    TextView tvMsgHint;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.rvBestLesson)
    RecyclerView rvBestLesson;
    @BindView(R.id.rvBestTeacher)
    RecyclerView rvBestTeacher;
    @BindView(R.id.rvTeacherRecommend)
    RecyclerView rvTeacherRecommend;
    @BindView(R.id.rvGoodsRecommend)
    RecyclerView rvGoodsRecommend;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Request code used to open SelectCityActivity and matched again in onActivityResult.
     */
    public static final int HOME_CITY = 200;
    /**
     * City sent with the home request; it stays null until a location fix or a city selection sets
     * it.
     */
    private String city;
    private BaseQuickAdapter<CatBean, BaseViewHolder> subjectAdp;
    private ChoiceRecommendAdapter choiceAdp;
    private BaseQuickAdapter<TeacherInfoBean, BaseViewHolder> teacherBestAdapter;
    private StudentTeacherAdapter teacherRecommendAdapter;
    private ShopGoodsAdapter goodsAdp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_home;
    }

    @Override
    protected void init(Bundle bundle) {
        banner.setIndicatorGravity(BannerConfig.RIGHT)
                .setImageLoader(new GlideRoundImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
        // Both gestures are turned off, so the page reloads only after a location fix or a city
        // change.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initRvSubject();
        initRvBestLesson();
        initRvTeacherBest();
        initRvTeacherRecommend();
        initRvGoodsRecommend();

        // If location fails, fail does nothing, so no home data loads until the user picks a city.
        new LocationUtil(getContext(), new LocationUtil.LocationListener() {
            @Override
            public void location(AMapLocation aMapLocation) {
                city = aMapLocation.getCity();
                tvCity.setText(city);
                getHomeInfo();
            }

            @Override
            public void fail() {

            }
        });
    }

    @OnClick({R.id.llCity, R.id.rlMsg, R.id.tvTeacherRecommend, R.id.tvGoodsRecommend})
    public void onViewClicked(View view) {
        // Taps that ViewClickUtils counts as too fast after the last one are ignored for every
        // button here.
        if (ViewClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.llCity:
                // The chosen city comes back in onActivityResult under HOME_CITY.
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class), HOME_CITY);
                break;
            case R.id.rlMsg:
                ActivityUtils.startActivity(MsgActivity.class);
                break;
            case R.id.tvTeacherRecommend://推荐老师
                ActivityUtils.startActivity(RecommendTeacherActivity.class);
                break;
            case R.id.tvGoodsRecommend://推荐商品
                // ShopListActivity takes its screen title from the GOODS_TITLE extra.
                Bundle bundle=new Bundle();
                bundle.putString(ShopListActivity.GOODS_TITLE,"推荐商品");
                ActivityUtils.startActivity(bundle,ShopListActivity.class);
                break;
        }
    }

    private void initRvSubject() {
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setLayoutManager(new GridLayoutManager(getContext(), 5));
        subjectAdp = new BaseQuickAdapter<CatBean, BaseViewHolder>(R.layout.item_home_subject_sort) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CatBean item) {
                // The image address is built by putting a fixed media host in front of the
                // category's relative icon path.
                ImageLoadUtil.loadImage(getContext(), "https://media.example/" + item.getCat_bg_icon(), helper.getView(R.id.ivPic));

                helper.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        // Sends the tapped position together with the whole category list. The
                        // list is cast to ArrayList because putParcelableArrayList needs that
                        // type.
                        bundle.putInt("pos", helper.getLayoutPosition());
                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) subjectAdp.getData());
                        ActivityUtils.startActivity(bundle, SubjectActivity.class);
                    }
                });
            }
        };
        rvSubject.setAdapter(subjectAdp);
    }

    private void initRvBestLesson() {
        rvBestLesson.setNestedScrollingEnabled(false);
        rvBestLesson.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        choiceAdp = new ChoiceRecommendAdapter();
        rvBestLesson.setAdapter(choiceAdp);
    }

    private void initRvTeacherBest() {
        rvBestTeacher.setNestedScrollingEnabled(false);
        rvBestTeacher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        teacherBestAdapter = new BaseQuickAdapter<TeacherInfoBean, BaseViewHolder>(R.layout.item_home_teacher_best) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TeacherInfoBean item) {
                int position = helper.getLayoutPosition();
                // A leading spacer is shown only before the first card, which gives the horizontal
                // row its start margin.
                helper.getView(R.id.space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

                ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getInfo_avatar(), helper.getView(R.id.ivPic));
                // For example, a minimum course price of 50 shows as "¥50起" under the name with
                // its teacher suffix.
                helper.setText(R.id.tvName, item.getInfo_real_name() + "老师")
                        .setText(R.id.tvPrice, "¥" + item.getCourse_min_price() + "起");
                helper.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        // The detail screen is opened with the teacher's user id under TEACHER_ID.
                        bundle.putString(TeacherDetailActivity.TEACHER_ID, item.getInfo_user_id());
                        ActivityUtils.startActivity(bundle, TeacherDetailActivity.class);
                    }
                });
            }
        };
        rvBestTeacher.setAdapter(teacherBestAdapter);
    }

    private void initRvTeacherRecommend() {
        rvTeacherRecommend.setNestedScrollingEnabled(false);
        rvTeacherRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        teacherRecommendAdapter = new StudentTeacherAdapter();
        rvTeacherRecommend.setAdapter(teacherRecommendAdapter);
    }

    private void initRvGoodsRecommend() {
        rvGoodsRecommend.setNestedScrollingEnabled(false);
        rvGoodsRecommend.setLayoutManager(new GridLayoutManager(getContext(),2));
        // RecyclerSpace(15) spaces the cells of the two-column goods grid.
        rvGoodsRecommend.addItemDecoration(new RecyclerSpace(15));
        goodsAdp=new ShopGoodsAdapter();
        rvGoodsRecommend.setAdapter(goodsAdp);
    }

    private void getHomeInfo() {
        HomeEngine.getHomeInfo(city)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<HomeDataBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(HomeDataBean result) {
                        // A null result leaves the banner and all lists as they were.
                        if (result != null) {
                            List<AdsBean> ad = result.getAd();
                            List<String> advertList = new ArrayList<>();
                            // Only the image address of each ad is kept, because that is all the
                            // banner loader takes.
                            for (AdsBean bean : ad) {
                                advertList.add(bean.getAd_img());
                            }
                            // The banner is restarted only when there is at least one image, so an
                            // empty ad list keeps the images already shown.
                            if (!advertList.isEmpty()) {
                                banner.setImages(advertList).start();
                            }

                            // Each section is replaced as a whole, so a city change fully replaces
                            // the previous city's content.
                            subjectAdp.setNewData(result.getCat());
                            choiceAdp.setNewData(result.getSuper_course());
                            teacherBestAdapter.setNewData(result.getNice_teach());
                            teacherRecommendAdapter.setNewData(result.getRecommend_teach());
                            goodsAdp.setNewData(result.getRecommend_goods());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the city request that carries data is used; the city name is
        // read from its "area" extra.
        if (requestCode == HOME_CITY && resultCode == Activity.RESULT_OK && data != null) {
            city = data.getStringExtra("area");
            tvCity.setText(city);
            getHomeInfo();
        }
    }
}
