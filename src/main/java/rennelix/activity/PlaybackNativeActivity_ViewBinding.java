/*
 * The constructor binds nineteen required views into PlaybackNativeActivity's package-visible
 * fields, then gives fourteen views a debouncing listener that forwards to its single onClick,
 * which switches on the view id. Six clickable views are also bound as fields, so they get both a
 * field and a listener. unbind nulls every field, removes the listeners and clears its target, so
 * calling it twice throws.
 */
package rennelix.activity;

import android.view.View;
import rennelix.view.CommentMessageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

/**
 * Binds PlaybackNativeActivity's views and sends the clicks of its buttons to onClick.
 */
public class PlaybackNativeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as released.
     */
    private PlaybackNativeActivity target;

    /**
     * Keeps the clicked views so unbind can detach their listeners.
     */
    private View[] clickViews;

    public PlaybackNativeActivity_ViewBinding(final PlaybackNativeActivity target, View source) {
        this.target = target;
        // Each lookup fails when its id is missing or holds another type, naming the field in the
        // message.
        target.seekbarLayout = Utils.findRequiredViewAsType(source, R.id.seek_bar_layout, "field 'seekbarLayout'", LinearLayout.class);
        target.controlIv = Utils.findRequiredViewAsType(source, R.id.controller_iv, "field 'controlIv'", ImageView.class);
        target.totalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'totalDuration'", TextView.class);
        target.currentDuration = Utils.findRequiredViewAsType(source, R.id.current_duration, "field 'currentDuration'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        // The same tab_container id that the live screen binds to a LiveMessageView is bound here
        // as a CommentMessageView.
        target.mPlaybackMessageView = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mPlaybackMessageView'", CommentMessageView.class);
        target.operationContainer = Utils.findRequiredViewAsType(source, R.id.operation_btn_container, "field 'operationContainer'", LinearLayout.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
        target.fullScreenIv = Utils.findRequiredViewAsType(source, R.id.fullScreen_iv, "field 'fullScreenIv'", ImageView.class);
        target.videoVisibleIv = Utils.findRequiredViewAsType(source, R.id.video_visibility_iv, "field 'videoVisibleIv'", ImageView.class);
        // All these ids are required, so the layout must hold every one of them, even views that
        // start hidden.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rl_nowifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlContainerControl = Utils.findRequiredViewAsType(source, R.id.rl_container_control, "field 'rlContainerControl'", RelativeLayout.class);
        target.tvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resource_title, "field 'tvResourceTitle'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'goBack'", ImageView.class);
        // rlKejian is bound as a plain View, so a view of any type with this id fits.
        target.rlKejian = Utils.findRequiredViewAsType(source, R.id.rl_kejian, "field 'rlKejian'", View.class);
        target.llMainArea = Utils.findRequiredViewAsType(source, R.id.ll_main_area, "field 'llMainArea'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        // rl_kejian, tv_speed, controller_iv, fullScreen_iv, iv_go_back and video_visibility_iv
        // are also bound as fields above; the order here only sets the index in clickViews.
        int[] ids = {R.id.rl_kejian, R.id.tv_speed, R.id.controller_iv, R.id.fullScreen_iv, R.id.iv_go_back, R.id.video_visibility_iv, R.id.share, R.id.share_nowifi, R.id.iv_refresh, R.id.ppt_Layout, R.id.network_choice_iv, R.id.tv_play_now, R.id.iv_go_back_nowifi, R.id.exchange};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // When one of these ids is missing, the message names the onClick method instead of a
            // field.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // Each view gets its own debouncing listener, so a fast double tap reaches onClick
            // once, with the clicked view passed along.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        PlaybackNativeActivity target = this.target;
        // Clearing target below makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.seekbarLayout = null;
        target.controlIv = null;
        target.totalDuration = null;
        target.currentDuration = null;
        target.seekBar = null;
        target.mPlaybackMessageView = null;
        target.operationContainer = null;
        target.tv_teacher_name = null;
        target.tv_createtime = null;
        target.fullScreenIv = null;
        target.videoVisibleIv = null;
        target.rlNoWifi = null;
        target.rlContainerControl = null;
        target.tvResourceTitle = null;
        target.tvSpeed = null;
        target.goBack = null;
        target.rlKejian = null;
        target.llMainArea = null;
        target.titleBar = null;
        // Removing the listeners stops the fourteen views from holding on to the activity.
        for (View v : clickViews) v.setOnClickListener(null);
        clickViews = null;
    }
}
