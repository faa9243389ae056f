/*
 * Binds the fragment's recycle field and sends taps on the ll_comment view to the fragment's
 * onClick. The view is looked up only for its click, so no fragment field holds it. It is kept
 * here so unbind can detach the listener, and a second unbind throws because the target is already
 * null.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PlayBackCommentFragment_ViewBinding implements Unbinder {
    private PlayBackCommentFragment target;

    private View commentView;

    public PlayBackCommentFragment_ViewBinding(final PlayBackCommentFragment target, View source) {
        this.target = target;

        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", PtrRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlayBackCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;

        // Detaching the listener drops the view's reference to the fragment through the anonymous
        // listener.
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
