/*
 * Shows a fixed pending-review state: init sets the status label's text and colour and the
 * description text, with no request or user input involved.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;

public class ExamineStatusActivity extends BaseActivity {

  @BindView(R.id.ivStatus)
  ImageView ivStatus;
  @BindView(R.id.tvStatus)
  TextView tvStatus;
  @BindView(R.id.tvDes)
  TextView tvDes;
  @BindView(R.id.btnReCommit)
  Button btnReCommit;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_examine_status;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // These values are written on every init, so they always replace whatever the layout declares
    // for the two labels.
    tvStatus.setText("审核中");
    tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ef6b37));
    tvDes.setText("您的申请正在审核中\n审核成功后您就可以正常登录啦");
  }
}
