/*
 * Shows one lesson-preparation PDF as a page of a header view pager and serves as the view for
 * PreLessonPdfPresenter. initViewsAndEvents reads the arguments, sets the title and wires the
 * overlay and reload clicks. The contract methods then switch the screen between loading,
 * document, empty and reload states, and the PDF library reports back through loadComplete and
 * onError. One overlay, empty_view, holds two alternative panels: pdf_empty_rl for no document and
 * pdf_reload_rl for a failed load. Each state method that shows the overlay makes exactly one
 * panel visible.
 */
package app.teacher.code.modules.preparelessons;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.modules.lessonresource.PdfScrollHandle;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.Constants;
import com.elrira.yuwen.teacher.R;

import java.io.InputStream;

/**
 * 备课PDF 页面
 **/
public class PreLessonPdfFragment extends HeaderViewpagerFragment<PreLessonContract.PreLessonPresenterBase<PreLessonContract.PreLessonView>> implements PreLessonContract.PreLessonView, OnErrorListener, OnLoadCompleteListener, OnPageErrorListener {
    @BindView(R.id.pdfview)
    PDFView pdfview;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.pdf_empty_rl)
    View pdf_empty_rl;
    @BindView(R.id.pdf_reload_rl)
    View pdf_reload_rl;
    @BindView(R.id.change_screen)
    View change_screen;
    @BindView(R.id.change_screen_iv)
    View change_screen_iv;
    @BindView(R.id.top_rl)
    View top_rl;
    @BindView(R.id.guide_iv3)
    View guide_iv3;
    @BindView(R.id.reload_tv)
    View reload_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private String mType;
    private String chapterName;
    /**
     * These are the arguments captured in initViewsAndEvents and handed out by getBundle. They are
     * null before that runs, or when the fragment was given none.
     */
    private Bundle bundle;

    @Override
    protected PreLessonContract.PreLessonPresenterBase<PreLessonContract.PreLessonView> createPresenter() {
        return new PreLessonPdfPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pre_lesson_pdf_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return empty_view;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("mType");
            chapterName = bundle.getString("chapterName");
            title_tv.setText(chapterName);
        }
        // An OnClickListener, even an empty one, makes the PDF view clickable, so taps on it are
        // consumed here.
        pdfview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        change_screen_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                top_rl.setVisibility(View.GONE);
                guide_iv3.setVisibility(View.GONE);
                // Requests portrait on the host activity after the top bar and guide image are
                // hidden.
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        top_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                top_rl.setVisibility(View.GONE);
                guide_iv3.setVisibility(View.GONE);
            }
        });

        reload_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is hidden before loadPdf runs, so the next state starts from a clear
                // screen. A failure brings it back through showReloadView or onError.
                empty_view.setVisibility(View.GONE);
                mPresenter.loadPdf();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    public View getScrollableView() {
        return pdfview;
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void toast(String info) {
    }

    /**
     * Returns the stored arguments, so it is null until initViewsAndEvents has run.
     */
    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void showEmptyView() {
        empty_view.setVisibility(View.VISIBLE);
        pdf_reload_rl.setVisibility(View.GONE);
        pdf_empty_rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPdfView(InputStream inputStream) {
        // A null stream counts as no document, so the empty panel is shown rather than the reload
        // panel.
        if (inputStream == null) {
            showEmptyView();
        } else {
            // These are static fields of the PDF library, so the values apply to every PDFView in
            // the process. They are set before load so this rendering uses them.
            Constants.PART_SIZE = 1300;
            Constants.THUMBNAIL_RATIO = 0.5f;
            // 将视图的背景色设置为白色
            pdfview.setBackgroundColor(Color.parseColor("#FFFFFF"));
            pdfview.useBestQuality(false);
            // The builder registers this fragment for load, error and page-error callbacks. load
            // starts rendering in the background, and the outcome arrives in loadComplete or
            // onError.
            pdfview.fromStream(inputStream)
                    .enableAnnotationRendering(true)
                    .spacing(10)
                    .scrollHandle(new PdfScrollHandle(mContext))
                    .onLoad((OnLoadCompleteListener) this)
                    .onError((OnErrorListener) this)
                    .onPageError((OnPageErrorListener) this)
                    .load();
        }
    }

    @Override
    public void showReloadView() {
        // Does nothing once the views are unbound. Otherwise the state change is posted to the UI
        // thread, so callers on any thread can use it.
        if (empty_view != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dissLoading();
                    empty_view.setVisibility(View.VISIBLE);
                    pdf_reload_rl.setVisibility(View.VISIBLE);
                    pdf_empty_rl.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Library callback for a finished load: it clears the loading view and the whole overlay to
     * reveal the PDF. nbPages is not used.
     */
    @Override
    public void loadComplete(int nbPages) {
        if (empty_view == null) {
            return;
        }
        dissLoading();
        empty_view.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    /**
     * This shows the same reload state as showReloadView, but on the calling thread. It is
     * skipped once the views have been unbound.
     */
    @Override
    public void onError(Throwable t) {
        if (empty_view == null) {
            return;
        }
        empty_view.setVisibility(View.VISIBLE);
        pdf_reload_rl.setVisibility(View.VISIBLE);
        pdf_empty_rl.setVisibility(View.GONE);
        // Unlike showReloadView, this clears the loading view after the panels are switched.
        dissLoading();
    }
}
