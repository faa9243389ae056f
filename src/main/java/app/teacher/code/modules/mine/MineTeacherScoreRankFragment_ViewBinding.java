/*
 * Connects MineTeacherScoreRankFragment to its layout. The constructor looks up each bound view by
 * id in the source view, assigns it to the matching fragment field, and throws if a required view
 * is absent or of the wrong type. It also hooks the header row's click to the fragment's onClick.
 * unbind reverses this by clearing every field and the click listener; it may run only once per
 * binding, and the fragment's fields are usable only between the two calls.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineTeacherScoreRankFragment_ViewBinding implements Unbinder {
  private MineTeacherScoreRankFragment target;

  private View llMinerankView;

  public MineTeacherScoreRankFragment_ViewBinding(final MineTeacherScoreRankFragment target,
      View source) {
    this.target = target;

    View view;
    target.rank_rv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'rank_rv'", PtrRecyclerView.class);
    target.rankCount = Utils.findRequiredViewAsType(source, R.id.rank_count, "field 'rankCount'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.weekCupTv = Utils.findRequiredViewAsType(source, R.id.week_cup_tv, "field 'weekCupTv'", TextView.class);
    target.monthCupTv = Utils.findRequiredViewAsType(source, R.id.month_cup_tv, "field 'monthCupTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    // This view is looked up on its own and kept in llMinerankView, so unbind can detach the same
    // listener that is attached here.
    view = Utils.findRequiredView(source, R.id.ll_minerank, "field 'llMinerank' and method 'onClick'");
    target.llMinerank = Utils.castView(view, R.id.ll_minerank, "field 'llMinerank'", RelativeLayout.class);
    llMinerankView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flag_iv = Utils.findRequiredViewAsType(source, R.id.flag_iv, "field 'flag_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineTeacherScoreRankFragment target = this.target;
    // A second unbind finds target already null, because the first call cleared it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_rv = null;
    target.rankCount = null;
    target.headIv = null;
    target.nameTv = null;
    target.weekCupTv = null;
    target.monthCupTv = null;
    target.timeTv = null;
    target.scoreTv = null;
    target.llMinerank = null;
    target.flag_iv = null;

    // Removing the listener stops later clicks on the kept view from calling into the fragment
    // that the listener captured.
    llMinerankView.setOnClickListener(null);
    llMinerankView = null;
  }
}
