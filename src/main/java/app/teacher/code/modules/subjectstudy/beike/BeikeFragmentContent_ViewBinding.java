/*
 * Binds BeikeFragmentContent's two pager fields to the view_pager and view_pager2 ids in its
 * layout, failing if either view is missing or is not a NoScrollViewPager. unbind clears both
 * fields.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.view.View;

import app.teacher.code.modules.subjectstudy.view.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BeikeFragmentContent_ViewBinding implements Unbinder {

    private BeikeFragmentContent target;

    public BeikeFragmentContent_ViewBinding(BeikeFragmentContent target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        BeikeFragmentContent target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.viewPager2 = null;
    }
}
