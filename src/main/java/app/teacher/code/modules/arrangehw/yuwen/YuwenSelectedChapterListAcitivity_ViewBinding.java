/*
 * Connects the activity's fields to the views of its layout by id, and routes clicks on five of
 * those views to the activity's single onClick method. The constructor must run before the
 * activity uses any of these fields. unbind reverses it once: it clears every field on the
 * activity and then removes the click listeners through the views kept in this class. After unbind
 * the activity's view fields are null.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class YuwenSelectedChapterListAcitivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call then throws.
     */
    private YuwenSelectedChapterListAcitivity target;

    /**
     * These five are the clickable views, kept here because unbind has already nulled the
     * activity's fields when it detaches their listeners.
     */
    private View classTabLlView;
    private View gotoPreviewView;
    private View themeBookRlView;
    private View classRlView;
    private View backIvView;

    public YuwenSelectedChapterListAcitivity_ViewBinding(final YuwenSelectedChapterListAcitivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookup throws when the id is absent from the layout, naming the
        // field in the message.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The view is looked up first and then cast, because the same view is both stored on the
        // activity and given a click listener.
        view = Utils.findRequiredView(source, R.id.class_tab_ll, "field 'class_tab_ll' and method 'onClick'");
        target.class_tab_ll = Utils.castView(view, R.id.class_tab_ll, "field 'class_tab_ll'", LinearLayout.class);
        classTabLlView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so one tap cannot trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, which gets the clicked view as its
                // argument.
                target.onClick(v);
            }
        });
        target.class_tab_tv = Utils.findRequiredViewAsType(source, R.id.class_tab_tv, "field 'class_tab_tv'", TextView.class);
        target.question_count = Utils.findRequiredViewAsType(source, R.id.question_count, "field 'question_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.theme_book_rl, "field 'theme_book_rl' and method 'onClick'");
        // Stored as a plain View, so no cast is needed.
        target.theme_book_rl = view;
        themeBookRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No type check here: the field is a plain View.
        target.progress_view_bg = Utils.findRequiredView(source, R.id.progress_view_bg, "field 'progress_view_bg'");
        target.book_progress_bar = Utils.findRequiredViewAsType(source, R.id.book_progress_bar, "field 'book_progress_bar'", ProgressBar.class);
        target.theme_book_iv = Utils.findRequiredViewAsType(source, R.id.theme_book_iv, "field 'theme_book_iv'", ImageView.class);
        target.theme_book_name = Utils.findRequiredViewAsType(source, R.id.theme_book_name, "field 'theme_book_name'", TextView.class);
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
        target.class_tab_iv = Utils.findRequiredViewAsType(source, R.id.class_tab_iv, "field 'class_tab_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.class_rl, "field 'class_rl' and method 'onClick'");
        target.class_rl = view;
        classRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
        target.back_iv = view;
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        view = Utils.findRequiredView(source, R.id.goto_preview, "field 'goto_preview' and method 'onClick'");
        target.goto_preview = Utils.castView(view, R.id.goto_preview, "field 'goto_preview'", TextView.class);
        gotoPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.class_recyclerview = Utils.findRequiredViewAsType(source, R.id.class_recyclerview, "field 'class_recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local because the field is cleared before the activity's
        // fields are.
        YuwenSelectedChapterListAcitivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewpager = null;
        target.class_tab_ll = null;
        target.class_tab_tv = null;
        target.question_count = null;
        target.theme_book_rl = null;
        target.progress_view_bg = null;
        target.book_progress_bar = null;
        target.theme_book_iv = null;
        target.theme_book_name = null;
        target.progress_tv = null;
        target.class_tab_iv = null;
        target.class_rl = null;
        target.back_iv = null;
        target.empty_view = null;
        target.goto_preview = null;
        target.class_recyclerview = null;

        // Listeners are removed through the kept views, since the matching activity fields were
        // nulled above.
        classTabLlView.setOnClickListener(null);
        classTabLlView = null;
        themeBookRlView.setOnClickListener(null);
        themeBookRlView = null;
        classRlView.setOnClickListener(null);
        classRlView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        gotoPreviewView.setOnClickListener(null);
        gotoPreviewView = null;
    }
}
