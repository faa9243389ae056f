/*
 * Finds the pager and the tab layout by id in a source view and assigns them to
 * ProfessionalintegralActivity, throwing if either is missing or of another type. unbind nulls
 * both fields and throws if it is called a second time.
 */
package app.teacher.code.modules.subjectstudy.integral;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elrira.yuwen.teacher.R;

public class ProfessionalintegralActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ProfessionalintegralActivity target;

    public ProfessionalintegralActivity_ViewBinding(ProfessionalintegralActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        ProfessionalintegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.mCommonTabLayout = null;
    }
}
