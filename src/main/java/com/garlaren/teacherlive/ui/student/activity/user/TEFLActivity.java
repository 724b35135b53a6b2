/*
 * Lets the user pick a photo and returns its path to the calling screen under the "tefl" extra
 * with RESULT_OK. Tapping the image opens the photo dialog and shows the chosen picture; the
 * commit button does nothing until a path has been set.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.view.BottomButton;

public class TEFLActivity extends BaseActivity {
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.btnCommit)
    BottomButton btnCommit;

    /**
     * Relative image path from the photo dialog. While it is null or empty, commit taps are
     * ignored.
     */
    private String path;

    @Override
    protected void init(Bundle savedInstanceState) {
        btnCommit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("tefl", path);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @OnClick(R.id.ivPic)
    public void onViewClicked() {
        showDefaultPhotoDialog(path -> {
            this.path = path;
            // The stored relative path is joined to the fixed image host for display, while only
            // the bare path is returned as the result.
            ImageLoadUtil.loadImage(getContext(), "https://img.example/" + this.path, ivPic);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tefl;
    }
}
