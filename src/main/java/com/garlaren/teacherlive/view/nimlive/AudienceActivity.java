/*
 * Plays a course's live stream for a student in landscape and lets the student ask the teacher to
 * join the audio/video call. init reads the course item from the intent, registers the
 * custom-notification and phone-call observers, announces entry to the teacher, starts the player
 * and loads the audience list. Teacher commands reach msgObserver and drive the mic state held in
 * upMic, mVideoCapturer and the rtMicUp label, while the student's requests go out through
 * sendUpMicNotify. releasePlayer, reached from back press or destroy, unregisters the observers,
 * stops the player and then runs the leave sequence.
 */
package com.garlaren.teacherlive.view.nimlive;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.CourseNotesBean;
import com.garlaren.teacherlive.bean.LiveAudienceBean;
import com.garlaren.teacherlive.bean.UserBean;
import com.garlaren.teacherlive.bean.YxMsgBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.manager.UserManager;
import com.garlaren.teacherlive.receiver.PhoneCallStateObserver;
import com.garlaren.teacherlive.utils.GsonUtils;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 学生进入直播页面
 */
public class AudienceActivity extends BaseActivity {
    private static final String TAG = "AudienceActivity";

    @BindView(R.id.live_texture)
    AdvanceTextureView textureView;
    @BindView(R.id.buffering_prompt)
    LinearLayout mBuffer;

