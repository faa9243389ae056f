/*
 * Butter Knife binding for CheckWillPublishActivity. The constructor fills four view fields by id
 * and routes clicks on close_tip and iv_title_bar_left through DebouncingOnClickListener to
 * target.onClick. It also keeps its own references to those two clickable views, so unbind can
 * detach their listeners after clearing the activity's fields. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckWillPublishActivity_ViewBinding implements Unbinder {
    private CheckWillPublishActivity target;

    private View viewCloseTip;
    private View viewTitleBarLeft;

    public CheckWillPublishActivity_ViewBinding(final CheckWillPublishActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        // close_tip is both stored on the activity and given a click listener, which is why the
        // lookup description names both the field and the method.
        viewCloseTip = Utils.findRequiredView(source, R.id.close_tip, "field 'close_tip' and method 'onClick'");
        target.close_tip = viewCloseTip;
        viewCloseTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.out_question_tips = Utils.findRequiredView(source, R.id.out_question_tips, "field 'out_question_tips'");
        // iv_title_bar_left is looked up only to attach the click handler and is not stored on the
        // activity.
        viewTitleBarLeft = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClick'");
        viewTitleBarLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CheckWillPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.root = null;
        target.close_tip = null;
        target.out_question_tips = null;

        // Removing the listeners drops the anonymous classes, which hold the captured final
        // target, so the views no longer reference the activity.
        viewCloseTip.setOnClickListener(null);
        viewCloseTip = null;
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
    }
}
