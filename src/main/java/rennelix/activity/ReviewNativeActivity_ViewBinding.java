/*
 * Connects a ReviewNativeActivity to its layout. The constructor looks up eighteen views by id
 * into the activity's fields and gives fourteen views a click listener that forwards to the
 * activity's onClick. unbind undoes both. The constructor needs those views to be present under
 * source. unbind may run only once, and a null target field marks a binding that is already
 * cleared.
 */
package rennelix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import rennelix.view.PlaybackMessageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

/**
 * Binds ReviewNativeActivity's views and sends the clicks of its buttons to onClick.
 */
public class ReviewNativeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private ReviewNativeActivity target;

    /**
     * Views that were given a click listener, kept so unbind can detach each one; index i holds
     * the view for ids[i].
     */
    private View[] clickViews;

    public ReviewNativeActivity_ViewBinding(final ReviewNativeActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout that drops one of these views fails here rather than later with a null field.
        target.videoVisibleIv = Utils.findRequiredViewAsType(source, R.id.video_visibility_iv, "field 'videoVisibleIv'", ImageView.class);
        target.controlIv = Utils.findRequiredViewAsType(source, R.id.controller_iv, "field 'controlIv'", ImageView.class);
        target.currentDuration = Utils.findRequiredViewAsType(source, R.id.current_duration, "field 'currentDuration'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.seekbarLayout = Utils.findRequiredViewAsType(source, R.id.seek_bar_layout, "field 'seekbarLayout'", LinearLayout.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'goBack'", ImageView.class);
        target.totalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'totalDuration'", TextView.class);
        target.rlContainerControl = Utils.findRequiredViewAsType(source, R.id.rl_container_control, "field 'rlContainerControl'", RelativeLayout.class);
        target.mPlaybackMessageView = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mPlaybackMessageView'", PlaybackMessageView.class);
        target.operationContainer = Utils.findRequiredViewAsType(source, R.id.operation_btn_container, "field 'operationContainer'", LinearLayout.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rl_nowifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.llMainArea = Utils.findRequiredViewAsType(source, R.id.ll_main_area, "field 'llMainArea'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.tvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resource_title, "field 'tvResourceTitle'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.rlKejian = Utils.findRequiredViewAsType(source, R.id.rl_kejian, "field 'rlKejian'", RelativeLayout.class);
        target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        // Some of these ids, such as controller_iv, iv_go_back and video_visibility_iv, are also
        // bound to fields above; the lookup finds the same view again, so field and click handler
        // refer to one view.
        int[] ids = {R.id.controller_iv, R.id.exchange, R.id.fullScreen_iv, R.id.iv_go_back, R.id.iv_refresh, R.id.network_choice_iv, R.id.ppt_Layout, R.id.video_visibility_iv, R.id.tv_speed, R.id.iv_go_back_nowifi, R.id.tv_play_now, R.id.rl_kejian, R.id.share, R.id.share_nowifi};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // DebouncingOnClickListener drops a click that arrives before the previous one has
            // been handled, so a quick double tap runs onClick once; the listener captures target,
            // which is why unbind must remove it.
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
        ReviewNativeActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that, once unbound, the binding keeps no reference to the
        // activity.
        this.target = null;
        target.videoVisibleIv = null;
        target.controlIv = null;
        target.currentDuration = null;
        target.seekBar = null;
        target.seekbarLayout = null;
        target.goBack = null;
        target.totalDuration = null;
        target.rlContainerControl = null;
        target.mPlaybackMessageView = null;
        target.operationContainer = null;
        target.rlNoWifi = null;
        target.llMainArea = null;
        target.titleBar = null;
        target.tvResourceTitle = null;
        target.tvSpeed = null;
        target.rlKejian = null;
        target.tv_createtime = null;
        target.tv_teacher_name = null;
        // Detaching the listeners drops the captured target from the views, so views that outlive
        // the activity no longer keep it reachable.
        for (View v : clickViews) v.setOnClickListener(null);
        clickViews = null;
    }
}
