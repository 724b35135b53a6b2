/*
 * Shows a two-column province and city picker as an overlay: the province list drives the city
 * list, and picking a city reports it through ResultListener and hides the view. Both lists share
 * one row layout and mark the checked row with white text on a blue background. A province tap
 * moves the check among provinces and loads that province's sub_menu into the city list. A city
 * tap moves the check, remembers the city list it came from, reports the pick and then calls gone.
 * A click on llView hides the overlay without a pick.
 */
package com.garlaren.teacherlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.TeacherCityBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCityView extends LinearLayoutCompat {
    /**
     * Both adapters are created in init during construction, and the province click handler writes
     * new data into cityAdp.
     */
    private BaseQuickAdapter<TeacherCityBean, BaseViewHolder> provinceAdp, cityAdp;
    private ResultListener listener;
    // City list that held the last confirmed selection
    private List<TeacherCityBean> oldCity = new ArrayList<>();

    public SelectCityView(Context context) {
        this(context, null);
    }

    public SelectCityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_select_city, this);
        view.findViewById(R.id.llView).setOnClickListener(v -> {
            setVisibility(GONE);
            if (listener != null) {
                listener.gone();
            }
        });
        RecyclerView rvProvince = view.findViewById(R.id.rvProvince);
        rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProvince.setAdapter(provinceAdp = new BaseQuickAdapter<TeacherCityBean, BaseViewHolder>(R.layout.item_sort_view) {
            @Override
            protected void convert(BaseViewHolder holder, TeacherCityBean item) {
                holder.setText(R.id.tvTag, item.getArea_name());
                holder.setTextColor(R.id.tvTag, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.white : R.color.color_333333));
                holder.setBackgroundColor(R.id.tvTag, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.color_65A4F8 : R.color.white));
                holder.itemView.setOnClickListener(v -> {
                    for (TeacherCityBean cityBean : provinceAdp.getData()) {
                        cityBean.setCheck(false);
                    }
                    item.setCheck(true);
                    provinceAdp.notifyDataSetChanged();
                    List<TeacherCityBean> city = item.getSub_menu();
                    // The city list is replaced with the province's own sub_menu objects, so check
                    // flags set on cities stay on those objects when that province is shown again.
                    cityAdp.setNewData(city);
                });
            }
        });
        RecyclerView rvCity = view.findViewById(R.id.rvCity);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setAdapter(cityAdp = new BaseQuickAdapter<TeacherCityBean, BaseViewHolder>(R.layout.item_sort_view) {
            @Override
            protected void convert(BaseViewHolder holder, TeacherCityBean item) {
                holder.setText(R.id.tvTag, item.getArea_name());
                holder.setTextColor(R.id.tvTag, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.white : R.color.color_333333));
                holder.setBackgroundColor(R.id.tvTag, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.color_65A4F8 : R.color.white));
                holder.itemView.setOnClickListener(v -> {
                    // Clearing goes over oldCity rather than the shown list, so the check from the
                    // last confirmed pick is removed even if it sits in another province's list;
                    // e.g. after picking city X under province A, choosing province B and city Y
                    // unchecks X, checks Y, and oldCity becomes B's list.
                    for (TeacherCityBean cityBean : oldCity) {
                        cityBean.setCheck(false);
                    }
                    item.setCheck(true);
                    cityAdp.notifyDataSetChanged();
                    if (listener != null) {
                        // oldCity is updated only when a listener is set, so without one the next
                        // tap clears the earlier list again.
                        oldCity = cityAdp.getData();
                        listener.select(item);
                        setVisibility(GONE);
                        listener.gone();
                    }
                });
            }
        });
    }

    public void initData(List<TeacherCityBean> list) {
        // An empty list leaves the provinces shown before in place; a null list throws here.
        if (list.isEmpty() || provinceAdp == null || cityAdp == null) {
            return;
        }
        provinceAdp.setNewData(list);
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void select(TeacherCityBean bean);

        void gone();
    }
}
