/*
 * Lets the user tick teaching subjects from a list fetched by CommonEngine.courseCat, then returns
 * them to the caller. Tapping a row flips that CourseCatBean's check flag in place, so the
 * adapter's data itself holds the selection. The commit button reads the flags back, requires one
 * to three ticked subjects, and finishes with RESULT_OK. The result intent holds the ids under
 * "ids" and the names under "text", each joined with commas.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.CourseCatBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.List;

/**
 * 选择授课科目
 */
public class SelectCatInfoActivity extends BaseActivity {
    @BindView(R.id.rvCat)
    RecyclerView rvCat;
    @BindView(R.id.btnCommit)
    BottomButton btnCommit;

    /**
     * Adapter whose items carry the check flags that commit reads back.
     */
    private BaseQuickAdapter<CourseCatBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cat_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRv();
        getCatList();
    }

    @Override
    public void setListener() {
        btnCommit.setOnClickListener(view -> {
            // Walks the items in adapter order, appending each ticked id and name followed by a
            // comma.
            List<CourseCatBean> list = adapter.getData();
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            int count = 0;
            for (CourseCatBean bean : list) {
                if (bean.isCheck()) {
                    count++;
                    ids.append(bean.getCat_id()).append(",");
                    names.append(bean.getCat_name()).append(",");
                }
            }
            // More than three ticks are rejected with a toast, and the screen stays open.
            if (count > 3) {
                ToastUtils.showShort("最多选择3个科目");
                return;
            }
            String idStr = ids.toString();
            // This check runs after the count check; with no ticks idStr is empty and the user is
            // asked to pick a subject.
            if (TextUtils.isEmpty(idStr)) {
                ToastUtils.showShort("请选择授课科目");
                return;
            }
            // drop the trailing comma
            idStr = idStr.substring(0, idStr.length() - 1);
            // names gets the same trim. For example, ticked ids 4 and 9 named A and B give "4,9"
            // and "A,B" in matching order; at least one tick is guaranteed here, so the substrings
            // cannot go negative.
            names = new StringBuilder(names.toString().substring(0, names.toString().length() - 1));
            Intent intent = new Intent();
            intent.putExtra("ids", idStr);
            intent.putExtra("text", names.toString());
            // The result is set before finish so the caller receives the intent.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initRv() {
        rvCat.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<CourseCatBean, BaseViewHolder>(R.layout.item_select_cat) {
            @Override
            protected void convert(BaseViewHolder helper, CourseCatBean item) {
                helper.setText(R.id.tvName, item.getCat_name())
                    .setBackgroundRes(R.id.ivStatus, item.isCheck() ? R.mipmap.icon_check : R.mipmap.icon_check_nor_gray);
                // Toggling edits the bean directly and redraws every row; no limit applies here,
                // since the three-subject cap is checked only on commit.
                helper.itemView.setOnClickListener(view -> {
                    item.setCheck(!item.isCheck());
                    notifyDataSetChanged();
                });
            }
        };
        rvCat.setAdapter(adapter);
    }

    private void getCatList() {
        CommonEngine.courseCat()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<CourseCatBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<CourseCatBean> data) {
                        // New data replaces the list, so any earlier ticks are gone; the list is
                        // fetched once in init behind a loading dialog.
                        adapter.setNewData(data);
                    }
                });
    }
}
