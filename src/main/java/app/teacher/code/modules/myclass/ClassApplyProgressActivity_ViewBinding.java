/*
 * Connects ClassApplyProgressActivity's layout views to its fields by id, and nulls them again on
 * unbind. Each lookup fails at once with a message naming the field if the view is missing or has
 * the wrong type. Unbind may run only once.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassApplyProgressActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ClassApplyProgressActivity target;

    public ClassApplyProgressActivity_ViewBinding(ClassApplyProgressActivity target, View source) {
        this.target = target;

        target.apply_data = Utils.findRequiredViewAsType(source, R.id.apply_data, "field 'apply_data'", TextView.class);
        target.apply_progress_title = Utils.findRequiredViewAsType(source, R.id.apply_progress_title, "field 'apply_progress_title'", TextView.class);
        target.apply_progress_content = Utils.findRequiredViewAsType(source, R.id.apply_progress_content, "field 'apply_progress_content'", TextView.class);
        target.hotline_tv = Utils.findRequiredViewAsType(source, R.id.hotline_tv, "field 'hotline_tv'", TextView.class);
        target.wechat_tv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'wechat_tv'", TextView.class);
        // This is a plain View lookup with no cast, because the field is declared as View.
        target.tv_goto_preparelesson = Utils.findRequiredView(source, R.id.tv_goto_preparelesson, "field 'tv_goto_preparelesson'");
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClassApplyProgressActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity
        // once this returns.
        this.target = null;

        target.apply_data = null;
        target.apply_progress_title = null;
        target.apply_progress_content = null;
        target.hotline_tv = null;
        target.wechat_tv = null;
        target.tv_goto_preparelesson = null;
        target.image2 = null;
        target.image1 = null;
    }
}
