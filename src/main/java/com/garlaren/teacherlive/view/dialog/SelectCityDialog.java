/*
 * Bottom sheet with three linked wheels for picking a province, a city and an area. The data is
 * held as aligned nested lists: cityItems.get(p) holds the cities of province p, and
 * areaItems.get(p).get(c) holds the areas of that city. builder() sets the layout, styles the
 * wheels and wires the listeners; initAreaData() must follow to supply the lists and fill the
 * wheels from the first province and city. Scrolling the province resets city and area to their
 * first entries, and scrolling the city resets the area. Confirming passes the three selected
 * strings to the listener and dismisses.
 */
package com.garlaren.teacherlive.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.listener.ProvinceCityAreaListener;
import com.garlaren.teacherlive.view.wheelview.view.WheelView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

/**
 * 选择省市区
 */
public class SelectCityDialog extends Dialog {
    private ProvinceCityAreaListener cityAreaListener;
    private WheelView proWheelView, cityWheelView, areaWheelView;
    private List<String> proItems;
    private List<List<String>> cityItems;
    private List<List<List<String>>> areaItems;

    public SelectCityDialog(Context context, ProvinceCityAreaListener listener) {
        // Slide animation theme; the window is placed at the bottom in builder().
        super(context, R.style.MMTheme_AnimSlideDialog);
        this.cityAreaListener = listener;
    }

    public SelectCityDialog builder() {
        setContentView(R.layout.dialog_select_city);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvSelect = findViewById(R.id.tvSelect);
        QMUILinearLayout llBg = findViewById(R.id.llBg);
        // 8dp radius, with the bottom corners left square against the screen edge.
        llBg.setRadius(SizeUtils.dp2px(8), QMUILinearLayout.HIDE_RADIUS_SIDE_BOTTOM);
        tvCancel.setOnClickListener(view -> dismiss());
        tvSelect.setOnClickListener(view -> {
            // Looks up the three current indexes through the nested lists, e.g. province 2, city
            // 1, area 0 gives proItems[2], cityItems[2][1] and areaItems[2][1][0].
            if (cityAreaListener != null)
                cityAreaListener.getProvinceCityArea(proItems.get(proWheelView.getCurrentItem()),
                        cityItems.get(proWheelView.getCurrentItem()).get(cityWheelView.getCurrentItem()),
                        areaItems.get(proWheelView.getCurrentItem()).get(cityWheelView.getCurrentItem()).get(areaWheelView.getCurrentItem()));
            dismiss();
        });
        // The wheels are found after the confirm lambda is created; this is fine because the
        // lambda reads the fields only when clicked.
        proWheelView = findViewById(R.id.wvPro);
        cityWheelView = findViewById(R.id.wvCity);
        areaWheelView = findViewById(R.id.wvArea);

        initWv();

        return this;
    }

    private void initWv() {
        initWvConfig(proWheelView);
        initWvConfig(cityWheelView);
        initWvConfig(areaWheelView);
        initOnScrollListener();
    }

    private void initWvConfig(WheelView wv) {
        // Five visible rows, no wrap-around, centered text, no divider line, with fading outer
        // items.
        wv.setItemsVisibleCount(5);
        wv.setTextSize(21);
        wv.setOutTextSize(12);
        wv.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_333333));
        wv.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_999999));
        wv.setCyclic(false);
        wv.setGravity(Gravity.CENTER);
        wv.setDividerColor(Color.TRANSPARENT);
        wv.setAlphaGradient(true);
    }

    /**
     * Needs builder() first because the wheels are assigned there; city must have index 0 and
     * district must have [0][0], or the get calls throw.
     */
    public SelectCityDialog initAreaData(List<String> pro, List<List<String>> city, List<List<List<String>>> district) {
        this.proItems = pro;
        this.cityItems = city;
        this.areaItems = district;
        proWheelView.setAdapter(new ArrayWheelAdapter<>(pro));
        cityWheelView.setAdapter(new ArrayWheelAdapter<>(city.get(0)));
        areaWheelView.setAdapter(new ArrayWheelAdapter<>(district.get(0).get(0)));
        return this;
    }

    private void initOnScrollListener() {
        proWheelView.setOnItemSelectedListener(index -> {
            // A new province rebuilds the city list, and the area list for that province's first
            // city, with both reset to index 0.
            cityWheelView.setAdapter(new ArrayWheelAdapter<>(cityItems.get(index)));
            cityWheelView.setCurrentItem(0);
            areaWheelView.setAdapter(new ArrayWheelAdapter<>(areaItems.get(index).get(0)));
            areaWheelView.setCurrentItem(0);
        });

        cityWheelView.setOnItemSelectedListener(index -> {
            // Pairs the province wheel's current index with the new city index to pick that city's
            // areas.
            areaWheelView.setAdapter(new ArrayWheelAdapter<>(areaItems.get(proWheelView.getCurrentItem()).get(index)));
            areaWheelView.setCurrentItem(0);
        });

        // An area change needs no follow-up, because its value is only read when the user
        // confirms.
        areaWheelView.setOnItemSelectedListener(index -> {

        });
    }
}
