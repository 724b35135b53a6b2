package com.garlaren.teacherlive.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garlaren.teacherlive.R;

import java.util.Iterator;
import java.util.Map;

/**
 * Small helpers shared by screens and request building.
 */
public class TeacherUtils {

    /**
     * A tag showing text, for a QMUIFloatLayout of school tags.
     */
    public static View getTagView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textView.setTextSize(10);
        textView.setText(text);
        textView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(2), SizeUtils.dp2px(6), SizeUtils.dp2px(2));
        textView.setBackgroundResource(R.drawable.bg_subject_tag);
        return textView;
    }

    /**
     * Removes the entries with a null value from map itself.
     */
    public static void removeNullValue(Map<String, Object> map) {
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == null) {
                iterator.remove();
            }
        }
    }
}
