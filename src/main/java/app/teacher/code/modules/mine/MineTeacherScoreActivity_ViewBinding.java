/*
 * Wires the teacher score screen to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and sends taps on five views to the activity's single
 * onClick. Those five clickable views are also kept here so that unbind can detach their
 * listeners. unbind runs once after construction: it clears the activity's view fields and
 * listeners, and a second call throws.
 */
package app.teacher.code.modules.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineTeacherScoreActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; that null is how a repeated unbind is detected.
     */
    private MineTeacherScoreActivity target;
    /**
     * The five clickable views are kept only so unbind can remove their listeners; score_back has
     * no activity field, so this is its only reference here.
     */
    private View viewGotoArrangehw;
    private View viewMonthRankTv;
    private View viewYearRankTv;
    private View viewGotoScoreDetiel;
    private View viewScoreBack;

    public MineTeacherScoreActivity_ViewBinding(MineTeacherScoreActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class; the quoted text names the field in that error message.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
        target.week_cup_tv = Utils.findRequiredViewAsType(source, R.id.week_cup_tv, "field 'week_cup_tv'", TextView.class);
        target.month_cup_tv = Utils.findRequiredViewAsType(source, R.id.month_cup_tv, "field 'month_cup_tv'", TextView.class);
        View view;
        // Clickable views are found first as a plain View and then cast, so one lookup serves both
        // the field and the listener.
        view = Utils.findRequiredView(source, R.id.goto_arrangehw, "field 'goto_arrangehw' and method 'onClick'");
        target.goto_arrangehw = Utils.castView(view, R.id.goto_arrangehw, "field 'goto_arrangehw'", TextView.class);
        viewGotoArrangehw = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap is
        // handled once. Every clickable view routes to the same target.onClick, which must tell
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.month_score = Utils.findRequiredViewAsType(source, R.id.month_score, "field 'month_score'", TextView.class);
        target.month_rank = Utils.findRequiredViewAsType(source, R.id.month_rank, "field 'month_rank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.month_rank_tv, "field 'month_rank_tv' and method 'onClick'");
        target.month_rank_tv = Utils.castView(view, R.id.month_rank_tv, "field 'month_rank_tv'", TextView.class);
        viewMonthRankTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.year_rank_tv, "field 'year_rank_tv' and method 'onClick'");
        target.year_rank_tv = Utils.castView(view, R.id.year_rank_tv, "field 'year_rank_tv'", TextView.class);
        viewYearRankTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.month_score_str = Utils.findRequiredViewAsType(source, R.id.month_score_str, "field 'month_score_str'", TextView.class);
        target.month_rank_str = Utils.findRequiredViewAsType(source, R.id.month_rank_str, "field 'month_rank_str'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goto_score_detiel, "field 'goto_score_detiel' and method 'onClick'");
        target.goto_score_detiel = Utils.castView(view, R.id.goto_score_detiel, "field 'goto_score_detiel'", LinearLayout.class);
        viewGotoScoreDetiel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.teacher_avater = Utils.findRequiredViewAsType(source, R.id.teacher_avater, "field 'teacher_avater'", ImageView.class);
        // score_ruls is stored as a plain View, so no cast is needed.
        target.score_ruls = Utils.findRequiredView(source, R.id.score_ruls, "field 'score_ruls'");
        // score_back only has a click handler and no field, so the error text mentions just the
        // method.
        view = Utils.findRequiredView(source, R.id.score_back, "method 'onClick'");
        viewScoreBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MineTeacherScoreActivity target = this.target;
        // this.target is cleared before the fields are nulled, so a second unbind fails here
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager = null;
        target.teacher_name = null;
        target.week_cup_tv = null;
        target.month_cup_tv = null;
        target.goto_arrangehw = null;
        target.month_score = null;
        target.month_rank = null;
        target.month_rank_tv = null;
        target.year_rank_tv = null;
        target.title_tv = null;
        target.month_score_str = null;
        target.month_rank_str = null;
        target.goto_score_detiel = null;
        target.teacher_avater = null;
        target.score_ruls = null;

        // The listeners are removed because each one captures target; leaving them would keep the
        // activity reachable from its views.
        viewGotoArrangehw.setOnClickListener(null);
        viewGotoArrangehw = null;
        viewMonthRankTv.setOnClickListener(null);
        viewMonthRankTv = null;
        viewYearRankTv.setOnClickListener(null);
        viewYearRankTv = null;
        viewGotoScoreDetiel.setOnClickListener(null);
        viewGotoScoreDetiel = null;
        viewScoreBack.setOnClickListener(null);
        viewScoreBack = null;
    }
}
