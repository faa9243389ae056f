/*
 * Assigns a LiveMessageView's five view fields from the views with matching ids inside a given
 * root view, and sets them back to null on unbind. Each lookup must succeed with the stated type,
 * or construction fails with an error naming the field. The binding remembers its target so it can
 * clear the fields later, and unbind can run only once.
 */
package rennelix.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elrira.yuwen.teacher.R;

public class LiveMessageView_ViewBinding implements Unbinder {
    private LiveMessageView target;

    public LiveMessageView_ViewBinding(LiveMessageView target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the id is missing or the
        // view has a different type.
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", TextView.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LiveMessageView target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to the views so they can be released.
        target.tvNotice = null;
        target.ivClose = null;
        target.rlNotice = null;
        target.mCommonTabLayout = null;
        target.mViewPager = null;
    }
}
