/*
 * Binds AudienceActivity's views for ButterKnife: the constructor looks up each view in the given
 * root, casts it to the field type and stores it on the activity, then attaches click listeners
 * that call onViewClicked on the mic button, close icon and video area. unbind clears every field
 * and listener and may run once; a second call throws IllegalStateException. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set.
 */
package com.garlaren.teacherlive.view.nimlive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.RoundText;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class AudienceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind, which is how a second unbind is
     * detected.
     */
    private AudienceActivity target;

    /**
     * Views that got click listeners, kept so unbind can remove them.
     */
    private View rtMicUpClick;
    private View ivCloseClick;
    private View videoLayoutClick;

    public AudienceActivity_ViewBinding(AudienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AudienceActivity_ViewBinding(AudienceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type, with the quoted text naming the field in the message.
        target.textureView = Utils.findRequiredViewAsType(source, R.id.live_texture, "field 'textureView'", AdvanceTextureView.class);
        target.mBuffer = Utils.findRequiredViewAsType(source, R.id.buffering_prompt, "field 'mBuffer'", LinearLayout.class);
        target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rtTitle, "field 'rtTitle'", RoundText.class);
        // Views with a click handler are looked up once, then cast for the field and given a
        // DebouncingOnClickListener, which ignores clicks that follow too closely.
        view = Utils.findRequiredView(source, R.id.rtMicUp, "field 'rtMicUp' and method 'onViewClicked'");
        target.rtMicUp = Utils.castView(view, R.id.rtMicUp, "field 'rtMicUp'", RoundText.class);
        rtMicUpClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userVideoView = Utils.findRequiredViewAsType(source, R.id.userVideoView, "field 'userVideoView'", AVChatTextureViewRenderer.class);
        target.ivUserSelfHead = Utils.findRequiredViewAsType(source, R.id.ivUserSelfHead, "field 'ivUserSelfHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelfName = Utils.findRequiredViewAsType(source, R.id.tvSelfName, "field 'tvSelfName'", TextView.class);
        target.tvSelfShell = Utils.findRequiredViewAsType(source, R.id.tvSelfShell, "field 'tvSelfShell'", TextView.class);
        target.ivOther1 = Utils.findRequiredViewAsType(source, R.id.ivOther1, "field 'ivOther1'", QMUIRadiusImageView.class);
        target.tvOther1 = Utils.findRequiredViewAsType(source, R.id.tvOther1, "field 'tvOther1'", TextView.class);
        target.tvOtherShell1 = Utils.findRequiredViewAsType(source, R.id.tvOtherShell1, "field 'tvOtherShell1'", TextView.class);
        target.ivOther2 = Utils.findRequiredViewAsType(source, R.id.ivOther2, "field 'ivOther2'", QMUIRadiusImageView.class);
        target.tvOther2 = Utils.findRequiredViewAsType(source, R.id.tvOther2, "field 'tvOther2'", TextView.class);
        target.tvOtherShell2 = Utils.findRequiredViewAsType(source, R.id.tvOtherShell2, "field 'tvOtherShell2'", TextView.class);
        // video_layout has no field, so only its listener and the saved view are kept.
        view = Utils.findRequiredView(source, R.id.video_layout, "method 'onViewClicked'");
        videoLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AudienceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds the views; the listeners are removed
        // below so the views no longer reach the activity.
        target.textureView = null;
        target.mBuffer = null;
        target.rtTitle = null;
        target.rtMicUp = null;
        target.userVideoView = null;
        target.ivUserSelfHead = null;
        target.ivClose = null;
        target.tvSelfName = null;
        target.tvSelfShell = null;
        target.ivOther1 = null;
        target.tvOther1 = null;
        target.tvOtherShell1 = null;
        target.ivOther2 = null;
        target.tvOther2 = null;
        target.tvOtherShell2 = null;

        rtMicUpClick.setOnClickListener(null);
        rtMicUpClick = null;
        ivCloseClick.setOnClickListener(null);
        ivCloseClick = null;
        videoLayoutClick.setOnClickListener(null);
        videoLayoutClick = null;
    }
}
