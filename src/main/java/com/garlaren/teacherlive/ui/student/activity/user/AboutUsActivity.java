package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;

/**
 * 关于我们: the app's icon, name, version and a short text, all from the layout except the version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }
}
