/*
 * Butter Knife binding that, when constructed, finds each required view in the source view, stores
 * it in a field of DrawTitleActivity2, and sends clicks on the start button, the question dialog
 * layout and the close icon to the activity's one onClick method. The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind sets the activity's bound view
 * fields and this binding's references to null. It may run only once, because a second call finds
 * the target already cleared and throws IllegalStateException.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.view.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class DrawTitleActivity2_ViewBinding implements Unbinder {
  private DrawTitleActivity2 target;

  /**
   * The three clickable views are held only so unbind can remove their listeners later; the close
   * icon has no activity field, so this binding holds the only reference to it.
   */
  private View viewBtnStart;

  private View viewDrawQuestionDialog;

  private View viewClose;

  public DrawTitleActivity2_ViewBinding(final DrawTitleActivity2 target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewStup = Utils.findRequiredViewAsType(source, R.id.viewStup, "field 'viewStup'", ViewStub.class);
    // The view is needed twice, as a RelativeLayout field and as a plain View for the listener, so
    // it is found once and then cast. If the id is missing or the type is wrong, the quoted
    // description is used in the exception message.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", RelativeLayout.class);
    viewBtnStart = view;
    // The debouncing listener lets a burst of rapid taps reach onClick only once, so the
    // activity's handler need not guard against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.viedStubGuide = Utils.findRequiredViewAsType(source, R.id.viedStubGuide, "field 'viedStubGuide'", ViewStub.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The dialog layout is stored untyped because the activity field is a plain View.
    view = Utils.findRequiredView(source, R.id.ll_drawquestion_dialog, "field 'll_drawquestion_dialog' and method 'onClick'");
    target.ll_drawquestion_dialog = view;
    viewDrawQuestionDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.question_prompt = Utils.findRequiredView(source, R.id.question_prompt, "field 'question_prompt'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.scroll_article = Utils.findRequiredViewAsType(source, R.id.scroll_article, "field 'scroll_article'", ScrollView.class);
    // The close icon is bound only for its click, so no field is assigned and the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DrawTitleActivity2 target = this.target;
    // The target is cleared first, so a repeated unbind fails fast instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.rlTitle = null;
    target.viewStup = null;
    target.btnStart = null;
    target.tvArticle = null;
    target.viedStubGuide = null;
    target.mTvTitle = null;
    target.ll_drawquestion_dialog = null;
    target.question_prompt = null;
    target.viewPager = null;
    target.scroll_article = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewDrawQuestionDialog.setOnClickListener(null);
    viewDrawQuestionDialog = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
