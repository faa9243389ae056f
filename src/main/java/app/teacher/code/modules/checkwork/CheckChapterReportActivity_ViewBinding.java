/*
 * Connects CheckChapterReportActivity's mRecyclerView and question_list fields to the views with
 * the same ids in its layout, and construction fails if either is missing or has the wrong type.
 * No listeners are attached here; the activity sets the click listener on question_list itself.
 * unbind nulls both fields and throws on a second call.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckChapterReportActivity_ViewBinding implements Unbinder {
    private CheckChapterReportActivity target;

    public CheckChapterReportActivity_ViewBinding(CheckChapterReportActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
        target.question_list = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'question_list'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckChapterReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.question_list = null;
    }
}
