/*
 * Connects the dialog's two view fields to views found in a source view, and clears them again on
 * unbind. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class TeacherAuthDialog_ViewBinding implements Unbinder {
    private TeacherAuthDialog target;

    public TeacherAuthDialog_ViewBinding(TeacherAuthDialog target, View source) {
        this.target = target;

        target.uploadQualificationErtificateTv = Utils.findRequiredViewAsType(source, R.id.uploadQualificationErtificateTv, "field 'uploadQualificationErtificateTv'", TextView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeacherAuthDialog target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uploadQualificationErtificateTv = null;
        target.closeIv = null;
    }
}
