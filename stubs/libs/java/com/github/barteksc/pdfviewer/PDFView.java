// Stand-in for barteksc pdf viewer PDFView (not the real library).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The PDF viewer without its renderer: it draws no pages. load() reads the document, reports a
 * stream that is unreadable or not a PDF to the OnErrorListener, and otherwise counts its pages
 * and reports them to the OnLoadCompleteListener (on the main thread, as the real viewer does).
 * With no page rendered, no page error is ever reported.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Rendering settings (this one, annotations, spacing) have nothing to act on here. */
    public void useBestQuality(boolean bestQuality) {
    }

    public int getPageCount() {
        return pageCount;
    }

    /** No page is drawn, so there is nothing to scroll: the view stays at the document's top. */
    public float getCurrentYOffset() {
        return 0;
    }

    public void moveRelativeTo(float dx, float dy) {
    }

    public class Configurator {
        private final InputStream stream;
        private ScrollHandle scrollHandle;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        public void load() {
            int pages = 0;
            Throwable error = null;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
                stream.close();
                String text = new String(out.toByteArray(), "ISO-8859-1");
                if (!text.startsWith("%PDF-")) throw new IOException("not a PDF document");
                for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
                pages = Math.max(1, pages);
            } catch (Throwable t) {
                error = t;
            }
            final int count = pages;
            final Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (failure != null) {
                        if (onErrorListener != null) onErrorListener.onError(failure);
                        return;
                    }
                    pageCount = count;
                    if (scrollHandle != null) {
                        scrollHandle.setupLayout(PDFView.this);
                        scrollHandle.setPageNum(1);
                    }
                    if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(count);
                }
            });
        }
    }
}
