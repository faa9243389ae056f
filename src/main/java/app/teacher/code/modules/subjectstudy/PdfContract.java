/*
 * Declares the contract for the PDF screen: the view supplies a download URL, unit title, unit id
 * and network state and shows a local file, and the presenter base adds recordView.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

import java.io.File;

public interface PdfContract {


    interface PdfView extends BaseView {
        void showPdfView(File pdfFile);
        String getDownloadUrl();
        String getUnitTitle();
        String getUnitId();
        boolean isNetWorkAvailable();

    }

    abstract class PdfPresenterBase<V> extends BasePresenter<V> {
        abstract void recordView(String unitId);
    }

}
