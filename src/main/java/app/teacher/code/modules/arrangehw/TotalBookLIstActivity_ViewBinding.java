/*
 * Connects TotalBookLIstActivity's view fields to the inflated layout, routes their clicks to its
 * onClick, and undoes both on unbind. The constructor looks up each required view by id in source,
 * casting it where the field has a concrete widget type. For the six clickable views it also
 * installs a debouncing listener that forwards to target.onClick. Those six views are kept in this
 * object so that unbind can detach their listeners after nulling the activity's fields, and unbind
 * may run only once.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class TotalBookLIstActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private TotalBookLIstActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View viewGradeFl;
    private View viewBookCategoryFl;
    private View viewBookZiyuanFl;
    private View viewTitleSearchRl;
    private View viewFloatFl;
    private View viewBackImage;

    public TotalBookLIstActivity_ViewBinding(final TotalBookLIstActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
        target.suitgradeTv = Utils.findRequiredViewAsType(source, R.id.suitgrade_tv, "field 'suitgradeTv'", TextView.class);
        // The view is looked up once, cast for the field and kept for unbinding. The same local
        // variable is reused for each clickable view.
        view = Utils.findRequiredView(source, R.id.grade_fl, "field 'gradeFl' and method 'onClick'");
        target.gradeFl = Utils.castView(view, R.id.grade_fl, "field 'gradeFl'", FrameLayout.class);
        viewGradeFl = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes
        // the view to the activity's switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bookTypeTv = Utils.findRequiredViewAsType(source, R.id.book_type_tv, "field 'bookTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.book_category_fl, "field 'bookCategoryFl' and method 'onClick'");
        target.bookCategoryFl = Utils.castView(view, R.id.book_category_fl, "field 'bookCategoryFl'", FrameLayout.class);
        viewBookCategoryFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bookZiyuanTv = Utils.findRequiredViewAsType(source, R.id.book_ziyuan_tv, "field 'bookZiyuanTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.book_ziyuan_fl, "field 'bookZiyuanFl' and method 'onClick'");
        target.bookZiyuanFl = Utils.castView(view, R.id.book_ziyuan_fl, "field 'bookZiyuanFl'", FrameLayout.class);
        viewBookZiyuanFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.filter_ll = Utils.findRequiredView(source, R.id.filter_ll, "field 'filter_ll'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        view = Utils.findRequiredView(source, R.id.title_search_rl, "field 'title_search_rl' and method 'onClick'");
        // No cast here because the field is a plain View.
        target.title_search_rl = view;
        viewTitleSearchRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.floatFl, "field 'floatFl' and method 'onClick'");
        target.floatFl = view;
        viewFloatFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_image, "field 'back_image' and method 'onClick'");
        target.back_image = view;
        viewBackImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TotalBookLIstActivity target = this.target;
        // A second unbind fails at once instead of running again on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer refers to the views.
        target.mRecyclerView = null;
        target.suitgradeTv = null;
        target.gradeFl = null;
        target.bookTypeTv = null;
        target.bookCategoryFl = null;
        target.bookZiyuanTv = null;
        target.bookZiyuanFl = null;
        target.filter_ll = null;
        target.recyclerView = null;
        target.root = null;
        target.title_search_rl = null;
        target.floatFl = null;
        target.back_image = null;

        // The listeners are removed because each one holds the activity through target.
        viewGradeFl.setOnClickListener(null);
        viewGradeFl = null;
        viewBookCategoryFl.setOnClickListener(null);
        viewBookCategoryFl = null;
        viewBookZiyuanFl.setOnClickListener(null);
        viewBookZiyuanFl = null;
        viewTitleSearchRl.setOnClickListener(null);
        viewTitleSearchRl = null;
        viewFloatFl.setOnClickListener(null);
        viewFloatFl = null;
        viewBackImage.setOnClickListener(null);
        viewBackImage = null;
    }
}
