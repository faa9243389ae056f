/*
 * Connects BookDetailFragment's view fields to the views in an inflated layout and wires its click
 * handler, using ButterKnife's Unbinder contract. The constructor looks up each field's id in
 * source, casts the view to the field's type and fails with a message naming the field if the id
 * is missing. The eight clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick, and each is also kept in its own field. unbind later uses those fields to remove
 * the listeners, then clears every field on the fragment. Binding and unbinding are meant to
 * happen once each; a second unbind throws.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ExpandableTextView;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.ObserableScrollView;
import app.teacher.code.view.RatingBar;
import app.teacher.code.view.YMLToolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BookDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind sets it to null; the null then marks the bindings as already
     * cleared.
     */
    private BookDetailFragment target;

    /**
     * These references exist only so unbind can remove the click listeners. No other member reads
     * them.
     */
    private View tvGuideReadView;
    private View llQuweiView;
    private View llSoundView;
    private View llRoundView;
    private View llMindView;
    private View llEbookView;
    private View tvReportReadView;
    private View chooseBookTvView;

    public BookDetailFragment_ViewBinding(final BookDetailFragment target, View source) {
        this.target = target;

        View view;
        // Looks up a required view and casts it in one call. The quoted text names the field in
        // the error raised when the id is missing.
        target.countNumTv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'countNumTv'", TextView.class);
        target.mindCountTv = Utils.findRequiredViewAsType(source, R.id.mind_count_tv, "field 'mindCountTv'", TextView.class);
        target.goThroughTv = Utils.findRequiredViewAsType(source, R.id.go_through_tv, "field 'goThroughTv'", TextView.class);
        target.bookContentTv = Utils.findRequiredViewAsType(source, R.id.book_content_tv, "field 'bookContentTv'", ExpandableTextView.class);
        // Clickable views are found first and cast separately, so the same view can be stored both
        // in the fragment field and in the local reference used for unbinding.
        view = Utils.findRequiredView(source, R.id.choose_book_tv, "field 'chooseBookTv' and method 'onClick'");
        target.chooseBookTv = Utils.castView(view, R.id.choose_book_tv, "field 'chooseBookTv'", TextView.class);
        chooseBookTvView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap does not start the
        // same screen twice. Each listener forwards to the single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
        target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
        target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.author_name_tv, "field 'authorNameTv'", TextView.class);
        // This id comes from the library module's R class, so the layout must contain a view with
        // that library id, not an app id.
        target.scrollView = Utils.findRequiredViewAsType(source, com.elrira.library.R.id.scrollView, "field 'scrollView'", ObserableScrollView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        target.ll_no_resource = Utils.findRequiredViewAsType(source, R.id.ll_no_resource, "field 'll_no_resource'", LinearLayout.class);
        target.ll_have_resource = Utils.findRequiredViewAsType(source, R.id.ll_have_resource, "field 'll_have_resource'", LinearLayout.class);
        target.ll_student_resource = Utils.findRequiredViewAsType(source, R.id.ll_student_resource, "field 'll_student_resource'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_mind, "field 'll_mind' and method 'onClick'");
        target.ll_mind = Utils.castView(view, R.id.ll_mind, "field 'll_mind'", LinearLayout.class);
        llMindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_round, "field 'll_round' and method 'onClick'");
        target.ll_round = Utils.castView(view, R.id.ll_round, "field 'll_round'", LinearLayout.class);
        llRoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sound, "field 'll_sound' and method 'onClick'");
        target.ll_sound = Utils.castView(view, R.id.ll_sound, "field 'll_sound'", LinearLayout.class);
        llSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ebook, "field 'll_ebook' and method 'onClick'");
        target.ll_ebook = Utils.castView(view, R.id.ll_ebook, "field 'll_ebook'", LinearLayout.class);
        llEbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quwei, "field 'll_quwei' and method 'onClick'");
        target.ll_quwei = Utils.castView(view, R.id.ll_quwei, "field 'll_quwei'", LinearLayout.class);
        llQuweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_mind_sum = Utils.findRequiredViewAsType(source, R.id.tv_mind_sum, "field 'tv_mind_sum'", TextView.class);
        target.tv_round_sum = Utils.findRequiredViewAsType(source, R.id.tv_round_sum, "field 'tv_round_sum'", TextView.class);
        target.tv_sound_sum = Utils.findRequiredViewAsType(source, R.id.tv_sound_sum, "field 'tv_sound_sum'", TextView.class);
        target.tv_ebook_sum = Utils.findRequiredViewAsType(source, R.id.tv_ebook_sum, "field 'tv_ebook_sum'", TextView.class);
        target.tv_guide_sum = Utils.findRequiredViewAsType(source, R.id.tv_guide_sum, "field 'tv_guide_sum'", TextView.class);
        target.commit_recycle = Utils.findRequiredViewAsType(source, R.id.commit_recycle, "field 'commit_recycle'", MyRecycleView.class);
        target.ymlToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'ymlToolbar'", YMLToolbar.class);
        target.llStudyDesign = Utils.findRequiredViewAsType(source, R.id.ll_study_design, "field 'llStudyDesign'", LinearLayout.class);
        // The two lesson titles are wired like the resource rows. Whether a tap navigates is
        // decided in onClick by the size of the teaching list.
        view = Utils.findRequiredView(source, R.id.tv_guide_read, "field 'tv_guide_read' and method 'onClick'");
        target.tv_guide_read = Utils.castView(view, R.id.tv_guide_read, "field 'tv_guide_read'", TextView.class);
        tvGuideReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_read, "field 'tv_report_read' and method 'onClick'");
        target.tv_report_read = Utils.castView(view, R.id.tv_report_read, "field 'tv_report_read'", TextView.class);
        tvReportReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Binding order has no effect on the result; each field is set on its own.
        target.tv_peoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tv_peoples'", TextView.class);
    }

    @Override
    public void unbind() {
        BookDetailFragment target = this.target;
        // Guards against a second unbind, which would otherwise touch fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the fragment's hold on views that belong to the torn-down
        // layout.
        target.countNumTv = null;
        target.mindCountTv = null;
        target.goThroughTv = null;
        target.bookContentTv = null;
        target.chooseBookTv = null;
        target.pic_iv = null;
        target.bookNameTv = null;
        target.authorNameTv = null;
        target.scrollView = null;
        target.ratingbar = null;
        target.tv_score = null;
        target.tv_start_date = null;
        target.ll_no_resource = null;
        target.ll_have_resource = null;
        target.ll_student_resource = null;
        target.ll_mind = null;
        target.ll_round = null;
        target.ll_sound = null;
        target.ll_ebook = null;
        target.ll_quwei = null;
        target.tv_mind_sum = null;
        target.tv_round_sum = null;
        target.tv_sound_sum = null;
        target.tv_ebook_sum = null;
        target.tv_guide_sum = null;
        target.commit_recycle = null;
        target.ymlToolbar = null;
        target.llStudyDesign = null;
        target.tv_guide_read = null;
        target.tv_report_read = null;
        target.tv_peoples = null;

        // Removing each listener also drops the anonymous listener's reference to the fragment
        // before the local reference is cleared.
        chooseBookTvView.setOnClickListener(null);
        chooseBookTvView = null;
        llMindView.setOnClickListener(null);
        llMindView = null;
        llRoundView.setOnClickListener(null);
        llRoundView = null;
        llSoundView.setOnClickListener(null);
        llSoundView = null;
        llEbookView.setOnClickListener(null);
        llEbookView = null;
        llQuweiView.setOnClickListener(null);
        llQuweiView = null;
        tvGuideReadView.setOnClickListener(null);
        tvGuideReadView = null;
        tvReportReadView.setOnClickListener(null);
        tvReportReadView = null;
    }
}
