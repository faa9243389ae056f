/*
 * Wires the activity's views and click handlers after its layout is inflated, and undoes the
 * wiring in unbind. The constructor writes each bound view into the activity's package-visible
 * fields and sends the five clickable views to the activity's onClick. unbind clears those fields,
 * then detaches the listeners it kept.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.WaveLineView;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckLangduDetialsActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a second unbind call finds it null and throws.
     */
    private CheckLangduDetialsActivity target;
    /**
     * Views that received a click listener are kept here so unbind can detach them.
     */
    private View record_comment_rl;
    private View voice_start;
    private View record_again;
    private View play_voice_rl;
    private View post_student;

    public CheckLangduDetialsActivity_ViewBinding(CheckLangduDetialsActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an IllegalStateException naming the field when the id is
        // missing from the layout, so the layout must contain every bound id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.record_comment_rl, "field 'record_comment_rl' and method 'onClick'");
        target.record_comment_rl = Utils.castView(view, R.id.record_comment_rl, "field 'record_comment_rl'", RelativeLayout.class);
        record_comment_rl = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before its
        // re-enable is posted to the main thread. This applies across all views bound this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.record_rl = Utils.findRequiredViewAsType(source, R.id.record_rl, "field 'record_rl'", RelativeLayout.class);
        target.control_all_rl = Utils.findRequiredViewAsType(source, R.id.control_all_rl, "field 'control_all_rl'", RelativeLayout.class);
        target.post_student_ll = Utils.findRequiredViewAsType(source, R.id.post_student_ll, "field 'post_student_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.voice_start, "field 'voice_start' and method 'onClick'");
        target.voice_start = Utils.castView(view, R.id.voice_start, "field 'voice_start'", ImageView.class);
        voice_start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.record_image = Utils.findRequiredViewAsType(source, R.id.record_image, "field 'record_image'", ImageView.class);
        target.record_anim_image = Utils.findRequiredViewAsType(source, R.id.record_anim_image, "field 'record_anim_image'", ImageView.class);
        target.voice_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voice_time_tv'", TextView.class);
        target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
        target.start_speak_tv = Utils.findRequiredViewAsType(source, R.id.start_speak_tv, "field 'start_speak_tv'", TextView.class);
        target.record_time_tv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'record_time_tv'", TextView.class);
        target.waveLineView = Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", WaveLineView.class);
        // These three views trigger clicks only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.record_again, "method 'onClick'");
        record_again = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up once in the activity layout at binding time. List rows with the same id are
        // handled by the adapter's listener.
        view = Utils.findRequiredView(source, R.id.play_voice_rl, "method 'onClick'");
        play_voice_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.post_student, "method 'onClick'");
        post_student = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Fields are nulled first, then each click listener is detached, so the views no longer hold a
     * reference to the activity.
     */
    @Override
    public void unbind() {
        CheckLangduDetialsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.record_comment_rl = null;
        target.record_rl = null;
        target.control_all_rl = null;
        target.post_student_ll = null;
        target.voice_start = null;
        target.record_image = null;
        target.record_anim_image = null;
        target.voice_time_tv = null;
        target.voice_tv = null;
        target.start_speak_tv = null;
        target.record_time_tv = null;
        target.waveLineView = null;

        record_comment_rl.setOnClickListener(null);
        record_comment_rl = null;
        voice_start.setOnClickListener(null);
        voice_start = null;
        record_again.setOnClickListener(null);
        record_again = null;
        play_voice_rl.setOnClickListener(null);
        play_voice_rl = null;
        post_student.setOnClickListener(null);
        post_student = null;
    }
}
