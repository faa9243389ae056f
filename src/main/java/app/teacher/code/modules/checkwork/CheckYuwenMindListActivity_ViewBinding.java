/*
 * Connects CheckYuwenMindListActivity's annotated fields and its onClick handler to the views in
 * its layout, using Butter Knife's Utils helpers. The constructor finds each required view in
 * source and assigns it to the activity's field. It also gives mind_answer and back_im a listener
 * that forwards clicks to onClick. unbind reverses all of this and may run only once.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckYuwenMindListActivity_ViewBinding implements Unbinder {
  private CheckYuwenMindListActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewMindAnswer;

  private View viewBackIm;

  public CheckYuwenMindListActivity_ViewBinding(final CheckYuwenMindListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.check_mind_rv = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'check_mind_rv'", PtrRecyclerView.class);
    target.people_count = Utils.findRequiredViewAsType(source, R.id.people_count, "field 'people_count'", TextView.class);
    // The view is looked up once and then cast for the field, so the same instance both fills the
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.mind_answer, "field 'mind_answer' and method 'onClick'");
    target.mind_answer = Utils.castView(view, R.id.mind_answer, "field 'mind_answer'", TextView.class);
    viewMindAnswer = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mind_title = Utils.findRequiredViewAsType(source, R.id.mind_title, "field 'mind_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_im, "field 'back_im' and method 'onClick'");
    target.back_im = Utils.castView(view, R.id.back_im, "field 'back_im'", ImageView.class);
    viewBackIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckYuwenMindListActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_mind_rv = null;
    target.people_count = null;
    target.mind_answer = null;
    target.mind_title = null;
    target.back_im = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    viewMindAnswer.setOnClickListener(null);
    viewMindAnswer = null;
    viewBackIm.setOnClickListener(null);
    viewBackIm = null;
  }
}
