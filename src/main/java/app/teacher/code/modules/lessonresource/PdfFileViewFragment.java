/*
 * Displays a PDF in a lazily created page. The presenter supplies the document as an InputStream
 * through showPdfView. That method sets rendering options and starts loading, with this fragment
 * as the listener for completion and errors. empty_view acts as both the loading target and the
 * empty or error placeholder. Load callbacks hide or show it and end the loading state. The
 * arguments are kept for getBundle.
 */
package app.teacher.code.modules.lessonresource;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.teacher.code.base.BaseLazyFragment;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.Constants;
import com.elrira.yuwen.teacher.R;

import java.io.InputStream;

public class PdfFileViewFragment extends BaseLazyFragment<PdfContract.PdfContractPresenter<PdfContract.PdfContractView>> implements PdfContract.PdfContractView, OnErrorListener, OnLoadCompleteListener, OnPageErrorListener{


    @BindView(R.id.pdfview)
    PDFView pdfview;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Set from getArguments in initViewsAndEvents, so getBundle returns null before views are
     * initialised.
     */
    private Bundle bundle;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected PdfContract.PdfContractPresenter<PdfContract.PdfContractView> createPresenter() {
        return new PdfResourcePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_file_display;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning empty_view makes the base class's loading and restore toggles act on this
        // placeholder.
        return empty_view;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = getArguments();
    }

    @Override
    public void showPdfView(InputStream in) {
        // A null stream shows the placeholder and skips rendering.
        if (in == null) {
            showEmptyView();
        } else {
            // These are static fields of the PDF library. Setting them changes the rendered part
            // size and thumbnail quality for every PDFView in the process, not just this one.
            Constants.PART_SIZE = 1300;
            Constants.THUMBNAIL_RATIO = 0.5f;
            pdfview.setBackgroundColor(Color.parseColor("#f2f2f2"));
            // With best quality off, the library renders pages with a lighter bitmap format and
            // lower memory use.
            pdfview.useBestQuality(false);
            // Annotations are rendered, pages are 10 apart, and a PdfScrollHandle shows the page
            // counter. This fragment receives the load, error and page-error callbacks.
            pdfview.fromStream(in).enableAnnotationRendering(true)
                    .spacing(10)
                    .scrollHandle(new PdfScrollHandle(mContext))
                    .onLoad(this)
                    .onError(this)
                    .onPageError(this)
                    .load();
        }

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void loadComplete(int nbPages) {
        // The callback can arrive after unbind has nulled the views. Returning early avoids
        // touching a cleared field.
        if (empty_view == null) {
            return;
        }
        dissLoading();
        empty_view.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onError(Throwable t) {
        if (empty_view == null) {
            return;
        }
        // On a whole-document failure the placeholder stays visible and the loading state ends.
        empty_view.setVisibility(View.VISIBLE);
        dissLoading();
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
    public void toast(String msg) {

    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void showEmptyView() {
        // Unlike the load callbacks, this has no null check, so it expects the views to still be
        // bound.
        empty_view.setVisibility(View.VISIBLE);
    }

}
