/*
 * A bottom-anchored share sheet that lays out four share targets in a one-row, four-column grid.
 * Tapping a cell builds a one-key share request for the platform at that cell's position. The
 * request carries the app name, the given share title and a logo bitmap, and its outcome goes to
 * one shared listener. The three static arrays are parallel: index i gives the label, platform
 * name and icon of cell i. onCreate sets the layout, then init sizes the window and wires the
 * close button, then initRv binds the grid.
 */
package com.garlaren.teacherlive.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.mob.MobSDK;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Arrays;
import java.util.HashMap;

public class ShareDialog extends Dialog {

    /**
     * Labels are the adapter's data, so their count sets the number of cells. sharePlate and
     * iconArray are read at the same position, so a longer label array would make those reads
     * throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] shareArray = new String[]{"微信", "朋友圈", "QQ好友", "QQ空间"};

    private static final String[] sharePlate = new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};

    private static final int[] iconArray = new int[]{R.mipmap.icon_share_wx, R.mipmap.icon_share_wx_circle, R.mipmap.icon_share_qq, R.mipmap.icon_share_qq_zone};

    private Context context;
    private String shareTitle;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    private RecyclerView rvList;

    public ShareDialog(Context context, String shareTitle) {
        super(context, R.style.MMTheme_AnimSlideDialog);
        this.context = context;
        this.shareTitle = shareTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        init();
    }

    protected void init() {
        if (getWindow() != null) {
            // The window spans the full screen width, is 200dp tall and sits at the bottom edge;
            // the null check skips sizing when no window is attached.
            getWindow().setLayout(ScreenUtils.getScreenWidth(), SizeUtils.dp2px(200));
            getWindow().setGravity(Gravity.BOTTOM);
        }
        QMUIRoundButton btnClose = findViewById(R.id.btnClose);
        rvList = findViewById(R.id.rvList);
        btnClose.setOnClickListener(v -> {
            dismiss();
        });
        initRv();
    }

    private void initRv() {
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_share, Arrays.asList(shareArray)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvName, item);
                // The icon is picked by layout position rather than by the label, so position 1
                // gets icon_share_wx_circle.
                helper.setBackgroundRes(R.id.ivIcon, iconArray[helper.getLayoutPosition()]);
                helper.itemView.setOnClickListener(v -> {
                    // Returns without sharing when isFastClick() reports true.
                    if (ViewClickUtils.isFastClick()) {
                        return;
                    }
                    OnekeyShare oks = new OnekeyShare();
                    // The platform comes from the same position as the label, so position 2 shares
                    // to QQ.NAME and position 3 to QZone.NAME.
                    oks.setPlatform(sharePlate[helper.getLayoutPosition()]);
                    oks.setTitle(context.getString(R.string.app_name));
                    oks.setText(shareTitle);
                    oks.setImageData(ImageUtils.getBitmap(R.mipmap.icon_teacher_logo));
                    oks.setUrl("https://share.example/");
                    oks.setCallback(shareListener);
                    // The share UI is shown with MobSDK's context, and the dialog itself stays
                    // open.
                    oks.show(MobSDK.getContext());
                });
            }
        };
        rvList.setAdapter(adapter);
    }

    /**
     * One listener serves every cell: success shows a toast, errors are only logged, and cancel
     * does nothing.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Logger.d(throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };
}
