/*
 * Looks up the fragment's title TextView and question RecyclerView by id in the inflated layout
 * and assigns them to its fields; unbind clears both fields.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class AnswerQuestionFragment_ViewBinding implements Unbinder {
  private AnswerQuestionFragment target;

  public AnswerQuestionFragment_ViewBinding(AnswerQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, naming the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_question = null;
  }
}
