/*
 * Plays one video, described by the "video" parcelable extra, in a JzvdStd player, with its
 * screenshot as the poster. Back presses go to the player first, and all players are released when
 * the activity pauses.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.TeacherPhotoBean;
import com.garlaren.teacherlive.http.RetrofitManager;
import com.garlaren.teacherlive.utils.ImageLoadUtil;

public class PreVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_video;
    }

    @BindView(R.id.videoView)
    JzvdStd videoView;

    @Override
    protected void init(Bundle savedInstanceState) {
        TeacherPhotoBean bean = getIntent().getParcelableExtra("video");

        ((ImageView) videoView.findViewById(R.id.start)).setImageResource(R.mipmap.icon_look_video_play);
        if (bean != null) {
            // Poster and video paths get the same base address prefixed, and the video address
            // also passes through RetrofitManager.url.
            ImageLoadUtil.loadImage(getContext(), "https://media.example/" + bean.getPto_screenshot(), videoView.posterImageView);
            videoView.setUp(RetrofitManager.url("https://media.example/" + bean.getPto_path()), "");
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

}
