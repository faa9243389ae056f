/*
 * Looks up the five views IntegralRulesActivity needs by id in a source view and assigns them to
 * its fields, throwing if any is missing or of the wrong type. unbind nulls those fields and can
 * run only once, because a second call finds the target cleared and throws.
 */
package app.teacher.code.modules.subjectstudy.integral;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.MyRecycleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class IntegralRulesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; no click listeners are attached here, so
     * unbind only has fields to clear.
     */
    private IntegralRulesActivity target;

    public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target, View source) {
        this.target = target;

        target.recycleDayrules = Utils.findRequiredViewAsType(source, R.id.recycle_dayrules, "field 'recycleDayrules'", MyRecycleView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tv_content_other = Utils.findRequiredViewAsType(source, R.id.tv_content_other, "field 'tv_content_other'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralRulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleDayrules = null;
        target.tvContent = null;
        target.tvScore = null;
        target.tvProcess = null;
        target.tv_content_other = null;


    }
}
