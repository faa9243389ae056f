/*
 * Pairs a view that can supply its arguments and show a PDF stream, a reload state or an empty
 * state with a presenter base that loads the PDF.
 */
package app.teacher.code.modules.preparelessons;

import android.os.Bundle;

import com.elrira.library.base.BaseView;
import app.teacher.code.base.BasePresenter;

import java.io.InputStream;

public interface PreLessonContract {

    interface PreLessonView extends BaseView {
        Bundle getBundle();

        void showPdfView(InputStream is);

        void showReloadView();

        void showEmptyView();
    }

    abstract class PreLessonPresenterBase<V> extends BasePresenter<V> {

        public abstract void loadPdf();

    }
}
