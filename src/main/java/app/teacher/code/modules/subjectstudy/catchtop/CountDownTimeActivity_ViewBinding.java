/*
 * Binds tv_time in CountDownTimeActivity from the layout and clears it again on unbind.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

/**
 * 答题倒计应
 */

public class CountDownTimeActivity_ViewBinding implements Unbinder {
    private CountDownTimeActivity target;

    public CountDownTimeActivity_ViewBinding(CountDownTimeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if tv_time is missing or is not a TextView, and names the
        // field in its message.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        CountDownTimeActivity target = this.target;
        // The first unbind nulls the target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
    }
}
