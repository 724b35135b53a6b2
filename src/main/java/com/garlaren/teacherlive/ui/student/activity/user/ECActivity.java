/*
 * Lets the user pick one photo, shows it in a preview, and on commit returns the picked path to
 * the caller as an OK result under the key "ec".
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.TitleLayout;

public class ECActivity extends BaseActivity {

  @BindView(R.id.ivPic)
  ImageView ivPic;
  @BindView(R.id.btnCommit)
  BottomButton btnCommit;
  @BindView(R.id.titleLayout)
  TitleLayout titleLayout;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivDemo)
  ImageView ivDemo;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_tefl;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    titleLayout.setTitle("学历证");
    tvTitle.setText("学历证");
    ivDemo.setBackgroundResource(R.mipmap.icon_ec_demo);
    btnCommit.setOnClickListener(
        view -> {
          // path stays null until a photo is picked, so commit taps before that do nothing and the
          // screen stays open.
          if (TextUtils.isEmpty(path)) {
            return;
          }
          Intent intent = new Intent();
          intent.putExtra("ec", path);
          setResult(RESULT_OK, intent);
          finish();
        });
  }

  /**
   * Path handed back by the photo dialog; null until the first pick and replaced by each later
   * pick.
   */
  private String path;

  @OnClick(R.id.ivPic)
  public void onViewClicked() {
    showDefaultPhotoDialog(
        path -> {
          // The lambda parameter shadows this field, hence the explicit this; the preview URL is a
          // fixed host prefix followed by that path.
          this.path = path;
          ImageLoadUtil.loadImage(getContext(), "https://images.example/" + this.path, ivPic);
        });
  }
}