    @BindView(R.id.rtTitle)
    RoundText rtTitle;
    @BindView(R.id.rtMicUp)
    RoundText rtMicUp;
    @BindView(R.id.userVideoView)
    AVChatTextureViewRenderer userVideoView;
    @BindView(R.id.ivUserSelfHead)
    ImageView ivUserSelfHead;//自己的头像
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSelfName)
    TextView tvSelfName;
    @BindView(R.id.tvSelfShell)
    TextView tvSelfShell;
    @BindView(R.id.ivOther1)
    QMUIRadiusImageView ivOther1;
    @BindView(R.id.tvOther1)
    TextView tvOther1;
    @BindView(R.id.tvOtherShell1)
    TextView tvOtherShell1;
    @BindView(R.id.ivOther2)
    QMUIRadiusImageView ivOther2;
    @BindView(R.id.tvOther2)
    TextView tvOther2;
    @BindView(R.id.tvOtherShell2)
    TextView tvOtherShell2;

    /**
     * Pull URL of the stream, assigned in init before initPlayer reads it.
     */
    private String mVideoPath;
    /**
     * Course entry from the intent extra "item"; when it is missing init finishes at once, so the
     * rest of the screen only runs with it set.
     */
    private CourseNotesBean item;
    /**
     * True once a mic request has been sent and not yet withdrawn or ended; decides whether the
     * mic button sends command 1 (request) or command 2 (withdraw).
     */
    private boolean upMic = false;
    /**
     * Whether the overlay controls are shown; flipped by each tap on the video area.
     */
    private boolean showBtn = true;

    /**
     * Teacher's messaging account: the target of every notification sent here and the only sender
     * whose mic commands are obeyed.
     */
    private String teacherYxId;
    /**
     * Course id, sent as the room id in every notification and used to query the audience list.
     */
    private String roomId;
    /**
     * Doubles as the title text and as the channel name used for joining and leaving the mic call.
     */
    protected String meetingName; //频道名称
    /**
     * Passed to AudienceUtil.doMicLinking when the call starts; set back to null when a request is
     * withdrawn or the room is left.
     */
    private AVChatCameraCapturer mVideoCapturer;//视频采集

    //连麦所需权限
    protected static final String[] LIVE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Parses each custom notification's JSON content into YxMsgBean and dispatches on its command;
     * empty content, unparseable JSON or missing data are dropped without any message. Commands 5
     * to 8 act only when the sender is the teacher, while list refresh commands 9 and 10 are
     * accepted from any sender.
     */
    private Observer<CustomNotification> msgObserver = notification -> {
        String content = notification.getContent();
        if (!TextUtils.isEmpty(content)) {
            YxMsgBean yxMsgBean = GsonUtils.fromJson(content, YxMsgBean.class);
            if (yxMsgBean == null){
                return;
            }
            YxMsgBean.DataBean data = yxMsgBean.getData();
            if (data == null){
                return;
            }
            boolean fromTeacher = TextUtils.equals(notification.getFromAccount(), teacherYxId);
            switch (data.getCommand()) {
                case 5:
                case 6://开始连麦
                    if (fromTeacher) {
                        // doMicLinking requests the permissions again before joining, so the call
                        // starts only with them granted.
                        doMicLinking();
                    }
                    break;
                case 7://老师拒绝上麦
                    if (fromTeacher) {
                        ToastUtils.showShort("老师拒绝了你的上麦请求");
                        // Resets upMic and the button label, so the next tap sends a new request.
                        leaveAndReleaseAVRoom(meetingName);
                    }
                    break;
                case 8://老师将学生踢了
                    if (fromTeacher) {
                        ToastUtils.showShort("老师把你移除了当前的通话");
                        leaveAndReleaseAVRoom(meetingName);
                    }
                    break;
                case 9://更新观众列表
                case 10:
                    getAudienceNum();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Keeps the display from turning off while the stream is watched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        item = getIntent().getParcelableExtra("item");
        // Without the course item there is no stream or room, so the screen closes before any
        // observer is registered or message sent.
        if (item == null) {
            finish();
            return;
        }

        //本地先添加自己的头像信息
        UserBean userBean = UserManager.getInstance().getUser();
        // With no logged-in user the own avatar and name keep their layout defaults.
        if (userBean != null) {
            ImageLoadUtil.loadImage(getContext(), "https://images.example/" + userBean.getInfo_avatar(), ivUserSelfHead);
            tvSelfName.setText(userBean.getInfo_nick_name());
        }

        //初始化课程信息
        mVideoPath = item.getLive_pull_url();
        meetingName = item.getChat_room_name();
        roomId = item.getElective_id();
        teacherYxId = item.getInfo_yx_code();

        rtTitle.setText(meetingName);
        // Enlarges the close icon's touch area by 20 on every side so the small icon is easier to
        // hit.
        QMUIViewHelper.expendTouchArea(ivClose, 20);

        //监听老师对学生的操作
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(msgObserver, true);

        //注册电话的观察者
        PhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);

        //学生加入直播间发送消息
        sendEnterRoomNotify(3);

        // Relies on mVideoPath assigned above; the player must exist before the lifecycle hooks
        // can forward to it.
        initPlayer();

        // Fills the classmate slots once at start; commands 9 and 10 refresh them later.
        getAudienceNum();
    }

    @OnClick({R.id.ivClose, R.id.rtMicUp, R.id.video_layout})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs, so one tap cannot send two mic
        // requests.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
                this.onBackPressed();
                break;
            case R.id.rtMicUp:
                //1、申请连麦
                if (TextUtils.equals(rtMicUp.getText().toString(), "结束通话")) {
                    leaveAndReleaseAVRoom(meetingName);
                    return;
                }
                // With a request pending, a tap sends command 2 to withdraw it; upMic changes only
                // after the send succeeds.
                if (upMic) {
                    sendUpMicNotify(2);
                } else {
                    //首先得拿到音频和视频权限
                    PermissionUtils.permission(LIVE_PERMISSIONS).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            //申请连麦
                            sendUpMicNotify(1);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("未获取到权限，无法进行连麦");
                        }
                    }).request();
                }
                break;

            case R.id.video_layout:
                // Title, mic button and close icon are shown or hidden together, e.g. the first
                // tap hides all three and the second shows them again.
                showBtn = !showBtn;
                rtTitle.setVisibility(showBtn ? View.VISIBLE : View.GONE);
                rtMicUp.setVisibility(showBtn ? View.VISIBLE : View.GONE);
                ivClose.setVisibility(showBtn ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * 学生加入、退出直播间发送消息
     */
    private void sendEnterRoomNotify(int command) {
        // Sends the teacher a P2P custom notification whose JSON body carries type 10, the given
        // command and the room id. No callback is attached, so a failed send is not reported.
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(teacherYxId);//发给老师
        notification.setSessionType(SessionTypeEnum.P2P);

        YxMsgBean bean = new YxMsgBean();
        bean.setType(10);
        YxMsgBean.DataBean dataBean = new YxMsgBean.DataBean();
        dataBean.setCommand(command);
        dataBean.setRoomid(roomId);//房间id
        bean.setData(dataBean);
        notification.setContent(GsonUtils.toJson(bean));
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    /**
     * 学生上麦消息
     */
    private void sendUpMicNotify(int command) {
        // Same payload as sendEnterRoomNotify, but a callback flips the mic state on success: from
        // idle it sets upMic and shows "等待应答"; while waiting it clears upMic and the capturer and
        // restores "我要上麦". On failure only a toast is shown and the state is unchanged.
        CustomNotification mStudentMsg = new CustomNotification();
        mStudentMsg.setSessionId(teacherYxId);//发给老师
        mStudentMsg.setSessionType(SessionTypeEnum.P2P);
        YxMsgBean bean = new YxMsgBean();
        bean.setType(10);
        YxMsgBean.DataBean dataBean = new YxMsgBean.DataBean();
        dataBean.setCommand(command);
        dataBean.setRoomid(roomId);//房间id
        bean.setData(dataBean);
        mStudentMsg.setContent(GsonUtils.toJson(bean));
        NIMClient.getService(MsgService.class).sendCustomNotification(mStudentMsg).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtils.showShort("发送成功");
                // The branch follows upMic when the reply arrives, not the command that was sent.
                if (upMic) {//取消上麦
                    mVideoCapturer = null;
                    upMic = false;
                    rtMicUp.setText("我要上麦");
                } else {
                    upMic = true;
                    rtMicUp.setText("等待应答");
                }
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.showShort("请求失败");
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * 更新学生列表
     */
    private void getAudienceNum() {
        // Fetches the room's audience from the server, with the subscription bound to the activity
        // lifecycle through bindToLifecycle. The teacher's entry is skipped, the user's own entry
        // sets the own shell text, and the first two other entries fill the two classmate slots;
        // unused slots get the default head and empty text.
        TeacherEngine.getAudienceNum(roomId).compose(this.bindToLifecycle())
                .subscribe(new NetResponseObserver<LiveAudienceBean>() {
                    @Override
                    public void success(LiveAudienceBean liveAudienceBean) {
                        List<LiveAudienceBean.DataBean> dataBeans = liveAudienceBean.getData();
                        List<LiveAudienceBean.DataBean> otherStudent = new ArrayList<>();
                        if (dataBeans != null && !dataBeans.isEmpty()) {
                            for (LiveAudienceBean.DataBean dataBean : dataBeans) {
                                if (TextUtils.equals(dataBean.getAccount(), teacherYxId)) {
                                    continue;
                                }
                                // The own entry is matched by the logged-in user's messaging code
                                // and is kept out of the classmate slots.
                                if (TextUtils.equals(dataBean.getAccount(), UserManager.getInstance().getUserYxCode())) {
                                    tvSelfShell.setText(dataBean.getShell());
                                    continue;
                                }
                                // At most two other students are shown; the rest of the list is
                                // still read for this user's own entry.
                                if (otherStudent.size() < 2) {
                                    otherStudent.add(dataBean);
                                }
                            }
                        }

                        // Example: entries teacher, self, A, B, C give A in slot one and B in slot
                        // two; entries teacher and A give A in slot one and a cleared slot two.
                        if (otherStudent.isEmpty()) {
                            ImageLoadUtil.loadImage(getContext(), R.mipmap.icon_default_head, ivOther1);
                            ImageLoadUtil.loadImage(getContext(), R.mipmap.icon_default_head, ivOther2);
                            tvOther1.setText("");
                            tvOther2.setText("");
                            tvOtherShell1.setText("");
                            tvOtherShell2.setText("");
                        } else if (otherStudent.size() == 1) {
                            LiveAudienceBean.DataBean dataBean1 = otherStudent.get(0);
                            // A classmate avatar is loaded from the account id on the image host,
                            // unlike the own avatar, which uses the stored avatar path.
                            ImageLoadUtil.loadImage(getContext(), "https://images.example/" + dataBean1.getAccount(), ivOther1);
                            ImageLoadUtil.loadImage(getContext(), R.mipmap.icon_default_head, ivOther2);
                            tvOther1.setText(dataBean1.getNick());
                            tvOther2.setText("");
                            tvOtherShell1.setText(dataBean1.getShell());
                            tvOtherShell2.setText("");
                        } else {
                            LiveAudienceBean.DataBean dataBean1 = otherStudent.get(0);
                            LiveAudienceBean.DataBean dataBean2 = otherStudent.get(1);

                            ImageLoadUtil.loadImage(getContext(), "https://images.example/" + dataBean1.getAccount(), ivOther1);
                            ImageLoadUtil.loadImage(getContext(), "https://images.example/" + dataBean2.getAccount(), ivOther2);
                            tvOther1.setText(dataBean1.getNick());
                            tvOther2.setText(dataBean2.getNick());
                            tvOtherShell1.setText(dataBean1.getShell());
                            tvOtherShell2.setText(dataBean2.getShell());
                        }

                    }
                });
    }

    /**
     * 横屏显示
     */
    @Override
    public boolean isPortraitMode() {
        return false;
    }

    /*
     *******************************************播放器*****************************************************
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_audience;
    }

    /**
     * Built in initPlayer and set to null by releasePlayer; the null checks in the lifecycle
     * methods rely on both.
     */
    protected LivePlayer player;

    /**
     * Shows the buffering prompt only between buffering start and end and hides it on errors; the
     * remaining callbacks are empty or only log.
     */
    private LivePlayerObserver playerObserver = new LivePlayerObserver() {
        @Override
        public void onPreparing() {
        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {
        }

        @Override
        public void onError(int what, int extra) {
            // Hides the buffering prompt so it does not stay over the failed stream.
            mBuffer.setVisibility(View.INVISIBLE);

            // Error code -10001 gets a short toast; any other code opens a dialog that shows the
            // code and can only be closed with its button.
            if (what == -10001) {
                ToastUtils.showShort("视频解析出错");
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle("播放错误")
                        .setMessage("错误码：" + what)
                        .setPositiveButton("确定", null)
                        .setCancelable(false)
                        .show();
            }
        }

        @Override
        public void onHttpResponseInfo(int code, String header) {
            Log.i(TAG, "onHttpResponseInfo,code:" + code + " header:" + header);
        }

        @Override
        public void onBufferingStart() {
            mBuffer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBufferingEnd() {
            mBuffer.setVisibility(View.GONE);
        }

        @Override
        public void onBuffering(int percentage) {
            Log.d(TAG, "缓冲中..." + percentage + "%");
        }

        @Override
        public void onFirstVideoRendered() {

        }

        @Override
        public void onFirstAudioRendered() {

        }

        @Override
        public void onVideoDecoderOpen(int decodeType) {

        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {
            // Only cause code -10103 produces a toast; other state changes are ignored.
            if (stateInfo != null && stateInfo.getCauseCode() == -10103) {
                ToastUtils.showShort("网络已断开");
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // player is null before initPlayer and after releasePlayer, so both lifecycle hooks check
        // it first.
        if (player != null) {
            player.onActivityResume(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.onActivityStop(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the player and leaves the room before the default back handling; onDestroy then
        // calls releasePlayer again, which returns at once because player is already null.
        finish();
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    private void releasePlayer() {//player可能未初始化或已释放
        if (player == null) {
            return;
        }
        // Teardown order: unregister the player, notification and phone observers, detach the
        // render view and free its surface, stop the player, then leave the live room.
        player.registerPlayerObserver(playerObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(msgObserver, false);

        //注销电话的观察者
        PhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);

        // The render view is detached before its surface is released, so the player stops drawing
        // into it first.
        player.setupRenderView(null, VideoScaleMode.NONE);
        textureView.releaseSurface();
        textureView = null;

        player.stop();
        // Clearing player makes any later call return at the check above, so the leave messages go
        // out once.
        player = null;

        leaveLiveRoom();
    }

    /**
     * 学生离开直播间
     */
    private void leaveLiveRoom() {
        // Leaves the mic channel first, then tells the teacher with command 4 and the server with
        // joinLeaveLive.
        leaveAndReleaseAVRoom(meetingName);
        sendEnterRoomNotify(4);

        // Reports leaving to the server; the result, or a failure, is ignored.
        TeacherEngine.joinLeaveLive(item.getElective_id(), "1").subscribe(result -> { }, error -> { });
    }


    private void initPlayer() {
        // Hardware decoding, fluency-first buffering and no extended background playback; the
        // observer is registered before start so early buffering and error callbacks reach it.
        VideoOptions options = new VideoOptions();
        /**
         *  硬解码;
         */
        options.hardwareDecode = true;
        options.isPlayLongTimeBackground = false;
        options.bufferStrategy = VideoBufferStrategy.FLUENCY;
        // 初始化播放器管理;
        PlayerManager.init(getContext(), null);
        // 初始化播放器;
        player = PlayerManager.buildLivePlayer(this, mVideoPath, options);
        // 设置播放监听;
        player.registerPlayerObserver(playerObserver, true);
        // 开始播放;
        player.start();
        // 设置渲染view;
        player.setupRenderView(textureView, VideoScaleMode.FIT);
    }

    /*
     *******************************************连麦*****************************************************
     */
    private void doMicLinking() {
        // Runs when the teacher sends command 5 or 6: after the permissions are granted it passes
        // mVideoCapturer and meetingName to AudienceUtil.doMicLinking, whose callback shows the
        // local video.
        PermissionUtils.permission(LIVE_PERMISSIONS).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                AudienceUtil.doMicLinking(mVideoCapturer, meetingName, () -> showSelfMicView());
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("未获取到权限，无法进行连麦");
            }
        }).request();
    }

    /**
     * 上麦成功，显示本地视频
     */
    private void showSelfMicView() {
        // This label is what makes the next mic button tap leave the call.
        rtMicUp.setText("结束通话");

        userVideoView.setVisibility(View.VISIBLE);
        ivUserSelfHead.setVisibility(View.GONE);

        // The local renderer is cleared before userVideoView is attached as the new target.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        AVChatManager.getInstance().setupLocalVideoRender(userVideoView, false, 2);
    }

    /**
     * 离开连麦房间
     *
     * @param channelName
     */
    public void leaveAndReleaseAVRoom(String channelName) {
        // With a null channel name neither the state nor the views are reset.
        if (channelName == null) {
            return;
        }
        // Resets the mic state so the next button tap sends a fresh command 1.
        mVideoCapturer = null;
        upMic = false;

        // userVideoView becomes null when the view binding is cleared, so the views are only
        // touched while bound; the channel is left either way.
        if (userVideoView != null) {
            rtMicUp.setText("我要上麦");
            userVideoView.setVisibility(View.GONE);
            ivUserSelfHead.setVisibility(View.VISIBLE);
        }
        AudienceUtil.leaveLinkRoom(channelName);
    }

    /*
     *******************************************电话*****************************************************
     */
    private com.garlaren.teacherlive.receiver.Observer<Integer> localPhoneObserver = integer -> {
            // Phone-call events from PhoneCallStateObserver: 0 starts the stream again, 1 stops
            // it, any other value is only logged. Registered in init and removed in releasePlayer.
            if (integer == 0) {
                player.start();
            } else if (integer == 1) {
                player.stop();
            }else {
                Logger.d("localPhoneObserver onEvent " + integer);
            }
        };

}
