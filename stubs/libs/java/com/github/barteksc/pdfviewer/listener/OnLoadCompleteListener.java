// Stand-in for barteksc pdf viewer OnLoadCompleteListener (not the real library).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
