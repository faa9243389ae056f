// Stand-in for barteksc pdf viewer OnPageErrorListener (not the real library).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
