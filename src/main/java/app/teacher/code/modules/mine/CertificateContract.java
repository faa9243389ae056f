/*
 * Declares the certificate screen's presenter steps and view callbacks. The steps are audit tips,
 * image upload, certificate submission, state loading and a qualification check. The callbacks
 * show review tips and hotline data, offer a skip option, and give the presenter the entry path
 * and source type.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ContactWayData;
import com.elrira.library.base.BaseView;

public interface CertificateContract {

    abstract class CertificatePresenter<V> extends BasePresenter<V> {
        abstract void loadAuditTips();

        abstract void uploadCertificate(String path);

        abstract void loadCertificateState();

        abstract void submitCertificate(String certificateId);

        abstract void checkQualified(String userId);
    }


    interface CertificateView extends BaseView {
        void initUnderReview(String tips);

        void initHotLine(ContactWayData contactWay);

        String getForwardPath();

        void showSkipView();

        String getFromType();
    }
}
