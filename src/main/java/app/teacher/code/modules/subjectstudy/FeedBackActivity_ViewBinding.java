/*
 * Wires the feedback screen's views into FeedBackActivity's fields and sends taps on the comment
 * text view to the activity's onClick. The constructor looks up each view by id under the given
 * source view. It fails if a required view is missing or has the wrong type. unbind undoes this by
 * clearing the fields and detaching the listener. It may run only once, because a second call
 * finds the target already cleared and throws.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here marks the bindings as cleared.
     */
    private FeedBackActivity target;

    /**
     * Kept so unbind can detach the click listener attached below without searching the view tree
     * again.
     */
    private View commentView;

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.rg_degree = Utils.findRequiredViewAsType(source, R.id.rg_degree, "field 'rg_degree'", RadioGroup.class);
        // Looked up as a plain View first because it serves two uses: it is cast into the
        // tv_comment field and it receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        commentView = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap normally
        // reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.rgBad = Utils.findRequiredViewAsType(source, R.id.rg_bad, "field 'rgBad'", RadioButton.class);
        target.rbNomal = Utils.findRequiredViewAsType(source, R.id.rb_nomal, "field 'rbNomal'", RadioButton.class);
        target.rbNotbad = Utils.findRequiredViewAsType(source, R.id.rb_notbad, "field 'rbNotbad'", RadioButton.class);
        target.rbSatisfied = Utils.findRequiredViewAsType(source, R.id.rb_satisfied, "field 'rbSatisfied'", RadioButton.class);
        target.rbStronRecommend = Utils.findRequiredViewAsType(source, R.id.rb_stron_recommend, "field 'rbStronRecommend'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // Guards against a second unbind; that call throws here instead of reaching the listener
        // reset below with commentView already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.flowlayout = null;
        target.rg_degree = null;
        target.tv_comment = null;
        target.et_comment = null;
        target.rgBad = null;
        target.rbNomal = null;
        target.rbNotbad = null;
        target.rbSatisfied = null;
        target.rbStronRecommend = null;

        // Detaching the listener drops the view's reference to the activity through the anonymous
        // listener.
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
