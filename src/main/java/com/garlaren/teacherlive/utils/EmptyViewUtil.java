/*
 * Inflates the shared empty-data layout without a parent and puts the given text into its
 * description view. The returned view is for the caller to attach.
 */
package com.garlaren.teacherlive.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlaren.teacherlive.R;

public class EmptyViewUtil {
    /**
     * @param context 上下文对象
     * @param des     默认显示的字符串
     * @return 空数据视图
     */
    public static View getEmptyView(Context context, String des) {
        View noDataView = View.inflate(context, R.layout.view_empty_data, null);
        TextView textView = noDataView.findViewById(R.id.tvEmptyDes);
        textView.setText(des);
        return noDataView;
    }

}
