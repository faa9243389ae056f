/*
 * Wires the views of a WinterTaskActivity layout into that activity's fields and routes clicks on
 * six views to its single onClick handler. The constructor looks up each view in source by id and
 * assigns the typed fields. It also keeps a private reference to every clickable view so that
 * unbind can later detach its listener. unbind may run only once after construction: it clears the
 * target's view fields, removes the six listeners and drops the target, so the activity no longer
 * holds views from the discarded layout.
 */
package app.teacher.code.modules.arrangehw;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class WinterTaskActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; a null value marks the bindings as already
     * cleared.
     */
    private WinterTaskActivity target;

    /**
     * Kept only so unbind can remove the click listener from the title view; the other private
     * View fields below follow the same pattern.
     */
    private View viewPartTitleName;

    private View viewReadHeader;

    private View viewTaskHeader;

    private View viewRoot;

    private View viewNextBt;

    private View viewTitleBarLeft;

    public WinterTaskActivity_ViewBinding(final WinterTaskActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id, and the quoted description names the
        // missing field in that error, so a layout change shows up at bind time rather than as a
        // later null.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // The view is fetched once as a plain View and then cast separately, because the same
        // instance both fills the typed field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_part_title_name, "field 'tv_part_title_name' and method 'onClick'");
        target.tv_part_title_name = Utils.castView(view, R.id.tv_part_title_name, "field 'tv_part_title_name'", TextView.class);
        viewPartTitleName = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished dispatching, so a double tap reaches onClick once; onClick only learns which
        // view was tapped through v and must switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.pop_recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_recyclerView, "field 'pop_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
        // root and the two header containers are stored as plain View, so no cast is needed.
        target.root = view;
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_read_header, "field 'll_read_header' and method 'onClick'");
        target.ll_read_header = view;
        viewReadHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_read_collapse = Utils.findRequiredView(source, R.id.ll_read_collapse, "field 'll_read_collapse'");
        target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
        target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
        target.tv_right_mark = Utils.findRequiredViewAsType(source, R.id.tv_right_mark, "field 'tv_right_mark'", TextView.class);
        target.tv_left_mark = Utils.findRequiredViewAsType(source, R.id.tv_left_mark, "field 'tv_left_mark'", TextView.class);
        target.iv_read_arrow = Utils.findRequiredViewAsType(source, R.id.iv_read_arrow, "field 'iv_read_arrow'", ImageView.class);
        target.rv_books = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rv_books'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_task_header, "field 'll_task_header' and method 'onClick'");
        target.ll_task_header = view;
        viewTaskHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_task_count = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tv_task_count'", TextView.class);
        target.ll_task_collapse = Utils.findRequiredView(source, R.id.ll_task_collapse, "field 'll_task_collapse'");
        target.iv_task_arrow = Utils.findRequiredViewAsType(source, R.id.iv_task_arrow, "field 'iv_task_arrow'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.next_bt, "field 'next_bt' and method 'onClick'");
        target.next_bt = Utils.castView(view, R.id.next_bt, "field 'next_bt'", Button.class);
        viewNextBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The left title bar icon only gets a listener and has no field in the activity, so unbind
        // only detaches its listener.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClick'");
        viewTitleBarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WinterTaskActivity target = this.target;
        // A second unbind call fails here instead of dereferencing the listener holders that the
        // first call already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fl = null;
        target.tv_part_title_name = null;
        target.appBarLayout = null;
        target.pop_recyclerView = null;
        target.root = null;
        target.ll_read_header = null;
        target.ll_read_collapse = null;
        target.iv_book = null;
        target.tv_book = null;
        target.tv_right_mark = null;
        target.tv_left_mark = null;
        target.iv_read_arrow = null;
        target.rv_books = null;
        target.ll_task_header = null;
        target.tv_task_count = null;
        target.ll_task_collapse = null;
        target.iv_task_arrow = null;
        target.mRecyclerView = null;
        target.next_bt = null;

        // Removing each listener stops the anonymous listeners, which capture target, from keeping
        // the activity reachable through views that outlive this binding.
        viewPartTitleName.setOnClickListener(null);
        viewPartTitleName = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;
        viewReadHeader.setOnClickListener(null);
        viewReadHeader = null;
        viewTaskHeader.setOnClickListener(null);
        viewTaskHeader = null;
        viewNextBt.setOnClickListener(null);
        viewNextBt = null;
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
    }
}
