/*
 * A quantity picker with minus and plus buttons around a count that is kept at 1 or more. Each
 * button click steps the count through setCount, which clamps and redraws the number, and then
 * hands the clamped value to the optional CountChangeListener.
 */
package com.garlaren.teacherlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.util.QMUIViewHelper;

/*
 *自定义数量选择器
 */
public class AddCountView extends LinearLayout {

    private CountChangeListener listener;

    /**
     * init never writes tvCount, so the shown number matches this value only after the first
     * setCount call.
     */
    private int count=1;//初始化数量为1

    TextView tvAdd, tvReduce, tvCount;

    public AddCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View inflate = View.inflate(getContext(), R.layout.view_add_count, this);
        tvReduce = inflate.findViewById(R.id.tvReduce);
        tvCount = inflate.findViewById(R.id.tvCount);
        tvAdd = inflate.findViewById(R.id.tvAdd);
        QMUIViewHelper.expendTouchArea(tvAdd, 30);
        QMUIViewHelper.expendTouchArea(tvReduce, 30);

        tvReduce.setOnClickListener(v -> {
            // Pressing minus at 1 makes count 0, which setCount clamps back to 1, so the listener
            // still receives 1.
            setCount(--count);
            if (listener != null)
                listener.count(count);
        });

        tvAdd.setOnClickListener(v -> {
            setCount(++count);
            if (listener != null)
                listener.count(count);
        });
    }

    public void setCount(int count) {
        // Any value below 1, negatives included, is stored and shown as 1.
        this.count = Math.max(count, 1);
        tvCount.setText(String.valueOf(this.count));
    }

    public int getCount() {
        return count;
    }

    public void setCountChangeListener(CountChangeListener listener) {
        this.listener = listener;
    }

    public interface CountChangeListener {
        void count(int count);
    }
}
