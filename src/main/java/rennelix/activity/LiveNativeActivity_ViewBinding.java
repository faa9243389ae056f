/*
 * The constructor looks up each required view by id, stores it in the activity's package-visible
 * fields, then attaches a debouncing click listener to four views that all forward to the one
 * onClick, which tells them apart by id. unbind reverses this: it nulls the fields, removes the
 * listeners and clears its target, so a second call throws.
 */
package rennelix.activity;

import android.view.View;
import android.widget.ImageView;
import rennelix.view.LiveMessageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

/**
 * Binds LiveNativeActivity's views and sends the clicks of its buttons to onClick.
 */
public class LiveNativeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as released.
     */
    private LiveNativeActivity target;

    /**
     * Keeps the clicked views so unbind can detach their listeners.
     */
    private View[] clickViews;

    public LiveNativeActivity_ViewBinding(final LiveNativeActivity target, View source) {
        this.target = target;
        // Fails when the id is missing or holds another view type, naming the field in the
        // message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.tvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resource_title, "field 'tvResourceTitle'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreateTime'", TextView.class);
        target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
        target.videoVisibleIv = Utils.findRequiredViewAsType(source, R.id.video_visibility_iv, "field 'videoVisibleIv'", ImageView.class);
        target.liveMessageView = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'liveMessageView'", LiveMessageView.class);
        // The order only sets each view's index in clickViews; onClick switches on the clicked
        // view's id.
        int[] ids = {R.id.iv_go_back, R.id.fullScreen_iv, R.id.video_visibility_iv, R.id.ppt_Layout};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // A new debouncing listener per view drops a click that follows another too quickly,
            // so a fast double tap reaches onClick once.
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
        LiveNativeActivity target = this.target;
        // Clearing target below makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBar = null;
        target.tvResourceTitle = null;
        target.tvTeacherName = null;
        target.tvCreateTime = null;
        target.tvLiveStatus = null;
        target.videoVisibleIv = null;
        target.liveMessageView = null;
        // Removing the listeners stops the views from holding on to the activity.
        for (View v : clickViews) v.setOnClickListener(null);
        clickViews = null;
    }
}
