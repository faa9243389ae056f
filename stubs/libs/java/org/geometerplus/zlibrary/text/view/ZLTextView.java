// Stand-in for the FBReader engine (not the real engine): a text view with one page per chapter of the open book.
package org.geometerplus.zlibrary.text.view;

public class ZLTextView {
    public static class PagePosition {
        public final int Current;
        public final int Total;

        PagePosition(int current, int total) {
            Current = current;
            Total = total;
        }
    }

    private int current;
    private int total;

    /** Called by the stand-in app when a book opens: pages 1..total. */
    public void setPageCount(int total) {
        this.total = total;
        this.current = total > 0 ? 1 : 0;
    }

    public int getCurrentPage() { return current; }

    public PagePosition pagePosition() { return total == 0 ? new PagePosition(0, 1) : new PagePosition(current, total); }

    public void gotoHome() { gotoPage(1); }

    public void gotoPage(int page) {
        if (total > 0) current = Math.max(1, Math.min(total, page));
    }

    public void gotoPosition(int paragraphIndex, int elementIndex, int charIndex) { gotoPage(paragraphIndex); }
}
