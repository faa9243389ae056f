/*
 * Connects CheckHanjiaFragment to its layout: the constructor looks up each annotated view by id
 * in the source view, stores it in the fragment's field and routes clicks on share_button and
 * close_tip to the fragment's onClick. unbind reverses this by clearing every field and both click
 * listeners, and can run only once per binding.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.view.ColorArcProgressBar;
import app.teacher.code.view.MyRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckHanjiaFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null, and a null target there means bindings
     * were already cleared.
     */
    private CheckHanjiaFragment target;
    /**
     * The two clickable views are kept here so unbind can detach their listeners even after the
     * fragment's fields are cleared; close_tip has no field in the fragment, so close_tipView is
     * its only reference.
     */
    private View share_buttonView;
    private View close_tipView;

    public CheckHanjiaFragment_ViewBinding(final CheckHanjiaFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view has a
        // different type, so a layout missing any of these views fails at bind time.
        target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", MyRecycleView.class);
        target.colorArcProgressBar = Utils.findRequiredViewAsType(source, R.id.colorArcProgressBar, "field 'colorArcProgressBar'", ColorArcProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClick'");
        target.share_button = view;
        share_buttonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before passing
        // one on, so a fast double tap on share calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.root_ll = Utils.findRequiredView(source, R.id.root_ll, "field 'root_ll'");
        target.out_question_tips = Utils.findRequiredView(source, R.id.out_question_tips, "field 'out_question_tips'");
        target.progress_seekBar = Utils.findRequiredViewAsType(source, R.id.progress_seekBar, "field 'progress_seekBar'", SeekBar.class);
        target.progress_duan_ll = Utils.findRequiredViewAsType(source, R.id.progress_duan_ll, "field 'progress_duan_ll'", LinearLayout.class);
        target.taskcount_tv = Utils.findRequiredViewAsType(source, R.id.taskcount_tv, "field 'taskcount_tv'", TextView.class);
        target.taskprogress_tv = Utils.findRequiredViewAsType(source, R.id.taskprogress_tv, "field 'taskprogress_tv'", TextView.class);
        target.last_time_tv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'last_time_tv'", TextView.class);
        target.hanjia_tv1 = Utils.findRequiredViewAsType(source, R.id.hanjia_tv1, "field 'hanjia_tv1'", TextView.class);
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
        target.student_finish_count = Utils.findRequiredViewAsType(source, R.id.student_finish_count, "field 'student_finish_count'", TextView.class);
        // close_tip is bound only for its click; the fragment reads its id inside onClick to hide
        // the tip.
        View view2 = Utils.findRequiredView(source, R.id.close_tip, "method 'onClick'");
        close_tipView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckHanjiaFragment target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrecyclerview = null;
        target.colorArcProgressBar = null;
        target.share_button = null;
        target.empty_view = null;
        target.root_ll = null;
        target.out_question_tips = null;
        target.progress_seekBar = null;
        target.progress_duan_ll = null;
        target.taskcount_tv = null;
        target.taskprogress_tv = null;
        target.last_time_tv = null;
        target.hanjia_tv1 = null;
        target.progress_tv = null;
        target.student_finish_count = null;

        // Removing the listeners drops their references to the fragment held by the anonymous
        // classes.
        share_buttonView.setOnClickListener(null);
        share_buttonView = null;
        close_tipView.setOnClickListener(null);
        close_tipView = null;
    }
}
