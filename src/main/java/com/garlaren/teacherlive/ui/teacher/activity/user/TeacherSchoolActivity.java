/*
 * Sets up a screen with a search field and a one-column list. Each row shows a single string in
 * the row's school text view. init only configures the list layout and its string adapter.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;

public class TeacherSchoolActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    /**
     * Rows are plain strings. convert writes each item unchanged into the tvSchool view of
     * item_teacher_school.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_school;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRv();
    }

    private void initRv() {
        // The default LinearLayoutManager is vertical, so rows stack one under another.
        rvResult.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_teacher_school) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvSchool, item);

            }
        };

        rvResult.setAdapter(adapter);
    }

}
