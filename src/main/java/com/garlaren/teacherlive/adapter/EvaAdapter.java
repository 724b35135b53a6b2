/*
 * Fills a teacher review row with the student's avatar, phone and time. It then sets five rating
 * bars from five score strings: kid-like, parent-like, smile, talk and major, in that order. Each
 * score goes through initRatingBar, which gives an empty or null string a zero rating.
 */
package com.garlaren.teacherlive.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.ScoreBean;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * @ Describe 老师 评论列表 适配器
 */


public class EvaAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    public EvaAdapter() {
        super(R.layout.item_teacher_eva);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getStudent_avatar(), helper.getView(R.id.ivPic));
        helper.setText(R.id.tvPhone, item.getStudent_phone());
        helper.setText(R.id.tvTime, item.getCreate_at());

        // Every bar is set on each bind, so a recycled row never keeps the previous item's rating.
        ScaleRatingBar rbEva1 = helper.getView(R.id.rbEva1);
        ScaleRatingBar rbEva2 = helper.getView(R.id.rbEva2);
        ScaleRatingBar rbEva3 = helper.getView(R.id.rbEva3);
        ScaleRatingBar rbEva4 = helper.getView(R.id.rbEva4);
        ScaleRatingBar rbEva5 = helper.getView(R.id.rbEva5);

        initRatingBar(item.getKid_like_score(), rbEva1);
        initRatingBar(item.getParent_like_score(), rbEva2);
        initRatingBar(item.getSmile_score(), rbEva3);
        initRatingBar(item.getTalk_score(), rbEva4);
        initRatingBar(item.getMajor_score(), rbEva5);
    }

    /**
     * Parses the score as a float, so "4.5" gives a rating of 4.5, while null or empty gives 0. A
     * non-numeric string makes Float.parseFloat throw NumberFormatException.
     */
    private void initRatingBar(String score, ScaleRatingBar ratingBar) {
        if (!TextUtils.isEmpty(score)) {
            ratingBar.setRating(Float.parseFloat(score));
        }else {
            ratingBar.setRating(0);
        }
    }
}
