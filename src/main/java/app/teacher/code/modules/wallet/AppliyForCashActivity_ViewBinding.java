/*
 * Binds the activity's views in the Butter Knife pattern. The constructor finds each id in source
 * and assigns the target's fields; Utils throws with a message naming the field if a view is
 * missing or of the wrong type. The four clickable views get DebouncingOnClickListener instances
 * that forward to target.onClick and drop rapid repeated clicks. unbind clears the fields and
 * detaches those listeners.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class AppliyForCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AppliyForCashActivity target;

  /**
   * The four view references are kept separately so unbind can detach the listeners after the
   * target's fields are nulled.
   */
  private View viewEditTypeTv;

  private View viewGetCodeTv;

  private View viewPutForwardTv;

  private View viewNoneCodeTv;

  public AppliyForCashActivity_ViewBinding(final AppliyForCashActivity target, View source) {
    this.target = target;

    View view;
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    // The lookup is untyped because the same view also gets a listener; castView then checks its
    // type.
    view = Utils.findRequiredView(source, R.id.editTypeTv, "field 'editTypeTv' and method 'onClick'");
    target.editTypeTv = Utils.castView(view, R.id.editTypeTv, "field 'editTypeTv'", TextView.class);
    viewEditTypeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputMoneyEt = Utils.findRequiredViewAsType(source, R.id.inputMoneyEt, "field 'inputMoneyEt'", EditText.class);
    target.remainingSumTv = Utils.findRequiredViewAsType(source, R.id.remainingSumTv, "field 'remainingSumTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.desTv, "field 'desTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    viewGetCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.putForwardTv, "field 'putForwardTv' and method 'onClick'");
    target.putForwardTv = Utils.castView(view, R.id.putForwardTv, "field 'putForwardTv'", TextView.class);
    viewPutForwardTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.applySuccess = Utils.findRequiredView(source, R.id.applySuccess, "field 'applySuccess'");
    view = Utils.findRequiredView(source, R.id.noneCodeTv, "field 'noneCodeTv' and method 'onClick'");
    // noneCodeTv is declared as a plain View, so no cast is needed.
    target.noneCodeTv = view;
    viewNoneCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.outQuestionTv = Utils.findRequiredViewAsType(source, R.id.outQuestionTv, "field 'outQuestionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AppliyForCashActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIv = null;
    target.nickNameTv = null;
    target.editTypeTv = null;
    target.inputMoneyEt = null;
    target.remainingSumTv = null;
    target.desTv = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.putForwardTv = null;
    target.root = null;
    target.applySuccess = null;
    target.noneCodeTv = null;
    target.outQuestionTv = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewEditTypeTv.setOnClickListener(null);
    viewEditTypeTv = null;
    viewGetCodeTv.setOnClickListener(null);
    viewGetCodeTv = null;
    viewPutForwardTv.setOnClickListener(null);
    viewPutForwardTv = null;
    viewNoneCodeTv.setOnClickListener(null);
    viewNoneCodeTv = null;
  }
}
