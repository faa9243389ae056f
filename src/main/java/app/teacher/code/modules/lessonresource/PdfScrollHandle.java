/*
 * Serves as a page-number label inside a PDFView in place of a draggable scroll handle. The PDF
 * library calls setupLayout to attach it and read the page count. It then calls setPageNum as
 * pages change, which shows "current/total". The scroll, show and hide methods do nothing, and
 * shown reports false.
 */
package app.teacher.code.modules.lessonresource;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

public class PdfScrollHandle extends RelativeLayout implements ScrollHandle {

    private TextView pageNumberView;
    private int pageCount = 0;
    /**
     * Starting at -1 ensures that the first setPageNum call always writes the label.
     */
    private int currentPage = -1;

    public PdfScrollHandle(Context context) {
        super(context);
        pageNumberView = new TextView(context);
        pageNumberView.setTextColor(Color.parseColor("#969696"));
        pageNumberView.setTextSize(14);
    }

    /**
     * Only the Context constructor creates and styles pageNumberView. PdfFileViewFragment builds
     * the handle with that constructor.
     */
    public PdfScrollHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfScrollHandle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setScroll(float position) {

    }

    @Override
    public void setupLayout(PDFView pdf) {
        LayoutParams lp;

        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels: 30 from the left and 20 from the top of the PDF view.
        lp.setMargins(30, 20,0,0);


        LayoutParams pageNumberParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The -1 value is RelativeLayout.TRUE, which centres the label within this handle.
        pageNumberParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addView(pageNumberView, pageNumberParams);

        pdf.addView(this, lp);

        // The page count is read once here, so the label's total assumes the document is already
        // loaded. For example, setPageNum(3) with 12 pages shows "3/12".
        pageCount = pdf.getPageCount();
    }

    @Override
    public void destroyLayout() {

    }


    @Override
    public void setPageNum(int pageNum) {
        // Repeated calls for the same page skip setText, avoiding needless relayout while
        // scrolling within a page.
        if (currentPage != pageNum) {
            currentPage = pageNum;
            String text = currentPage + "/" + pageCount;
            pageNumberView.setText(text);
        }
    }

    @Override
    public boolean shown() {
        return false;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void hideDelayed() {

    }
}
