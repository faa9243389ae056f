/*
 * Looks up the PDF view, header views and feedback icon in source and stores them in the
 * activity's fields. Debounced taps on the feedback icon go to the activity's onClick, and unbind
 * later clears those fields and that listener.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.elrira.yuwen.teacher.R;

public class SubjectWebViewActivity_ViewBinding implements Unbinder {
  private SubjectWebViewActivity target;

  /**
   * Kept apart from target.tv_feedback so that unbind can still remove the listener after the
   * target's fields are cleared.
   */
  private View viewTvFeedback;

  public SubjectWebViewActivity_ViewBinding(final SubjectWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // findRequiredView throws IllegalStateException when source lacks the id, so a layout without
    // tv_feedback fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onClick'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", ImageView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rl_header = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
  }

  @Override
  public void unbind() {
    SubjectWebViewActivity target = this.target;
    // Clearing this.target before anything else means a second unbind call hits this throw instead
    // of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.back_iv = null;
    target.title_tv = null;
    target.tv_feedback = null;
    target.statusView = null;
    target.rl_header = null;

    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
  }
}
