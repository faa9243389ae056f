/*
 * Connects RankingTopActivity's seven @BindView fields to their views inside a source view, and
 * undoes this on unbind. Each lookup is required and typed, and the quoted field name labels the
 * error raised when an id is missing or has the wrong type. unbind nulls the fields so the
 * activity no longer holds the views.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class RankingTopActivity_ViewBinding implements Unbinder {
  private RankingTopActivity target;

  public RankingTopActivity_ViewBinding(RankingTopActivity target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", PtrRecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNottop = Utils.findRequiredViewAsType(source, R.id.tv_nottop, "field 'tvNottop'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingTopActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released.
    this.target = null;

    target.myrecycleview = null;
    target.ivHead = null;
    target.tv_ranking = null;
    target.tvUsername = null;
    target.tvNottop = null;
    target.swipeRefresh = null;
    target.ll_empty = null;
  }
}
