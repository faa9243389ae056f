/*
 * Binds the fragment's fl_container field to its FrameLayout and clears it on unbind; a second
 * unbind throws because the target reference is already null.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class JudgeFragment_ViewBinding implements Unbinder {
    private JudgeFragment target;

    public JudgeFragment_ViewBinding(JudgeFragment target, View source) {
        this.target = target;

        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        JudgeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_container = null;
    }
}
