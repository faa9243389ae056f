// Stand-in for barteksc pdf viewer Constants (not the real library).
package com.github.barteksc.pdfviewer.util;

/** Rendering tuning values of the viewer, shared by every PDFView. */
public class Constants {
    public static float THUMBNAIL_RATIO = 0.3f;
    public static float PART_SIZE = 256;
}
