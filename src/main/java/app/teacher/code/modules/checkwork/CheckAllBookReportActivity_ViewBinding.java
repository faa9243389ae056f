/*
 * Butterknife binder for CheckAllBookReportActivity. The constructor finds the tab layout and the
 * pager in the activity's view by id and assigns them to its fields, and unbind nulls both fields
 * and drops the activity reference.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ScollUnEnableViewPager;
import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckAllBookReportActivity_ViewBinding implements Unbinder {
    private CheckAllBookReportActivity target;

    public CheckAllBookReportActivity_ViewBinding(CheckAllBookReportActivity target, View source) {
        this.target = target;

        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScollUnEnableViewPager.class);
    }

    @Override
    public void unbind() {
        CheckAllBookReportActivity target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
