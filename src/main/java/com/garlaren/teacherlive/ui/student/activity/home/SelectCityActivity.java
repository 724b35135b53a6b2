/*
 * Lets the user pick a city and returns it to the caller with RESULT_OK as an "area" string extra.
 * The city is either the one found by AMap location or one tapped in the list. init starts
 * locating and loads the cities from CommonEngine.sortArea, grouped by initial letter. It flattens
 * them into cityBeans in a fixed letter order and records in concurrentMap the first row of each
 * initial. Touching the LetterListView index looks up that row, scrolls there and shows the letter
 * in a floating overlay window. initOverlay adds that window and onDestroy removes it.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.CityBean;
import com.garlaren.teacherlive.bean.CitySortBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.utils.LocationUtil;
import com.garlaren.teacherlive.view.city.LetterListView;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.tvPosCity)
    TextView tvPosCity;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;
    @BindView(R.id.letterView)
    LetterListView letterView;

    /**
     * Letter bubble shown while the index is touched; it lives in its own window, not in the
     * activity layout.
     */
    private TextView overlay;

    private BaseQuickAdapter<CityBean, BaseViewHolder> adapter;
    /**
     * Flattened cities in display order; convert also reads it to find the row above.
     */
    private List<CityBean> cityBeans = new ArrayList<>();
    /**
     * Maps an initial to the row where its group starts; it stays empty until the city list
     * arrives, so index touches before then do nothing.
     */
    private ConcurrentMap<String, Integer> concurrentMap;
    /**
     * City from the last successful location fix; while it is null or empty, a tap on tvPosCity
     * retries locating instead of returning.
     */
    private String locationCity;

    @Override
    protected void init(Bundle savedInstanceState) {
        initLocation();
        concurrentMap = new ConcurrentHashMap<>();
        initRv();
        initOverlay();
        getCityList();
    }

    @Override
    public void setListener() {
        tvPosCity.setOnClickListener(v -> {
            // Without a fix, the header tap starts a new location lookup rather than closing the
            // screen.
            if (TextUtils.isEmpty(locationCity)) {
                initLocation();
            } else {
                Intent intent = new Intent();
                intent.putExtra("area", locationCity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        letterView.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                try {
                    if (concurrentMap == null || concurrentMap.isEmpty()) {
                        return;
                    }
                    // Letters with no entry are ignored and the list stays where it is. For
                    // example, with A→0 and B→5, touching B scrolls to row 5 and shows "B".
                    if (concurrentMap.get(s) != null) {
                        int index = concurrentMap.get(s);
                        rvCity.scrollToPosition(index);
                        overlay.setText(s);
                        overlay.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any failure while jumping hides the bubble so it is not left on screen.
                    overlay.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void cancel() {
                // Releasing the index hides the bubble again.
                overlay.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    /**
     * 定位
     */
    private void initLocation() {
        // Each call builds a new LocationUtil with these callbacks. A fix stores the city and
        // shows it in the header; a failure shows a prompt to tap and retry.
        new LocationUtil(getContext(), new LocationUtil.LocationListener() {
            @Override
            public void location(AMapLocation aMapLocation) {
                locationCity = aMapLocation.getCity();
                tvPosCity.setText("当前定位城市：" + locationCity);
            }

            @Override
            public void fail() {
                tvPosCity.setText("定位失败，点击重新获取");
            }
        });
    }

    private void initRv() {
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_select_city) {
            @Override
            protected void convert(BaseViewHolder helper, CityBean item) {
                // The row's position is used to compare it with the city just above it in
                // cityBeans.
                int pos = helper.getLayoutPosition();
                helper.setText(R.id.tvCity, item.getArea_name());
                helper.setText(R.id.tvPinYin, item.getInitials());
                // The initial header shows only on the first city of each group. For example, with
                // initials A, A, B, row 1 hides its header and row 2 shows "B".
                if (pos > 0) {
                    CityBean lastCityBean = cityBeans.get(pos - 1);
                    if (TextUtils.equals(lastCityBean.getInitials(), item.getInitials())) {
                        helper.getView(R.id.tvPinYin).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvPinYin).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.tvPinYin).setVisibility(View.VISIBLE);
                }
                // Only the city name is clickable; the tap returns that area_name and closes the
                // screen.
                helper.getView(R.id.tvCity).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("area", item.getArea_name());
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }
        };

        rvCity.setAdapter(adapter);
    }

    private void initOverlay() {
        // Inflated with no parent because it is attached to the WindowManager directly.
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.view_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // Not touchable and not focusable, so touches and keys still reach the activity below; the
        // translucent format allows a see-through background.
        int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, flags, PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // If the service is unavailable, the overlay is never attached, and onDestroy's parent
        // check then skips removal.
        if (windowManager != null) {
            windowManager.addView(overlay, lp);
        }
    }

    @Override
    protected void onDestroy() {
        // The overlay is a window of its own, so it is not removed with this screen's views.
        if (overlay != null && overlay.getParent() != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
        }
        super.onDestroy();
    }

    private void getCityList() {
        CommonEngine.sortArea()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<CitySortBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(CitySortBean citySortBean) {
                        // A null body leaves the list empty and the index inactive.
                        if (citySortBean != null) {
                            // Groups are appended in this fixed letter order, which sets both the
                            // row order and the indexes computed below; null or empty groups are
                            // skipped.
                            addCityBeans(citySortBean.getA());
                            addCityBeans(citySortBean.getB());
                            addCityBeans(citySortBean.getC());
                            addCityBeans(citySortBean.getD());
                            addCityBeans(citySortBean.getE());
                            addCityBeans(citySortBean.getF());
                            addCityBeans(citySortBean.getG());
                            addCityBeans(citySortBean.getH());
                            addCityBeans(citySortBean.getJ());
                            addCityBeans(citySortBean.getK());
                            addCityBeans(citySortBean.getL());
                            addCityBeans(citySortBean.getM());
                            addCityBeans(citySortBean.getN());
                            addCityBeans(citySortBean.getP());
                            addCityBeans(citySortBean.getQ());
                            addCityBeans(citySortBean.getR());
                            addCityBeans(citySortBean.getS());
                            addCityBeans(citySortBean.getT());
                            addCityBeans(citySortBean.getW());
                            addCityBeans(citySortBean.getX());
                            addCityBeans(citySortBean.getY());
                            addCityBeans(citySortBean.getZ());

                            // Stores the index where each run of equal initials begins. For
                            // example, initials A, A, B, C, C give A→0, B→2, C→3. If an initial
                            // came back in a later run, put would replace the earlier start.
                            for (int i = 0; i < cityBeans.size(); i++) {
                                CityBean cityBean = cityBeans.get(i);
                                String sortStr = cityBean.getInitials();
                                if (i > 0) {
                                    CityBean lastCityBean = cityBeans.get(i - 1);
                                    if (!TextUtils.equals(sortStr, lastCityBean.getInitials())) {
                                        concurrentMap.put(sortStr, i);
                                    }
                                } else {
                                    concurrentMap.put(sortStr, i);
                                }
                            }
                            // The adapter gets cityBeans itself, the same list convert reads when
                            // it looks at the previous row.
                            adapter.setNewData(cityBeans);
                        }
                    }
                });
    }

    /**
     * Null or empty groups add nothing, so absent letters leave no gap in the rows.
     */
    private void addCityBeans(List<CityBean> beans) {
        if (beans != null && !beans.isEmpty()) {
            cityBeans.addAll(beans);
        }
    }
}
