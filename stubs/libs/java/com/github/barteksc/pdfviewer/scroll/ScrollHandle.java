// Stand-in for barteksc pdf viewer ScrollHandle (not the real library).
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/** A view laid over the PDFView that shows the page number. */
public interface ScrollHandle {
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
