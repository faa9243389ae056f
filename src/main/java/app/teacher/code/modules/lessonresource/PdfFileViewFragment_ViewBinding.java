/*
 * Binds the PDF view and its placeholder from the layout into the fragment, throwing early if
 * either id is missing or has the wrong type. unbind clears both fields and may run only once.
 */
package app.teacher.code.modules.lessonresource;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.elrira.yuwen.teacher.R;

public class PdfFileViewFragment_ViewBinding implements Unbinder {
  private PdfFileViewFragment target;

  public PdfFileViewFragment_ViewBinding(PdfFileViewFragment target, View source) {
    this.target = target;

    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    PdfFileViewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfview = null;
    target.empty_view = null;
  }
}
