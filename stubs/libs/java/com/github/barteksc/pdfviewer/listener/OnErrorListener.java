// Stand-in for barteksc pdf viewer OnErrorListener (not the real library).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
