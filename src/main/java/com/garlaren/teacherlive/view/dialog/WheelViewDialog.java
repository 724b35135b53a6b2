/*
 * A bottom picker dialog that shows IWheelText items on a wheel and passes the chosen item to a
 * listener when the user confirms. builder() must run first because it inflates the layout and
 * assigns tvTitle and wheelView, which setTitle and setWheelViewData then use. The field select is
 * shared state: setWheelViewData seeds it with the middle item, the wheel's selection callback
 * updates it, and the commit button hands it to the listener.
 */
package com.garlaren.teacherlive.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.IWheelText;
import com.garlaren.teacherlive.view.wheelview.adapter.WheelAdapter;
import com.garlaren.teacherlive.view.wheelview.view.WheelView;

import java.util.List;

public class WheelViewDialog<T extends IWheelText> extends Dialog {

    private Context context;

    private TextView tvTitle;
    private WheelView wheelView;

    private WheelViewSelectListener<T> wheelViewSelectListener;

    /**
     * Stays null until setWheelViewData runs, so committing before that passes null to the
     * listener.
     */
    private T select;

    public WheelViewDialog(Context context, WheelViewSelectListener<T> wheelViewSelectListener) {
        super(context, R.style.MMTheme_AnimSlideDialog);
        this.context = context;
        this.wheelViewSelectListener = wheelViewSelectListener;
    }

    @SuppressLint("InflateParams")
    public WheelViewDialog builder() {
        View view = View.inflate(context, R.layout.dialog_wheel_view, null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setLayout(ScreenUtils.getScreenWidth(), SizeUtils.dp2px(249));
            getWindow().setGravity(Gravity.BOTTOM);
        }
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvTitle = view.findViewById(R.id.tvTitle);
        wheelView = view.findViewById(R.id.wheelView);
        TextView tvCommit = view.findViewById(R.id.tvCommit);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The listener is optional, and the dialog is dismissed whether or not one is set; cancel
        // never calls the listener.
        tvCommit.setOnClickListener(v -> {
            if (wheelViewSelectListener != null) {
                wheelViewSelectListener.getSelect(select);
            }
            dismiss();
        });
        return this;
    }

    /**
     * This is an overload for String, not Dialog.setTitle(CharSequence), and it throws
     * NullPointerException if builder() has not run.
     */
    public WheelViewDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public WheelViewDialog setWheelViewData(List<T> list) {

        // Picks the middle item, or the upper middle for even sizes: 5 items give index 2, and 4
        // items also give 2. An empty list throws at list.get(0).
        int index = list.size() / 2;
        select = list.get(index);

        wheelView.setItemsVisibleCount(7);
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333));
        wheelView.setTextSize(20);
        wheelView.setOutTextSize(12);
        wheelView.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_999999));
        wheelView.setCyclic(false);
        // The wheel starts at the same index that seeded select, so the shown item and the item to
        // be committed agree before any scroll.
        wheelView.setCurrentItem(index);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setDividerColor(Color.TRANSPARENT);
        wheelView.setAlphaGradient(false);
        wheelView.setLineSpacingMultiplier(2);
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public Object getItem(int index) {
                return list.get(index).getText();
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });
        // The adapter mirrors list one-to-one, so the wheel index maps straight back to the item.
        wheelView.setOnItemSelectedListener(index1 -> {
            select = list.get(index1);
        });
        return this;
    }

    public interface WheelViewSelectListener<T> {
        void getSelect(T t);
    }
}
