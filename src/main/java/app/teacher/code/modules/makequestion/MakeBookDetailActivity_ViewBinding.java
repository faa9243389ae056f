/*
 * Binds views from a MakeBookDetailActivity layout into that activity's fields and routes taps on
 * five of them to its single onClick method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view inside the given source view. A required lookup throws if the id
 * is absent or the view has the wrong type. The constructor also keeps every clickable view in its
 * own field so unbind can detach its listener. unbind clears the activity's fields and those
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MakeBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MakeBookDetailActivity target;

  /**
   * The five View fields below hold the clickable views only so unbind can remove their listeners
   * afterwards.
   */
  private View backIvView;

  private View toBePublishTvView;

  private View allChapterTvView;

  private View helpIvView;

  private View atOnceMakeTvView;

  public MakeBookDetailActivity_ViewBinding(MakeBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check; the quoted text names the field in
    // the error if either fails.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.bookNameTv, "field 'bookNameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.authorTv, "field 'authorTv'", TextView.class);
    target.pressTv = Utils.findRequiredViewAsType(source, R.id.pressTv, "field 'pressTv'", TextView.class);
    target.pressTimeTv = Utils.findRequiredViewAsType(source, R.id.pressTimeTv, "field 'pressTimeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The message names both the field and the method, so a missing view reports every binding
    // that depends on it; castView then checks the type as a separate step.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // A debouncing listener suppresses rapid repeated clicks, so a double tap reaches onClick
    // once; every clickable view here shares the same onClick and must be told apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toBePublishTv, "field 'toBePublishTv' and method 'onClick'");
    target.toBePublishTv = Utils.castView(view, R.id.toBePublishTv, "field 'toBePublishTv'", TextView.class);
    toBePublishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allChapterTv, "field 'allChapterTv' and method 'onClick'");
    target.allChapterTv = Utils.castView(view, R.id.allChapterTv, "field 'allChapterTv'", TextView.class);
    allChapterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.separationLine = Utils.findRequiredView(source, R.id.separationLine, "field 'separationLine'");
    view = Utils.findRequiredView(source, R.id.helpIv, "field 'helpIv' and method 'onClick'");
    // helpIv is assigned as a plain View, with no cast step.
    target.helpIv = view;
    helpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomFl = Utils.findRequiredView(source, R.id.bottomFl, "field 'bottomFl'");
    target.bonusTv = Utils.findRequiredViewAsType(source, R.id.bonusTv, "field 'bonusTv'", TextView.class);
    target.grade_tv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'grade_tv'", TextView.class);
    // Only the click is bound for this id; the activity gets no field for it, so atOnceMakeTvView
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.atOnceMakeTv, "method 'onClick'");
    atOnceMakeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind fails fast instead of clearing
    // again.
    this.target = null;

    target.picIv = null;
    target.bookNameTv = null;
    target.authorTv = null;
    target.pressTv = null;
    target.pressTimeTv = null;
    target.mRecyclerView = null;
    target.root = null;
    target.backIv = null;
    target.toBePublishTv = null;
    target.allChapterTv = null;
    target.separationLine = null;
    target.helpIv = null;
    target.bottomFl = null;
    target.bonusTv = null;
    target.grade_tv = null;

    // Each anonymous listener captures target, so removing them drops the views' references to the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    toBePublishTvView.setOnClickListener(null);
    toBePublishTvView = null;
    allChapterTvView.setOnClickListener(null);
    allChapterTvView = null;
    helpIvView.setOnClickListener(null);
    helpIvView = null;
    atOnceMakeTvView.setOnClickListener(null);
    atOnceMakeTvView = null;
  }
}
