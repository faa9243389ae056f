/*
 * Contract for the PDF resource screen: the view gives the presenter its argument bundle and shows
 * either a PDF stream or an empty state.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

import java.io.InputStream;

public interface PdfContract {

    interface PdfContractView extends BaseView {

        void showPdfView(InputStream inputStream);

        void showEmptyView();

        Bundle getBundle();
    }

    abstract class PdfContractPresenter<V> extends BasePresenter<V>{

    }
}
