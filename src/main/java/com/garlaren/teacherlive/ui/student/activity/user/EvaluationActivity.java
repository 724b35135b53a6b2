/*
 * Collects a star rating and a written comment for the order whose id arrives in the launching
 * intent. Both are checked, then submitted through OrderEngine.scoreGoods, and a successful
 * response closes the screen.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluationActivity extends BaseActivity {

  @BindView(R.id.simpleRatingBar)
  ScaleRatingBar simpleRatingBar;
  @BindView(R.id.etComment)
  AppCompatEditText etComment;
  @BindView(R.id.btnCommit)
  BottomButton btnCommit;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_evaluation;
  }

  @Override
  protected void init(Bundle savedInstanceState) {}

  @Override
  public void setListener() {
    // The order id is read once here and captured by the click lambda; a missing extra leaves it
    // null, and it is passed on as is.
    String oid = getIntent().getStringExtra("id");
    btnCommit.setOnClickListener(
        view -> {
          float score = simpleRatingBar.getRating();
          // A zero rating means no star was chosen, so the submit is refused with a prompt; an
          // empty comment is refused the same way below.
          if (score == 0) {
            ToastUtils.showShort("请选择评分");
            return;
          }
          String content = etComment.getText().toString();
          if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容");
            return;
          }
          commit(oid, score, content);
        });
  }

  private void commit(String oid, float score, String content) {

    // The score goes out as text, so a rating of 4.5 is sent as "4.5" and 4 as "4.0";
    // bindToLifecycle ties the request to this activity's lifecycle.
    OrderEngine.scoreGoods(oid, score + "", content)
        .compose(this.bindToLifecycle())
        .subscribe(
            new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
              @Override
              public void success(Object object) {
                ToastUtils.showShort("评价成功");
                finish();
              }
            });
  }
}
