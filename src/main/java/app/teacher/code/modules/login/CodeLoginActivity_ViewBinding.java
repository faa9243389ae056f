/*
 * Connects CodeLoginActivity's annotated fields and click handler to the views of a layout, and
 * later disconnects them. The constructor finds each view by id under source and casts it to the
 * field's type. For clickable views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by nulling the
 * activity's fields and clearing those listeners, and it may run only once.
 */
package app.teacher.code.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CodeLoginActivity target;

  /**
   * These references exist only for views that get a click listener, so unbind can clear them;
   * root and bottomFl have none.
   */
  private View phoneEtView;
  private View deleteIvView;
  private View codeEtView;
  private View sendcodeTvView;
  private View bottomTvView;
  private View loginTvView;
  private View deleteCodeivView;
  private View userProtocolTvView;
  private View userUpdataProTvView;

  public CodeLoginActivity_ViewBinding(CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.phone_et, "field 'phoneEt' and method 'onClick'");
    // castView checks that the view is an EditText before assigning it, and fails with the field
    // name otherwise.
    target.phoneEt = Utils.castView(view, R.id.phone_et, "field 'phoneEt'", EditText.class);
    phoneEtView = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view on, so the
    // activity's switch can dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_et, "field 'codeEt' and method 'onClick'");
    target.codeEt = Utils.castView(view, R.id.code_et, "field 'codeEt'", EditText.class);
    codeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendcode_tv, "field 'sendcodeTv' and method 'onClick'");
    target.sendcodeTv = Utils.castView(view, R.id.sendcode_tv, "field 'sendcodeTv'", TextView.class);
    sendcodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomTv, "field 'bottomTv' and method 'onClick'");
    target.bottomTv = Utils.castView(view, R.id.bottomTv, "field 'bottomTv'", TextView.class);
    bottomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Root is only assigned; it has no click handler.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    view = Utils.findRequiredView(source, R.id.deleteCodeiv, "field 'deleteCodeiv' and method 'onClick'");
    // Typed as a plain View in the activity, so no cast is needed.
    target.deleteCodeiv = view;
    deleteCodeivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottomFl = Utils.findRequiredView(source, R.id.bottomFl, "field 'bottomFl'");
    view = Utils.findRequiredView(source, R.id.userProtocolTv, "field 'userProtocolTv' and method 'onClick'");
    target.userProtocolTv = view;
    userProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_updata_pro_tv, "field 'user_updata_pro_tv' and method 'onClick'");
    target.user_updata_pro_tv = view;
    userUpdataProTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referring to the views.
    target.phoneEt = null;
    target.deleteIv = null;
    target.codeEt = null;
    target.sendcodeTv = null;
    target.bottomTv = null;
    target.loginTv = null;
    target.root = null;
    target.deleteCodeiv = null;
    target.bottomFl = null;
    target.userProtocolTv = null;
    target.user_updata_pro_tv = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    phoneEtView.setOnClickListener(null);
    phoneEtView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    codeEtView.setOnClickListener(null);
    codeEtView = null;
    sendcodeTvView.setOnClickListener(null);
    sendcodeTvView = null;
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    deleteCodeivView.setOnClickListener(null);
    deleteCodeivView = null;
    userProtocolTvView.setOnClickListener(null);
    userProtocolTvView = null;
    userUpdataProTvView.setOnClickListener(null);
    userUpdataProTvView = null;
  }
}
