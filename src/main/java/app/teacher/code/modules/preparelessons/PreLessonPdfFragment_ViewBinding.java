/*
 * Binds each PreLessonPdfFragment view field to its view in the inflated layout, and clears them
 * all again on unbind.
 */
package app.teacher.code.modules.preparelessons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.elrira.yuwen.teacher.R;

public class PreLessonPdfFragment_ViewBinding implements Unbinder {
  private PreLessonPdfFragment target;

  public PreLessonPdfFragment_ViewBinding(PreLessonPdfFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks one of these ids, binding fails here with an
    // exception naming the field, rather than leaving a null field.
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.pdf_empty_rl = Utils.findRequiredView(source, R.id.pdf_empty_rl, "field 'pdf_empty_rl'");
    target.pdf_reload_rl = Utils.findRequiredView(source, R.id.pdf_reload_rl, "field 'pdf_reload_rl'");
    target.change_screen = Utils.findRequiredView(source, R.id.change_screen, "field 'change_screen'");
    target.change_screen_iv = Utils.findRequiredView(source, R.id.change_screen_iv, "field 'change_screen_iv'");
    target.top_rl = Utils.findRequiredView(source, R.id.top_rl, "field 'top_rl'");
    target.guide_iv3 = Utils.findRequiredView(source, R.id.guide_iv3, "field 'guide_iv3'");
    target.reload_tv = Utils.findRequiredView(source, R.id.reload_tv, "field 'reload_tv'");
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PreLessonPdfFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fields is what lets the fragment's callbacks detect unbound views through their
    // empty_view checks.
    target.pdfview = null;
    target.empty_view = null;
    target.pdf_empty_rl = null;
    target.pdf_reload_rl = null;
    target.change_screen = null;
    target.change_screen_iv = null;
    target.top_rl = null;
    target.guide_iv3 = null;
    target.reload_tv = null;
    target.title_tv = null;
  }
}
